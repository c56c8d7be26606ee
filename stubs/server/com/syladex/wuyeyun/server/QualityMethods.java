package com.syladex.wuyeyun.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.syladex.wuyeyun.server.FakeServer.fail;
import static com.syladex.wuyeyun.server.FakeServer.now;
import static com.syladex.wuyeyun.server.FakeServer.ok;
import static com.syladex.wuyeyun.server.FakeServer.page;
import static com.syladex.wuyeyun.server.FakeServer.rows;
import static com.syladex.wuyeyun.server.FakeServer.str;

/**
 * Part of the backend stand-in (see FakeServer): quality inspection and rectification.
 * 品质单 qualities 的 state: "0" 未打完分, "1" 已全部打分, "2" 已结束, "3" 已生成整改;
 * 检查项 qualityitems 带 classid/classname (类别由检查项归并). 整改单 rectifications 的 state 是中文
 * (未整改/整改中/已整改), 其项目在 rectificationitems.
 */
class QualityMethods {

    private static final List<String> RECTIFICATION_TABS = Arrays.asList("未整改", "整改中", "已整改");

    static void register(FakeServer s) {
        // 检查人的品质单; 页签 0 未检查完 (state 0/1), 1 已检查完 (state 2/3)
        s.on("GetQualityList", d -> {
            int tab = tab(str(d, "state"), Arrays.asList("未检查完", "已检查完"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject b : s.where("qualities", "userid", str(d, "userid"))) {
                boolean closed = b.getIntValue("state") >= 2;
                if (tab >= 0 && closed != (tab == 1)) continue;
                List<JSONObject> items = s.where("qualityitems", "billid", b.getString("billid"));
                list.add(new JSONObject(true).fluentPut("billid", b.getString("billid")).fluentPut("billno", b.getString("billno"))
                        .fluentPut("buildname", b.getString("buildname")).fluentPut("item", String.valueOf(items.size()))
                        .fluentPut("score", sum(items)).fluentPut("rectification", flagged(items).isEmpty() ? "0" : "1"));
            }
            return rows(list);
        });
        // 单据的类别, 每行带单据状态 (应用读第一行)
        s.on("GetQualityClass", d -> {
            JSONObject b = s.find("qualities", "billid", str(d, "billid"));
            if (b == null) return fail(903, "品质单不存在");
            Map<String, List<JSONObject>> classes = new LinkedHashMap<>();
            for (JSONObject i : s.where("qualityitems", "billid", b.getString("billid"))) {
                classes.computeIfAbsent(i.getString("classid"), k -> new ArrayList<>()).add(i);
            }
            List<JSONObject> list = new ArrayList<>();
            for (List<JSONObject> items : classes.values()) {
                list.add(new JSONObject(true).fluentPut("classid", items.get(0).getString("classid"))
                        .fluentPut("classname", items.get(0).getString("classname")).fluentPut("item", String.valueOf(items.size()))
                        .fluentPut("score", sum(items)).fluentPut("rectification", flagged(items).isEmpty() ? "0" : "1")
                        .fluentPut("state", b.getString("state")));
            }
            return rows(list);
        });
        s.on("GetQualityItem", d -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject i : s.where("qualityitems", "billid", str(d, "billid"))) {
                if (!i.getString("classid").equals(str(d, "classid"))) continue;
                list.add(new JSONObject(true).fluentPut("itemid", i.getString("itemid")).fluentPut("itemname", i.getString("itemname"))
                        .fluentPut("allscore", i.getString("allscore")).fluentPut("score", i.getString("score"))
                        .fluentPut("reason", i.getString("reason")));
            }
            return rows(list);
        });
        // 每项只打一次分; 全部打完后单据 0 → 1
        s.on("SaveQualityScore", d -> {
            JSONObject i = s.find("qualityitems", "itemid", str(d, "itemid"));
            if (i == null || !i.getString("billid").equals(str(d, "billid"))) return fail(903, "检查项不存在");
            if (!i.getString("score").isEmpty()) return fail(903, "该项已打分");
            int score;
            try {
                score = Integer.parseInt(str(d, "score"));
            } catch (NumberFormatException e) {
                return fail(902, "分数错误");
            }
            int all = i.getIntValue("allscore");
            if (score < 0 || score > all) return fail(902, "分数应在0到" + all + "之间");
            if (score < all && str(d, "reason").trim().isEmpty()) return fail(902, "请输入未满分原因");
            i.put("score", String.valueOf(score));
            i.put("reason", str(d, "reason").trim());
            i.put("rectification", "1".equals(str(d, "rectification")) ? "1" : "0");
            JSONObject b = s.find("qualities", "billid", i.getString("billid"));
            boolean allScored = true;
            for (JSONObject o : s.where("qualityitems", "billid", b.getString("billid"))) {
                allScored &= !o.getString("score").isEmpty();
            }
            if (allScored && "0".equals(b.getString("state"))) b.put("state", "1");
            return ok("保存成功");
        });
        // button "1" 结束 (1 → 2); "2" 生成整改 (2 → 3): 为需整改的检查项建整改单, 并通知整改人
        s.on("SaveQualityState", d -> {
            JSONObject b = s.find("qualities", "billid", str(d, "billid"));
            if (b == null) return fail(903, "品质单不存在");
            String state = b.getString("state");
            if ("1".equals(str(d, "button"))) {
                if ("0".equals(state)) return fail(903, "还有检查项未打分");
                if (!"1".equals(state)) return fail(903, "品质单已结束");
                b.put("state", "2");
                return ok("检查已结束");
            }
            if (!"2".equals(str(d, "button"))) return fail(902, "参数错误: button");
            if (!"2".equals(state)) return fail(903, "3".equals(state) ? "已生成整改单" : "品质单未结束");
            List<JSONObject> flagged = flagged(s.where("qualityitems", "billid", b.getString("billid")));
            if (flagged.isEmpty()) return fail(903, "没有需要整改的检查项");
            if (str(d, "personid").isEmpty()) return fail(902, "请先选择指派人员");
            if (str(d, "lastdate").isEmpty()) return fail(902, "请选择最后整改时间");
            String id = s.nextId("rectifications", "billid");
            String billno = "ZG" + now().substring(0, 7).replace("-", "") + String.format("%03d", Integer.parseInt(id));
            s.table("rectifications").add(new JSONObject(true).fluentPut("billid", id).fluentPut("billno", billno)
                    .fluentPut("qualityid", b.getString("billid")).fluentPut("userid", str(d, "userid"))
                    .fluentPut("buildname", b.getString("buildname")).fluentPut("person", str(d, "person"))
                    .fluentPut("personid", str(d, "personid")).fluentPut("workers", "").fluentPut("workerids", "")
                    .fluentPut("makedate", now()).fluentPut("lastdate", str(d, "lastdate")).fluentPut("state", "未整改"));
            for (JSONObject i : flagged) {
                s.table("rectificationitems").add(new JSONObject(true).fluentPut("itemid", s.nextId("rectificationitems", "itemid"))
                        .fluentPut("billid", id).fluentPut("itemname", i.getString("itemname")).fluentPut("score", i.getString("score"))
                        .fluentPut("allscore", i.getString("allscore")).fluentPut("content", ""));
            }
            b.put("state", "3");
            MessageMethods.send(s, str(d, "personid"), 5, id, "您有新的整改单: " + billno);
            return ok("整改单已生成");
        });

