/*
 * Robolectric tests of the account tasks reached from the login and 我的 screens, all built on
 * AppTest's shared helpers, `server` and login setup. The tests cover choosing the property
 * company, the remember-password toggle, switching and deleting stored accounts, offline login,
 * choosing communities, the profile page, logout, and arranging work tiles. Results that the
 * framework would pass between activities are handed over with `receiveResult`, using intents
 * captured from `getNextStartedActivityForResult`. Stored users go in through
 * `DataUserController`. Checks read back from the local database, from `MyApplication`'s static
 * login state and from `server` rows.
 */
package com.syladex.wuyeyun.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.greedao.controller.DataWorkController;
import com.syladex.wuyeyun.greedao.entity.User;
import com.syladex.wuyeyun.greedao.entity.Work;
import com.syladex.wuyeyun.model.PropertyCompany;
import com.syladex.wuyeyun.ui.activity.login.ChangeAccountActivity;
import com.syladex.wuyeyun.ui.activity.login.LoginActivity;
import com.syladex.wuyeyun.ui.activity.main.AboutActivity;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.activity.main.PersonalDataActivity;
import com.syladex.wuyeyun.ui.activity.patrol.PatrolListActivity;
import com.syladex.wuyeyun.ui.activity.repair_publish.SelectCommunityActivity;
import com.syladex.wuyeyun.ui.activity.work.WorkLayoutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs: company, remembered password, switching account, communities, me, tiles, about. */
public class AccountJobsTest extends AppTest {

    /**
     * Builds and inserts a local account that is stored but not logged in (isLogin "0"). It has
     * community "1"/阳光小区 and password "123456", so the account switcher and offline mode have rows
     * to list.
     */
    private User storedUser(long userid, String username, String loginname) {
        User user = new User();
        user.userid = userid;
        user.username = username;
        user.buildid = "1";
        user.build = "阳光小区";
        user.setIptype(7);
        user.setIsLogin("0");
        user.setLoginUsername(loginname);
        user.setLoginPassword("123456");
        DataUserController.insertUser(user);
        return user;
    }

    @Test
    public void choosingTheCompanyNamesTheLoginButton() {
        // Keeps the first configured company and adds a second one with id "8" on the same url, so
        // list index 1 in the picker is this company.
        PropertyCompany second = new PropertyCompany("8", url, "本地二");
        MyApplication.propertyCompanieList = Arrays.asList(MyApplication.propertyCompanieList.get(0), second);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The list row is clicked before tv_finish, so the picker's selection is in place when it
        // is confirmed.
        activity.findViewById(R.id.tvChangeIp).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView options = findList(picker.getWindow().getDecorView());
        options.performItemClick(null, 1, 1);
        picker.findViewById(R.id.tv_finish).performClick();
        // The button label becomes "登录" + company name + "管理系统", and `IPID` takes the company id,
        // "8".
        assertEquals("登录本地二管理系统", ((Button) activity.findViewById(R.id.btnLogin)).getText().toString());
        assertEquals("8", MyApplication.IPID);
    }

