package com.syladex.wuyeyun.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.syladex.wuyeyun.server.FakeServer.fail;
import static com.syladex.wuyeyun.server.FakeServer.now;
import static com.syladex.wuyeyun.server.FakeServer.ok;
import static com.syladex.wuyeyun.server.FakeServer.page;
import static com.syladex.wuyeyun.server.FakeServer.rows;
import static com.syladex.wuyeyun.server.FakeServer.str;

/**
 * Part of the backend stand-in (see FakeServer): repairs (报事报修). A bill goes
 * 未派单 → 未接单 → 已接单 → 维修中 ⇄ 已暂停 → 已完成 (已回访 is set by the back office).
 * Tables: repairtypes (regionid, regionname, region) and repairs.
 */
class RepairMethods {

    /** The states each list tab shows: by tab index "0".."5" or by its label (待完成: the sent-list tab). */
    private static final List<List<String>> TABS = Arrays.asList(Arrays.asList("未派单"), Arrays.asList("未接单"),
            Arrays.asList("已接单"), Arrays.asList("维修中", "已暂停"), Arrays.asList("已完成"), Arrays.asList("已回访"));

    static void register(FakeServer s) {
        s.on("GetRegionType", d -> rows(s.where("repairtypes", "region", str(d, "region"))));

        s.on("SaveEventRepair", d -> {
            String billid = str(d, "billid");
            JSONObject bill;
            if (billid.isEmpty()) {
                if (!Arrays.asList("0", "1").contains(str(d, "region"))) return fail(902, "维修区域错误");
                JSONObject user = s.find("users", "userid", str(d, "userid"));
                if (user == null) return fail(902, "用户不存在");
                String community = community(s, str(d, "addressid"));
                if (community == null) return fail(903, "地址不存在");
                bill = new JSONObject(true).fluentPut("billid", s.nextId("repairs", "billid")).fluentPut("billdate", now())
                        .fluentPut("state", "未派单").fluentPut("userid", str(d, "userid")).fluentPut("buildid", community)
                        .fluentPut("region", str(d, "region")).fluentPut("addressid", str(d, "addressid"))
                        .fluentPut("contacts", str(d, "contacts")).fluentPut("contactsid", str(d, "contactsid"))
                        .fluentPut("contactsphone", str(d, "contactsphone"));
            } else {
                bill = s.find("repairs", "billid", billid);
                if (bill == null) return fail(903, "单据不存在");
                if (!"未派单".equals(bill.getString("state"))) return fail(903, "当前状态不能修改");
            }
            if (str(d, "content").trim().isEmpty()) return fail(902, "请输入维修内容");
            String type = str(d, "regiontype");
            bill.put("regiontype", "null".equals(type) || "0".equals(type) ? "" : type);
            bill.put("address", str(d, "address"));
            bill.put("content", str(d, "content"));
            // 保留的图片以地址发来, 新图片为 base64; 删除的图片地址以 "，" 连接
            List<String> removed = Arrays.asList(str(d, "imagereplace").split("，"));
            for (String key : Arrays.asList("image1", "image2")) {
                String url = s.saveImage(str(d, key));
                bill.put(key, removed.contains(url) ? "" : url);
            }
            if (billid.isEmpty()) s.table("repairs").add(bill);
            return ok(billid.isEmpty() ? "提交成功" : "修改成功");
        });

        s.on("GetEventRepairList", d -> {
            String tab = str(d, "state");
            List<String> states = null;
            if (tab.matches("[0-5]")) states = TABS.get(Integer.parseInt(tab));
            else if ("维修中".equals(tab) || "待完成".equals(tab)) states = TABS.get(3);
            else if (!tab.isEmpty() && !"-1".equals(tab)) states = Arrays.asList(tab);
            String builds = str(d, "buildid");
            if (builds.isEmpty()) {
                JSONObject user = s.find("users", "userid", str(d, "userid"));
                if (user == null) return fail(902, "用户不存在");
                builds = user.getString("buildid");
            }
            List<String> communities = Arrays.asList(builds.replace(" ", "").split(","));
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.table("repairs")) {
                JSONObject b = (JSONObject) o;
                if ((states != null && !states.contains(b.getString("state")))
                        || (!builds.isEmpty() && !communities.contains(b.getString("buildid")))) continue;
                JSONObject row = new JSONObject(true);
                for (String key : Arrays.asList("billid", "billdate", "state", "contacts", "address", "content")) row.put(key, b.getString(key));
                row.put("region", regionName(b));
                row.put("regiontype", typeName(s, b));
                list.add(row);
            }
            list.sort((a, b) -> Long.compare(b.getLongValue("billid"), a.getLongValue("billid")));
            return page(list, d);
        });

