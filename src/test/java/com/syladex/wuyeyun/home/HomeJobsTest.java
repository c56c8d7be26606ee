/*
 * Exercises the main screen after login: home tiles with their badge counts and the screens they
 * open, the community pickers, reading messages, and opening each bill type from a message. It
 * also covers push broadcasts, the contacts tab and the QR scan flow. openMain builds MainActivity
 * and keeps it in the main field, which page, tiles and next(main) depend on, so each test that
 * uses them calls openMain first. Navigation is checked by taking the next started intent and
 * reducing its component to a simple class name with target. Server tables and the local database
 * are changed directly to set up each case.
 */
package com.syladex.wuyeyun.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.fastjson.JSONObject;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.controller.DataUserController;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.greedao.entity.Work;
import com.syladex.wuyeyun.ui.activity.contact.ContactSearchActivity;
import com.syladex.wuyeyun.ui.activity.login.LoginActivity;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.activity.message.MessageActivity;
import com.syladex.wuyeyun.ui.activity.repair_publish.SelectCommunityActivity;
import com.syladex.wuyeyun.ui.activity.repair.RepairDetailActivity;
import com.syladex.wuyeyun.ui.activity.scan.ScanActivity;
import com.syladex.wuyeyun.ui.fragment.mian.ContactFragment;
import com.syladex.wuyeyun.ui.fragment.mian.HomeFragment;
import com.syladex.wuyeyun.ui.fragment.mian.MeFragment;
import com.syladex.wuyeyun.ui.fragment.mian.MessageFragment;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the main screen: home tiles and badges, messages, push, contacts, scanning. */
@Config(qualifiers = "h2000dp")
public class HomeJobsTest extends AppTest {

    /**
     * Set by openMain and read by page, tiles and next(main); it is null until openMain has run.
     */
    private MainActivity main;

