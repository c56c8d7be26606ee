/*
 * Registers the complaint, visitor and goods-release handlers. list() walks a table from its end,
 * so later-added bills come first, and keeps those whose communityid is among the user's chosen
 * communities. It then filters by state after tab() maps a tab name to its index, so "处理中" and "1"
 * select the same complaints, and pages the result. The save handlers resolve houseid through
 * path(), which climbs parentid links and puts the community first: its buildid becomes the bill's
 * communityid and the joined names become its house text. leave() moves a bill from state "0" to
 * "1" only once. SaveComplaint accepts only complaints in the first two tabs.
 */
package com.syladex.wuyeyun.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import static com.syladex.wuyeyun.server.FakeServer.fail;
import static com.syladex.wuyeyun.server.FakeServer.now;
import static com.syladex.wuyeyun.server.FakeServer.ok;
import static com.syladex.wuyeyun.server.FakeServer.page;
import static com.syladex.wuyeyun.server.FakeServer.rows;
import static com.syladex.wuyeyun.server.FakeServer.str;

/**
 * Part of the backend stand-in (see FakeServer): complaints, visitors and goods release. Every bill
 * belongs to a community (communityid); a user sees the bills of the communities he has chosen.
 */
class FrontDeskMethods {

    /** 投诉的状态就是页签名称; 访客、物品的状态为 "0" 未离开 / "1" 已离开 */
    private static final List<String> COMPLAINT_TABS = Arrays.asList("未处理", "处理中", "已处理", "已回访");
    private static final List<String> LEAVE_TABS = Arrays.asList("未离开", "已离开");

    static void register(FakeServer s) {
        s.on("GetComplaintList", d -> list(s, "complaints", COMPLAINT_TABS, d));
        // 电话("0")或上门("1")处理, 投诉转为已处理
        s.on("SaveComplaint", d -> {
            JSONObject c = s.find("complaints", "billid", str(d, "billid"));
            JSONObject u = s.find("users", "userid", str(d, "userid"));
            if (c == null || u == null) return fail(902, "投诉或用户不存在");
            if (COMPLAINT_TABS.indexOf(c.getString("state")) > 1) return fail(903, "该投诉已处理, 不能重复处理");
            if (!Arrays.asList("0", "1").contains(str(d, "handletype"))) return fail(902, "处理方式错误");
            if (str(d, "result").trim().isEmpty()) return fail(902, "请填写处理结果");
            c.fluentPut("handletype", str(d, "handletype")).fluentPut("result", str(d, "result"))
                    .fluentPut("handledate", now()).fluentPut("person", u.getString("username")).put("state", "已处理");
            return ok("投诉已处理");
        });

        s.on("GetVisitorList", d -> list(s, "visitors", LEAVE_TABS, d));
        s.on("GetCertificatetype", d -> rows(s.table("certificatetypes")));
        s.on("SaveVisitor", d -> {
            JSONObject type = s.find("certificatetypes", "typeid", str(d, "certificatetypeid"));
            List<JSONObject> house = path(s, str(d, "houseid"));
            if (type == null) return fail(902, "证件类型不存在");
            if (house.isEmpty()) return fail(902, "房间不存在");
            JSONObject v = new JSONObject(true).fluentPut("billid", s.nextId("visitors", "billid"))
                    .fluentPut("communityid", house.get(0).getString("buildid")).fluentPut("state", "0");
            for (String key : Arrays.asList("visitorname", "visitorphone", "certificateno", "cause", "master", "masterphone", "remarks")) {
                v.put(key, str(d, key));
            }
            v.fluentPut("certificatetype", type.getString("typename")).fluentPut("house", house(house, ""))
                    .fluentPut("visitordate", now()).put("leavedate", "");
            s.table("visitors").add(v);
            return ok("登记成功");
        });
        s.on("SaveVisitorLeave", d -> leave(s, "visitors", d, "leavedate", "该访客已离开"));

        s.on("GetGoodsReleaseList", d -> list(s, "goodsreleases", LEAVE_TABS, d));
        s.on("GetGoodsRelease", d -> {
            JSONObject g = s.find("goodsreleases", "billid", str(d, "billid"));
            return g == null ? fail(903, "放行单不存在") : rows(Collections.singletonList(g));
        });
        s.on("SaveGoodsRelease", d -> {
            List<JSONObject> house = path(s, str(d, "houseid"));
            if (house.isEmpty()) return fail(902, "房间不存在");
            JSONObject g = new JSONObject(true).fluentPut("billid", s.nextId("goodsreleases", "billid"))
                    .fluentPut("communityid", house.get(0).getString("buildid")).fluentPut("houseid", str(d, "houseid"))
                    .fluentPut("state", "0").fluentPut("house", house(house, "/"));
            for (String key : Arrays.asList("applicant", "phone", "releasegoods", "explain", "releasetime")) {
                g.put(key, str(d, key));
            }
            g.fluentPut("maketime", now()).put("leavetime", "");
            s.table("goodsreleases").add(g);
            return ok("登记成功");
        });
        s.on("SaveGoodsLeave", d -> leave(s, "goodsreleases", d, "leavetime", "该物品已放行离开"));
    }

    /** 用户所选小区的单据, 新的在前; state 为页签序号或名称, ""、"-1" 为全部; 分页 */
    private static JSONObject list(FakeServer s, String table, List<String> tabs, JSONObject d) {
        JSONObject u = s.find("users", "userid", str(d, "userid"));
        if (u == null) return fail(902, "用户不存在");
        List<String> communities = Arrays.asList(u.getString("buildid").replace(" ", "").split(","));
        String state = tab(tabs, str(d, "state"));
        List<JSONObject> list = new ArrayList<>();
        for (int i = s.table(table).size() - 1; i >= 0; i--) {
            JSONObject r = s.table(table).getJSONObject(i);
            if (communities.contains(r.getString("communityid"))
                    && (state.isEmpty() || "-1".equals(state) || state.equals(tab(tabs, r.getString("state"))))) {
                list.add(r);
            }
        }
        return page(list, d);
    }

    /** 页签名称换成序号, 其它原样 */
    private static String tab(List<String> tabs, String state) {
        return tabs.contains(state) ? String.valueOf(tabs.indexOf(state)) : state;
    }

    /** 未离开("0")的单据登记离开 */
    private static JSONObject leave(FakeServer s, String table, JSONObject d, String timeKey, String left) {
        JSONObject r = s.find(table, "billid", str(d, "billid"));
        if (r == null) return fail(903, "单据不存在");
        if (!"0".equals(r.getString("state"))) return fail(903, left);
        r.fluentPut("state", "1").put(timeKey, now());
        return ok("离开登记成功");
    }

    /** 从小区到该节点的楼盘路径; 节点不存在时为空 */
    private static List<JSONObject> path(FakeServer s, String buildid) {
        LinkedList<JSONObject> path = new LinkedList<>();
        for (JSONObject b = s.find("builds", "buildid", buildid); b != null; b = s.find("builds", "buildid", b.getString("parentid"))) {
            path.addFirst(b);
        }
        return path;
    }

    private static String house(List<JSONObject> path, String separator) {
        List<String> names = new ArrayList<>();
        for (JSONObject b : path) names.add(b.getString("build"));
        return String.join(separator, names);
    }
}