        // 整改人、参与整改的人或制单人可见; 新单在前
        s.on("GetRectificationList", d -> {
            String user = str(d, "userid");
            int tab = tab(str(d, "state"), RECTIFICATION_TABS);
            List<JSONObject> list = new ArrayList<>();
            for (Object o : s.table("rectifications")) {
                JSONObject r = (JSONObject) o;
                boolean mine = user.equals(r.getString("personid")) || user.equals(r.getString("userid"))
                        || Arrays.asList(r.getString("workerids").split(",")).contains(user);
                if (mine && (tab < 0 || RECTIFICATION_TABS.get(tab).equals(r.getString("state")))) list.add(head(r));
            }
            Collections.reverse(list);
            return page(list, d);
        });
        s.on("GetRectification", d -> {
            JSONObject r = s.find("rectifications", "billid", str(d, "billid"));
            return r == null ? fail(903, "整改单不存在") : rows(Collections.singletonList(head(r)));
        });
        // 每行带单据状态 (应用读第一行)
        s.on("GetRectificationItem", d -> {
            JSONObject r = s.find("rectifications", "billid", str(d, "billid"));
            List<JSONObject> items = s.where("rectificationitems", "billid", str(d, "billid"));
            if (r == null) return fail(903, "整改单不存在");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject i : items) {
                list.add(new JSONObject(true).fluentPut("itemid", i.getString("itemid")).fluentPut("itemname", i.getString("itemname"))
                        .fluentPut("score", i.getString("score")).fluentPut("allscore", i.getString("allscore"))
                        .fluentPut("content", i.getString("content")).fluentPut("state", r.getString("state")));
            }
            return rows(list);
        });
        // button "0" 开始整改 (记下参与人), "1" 结束整改
        s.on("SaveRectificationState", d -> {
            JSONObject r = s.find("rectifications", "billid", str(d, "billid"));
            if (r == null) return fail(903, "整改单不存在");
            if ("0".equals(str(d, "button"))) {
                if (!"未整改".equals(r.getString("state"))) return fail(903, "整改单已开始");
                if (str(d, "personid").isEmpty()) return fail(902, "请先选择指派人员");
                r.put("workers", str(d, "person"));
                r.put("workerids", str(d, "personid"));
                r.put("state", "整改中");
                return ok("已开始整改");
            }
            if (!"1".equals(str(d, "button"))) return fail(902, "参数错误: button");
            if (!"整改中".equals(r.getString("state"))) return fail(903, "整改单不在整改中");
            r.put("state", "已整改");
            return ok("整改已完成");
        });
        s.on("SaveRectification", d -> {
            JSONObject i = s.find("rectificationitems", "itemid", str(d, "itemid"));
            if (i == null) return fail(903, "整改项不存在");
            if (!"整改中".equals(s.find("rectifications", "billid", i.getString("billid")).getString("state"))) {
                return fail(903, "只有整改中的项目才能填写整改内容");
            }
            if (str(d, "measures").trim().isEmpty()) return fail(902, "请输入该项目整改措施");
            i.put("content", str(d, "measures").trim());
            return ok("保存成功");
        });
    }

    /** The tab a state value names: its index ("0", "1", …) or its label; -1 (all) for "", "-1" or missing. */
    private static int tab(String state, List<String> labels) {
        if (labels.contains(state)) return labels.indexOf(state);
        for (int i = 0; i < labels.size(); i++) {
            if (String.valueOf(i).equals(state)) return i;
        }
        return -1;
    }

    private static String sum(List<JSONObject> items) {
        int total = 0;
        for (JSONObject i : items) total += i.getIntValue("score");
        return String.valueOf(total);
    }

    private static List<JSONObject> flagged(List<JSONObject> items) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject i : items) {
            if ("1".equals(i.getString("rectification"))) list.add(i);
        }
        return list;
    }

    private static JSONObject head(JSONObject r) {
        JSONObject row = new JSONObject(true);
        for (String key : Arrays.asList("billid", "billno", "buildname", "person", "state", "makedate", "lastdate")) {
            row.put(key, r.getString(key));
        }
        return row;
    }
}