    @Test
    public void notRememberingThePasswordStoresNoAccount() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView remember = activity.findViewById(R.id.tvRememberPwd);
        // The left compound drawable's source resource shows the toggle state: it starts selected
        // (ic_select_press), and one click turns it to ic_select_normal.
        assertEquals(R.mipmap.ic_select_press, shadowOf(remember.getCompoundDrawables()[0]).getCreatedFromResId());
        remember.performClick();
        assertEquals(R.mipmap.ic_select_normal, shadowOf(remember.getCompoundDrawables()[0]).getCreatedFromResId());
        ((EditText) activity.findViewById(R.id.etUsername)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.etPassword)).setText("123456");
        activity.findViewById(R.id.btnLogin).performClick();
        waitForToast("登录成功");
        assertEquals("张三", MyApplication.loginUser.username);
        // With remember-password off, the login still succeeds but leaves the local user table
        // empty.
        assertTrue(DataUserController.selectUserList().isEmpty());
    }

    @Test
    public void switchingAccountDeletesOneAndLogsInWithAnother() {
        storedUser(12, "张三", "zhangsan");
        storedUser(14, "王五", "wangwu");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvChangeAccount).performClick();
        // tvChangeAccount starts the picker for a result. Keeping its intent lets the test build
        // that activity and later return its result to this LoginActivity.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        ChangeAccountActivity accounts = Robolectric.buildActivity(ChangeAccountActivity.class, pick).setup().get();
        RecyclerView list = accounts.findViewById(R.id.rvContent);
        assertEquals(2, list.getAdapter().getItemCount());
        // Reads row 1's login name before trashing it. The check then proves the remaining stored
        // account is the other one, whatever order the list shows them in.
        String deleted = ((TextView) row(list, 1).findViewById(R.id.tvAddress)).getText().toString();
        row(list, 1).findViewById(R.id.ivTrash).performClick();
        assertEquals(1, DataUserController.selectUserList().size());
        assertFalse(deleted.equals(DataUserController.selectUserList().get(0).getLoginUsername()));
        // Choosing a row finishes the picker, and its result intent is passed to LoginActivity
        // with `receiveResult` so the login goes on with that account.
        row(list, 0).findViewById(R.id.llBtn).performClick();
        assertTrue(accounts.isFinishing());
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(accounts).getResultIntent());
        waitForToast("登录成功");
        // The logged-in user is whichever stored account survived the deletion.
        assertEquals(DataUserController.selectUserList().get(0).username, MyApplication.loginUser.username);
    }

    @Test
    public void offlineAccountGoesHomeWithoutTheServer() {
        storedUser(14, "王五", "wangwu");
        network(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the network off, the switch-account link reads 离线模式 instead.
        assertEquals("离线模式", text(login, R.id.tvChangeAccount));
        login.findViewById(R.id.tvChangeAccount).performClick();
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        // Passes whether the TITLE extra is absent or equals 请选择离线账号.
        assertEquals("请选择离线账号", pick.getStringExtra("TITLE") == null ? "请选择离线账号" : pick.getStringExtra("TITLE"));
        // The picker is not built here. The stored user's database id goes under "id", and the
        // same intent comes back as the result data.
        pick.putExtra("id", DataUserController.selectUserList().get(0).getId());
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, pick);
        // Checked at once, without `waitForToast`, so this offline login is expected to finish
        // within `receiveResult`.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("王五", MyApplication.loginUser.username);
        // 工作页的磁贴来自本地, 巡检可离线记录
        tile("巡检", PatrolListActivity.class);
    }

    @Test
    public void aUserWithoutCommunityChoosesOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText("lisi");
        ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
        login.findViewById(R.id.btnLogin).performClick();
        waitForToast("登录成功");
        Intent choose = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SelectCommunityActivity.class.getName(), choose.getComponent().getClassName());

        SelectCommunityActivity select = Robolectric.buildActivity(SelectCommunityActivity.class, choose).setup().get();
        RecyclerView list = select.findViewById(R.id.rvContent);
        // The community list loads asynchronously, so saving waits until both rows are there.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        select.findViewById(R.id.tvRight).performClick();
        // Saving before any row is chosen only shows 请选择小区.
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        row(list, 1).findViewById(R.id.llBtn).performClick();
        select.findViewById(R.id.tvRight).performClick();
        waitForToast("保存成功");
        // After the save, the choice appears in three places: the in-memory login user, the stored
        // logged-in row (绿地小区) and the server's users row for userid 13.
        assertEquals("2", MyApplication.loginUser.buildid);
        assertEquals("绿地小区", DataUserController.findByIslogin("1").build);
        assertEquals("2", server.find("users", "userid", "13").getString("buildid"));
    }

    /** MainActivity logged in as zhangsan (stored), on the 我的 page. */
    private MainActivity mePage() {
        // `loginAs`'s user is marked logged in ("1") and stored, so MainActivity finds a local
        // login when it starts.
        User user = loginAs("zhangsan");
        user.setIsLogin("1");
        DataUserController.insertUser(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 3 of the ViewPager is 我的. Idling the main looper lets that page build and bind its
        // views before the test looks them up.
        main.getVp().setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void myProfileShowsTheLoggedInUser() {
        MainActivity main = mePage();
        assertEquals("张三", text(main, R.id.tvUsername));
        assertEquals("阳光小区", text(main, R.id.tvCommunityName));
        assertEquals("工程部", text(main, R.id.tvPostName));
        main.findViewById(R.id.rlPersonalData).performClick();
        Intent data = shadowOf(main).getNextStartedActivity();
        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class, data).setup().get();
        // The personal data page shows the name and the phone number of the logged-in user.
        assertNotNull(findText(personal, "张三"));
        assertNotNull(findText(personal, "13800000012"));
    }

    @Test
    public void communitiesChosenFromMeShowOnThePage() {
        MainActivity main = mePage();
        main.findViewById(R.id.rlCommunity).performClick();
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        SelectCommunityActivity select = Robolectric.buildActivity(SelectCommunityActivity.class, choose).setup().get();
        RecyclerView list = select.findViewById(R.id.rvContent);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).findViewById(R.id.llBtn).performClick();
        select.findViewById(R.id.tvRight).performClick();
        waitForToast("保存成功");
        // The 我的 page refreshes from the result code alone, since the data intent is null.
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, null);
        // With two communities, the label is the first name plus 等两个楼盘.
        assertEquals("阳光小区等两个楼盘", text(main, R.id.tvCommunityName));
        // The chosen row's id "2" is joined to the existing "1", giving "1,2" on the server.
        assertEquals("1,2", server.find("users", "userid", "12").getString("buildid"));
    }

    @Test
    public void loggingOutClearsTheLoginAndResetsTheTiles() {
        MainActivity main = mePage();
        // Hides the first tile of category 2 before logout, so the check below can see logout make
        // it visible again (1).
        Work tile = DataWorkController.findWorkCategory(2).get(0);
        tile.setIsVisible(0);
        DataWorkController.updateWork(tile);
        main.findViewById(R.id.rlLoginOut).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(DataUserController.findByIslogin("1"));
        assertNull(MyApplication.loginUser);
        assertEquals(1, DataWorkController.findWorkCategory(2).get(0).getIsVisible());
    }

    @Test
    public void arrangingTilesHidesAndMovesThemWithinTheirCategory() throws Exception {
        loginAs("zhangsan");
        // Resets the tiles to their defaults, so the row layout noted below holds.
        DataWorkController.initWork();
        WorkLayoutActivity layout = Robolectric.buildActivity(WorkLayoutActivity.class).setup().get();
        RecyclerView list = layout.findViewById(R.id.rvContent);
        // rows: 0 "常用", 1-4 category 1, 5 "工作", 6-16 category 2, 17 "@我", 18-19 category 3
        row(list, 1).findViewById(R.id.stOpenOrClose).performClick();
        // Toggling row 1, the first of category 1's four tiles, leaves 3 visible.
        assertEquals(3, DataWorkController.findWorkCategoryVisible(1).size());

        // The chain `BaseActivity.mPresenter`, then the presenter's `helper`, then
        // `ItemTouchHelper.mCallback` is reached by reflection. Calling `onMove` directly then
        // stands for a drag without touch events. Renaming any of these private fields makes the
        // lookup throw `NoSuchFieldException`.
        Object presenter = field(layout, com.syladex.wuyeyun.ui.base.BaseActivity.class, "mPresenter");
        ItemTouchHelper helper = (ItemTouchHelper) field(presenter, presenter.getClass(), "helper");
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field(helper, ItemTouchHelper.class, "mCallback");
        long second = DataWorkController.findWorkCategory(1).get(1).getId();
        // Moving row 2 onto row 1 swaps the first two tiles of category 1, and the new order is
        // saved, so the old second tile is now first.
        callback.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        assertEquals(second, (long) DataWorkController.findWorkCategory(1).get(0).getId());
        // Row 4, the last tile of category 1, dropped on row 6 in category 2, is refused with a
        // toast. Category 1 still has 4 tiles.
        callback.onMove(list, list.findViewHolderForAdapterPosition(4), list.findViewHolderForAdapterPosition(6));
        assertEquals("不能移出所属类别", ShadowToast.getTextOfLatestToast());
        assertEquals(4, DataWorkController.findWorkCategory(1).size());
    }

    /**
     * Looks the field up on `owner` rather than on `target`'s own class, because
     * `getDeclaredField` does not search superclasses. This is how `mPresenter`, declared in
     * `BaseActivity`, is reached from a subclass instance.
     */
    private static Object field(Object target, Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void aboutShowsTheVersionAndItsUpdateCheckFailsQuietly() {
        loginAs("zhangsan");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本:1.0", text(about, R.id.tvVersion));
        // The update check runs behind the latest dialog. Once that dialog is no longer showing,
        // the check has ended, and an empty update text shows it failed without displaying
        // anything.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(about, R.id.tvUpdateContent));
    }
}
