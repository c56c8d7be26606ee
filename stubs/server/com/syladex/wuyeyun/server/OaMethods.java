/*
 * Registers the OA handlers. TYPES, NAMES, FIELDS and the handler names in the loop are parallel
 * lists, so a type has to be added to all four at the same index. A flow's steps is an array of
 * arrays of user ids. nextApprovers returns the ids in the step after the user's last one, without
 * the user: with steps [["1"],["2","3"]], user "1" gets ["2","3"] and user "2" gets an empty list.
 * Saving creates a bill in the state 处理中 with an empty records array. SaveOAAuditing lets only the
 * bill's current personnelid act: it appends a record, then either forwards the bill to a next
 * approver from the flow or closes it as 已处理 with the result 通过 or 驳回. Each new bill and each
 * forward sends a billtype 3 message to the approver who now holds it. GetOAList maps state "0" to
 * 处理中 and "1" to 已处理, and puts later-matched bills first.
 */
package com.syladex.wuyeyun.server;

import com.alibaba.fastjson.JSONArray;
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
 * Part of the backend stand-in (see FakeServer): OA approvals. Bills (table oabills) are of type
 * 13 借款, 280 应付款项 or 19 转正; each follows an approval flow (table oaflows) whose steps list
 * the approvers. A bill is 处理中 while it has a current approver (personnelid) and 已处理 once
 * rejected or approved with no next approver.
 */
class OaMethods {

    private static final List<String> TYPES = Arrays.asList("13", "280", "19");
    private static final List<String> NAMES = Arrays.asList("借款", "应付款项", "转正");
    /** The form fields each type stores and returns, in the order of TYPES. */
    private static final List<List<String>> FIELDS = Arrays.asList(
            Arrays.asList("projectname", "use", "loantype", "upperamount", "loweramount", "supplier", "accounts", "openingbank", "explain"),
            Arrays.asList("projectname", "content", "upperamount", "loweramount", "upperpayedamount", "lowerpayedamount", "upperapplyamount",
                    "lowerapplyamount", "upperratifyamount", "lowerratifyamount", "supplier", "accounts", "openingbank"),
            Arrays.asList("post", "education", "entrydate", "trialstartdate", "trialenddate", "total", "changetype", "changereason", "changeexplain"));

