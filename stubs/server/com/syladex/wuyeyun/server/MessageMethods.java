package com.syladex.wuyeyun.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.syladex.wuyeyun.server.FakeServer.fail;
import static com.syladex.wuyeyun.server.FakeServer.ok;
import static com.syladex.wuyeyun.server.FakeServer.page;
import static com.syladex.wuyeyun.server.FakeServer.rows;
import static com.syladex.wuyeyun.server.FakeServer.str;

/**
 * Part of the backend stand-in (see FakeServer): home badges, messages and contacts.
 * Table "messages": messageid, userid, billtype (1 任务, 2 报修, 3 OA, 4 品质, 5 整改, 6 物品放行),
 * billid (OA: "id,13|280|19"), messagecontent, lookover (0 未读, 1 已读), makedate.
 */
class MessageMethods {

    static void register(FakeServer s) {
        // 工作页角标: 只回 1~4 类(任务/报修/OA/品质), 未读数为 0 的也回, 以清掉旧角标
        s.on("GetMessageCount", d -> {
            if (s.find("users", "userid", str(d, "userid")) == null) return noUser();
            List<JSONObject> list = new ArrayList<>();
            for (int type = 1; type <= 4; type++) {
                int count = 0;
                for (JSONObject m : mine(s, d, String.valueOf(type))) {
                    if (m.getIntValue("lookover") == 0) count++;
                }
                list.add(new JSONObject(true).fluentPut("type", type).fluentPut("count", count));
            }
            return rows(list);
        });
        // 某类消息, 新的在前, 分页
        s.on("GetMessageList", d -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : mine(s, d, str(d, "billtype"))) {
                list.add(new JSONObject(true).fluentPut("messageid", m.getIntValue("messageid"))
                        .fluentPut("billid", m.getString("billid")).fluentPut("messagecontent", m.getString("messagecontent"))
                        .fluentPut("lookover", m.getIntValue("lookover")).fluentPut("makedate", m.getString("makedate")));
            }
            list.sort((a, b) -> b.getIntValue("messageid") - a.getIntValue("messageid"));
            return page(list, d);
        });
        // 标记已读: 只能是自己的消息
        s.on("SaveMessageLookOver", d -> {
            for (JSONObject m : mine(s, d, str(d, "billtype"))) {
                if (str(m, "messageid").equals(str(d, "messageid"))) {
                    m.put("lookover", 1);
                    return ok("已读");
                }
            }
            return fail(903, "消息不存在");
        });
        // 通讯录: 按部门列出全部员工
        s.on("GetContactsList", d -> {
            if (s.find("users", "userid", str(d, "userid")) == null) return noUser();
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.table("depts")) {
                JSONArray people = new JSONArray();
                for (JSONObject u : s.where("users", "deptid", ((JSONObject) o).getString("deptid"))) {
                    people.add(new JSONObject(true).fluentPut("personnelname", u.getString("username"))
                            .fluentPut("personnelphone", u.getString("phone")));
                }
                list.add(new JSONObject(true).fluentPut("deptname", ((JSONObject) o).getString("dept")).fluentPut("detailed", people));
            }
            return rows(list);
        });
    }

    /** A new unread message for a user; other areas' Save methods call this. */
    static void send(FakeServer s, String userid, int billtype, String billid, String content) {
        s.table("messages").add(new JSONObject(true).fluentPut("messageid", Integer.parseInt(s.nextId("messages", "messageid")))
                .fluentPut("userid", Integer.parseInt(userid)).fluentPut("billtype", billtype).fluentPut("billid", billid)
                .fluentPut("messagecontent", content).fluentPut("lookover", 0).fluentPut("makedate", FakeServer.now()));
    }

    /** The request user's messages of one billtype. */
    private static List<JSONObject> mine(FakeServer s, JSONObject d, String billtype) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : s.where("messages", "userid", str(d, "userid"))) {
            if (str(m, "billtype").equals(billtype)) list.add(m);
        }
        return list;
    }

    /** The app reads data of these replies without checking code, so data is sent even here. */
    private static JSONObject noUser() {
        return fail(902, "用户不存在").fluentPut("data", new JSONArray());
    }
}
