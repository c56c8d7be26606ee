/*
 * Describes a selectable backend: an id, a base request address and a display name, which a picker
 * shows through getPickerViewText. Two static lookups return the list or the id-keyed map held on
 * MyApplication, or, while that field is null, a newly built fallback with six built-in entries.
 */
package com.syladex.wuyeyun.model;

import com.contrarywind.interfaces.IPickerViewData;
import com.syladex.wuyeyun.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物业公司
 */
public class PropertyCompany implements IPickerViewData {

    private String IPID;
    private String IP;
    private String name;

    public PropertyCompany(String IPID, String IP, String name) {
        this.IPID = IPID;
        this.IP = IP;
        this.name = name;
    }

    /**
     * When the shared list is present, this returns that list itself, so any change a caller makes
     * affects every later caller. The fallback is not stored back, so each call made while the
     * field is null builds a new list, and edits to it are lost.
     */
    public static List<PropertyCompany> getData() {
        List<PropertyCompany> list = MyApplication.propertyCompanieList;
        if (list == null) {
            list = new ArrayList<>();
            list.add(new PropertyCompany("6", "http://203.0.113.1:9126/wyy_demo1/api/Interface/", "示例公司一"));
            list.add(new PropertyCompany("1", "http://203.0.113.2:9126/wyy_demo2/api/Interface/", "示例公司二"));
            list.add(new PropertyCompany("2", "http://203.0.113.1:9126/wyy_demo3/api/Interface/", "示例公司三"));
            list.add(new PropertyCompany("5", "http://203.0.113.2:9126/wyy_demo4/api/Interface/", "示例公司四"));
            list.add(new PropertyCompany("3", "http://203.0.113.3:9000/jgj/api/Interface/", "物业云"));
            list.add(new PropertyCompany("4", "http://192.168.66.66:9127/api/Interface/", "萨斯云"));
        }
        return list;
    }

    /**
     * Builds the same six entries as getData, keyed by id; because this is a HashMap, its
     * iteration order does not follow the insertion order.
     */
    public static Map<String, PropertyCompany> getData2() {
        Map<String, PropertyCompany> list = MyApplication.propertyCompanieList2;
        if (list == null) {
            list = new HashMap<>();
            list.put("6", new PropertyCompany("6", "http://203.0.113.1:9126/wyy_demo1/api/Interface/", "示例公司一"));
            list.put("1", new PropertyCompany("1", "http://203.0.113.2:9126/wyy_demo2/api/Interface/", "示例公司二"));
            list.put("2", new PropertyCompany("2", "http://203.0.113.1:9126/wyy_demo3/api/Interface/", "示例公司三"));
            list.put("5", new PropertyCompany("5", "http://203.0.113.2:9126/wyy_demo4/api/Interface/", "示例公司四"));
            list.put("3", new PropertyCompany("3", "http://203.0.113.3:9000/jgj/api/Interface/", "物业云"));
            list.put("4", new PropertyCompany("4", "http://192.168.66.66:9127/api/Interface/", "萨斯云"));
        }
        return list;
    }

    public String getIPID() {
        return IPID;
    }

    public void setIPID(String IPID) {
        this.IPID = IPID;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker shows the company name as the text of the row.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
