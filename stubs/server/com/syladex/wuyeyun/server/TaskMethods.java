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
 * Part of the backend stand-in (see FakeServer): tasks. Table "tasks": billid, userid and person
 * (the publisher), assignerid and assigner ("13,14" / "李四,王五"), content, requiredate, degree,
 * billdate, state (未接单 → 已接单 → 已完成, or 无法完成 with explain); table "taskprogress": billid,
 * billdate, userid, person, content. SaveTask leaves a billtype 1 message for each assignee.
 */
class TaskMethods {

    /** The states in the order of 我的任务's tabs ("0".."3"). */
    static final List<String> STATES = Arrays.asList("未接单", "已接单", "已完成", "无法完成");

    static void register(FakeServer s) {
        s.on("SaveTask", d -> {
            JSONObject u = s.find("users", "userid", str(d, "userid"));
            String[] ids = str(d, "assignerid").split(",");
            String[] names = str(d, "assigner").split(",");
            if (u == null) return fail(902, "用户不存在");
            if (str(d, "content").trim().isEmpty() || str(d, "requiredate").isEmpty()) return fail(902, "任务内容和要求完成时间不能为空");
            if (str(d, "assignerid").isEmpty() || ids.length != names.length) return fail(902, "指派人员有误");
            for (String id : ids) {
                if (s.find("users", "userid", id) == null) return fail(903, "指派人员不存在: " + id);
            }
            String billid = s.nextId("tasks", "billid");
            s.table("tasks").add(new JSONObject(true).fluentPut("billid", billid).fluentPut("userid", str(d, "userid"))
                    .fluentPut("person", u.getString("username")).fluentPut("assignerid", str(d, "assignerid"))
                    .fluentPut("assigner", str(d, "assigner")).fluentPut("content", str(d, "content"))
                    .fluentPut("requiredate", str(d, "requiredate")).fluentPut("degree", str(d, "degree"))
                    .fluentPut("billdate", now()).fluentPut("state", STATES.get(0)).fluentPut("explain", ""));
            for (String id : ids) {
                MessageMethods.send(s, id, 1, billid, u.getString("username") + "给你指派了任务: " + str(d, "content"));
            }
            return ok("发布成功");
        });
        // type "0": 我发布的; "1": 指派给我的. state: 页序号或状态名, 空或 -1 为全部; 新的在前
        s.on("GetTaskList", d -> {
            String user = str(d, "userid");
            String type = str(d, "type");
            String state = str(d, "state");
            if (STATES.contains(state)) state = String.valueOf(STATES.indexOf(state));
            List<JSONObject> list = new ArrayList<>();
            for (int i = s.table("tasks").size() - 1; i >= 0; i--) {
                JSONObject t = s.table("tasks").getJSONObject(i);
                boolean mine = "0".equals(type) ? user.equals(t.getString("userid"))
                        : Arrays.asList(t.getString("assignerid").split(",")).contains(user);
                if (!mine || !(state.isEmpty() || "-1".equals(state) || state.equals(String.valueOf(STATES.indexOf(t.getString("state")))))) continue;
                list.add(row(t, "0".equals(type) ? t.getString("assigner") : t.getString("person")));
            }
            return page(list, d);
        });
        s.on("GetTask", d -> {
            JSONObject t = s.find("tasks", "billid", str(d, "billid"));
            return t == null ? fail(903, "任务不存在") : rows(Arrays.asList(row(t, t.getString("person"))));
        });
        // 最早的在前, app 倒过来显示
        s.on("GetTaskProgress", d -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : s.where("taskprogress", "billid", str(d, "billid"))) {
                list.add(new JSONObject(true).fluentPut("billdate", p.getString("billdate")).fluentPut("person", p.getString("person"))
                        .fluentPut("content", p.getString("content")));
            }
            return rows(list);
        });
        // state "1" 接单 (未接单), "2" 完成 (已接单), "3" 无法完成 (未接单或已接单, 须有原因); 只有被指派的人可以
        s.on("AcceptTask", d -> {
            JSONObject t = s.find("tasks", "billid", str(d, "billid"));
            if (t == null) return fail(903, "任务不存在");
            if (!Arrays.asList(t.getString("assignerid").split(",")).contains(str(d, "userid"))) return fail(903, "该任务没有指派给你");
            int from = STATES.indexOf(t.getString("state"));
            switch (str(d, "state")) {
                case "1":
                    if (from != 0) return fail(903, "任务" + t.getString("state") + ", 不能接单");
                    t.put("state", STATES.get(1));
                    return ok("接单成功");
                case "2":
                    if (from != 1) return fail(903, "任务" + t.getString("state") + ", 不能完成");
                    t.put("state", STATES.get(2));
                    return ok("任务已完成");
                case "3":
                    if (from > 1) return fail(903, "任务" + t.getString("state") + ", 不能再改");
                    if (str(d, "explain").trim().isEmpty()) return fail(902, "请填写无法完成原因");
                    t.put("state", STATES.get(3));
                    t.put("explain", str(d, "explain"));
                    progress(s, t, d, "无法完成: " + str(d, "explain"));
                    return ok("已提交无法完成原因");
                default:
                    return fail(902, "状态错误: " + str(d, "state"));
            }
        });
        s.on("AddTaskProgress", d -> {
            JSONObject t = s.find("tasks", "billid", str(d, "billid"));
            if (t == null) return fail(903, "任务不存在");
            if (!Arrays.asList(t.getString("assignerid").split(",")).contains(str(d, "userid"))) return fail(903, "该任务没有指派给你");
            if (!STATES.get(1).equals(t.getString("state"))) return fail(903, "任务" + t.getString("state") + ", 不能添加进展");
            if (str(d, "content").trim().isEmpty()) return fail(902, "进展内容不能为空");
            progress(s, t, d, str(d, "content"));
            return ok("添加成功");
        });
    }

    /** Appends a row to the task's timeline in the name of the request's user. */
    private static void progress(FakeServer s, JSONObject t, JSONObject d, String content) {
        s.table("taskprogress").add(new JSONObject(true).fluentPut("billid", t.getString("billid")).fluentPut("billdate", now())
                .fluentPut("userid", str(d, "userid")).fluentPut("person", s.find("users", "userid", str(d, "userid")).getString("username"))
                .fluentPut("content", content));
    }

    private static JSONObject row(JSONObject t, String person) {
        return new JSONObject(true).fluentPut("billid", t.getString("billid")).fluentPut("billdate", t.getString("billdate"))
                .fluentPut("state", t.getString("state")).fluentPut("person", person).fluentPut("content", t.getString("content"));
    }
}
