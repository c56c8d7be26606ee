/*
 * Checks, against this test's server and database, that a login reply parsed by ApiRetrofit gives
 * a User that DataUserController can store, find and log out.
 */
package com.syladex.wuyeyun.data;

import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.greedao.entity.User;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The network layer and the local database as the app uses them. */
public class DataAndNetworkTest extends AppTest {

    @Test
    public void userParsedThroughApiRetrofitIsStoredAndFound() throws Exception {
        // Points ApiRetrofit at this test's server; setup cleared its instance, so the new address
        // is used.
        MyApplication.IP = url;
        HttpResult<User> result = ApiRetrofit.getInstance()
                .login(new JSONObject().put("username", "wangwu").put("password", "123456")).toBlocking().first();
        assertEquals(0, result.getCode());
        User user = result.getData().get(0);
        assertEquals(14, user.getUserid());
        assertEquals("绿地小区", user.build);

        // The fresh database starts with no logged-in user.
        assertNull(DataUserController.findByIslogin("1"));
        user.setIsLogin("1");
        user.setIptype(7);
        DataUserController.insertUser(user);
        assertEquals("王五", DataUserController.findUserByIptypeAndUserid(user).username);
        // Clears the login flag on every stored user without deleting any, as the next two
        // assertions show.
        DataUserController.updateAllByIsLogin();
        assertNull(DataUserController.findByIslogin("1"));
        assertEquals(1, DataUserController.selectUserList().size());
    }
}
