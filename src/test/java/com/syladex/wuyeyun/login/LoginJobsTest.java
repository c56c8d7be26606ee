/*
 * Robolectric tests of the login form. The package's launch intent must open LoginActivity under
 * MyApplication, a valid login must store the account as logged in and open MainActivity, and
 * empty or wrong credentials must be refused with a toast and leave no logged-in row. Each login
 * attempt builds a fresh LoginActivity.
 */
package com.syladex.wuyeyun.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.ui.activity.login.LoginActivity;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginJobsTest extends AppTest {

    /**
     * Fills the form on a new activity and taps login, but does not wait. Callers wait for the
     * toast the attempt should produce.
     */
    private LoginActivity login(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etUsername)).setText(user);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void startsAsAndroidDoesWithTheLoginForm() {
        // Resolving the launch intent through the package manager checks that the manifest's
        // launcher entry is LoginActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syladex.wuyeyun");
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.etUsername));
        assertEquals("登录", ((Button) activity.findViewById(R.id.btnLogin)).getText().toString());
    }

    @Test
    public void logsInStoresTheAccountAndGoesHome() {
        LoginActivity activity = login("zhangsan", "123456");
        waitForToast("登录成功");
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // `findByIslogin("1")` finds the stored row that is marked as the current login.
        assertEquals("张三", DataUserController.findByIslogin("1").username);
    }

    @Test
    public void emptyOrWrongCredentialsAreRefused() {
        // Each attempt is checked in turn: empty account first, then empty password, then a wrong
        // password, and each has its own toast.
        login("", "123456");
        waitForToast("账号不能为空");
        login("zhangsan", "");
        waitForToast("密码不能为空");
        login("zhangsan", "bad");
        waitForToast("用户名或密码错误");
        // No refused attempt may leave a logged-in row behind.
        assertEquals(null, DataUserController.findByIslogin("1"));
    }
}
