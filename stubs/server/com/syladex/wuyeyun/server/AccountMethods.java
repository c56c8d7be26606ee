package com.syladex.wuyeyun.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.syladex.wuyeyun.server.FakeServer.fail;
import static com.syladex.wuyeyun.server.FakeServer.ok;
import static com.syladex.wuyeyun.server.FakeServer.rows;
import static com.syladex.wuyeyun.server.FakeServer.str;

/**
 * Part of the backend stand-in (see FakeServer): logging in, the user's communities, and the
 * people and building directories that many screens pick from.
 */
class AccountMethods {

    static void register(FakeServer s) {
        s.on("Login", d -> {
            JSONObject u = s.find("users", "loginname", str(d, "username"));
            if (u == null || !u.getString("password").equals(str(d, "password"))) {
                return fail(101, "用户名或密码错误");
            }
            u.put("identification", str(d, "identification"));
            u.put("phonetype", str(d, "phonetype"));
            JSONObject user = new JSONObject(true);
            for (String key : Arrays.asList("userid", "username", "phone", "dept", "deptid", "buildid", "build")) {
                user.put(key, key.equals("userid") ? u.getLong(key) : u.getString(key));
            }
            return rows(Arrays.asList(user));
        });
        // 用户可选的全部小区
        s.on("GetUserBuild", d -> {
            JSONObject u = s.find("users", "userid", str(d, "userid"));
            if (u == null) return fail(902, "用户不存在");
            List<JSONObject> list = new ArrayList<>();
            for (String id : u.getString("allowbuild").split(",")) {
                JSONObject b = s.find("builds", "buildid", id.trim());
                list.add(new JSONObject(true).fluentPut("buildid", b.getIntValue("buildid")).fluentPut("build", b.getString("build")));
            }
            return rows(list);
        });
        // 保存所选小区, 下次登录时按同样顺序返回
        s.on("SaveUserBuild", d -> {
            JSONObject u = s.find("users", "userid", str(d, "userid"));
            if (u == null) return fail(902, "用户不存在");
            List<String> allowed = Arrays.asList(u.getString("allowbuild").split(","));
            List<String> names = new ArrayList<>();
            String ids = str(d, "buildid").replace(" ", "");
            for (String id : ids.split(",")) {
                if (!allowed.contains(id)) return fail(903, "小区不可选: " + id);
                names.add(s.find("builds", "buildid", id).getString("build"));
            }
            u.put("buildid", ids);
            u.put("build", String.join(",", names));
            return ok("保存成功");
        });
        // deptid 为空: 部门列表; 否则 "1, 2" 这些部门的人员
        s.on("GetPersonnel", d -> {
            String deptids = str(d, "deptid");
            List<JSONObject> list = new ArrayList<>();
            if (deptids.trim().isEmpty()) {
                for (Object o : s.table("depts")) list.add((JSONObject) o);
                return rows(list);
            }
            for (String id : deptids.split(",")) {
                for (JSONObject u : s.where("users", "deptid", id.trim())) {
                    list.add(new JSONObject(true).fluentPut("userid", u.getString("userid")).fluentPut("username", u.getString("username"))
                            .fluentPut("dept", u.getString("dept")).fluentPut("deptid", u.getString("deptid")));
                }
            }
            return rows(list);
        });
        // 楼盘树: 小区 → 楼栋 → 单元 → 房间, 每次返回一级; 没有下级时 103
        s.on("GetBuilds", d -> {
            List<JSONObject> children = s.where("builds", "parentid", str(d, "buildid"));
            if (children.isEmpty()) return fail(103, "没有下级");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject b : children) {
                list.add(new JSONObject(true).fluentPut("buildid", b.getIntValue("buildid")).fluentPut("build", b.getString("build"))
                        .fluentPut("custname", b.getString("custname") == null ? "" : b.getString("custname"))
                        .fluentPut("ctustphone", b.getString("ctustphone") == null ? "" : b.getString("ctustphone")));
            }
            return rows(list);
        });
    }
}