        s.on("GetEventRepair", d -> {
            JSONObject b = s.find("repairs", "billid", str(d, "billid"));
            if (b == null) return fail(903, "单据不存在");
            JSONObject row = new JSONObject(true);
            for (String key : Arrays.asList("contacts", "contactsphone", "address", "addressid", "content", "billdate", "state", "image1", "image2")) {
                row.put(key, b.getString(key) == null ? "" : b.getString(key));
            }
            row.put("buildname", s.find("builds", "buildid", b.getString("buildid")).getString("build"));
            row.put("region", regionName(b));
            row.put("regiontype", typeName(s, b));
            row.put("regiontypeid", b.getString("regiontype"));
            return rows(Arrays.asList(row));
        });

        s.on("DispatchEventRepair", d -> {
            JSONObject b = s.find("repairs", "billid", str(d, "billid"));
            if (b == null) return fail(903, "单据不存在");
            if (!Arrays.asList("未派单", "未接单").contains(b.getString("state"))) return fail(903, "当前状态不能派单");
            JSONObject worker = s.find("users", "userid", str(d, "repairuserid"));
            if (worker == null) return fail(903, "维修人员不存在");
            b.fluentPut("state", "未接单").fluentPut("repairuserid", worker.getString("userid")).fluentPut("repairusername", worker.getString("username"))
                    .fluentPut("dispatchuserid", str(d, "dispatchuserid")).fluentPut("dispatchusername", str(d, "dispatchusername"));
            // 通知维修人员 (消息类型 2: 报修)
            MessageMethods.send(s, worker.getString("userid"), 2, b.getString("billid"), "您有新的报修单: " + b.getString("content"));
            return ok("派单成功");
        });

        s.on("AcceptEventRepair", d -> move(s, d, "已接单", "未接单"));
        s.on("StartEventRepair", d -> move(s, d, "维修中", "已接单"));
        // function 1 暂停, 0 继续
        s.on("SuspendEventRepair", d -> "1".equals(str(d, "function")) ? move(s, d, "已暂停", "维修中")
                : "0".equals(str(d, "function")) ? move(s, d, "维修中", "已暂停") : fail(902, "参数错误: function"));
        s.on("CompleteEventRepair", d -> move(s, d, "已完成", "维修中", "已暂停"));
    }

    /** Moves a bill of the requesting user (its repair user) from one of the given states to the next. */
    private static JSONObject move(FakeServer s, JSONObject d, String to, String... from) {
        JSONObject b = s.find("repairs", "billid", str(d, "billid"));
        if (b == null) return fail(903, "单据不存在");
        if (!Arrays.asList(from).contains(b.getString("state"))) return fail(903, "当前状态为" + b.getString("state") + ", 不能操作");
        if (!str(d, "userid").equals(b.getString("repairuserid"))) return fail(903, "不是您的维修单");
        b.put("state", to);
        return ok("操作成功");
    }

    /** The community (top of the building tree) a node belongs to, or null for an unknown node. */
    private static String community(FakeServer s, String buildid) {
        JSONObject node = s.find("builds", "buildid", buildid);
        while (node != null && !"0".equals(node.getString("parentid"))) node = s.find("builds", "buildid", node.getString("parentid"));
        return node == null ? null : node.getString("buildid");
    }

    private static String regionName(JSONObject bill) {
        return "0".equals(bill.getString("region")) ? "客户区域" : "公共区域";
    }

    /** The repair type's name; 其他 has no id. */
    private static String typeName(FakeServer s, JSONObject bill) {
        JSONObject t = s.find("repairtypes", "regionid", bill.getString("regiontype"));
        return t == null ? "其他" : t.getString("regionname");
    }
}
