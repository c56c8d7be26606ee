package com.syladex.wuyeyun.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.syladex.wuyeyun.server.FakeServer.fail;
import static com.syladex.wuyeyun.server.FakeServer.now;
import static com.syladex.wuyeyun.server.FakeServer.ok;
import static com.syladex.wuyeyun.server.FakeServer.rows;
import static com.syladex.wuyeyun.server.FakeServer.str;

/**
 * Part of the backend stand-in (see FakeServer): patrol plans and scheduled maintenance.
 * The seed is static, so a patrol plan gives its time window in hours from now (starthours,
 * endhours) and a maintenance plan its date in days from today (days); both become dates when
 * the server starts, so due, overdue and not-yet plans exist whenever it runs.
 * A submitted patrol result and a maintenance record are kept on the plan (and in
 * equipmentmaintains, one row per record, by equipmentid).
 */
class PatrolMethods {

    private static final List<String> PLAN_KEYS = Arrays.asList("billid", "name", "inspecttype", "address", "addressid", "startdate", "enddate", "content");
    private static final List<String> RESULT_KEYS = Arrays.asList("applicant", "state", "explain", "releasetime");
    private static final List<String> MAINTAIN_KEYS = Arrays.asList("maintainid", "equipmentname", "equipmentaddress", "maintaindate", "belong", "detailed");
    private static final List<String> MAINTAIN_TABS = Arrays.asList("今日", "本周", "本月", "历史");

    static void register(FakeServer s) {
        long hour = 3600_000L, start = System.currentTimeMillis();
        for (Object o : s.table("inspections")) {
            JSONObject p = (JSONObject) o;
            p.put("startdate", start + p.getLongValue("starthours") * hour);
            p.put("enddate", start + p.getLongValue("endhours") * hour);
        }
        for (Object o : s.table("maintains")) {
            JSONObject m = (JSONObject) o;
            m.put("maintaindate", LocalDate.now().plusDays(m.getIntValue("days")).toString());
        }

        // 用户未提交的巡检计划(含逾期的), 开始/结束时间为毫秒数
        s.on("GetInspectionList", d -> {
            JSONObject u = s.find("users", "userid", str(d, "userid"));
            if (u == null) return fail(902, "用户不存在");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : s.where("inspections", "userid", str(d, "userid"))) {
                if (p.getBooleanValue("submitted")) continue;
                JSONObject row = new JSONObject(true);
                for (String k : PLAN_KEYS) row.put(k, p.get(k));
                row.put("executor", u.getString("username"));
                list.add(row);
            }
            return rows(list);
        });
        // 巡检结果: 一条(对象)或多条(数组, 在 "list" 下); 同一 billid 再次提交覆盖
        s.on("SaveInspection", d -> {
            JSONArray list = d.containsKey("list") ? d.getJSONArray("list") : new JSONArray().fluentAdd(d);
            if (list.isEmpty()) return fail(903, "没有巡检结果");
            for (Object o : list) {
                if (str((JSONObject) o, "billid").isEmpty()) return fail(903, "巡检结果缺少 billid");
            }
            for (Object o : list) {
                JSONObject r = (JSONObject) o;
                JSONObject p = s.find("inspections", "billid", str(r, "billid"));
                // 未知的巡检单照样接受: 拒绝会让设备上的上传队列永远卡在这一条
                if (p == null) continue;
                for (String k : RESULT_KEYS) p.put(k, str(r, k));
                p.put("image1", s.saveImage(str(r, "image1")));
                p.put("image2", s.saveImage(str(r, "image2")));
                p.put("submitted", true);
            }
            return ok("提交成功");
        });
        // 保养计划: type 0 今日 / 1 本周 / 2 本月 为未完成且在该时段内的, 3 历史 为已完成或已过期的
        s.on("GetEquipmentMaintainList", d -> {
            String type = str(d, "type");
            int tab = MAINTAIN_TABS.contains(type) ? MAINTAIN_TABS.indexOf(type)
                    : type.isEmpty() || type.equals("-1") ? -1 : Integer.parseInt(type);
            LocalDate today = LocalDate.now(), monday = today.with(DayOfWeek.MONDAY);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : s.where("maintains", "userid", str(d, "userid"))) {
                LocalDate day = LocalDate.parse(m.getString("maintaindate"));
                boolean history = m.getBooleanValue("done") || day.isBefore(today);
                boolean in = tab == -1 || (tab == 3 ? history : !history && (tab == 0 ? day.equals(today)
                        : tab == 1 ? day.isBefore(monday.plusDays(7)) : day.getMonth() == today.getMonth() && day.getYear() == today.getYear()));
                if (!in) continue;
                JSONObject row = new JSONObject(true);
                for (String k : MAINTAIN_KEYS) row.put(k, m.get(k));
                list.add(row);
            }
            return rows(list);
        });
        // 保养记录: 计划标为已完成, 并为该设备记一条保养记录
        s.on("SaveEquipmentMaintain", d -> {
            JSONObject m = s.find("maintains", "maintainid", str(d, "maintainid"));
            if (m == null) return fail(903, "保养计划不存在");
            if (str(d, "explain").trim().isEmpty()) return fail(902, "未填写保养说明");
            JSONObject u = s.find("users", "userid", str(d, "userid"));
            String id = s.nextId("equipmentmaintains", "maintainid");
            m.put("done", true);
            s.table("equipmentmaintains").add(new JSONObject(true).fluentPut("equipmentid", m.getString("equipmentid"))
                    .fluentPut("maintainid", id).fluentPut("maintainno", "BY" + m.getString("maintainid") + "-" + id)
                    .fluentPut("maintaindate", now()).fluentPut("executor", u == null ? "" : u.getString("username"))
                    .fluentPut("content", str(d, "explain")));
            return ok("保养记录上传成功");
        });
    }
}
