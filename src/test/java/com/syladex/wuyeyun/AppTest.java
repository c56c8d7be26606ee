package com.syladex.wuyeyun;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.greedao.controller.DataPatrolController;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.greedao.controller.DataWorkController;
import com.syladex.wuyeyun.greedao.dao.DaoSession;
import com.syladex.wuyeyun.greedao.entity.User;
import com.syladex.wuyeyun.model.PropertyCompany;
import com.syladex.wuyeyun.server.FakeServer;

import org.greenrobot.greendao.AbstractDao;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric against the backend stand-in
 * (FakeServer), to which MyApplication's company list points.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected FakeServer server;
    protected String url;

    @Before
    public void startServer() throws Exception {
        // The update check's outside service (https) is routed to a closed local port: no test
        // reaches outside this machine, and the check fails as it does offline.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        server = new FakeServer();
        url = server.start();
        PropertyCompany local = new PropertyCompany("7", url, "本地");
        MyApplication.propertyCompanieList = Collections.singletonList(local);
        MyApplication.propertyCompanieList2 = Collections.singletonMap("7", local);
        MyApplication.IP = "";
        MyApplication.IPID = "";
        ApiRetrofit.clearInstance();
        bindControllersToThisApp();
    }

    /**
     * The database controllers keep their DAO in a static field, set once per process; Robolectric
     * keeps classes between tests but gives each test a new application and database, so the
     * fields are pointed at this test's DAOs.
     */
    private static void bindControllersToThisApp() throws Exception {
        DaoSession session = MyApplication.getInstance().getDaoSession();
        for (Class<?> c : new Class<?>[]{DataUserController.class, DataWorkController.class, DataPatrolController.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (!AbstractDao.class.isAssignableFrom(f.getType())) continue;
                for (AbstractDao<?, ?> dao : session.getAllDaos()) {
                    if (f.getType().isInstance(dao)) {
                        f.setAccessible(true);
                        f.set(null, dao);
                    }
                }
            }
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Logs in without the login screen: the server's Login reply, parsed as the app parses it,
     * becomes MyApplication.loginUser, and the app talks to the stand-in (password 123456).
     */
    protected User loginAs(String loginname) {
        MyApplication.IP = url;
        MyApplication.IPID = "7";
        MyApplication.COMPANY = "本地";
        JSONObject reply = server.dispatch("Login", "{\"username\":\"" + loginname + "\",\"password\":\"123456\"}");
        User user = reply.getJSONArray("data").getJSONObject(0).toJavaObject(User.class);
        user.setIptype(7);
        MyApplication.loginUser = user;
        return user;
    }

    /** Runs the main looper (where the app's RxJava results arrive) until the condition holds. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    protected void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first view under the activity's window that shows the text. */
    protected static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