    static void register(FakeServer s) {
        // 单据列表: 申请人或审批人(当前或已审)是该用户; state 为标签页序号或标题
        s.on("GetOAList", d -> {
            String user = str(d, "userid");
            String state = str(d, "state");
            state = "0".equals(state) ? "处理中" : "1".equals(state) ? "已处理" : state;
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject b : s.where("oabills", "type", str(d, "type"))) {
                boolean mine = user.equals(b.getString("userid")) || user.equals(b.getString("personnelid"))
                        || b.getJSONArray("records").stream().anyMatch(r -> user.equals(((JSONObject) r).getString("userid")));
                if (!mine || !(state.isEmpty() || "-1".equals(state) || state.equals(b.getString("state")))) continue;
                String type = b.getString("type");
                String content = "19".equals(type) ? b.getString("post") + " " + b.getString("changetype")
                        : b.getString("projectname") + " " + b.getString("loweramount") + "元";
                list.add(0, new JSONObject(true).fluentPut("billid", b.getString("billid")).fluentPut("type", NAMES.get(TYPES.indexOf(type)))
                        .fluentPut("billdate", b.getString("billdate")).fluentPut("content", b.getString("applicant") + ": " + content)
                        .fluentPut("state", b.getString("state")));
            }
            return page(list, d);
        });
        // 该单据类型可选的审批流程
        s.on("GetOAAuditing", d -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject f : s.where("oaflows", "type", str(d, "type"))) {
                list.add(new JSONObject(true).fluentPut("auditingid", f.getString("auditingid")).fluentPut("auditingname", f.getString("auditingname")));
            }
            return rows(list);
        });
        // 流程中该用户之后一级的审批人
        s.on("GetOAPersonnel", d -> {
            JSONObject flow = s.find("oaflows", "auditingid", str(d, "auditingid"));
            if (flow == null) return fail(902, "审批流程不存在");
            List<JSONObject> list = new ArrayList<>();
            for (String id : nextApprovers(flow, str(d, "userid"))) {
                list.add(new JSONObject(true).fluentPut("personnelid", id).fluentPut("personnelname", s.find("users", "userid", id).getString("username")));
            }
            return rows(list);
        });
        for (int i = 0; i < TYPES.size(); i++) {
            String type = TYPES.get(i);
            List<String> fields = FIELDS.get(i);
            String name = Arrays.asList("CostApply", "CopeWith", "ChangeFormal").get(i);
            s.on("Save" + name, d -> save(s, d, type, fields));
            s.on("Get" + name, d -> {
                JSONObject b = s.find("oabills", "billid", str(d, "billid"));
                if (b == null || !type.equals(b.getString("type"))) return fail(903, "单据不存在");
                JSONObject bill = new JSONObject(true);
                for (String key : fields) bill.put(key, b.getString(key));
                StringBuilder auditor = new StringBuilder();
                for (Object r : b.getJSONArray("records")) {
                    auditor.append(auditor.length() == 0 ? "" : ",").append(((JSONObject) r).getString("username")).append(((JSONObject) r).getString("state"));
                }
                return rows(Arrays.asList(bill.fluentPut("applicant", b.getString("applicant"))
                        .fluentPut("auditingid", b.getString("auditingid")).fluentPut("auditor", auditor.toString())));
            });
        }
        // 审批: state "0" 通过 (有下级审批人则转给他, 否则办结), "1" 驳回 (办结)
        s.on("SaveOAAuditing", d -> {
            JSONObject b = s.find("oabills", "billid", str(d, "billid"));
            if (b == null) return fail(903, "单据不存在");
            String user = str(d, "userid");
            String state = str(d, "state");
            String next = str(d, "personnelid");
            if (!"处理中".equals(b.getString("state")) || !user.equals(b.getString("personnelid"))) return fail(903, "您不是当前审批人");
            if (!"0".equals(state) && !"1".equals(state)) return fail(902, "审批状态错误");
            JSONObject flow = s.find("oaflows", "auditingid", b.getString("auditingid"));
            boolean forward = "0".equals(state) && !next.isEmpty();
            if (forward && !nextApprovers(flow, user).contains(next)) return fail(902, "下级审批人不在流程中");
            b.getJSONArray("records").add(new JSONObject(true).fluentPut("userid", user).fluentPut("username", s.find("users", "userid", user).getString("username"))
                    .fluentPut("state", "0".equals(state) ? "通过" : "驳回").fluentPut("date", now()));
            b.put("personnelid", forward ? next : "");
            b.put("state", forward ? "处理中" : "已处理");
            b.put("result", forward ? "" : "0".equals(state) ? "通过" : "驳回");
            if (forward) message(s, b);
            return ok("提交成功");
        });
    }

    /** The approvers of the step after the user's last step in the flow (the first step when the user has none), without the user. */
    private static List<String> nextApprovers(JSONObject flow, String user) {
        JSONArray steps = flow.getJSONArray("steps");
        int at = -1;
        for (int i = 0; i < steps.size(); i++) {
            if (steps.getJSONArray(i).contains(user)) at = i;
        }
        List<String> ids = new ArrayList<>();
        if (at + 1 < steps.size()) {
            for (Object id : steps.getJSONArray(at + 1)) {
                if (!user.equals(id)) ids.add((String) id);
            }
        }
        return ids;
    }

    private static JSONObject save(FakeServer s, JSONObject d, String type, List<String> fields) {
        JSONObject user = s.find("users", "userid", str(d, "userid"));
        if (user == null) return fail(902, "用户不存在");
        JSONObject flow = s.find("oaflows", "auditingid", str(d, "auditingid"));
        if (flow == null || !type.equals(flow.getString("type"))) return fail(902, "审批流程不存在");
        if (!nextApprovers(flow, str(d, "userid")).contains(str(d, "personnelid"))) return fail(902, "下级审批人不在流程中");
        JSONObject b = new JSONObject(true).fluentPut("billid", s.nextId("oabills", "billid")).fluentPut("type", type)
                .fluentPut("userid", str(d, "userid")).fluentPut("applicant", user.getString("username"))
                .fluentPut("auditingid", str(d, "auditingid")).fluentPut("personnelid", str(d, "personnelid"))
                .fluentPut("state", "处理中").fluentPut("result", "").fluentPut("records", new JSONArray()).fluentPut("billdate", now());
        for (String key : fields) b.put(key, str(d, key));
        s.table("oabills").add(b);
        message(s, b);
        return ok("提交成功");
    }

    /** 给当前审批人发一条 OA 消息 (billtype 3, billid 为 "单据id,类型") */
    private static void message(FakeServer s, JSONObject b) {
        String name = NAMES.get(TYPES.indexOf(b.getString("type")));
        MessageMethods.send(s, b.getString("personnelid"), 3, b.getString("billid") + "," + b.getString("type"),
                b.getString("applicant") + "的" + name + "单待您审批");
    }
}