    private MainActivity openMain() {
        loginAs("zhangsan");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /** Shows a tab of the main screen and returns its page. */
    private View page(int tab, Class<? extends Fragment> type) {
        // Switches the ViewPager to the tab and returns the view of the first attached fragment of
        // the wanted type; if none is attached, the AssertionError carries that type's simple
        // name.
        main.getVp().setCurrentItem(tab);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The home tiles as bound: "title=badge", and the category labels. */
    private List<String> tiles() {
        // Work ids index AppConst.mTitle from 1, so id 1 takes mTitle[0]. Each Work gives
        // "title=message" and each String item gives "[label]", all in adapter order.
        List<String> out = new ArrayList<>();
        RecyclerView rv = page(1, HomeFragment.class).findViewById(R.id.rvContent);
        for (Object o : ((MultiTypeAdapter) rv.getAdapter()).getItems()) {
            if (o instanceof Work) out.add(main.getString(AppConst.mTitle[((Work) o).getId().intValue() - 1]) + "=" + ((Work) o).getMessage());
            if (o instanceof String) out.add("[" + o + "]");
        }
        return out;
    }

    private static String tvMessage(View row) {
        return ((TextView) row.findViewById(R.id.tvMessage)).getText().toString();
    }

    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The greedy pattern removes everything up to the last dot, so
     * ".ui.activity.main.MainActivity" becomes "MainActivity", whether or not the short class name
     * kept its package.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void homeTilesShowTheirBadgesAndOpenTheirScreens() {
        // A draft patrol for user 12 is stored in the local database before the main screen is
        // built, so it is already present when the home screen loads its counts.
        Patrol draft = new Patrol();
        draft.setUserid(12);
        draft.setIptype(7);
        draft.setIsDraft("1");
        MyApplication.getInstance().getDaoSession().getPatrolDao().insert(draft);
        openMain();
        // The badges appear after a load, so the test waits for one known count before comparing
        // the whole tile list, headers included, in order.
        waitUntil(() -> tiles().contains("我的任务=1"));
        assertEquals("[新闻通知=0, OA办公=1, 发布任务=0, 发布报修=0, [工作], 已发任务=0, 报事报修=0, 投诉处理=0, 巡检=1, 品质检查=1, "
                + "工作整改=0, 访客登记=0, 物品放行=0, 设备=0, 保养=0, 能耗抄表=0, [@我], 我的任务=1, 我要维修=1]", tiles().toString());

        View home = page(1, HomeFragment.class);
        assertEquals("刷新后新闻轮播仍是两条", 2, ((ViewFlipper) home.findViewById(R.id.filpper)).getChildCount());
        String[] opens = {"已发任务 TaskListActivity", "报事报修 RepairListActivity", "投诉处理 ComplaintListActivity",
                "巡检 PatrolListActivity", "品质检查 QualityListActivity", "工作整改 RectificationListActivity",
                "访客登记 VisitorListActivity", "物品放行 GoodsTrafficListActivity", "设备 EquipmentActivity",
                "保养 MaintainListActivity", "能耗抄表 EnergyReadListActivity", "我的任务 MyTaskListActivity",
                "我要维修 AlreadyRepairListActivity", "发布任务 TaskPublishActivity"};
        // Each entry pairs a tile title with the activity it must start; the title is tapped, and
        // the started intent's simple class name is compared with the rest of the entry.
        for (String o : opens) {
            tap(home, o.split(" ")[0]);
            assertEquals(o, o.split(" ")[0] + " " + target(next(main)));
        }
        // OA办公 and 发布报修 open a dialog first; the option is tapped inside that dialog's window, and
        // the intent carries TYPE or REPAIRAREA as checked.
        tap(home, "OA办公");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "借款");
        Intent oa = next(main);
        assertEquals("ReceiptListActivity 13", target(oa) + " " + oa.getStringExtra("TYPE"));
        tap(home, "发布报修");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "公共区域");
        Intent repair = next(main);
        assertEquals("RepairActivity 1", target(repair) + " " + repair.getStringExtra("REPAIRAREA"));
        tap(home, "新闻通知");
        assertEquals("欢迎使用物业云", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCommunityPickersOfferTheCommunitiesChosenLast() {
        // The user gets access to a third community while the saved choice stays at 1 and 2, so at
        // first the pickers offer only those two.
        server.table("builds").add(new JSONObject().fluentPut("buildid", 3).fluentPut("build", "翠苑小区").fluentPut("parentid", 0));
        server.find("users", "userid", "12").put("allowbuild", "1,2,3");
        server.dispatch("SaveUserBuild", "{userid:12,buildid:'1,2'}");
        openMain();
        // The logged-in user is marked as logged in and stored locally before the pickers are
        // used.
        MyApplication.loginUser.setIsLogin("1");
        DataUserController.insertUser(MyApplication.loginUser);
        String[] tiles = {"报事报修", "能耗抄表"};
        // Each picker is opened and cancelled once with the original choice, so the later round
        // shows what changes after the new selection is saved.
        for (String tile : tiles) {
            tap(page(1, HomeFragment.class), tile);
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel).performClick();
        }
        // 在「我的」改选小区: 去掉阳光小区, 加上翠苑小区
        page(3, MeFragment.class).findViewById(R.id.rlCommunity).performClick();
        // SelectCommunityActivity is built from the intent main started for a result. Its
        // RESULT_OK is then handed back to main by hand, because the built activity is not linked
        // to main.
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        SelectCommunityActivity select = Robolectric.buildActivity(SelectCommunityActivity.class, choose).setup().get();
        RecyclerView communities = select.findViewById(R.id.rvContent);
        waitUntil(() -> communities.getAdapter().getItemCount() == 3);
        row(communities, 0).findViewById(R.id.llBtn).performClick();
        row(communities, 2).findViewById(R.id.llBtn).performClick();
        select.findViewById(R.id.tvRight).performClick();
        waitForToast("保存成功");
        shadowOf(main).receiveResult(choose, Activity.RESULT_OK, null);
        for (String tile : tiles) {
            tap(page(1, HomeFragment.class), tile);
            Dialog picker = ShadowDialog.getLatestDialog();
            View shown = picker.getWindow().getDecorView();
            waitUntil(() -> findText(shown, "绿地小区") != null);
            assertNull(findText(shown, "阳光小区"));
            TextView option = findText(shown, "翠苑小区");
            ListView options = (ListView) option.getParent();
            // The clicked position is the option's child index, which equals its adapter position
            // only while the list is not scrolled.
            options.performItemClick(option, options.indexOfChild(option), 0);
            picker.findViewById(R.id.tv_finish).performClick();
            // After the change, each tile starts its screen with BUILDID "3", the added community.
            assertEquals(tile + " 3", tile + " " + next(main).getStringExtra("BUILDID"));
        }
    }

    @Test
    public void readingAMessageMarksItReadAndOpensItsBill() {
        openMain();
        View tab = page(0, MessageFragment.class);
        // The task row must first show its unread text before it is tapped.
        waitUntil(() -> row(tab, "任务") != null && tvMessage(row(tab, "任务")).equals("点击查看新内容"));
        tap(tab, "任务");
        Intent open = next(main);
        assertEquals("任务", open.getStringExtra(AppConst.NAME));
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        tap(list.getWindow().getDecorView(), "张三: 您有新的任务 检修水泵");
        // The bill opens after a load, so the test waits for the started intent. The server's
        // lookover for the message must then be 1, and no unread label may remain.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent bill = next(list);
        assertEquals("TaskDetailActivity 1", target(bill) + " " + bill.getStringExtra("BILLID"));
        assertEquals(1, server.find("messages", "messageid", "1").getIntValue("lookover"));
        assertNull(findText(list, "未读"));
        // 回到消息页: 任务类已无未读
        page(1, HomeFragment.class);
        View again = page(0, MessageFragment.class);
        waitUntil(() -> tvMessage(row(again, "任务")).equals("暂无新消息"));
    }

    @Test
    public void eachBilltypeOpensItsDetailAndAnUnknownOaTypeIsRefused() {
        openMain();
        // expect is indexed by bill type. Entries 0 and 1 are unused because the loop covers types
        // 2 to 6, and bills is sized 7 for the same direct indexing.
        String[] expect = {"", "", "RepairDetailActivity 1002", "CostApplyDetailActivity 1", "QualityClassListActivity 1",
                "RectificationDetailActivity 1", "SignGoodsReleaseActivity 1"};
        Intent[] bills = new Intent[7];
        for (int type = 2; type <= 6; type++) {
            // Each type gets its own MessageActivity with STATE set to the type, and the row's
            // 查看详情 text is tapped.
            Intent open = new Intent(main, MessageActivity.class).putExtra(AppConst.NAME, "消息").putExtra("STATE", type);
            MessageActivity list = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
            tap(list.getWindow().getDecorView(), "查看详情");
            waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
            bills[type] = next(list);
            assertEquals(expect[type], target(bills[type]) + " " + bills[type].getStringExtra("BILLID"));
        }
        // The repair bill reached through type 2 is opened fully, to check that its detail loads
        // the bill's text.
        RepairDetailActivity repair = Robolectric.buildActivity(RepairDetailActivity.class, bills[2]).setup().get();
        waitUntil(() -> findText(repair, "路灯不亮") != null);
        // 已读的消息直接跳转; OA 单据类型不认识时提示
        server.find("messages", "messageid", "4").put("billid", "1,99");
        Intent open = new Intent(main, MessageActivity.class).putExtra(AppConst.NAME, "OA审批").putExtra("STATE", 3);
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        tap(list.getWindow().getDecorView(), "查看详情");
        waitForToast("跳转错误");
        assertNull(next(list));
    }

    @Test
    public void pushRegistersRefreshesCountsAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // A registration broadcast sets AppConst.identification, and the login that follows must
        // send it to the server, where user 12's record keeps it.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-42"));
        try {
            waitUntil(() -> "reg-42".equals(AppConst.identification));
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.etUsername)).setText("zhangsan");
            ((EditText) login.findViewById(R.id.etPassword)).setText("123456");
            login.findViewById(R.id.btnLogin).performClick();
            waitForToast("登录成功");
            assertEquals("reg-42", server.find("users", "userid", "12").getString("identification"));
        } finally {
            // The id lives in a static field, so it is reset in finally; this keeps it from
            // reaching later tests even when an assertion fails.
            AppConst.identification = "";
        }

        openMain();
        waitUntil(() -> tiles().contains("我的任务=1"));
        // A new unread task message for user 12 is added on the server, and the received-message
        // broadcast must raise the home badge from 1 to 2.
        server.table("messages").add(new JSONObject().fluentPut("messageid", 100).fluentPut("userid", 12)
                .fluentPut("billtype", 1).fluentPut("billid", "9").fluentPut("messagecontent", "新任务").fluentPut("lookover", 0));
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "新任务"));
        waitUntil(() -> tiles().contains("我的任务=2"));

        // Opening a notification with type 2 first starts MainActivity, which then starts the
        // repair detail for bill 5. The same broadcast is sent again below.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"billdid\":\"5\",\"type\":2}");
        app.sendBroadcast(opened);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals("MainActivity", target(home));
        MainActivity fromPush = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Intent bill = next(fromPush);
        assertEquals("RepairDetailActivity 5", target(bill) + " " + bill.getStringExtra("BILLID"));

        // With no logged-in user, the same notification starts LoginActivity instead.
        MyApplication.loginUser = null;
        app.sendBroadcast(opened);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("LoginActivity", target(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void contactsListDepartmentsAndDialAPerson() {
        openMain();
        View tab = page(2, ContactFragment.class);
        // The department is tapped before the person in it, and tapping the person starts a dial
        // intent with that person's number.
        tap(tab, "工程部");
        tap(tab, "王五");
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL + " tel:13800000014", dial.getAction() + " " + dial.getData());

        tap(tab, "找人");
        ContactSearchActivity search = Robolectric.buildActivity(ContactSearchActivity.class, next(main)).setup().get();
        EditText et = search.findViewById(R.id.etSearch);
        // The search runs on the IME search action. A hit can be dialed, a miss shows the empty
        // layout, and an empty keyword finishes the page.
        et.setText("李");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(search.getWindow().getDecorView(), "李四");
        assertEquals("tel:13800000013", next(search).getData().toString());
        // 找不到时显示无数据, 空关键字关闭页面
        et.setText("赵");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_layout).getVisibility());
        et.setText("");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(true, search.isFinishing());
    }

    @Test
    public void aScannedNumberOpensThePatrolSearchAndOtherCodesAreRefused() {
        openMain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Three cases run in turn: a plain number, a code with a prefix, and a failed decode
        // marked by null. expect holds either the started screen with its ADDRESSID or the toast
        // text.
        String[] codes = {"1111", "XJ_1111", null};
        String[] expect = {"PatrolScanSearchActivity 1111", "该二维码不符合规则", "解析二维码失败"};
        for (int i = 0; i < codes.length; i++) {
            page(1, HomeFragment.class).findViewById(R.id.ivRight).performClick();
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            // Each scan is started from the home page's right icon with request code 10110.
            assertEquals("ScanActivity 10110", target(next(main)) + " " + started.requestCode);
            ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, started.intent).setup().get();
            CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.flMyContainer);
            // The decode result goes straight into the capture fragment's callback. The scan
            // screen must finish either way, and its result code and data are handed back to main.
            if (codes[i] == null) capture.getAnalyzeCallback().onAnalyzeFailed();
            else capture.getAnalyzeCallback().onAnalyzeSuccess(null, codes[i]);
            assertEquals(true, scan.isFinishing());
            shadowOf(main).receiveResult(started.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
            Intent search = next(main);
            // When main starts nothing, the outcome is read from the latest toast.
            assertEquals(expect[i], search == null ? ShadowToast.getTextOfLatestToast()
                    : target(search) + " " + search.getStringExtra("ADDRESSID"));
        }
    }
}
