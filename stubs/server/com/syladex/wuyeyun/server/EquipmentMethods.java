/*
 * Registers the equipment and meter handlers on a FakeServer; each handler reads request values
 * through str and answers with rows, page or fail. GetEquipmentType groups types under their group
 * name in first-seen order. Equipment lists, and meter lists without a buildid, keep only rows
 * whose community is among the user's comma-separated buildid. community() finds that community by
 * climbing parentid links to a node whose parentid is 0, or returns "" when a node is missing.
 * degrees() treats the reading for the current "yyyy-MM" month as this month's and the greatest
 * earlier month as the last reading, or "0" when there is none. SaveMeterDegrees rejects a value
 * below that last reading and then updates or adds the current month's row, so a second save in
 * the same month replaces the first.
 */
package com.syladex.wuyeyun.server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.syladex.wuyeyun.server.FakeServer.fail;
import static com.syladex.wuyeyun.server.FakeServer.ok;
import static com.syladex.wuyeyun.server.FakeServer.page;
import static com.syladex.wuyeyun.server.FakeServer.rows;
import static com.syladex.wuyeyun.server.FakeServer.str;

/**
 * Part of the backend stand-in (see FakeServer): equipment and meter reading. Equipment and meters
 * hang on a node of the building tree (community or building); the user sees those of the
 * communities he has chosen (users.buildid). Meter readings are kept per month ("yyyy-MM").
 */
class EquipmentMethods {

    private static final List<String> DETAIL_KEYS = Arrays.asList("equipmentid", "equipmentname", "equipmenttype",
            "equipmentcode", "address", "state", "installdate", "supplyunit", "supplycontacts", "supplyphone", "maintainunit");

    static void register(FakeServer s) {
        // 设备类型: 按 group 分组, 每组的 detailed 为子类型
        s.on("GetEquipmentType", d -> {
            Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
            for (Object o : s.table("equipmenttypes")) {
                JSONObject t = (JSONObject) o;
                groups.computeIfAbsent(t.getString("group"), k -> new ArrayList<>())
                        .add(new JSONObject(true).fluentPut("typeid", t.getString("typeid")).fluentPut("name", t.getString("name")));
            }
            List<JSONObject> list = new ArrayList<>();
            groups.forEach((name, detailed) -> list.add(new JSONObject(true).fluentPut("name", name).fluentPut("detailed", detailed)));
            return rows(list);
        });
        s.on("GetEquipmentListDetails", d -> {
            List<String> mine = communities(s, str(d, "userid"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject e : s.where("equipments", "typeid", str(d, "typeid"))) {
                if (mine.contains(community(s, e.getString("buildid")))) list.add(details(s, e));
            }
            return page(list, d);
        });
        // 扫码 SB_<equipmentid>
        s.on("GetEquipmentDetails", d -> {
            JSONObject e = s.find("equipments", "equipmentid", str(d, "equipmentid"));
            return e == null ? fail(903, "设备不存在") : rows(Arrays.asList(details(s, e)));
        });
        s.on("GetEquipmentInspection", d -> records(s, "equipmentinspections", d));
        s.on("GetEquipmentRepair", d -> records(s, "equipmentrepairs", d));
        s.on("GetEquipmentMaintain", d -> records(s, "equipmentmaintains", d));

        // buildid 为楼栋时: 该楼栋的表; 为空时: 所选小区的表. metertype 1 房间/其他公共, metercategory 1 水/其他电
        s.on("GetMetersList", d -> {
            String build = str(d, "buildid");
            List<String> mine = communities(s, str(d, "userid"));
            boolean room = "1".equals(str(d, "metertype")), water = "1".equals(str(d, "metercategory"));
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.table("meters")) {
                JSONObject m = (JSONObject) o;
                if (room != "1".equals(m.getString("metertype")) || water != "1".equals(m.getString("metercategory"))) continue;
                if (build.isEmpty() ? !mine.contains(community(s, m.getString("buildid"))) : !build.equals(m.getString("buildid"))) continue;
                JSONObject row = new JSONObject(true);
                for (String k : Arrays.asList("meterid", "meterno", "metername", "meteraddress")) row.put(k, m.getString(k));
                String[] degrees = degrees(s, m.getString("meterid"));
                list.add(row.fluentPut("lastdegrees", degrees[0]).fluentPut("thisdegrees", degrees[1]));
            }
            return rows(list);
        });
        // 本月读数: 新增或替换; 不得小于上月及以前的最近读数
        s.on("SaveMeterDegrees", d -> {
            String meterid = str(d, "meterid");
            if (s.find("meters", "meterid", meterid) == null) return fail(903, "表计不存在");
            double value;
            try {
                value = Double.parseDouble(str(d, "thisdegrees"));
            } catch (NumberFormatException e) {
                return fail(903, "抄表度数须为数字");
            }
            String last = degrees(s, meterid)[0];
            if (value < Double.parseDouble(last)) return fail(903, "本次抄表度数不能小于上次抄表数" + last);
            JSONObject reading = null;
            for (JSONObject r : s.where("meterreadings", "meterid", meterid)) {
                if (month().equals(r.getString("month"))) reading = r;
            }
            if (reading == null) {
                reading = new JSONObject(true).fluentPut("meterid", meterid).fluentPut("month", month());
                s.table("meterreadings").add(reading);
            }
            reading.put("degrees", str(d, "thisdegrees"));
            reading.put("userid", str(d, "userid"));
            reading.put("readdate", FakeServer.now());
            return ok("保存成功");
        });
    }

    private static JSONObject details(FakeServer s, JSONObject e) {
        JSONObject row = new JSONObject(true);
        for (String k : DETAIL_KEYS) row.put(k, e.getString(k));
        return row.fluentPut("belonged", s.find("builds", "buildid", community(s, e.getString("buildid"))).getString("build"));
    }

    /** An equipment's records, as stored, newest first as seeded, paged (rowcount or limit). */
    private static JSONObject records(FakeServer s, String table, JSONObject d) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : s.where(table, "equipmentid", str(d, "equipmentid"))) {
            JSONObject row = new JSONObject(true);
            row.putAll(r);
            row.remove("equipmentid");
            list.add(row);
        }
        return page(list, d);
    }

    /** The community (top node of the building tree) a node belongs to. */
    private static String community(FakeServer s, String buildid) {
        JSONObject b = s.find("builds", "buildid", buildid);
        while (b != null && b.getIntValue("parentid") != 0) b = s.find("builds", "buildid", b.getString("parentid"));
        return b == null ? "" : b.getString("buildid");
    }

    /** The communities the user has chosen. */
    private static List<String> communities(FakeServer s, String userid) {
        JSONObject u = s.find("users", "userid", userid);
        return u == null ? new ArrayList<>() : Arrays.asList(u.getString("buildid").replace(" ", "").split(","));
    }

    /** {the latest reading before this month ("0" when none), this month's reading ("" when none)}. */
    private static String[] degrees(FakeServer s, String meterid) {
        String[] result = {"0", ""};
        String lastMonth = "";
        for (JSONObject r : s.where("meterreadings", "meterid", meterid)) {
            String m = r.getString("month");
            if (m.equals(month())) {
                result[1] = r.getString("degrees");
            } else if (m.compareTo(month()) < 0 && m.compareTo(lastMonth) > 0) {
                lastMonth = m;
                result[0] = r.getString("degrees");
            }
        }
        return result;
    }

    private static String month() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }
}
