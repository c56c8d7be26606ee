package com.syladex.wuyeyun.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.syladex.wuyeyun.server.FakeServer.fail;
import static com.syladex.wuyeyun.server.FakeServer.ok;
import static com.syladex.wuyeyun.server.FakeServer.rows;
import static com.syladex.wuyeyun.server.FakeServer.str;

/** Part of the backend stand-in (see FakeServer): logging in and the user's communities. */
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
    }
}
