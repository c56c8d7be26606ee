package com.syladex.wuyeyun.patrol;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.controller.DataPatrolController;
import com.syladex.wuyeyun.greedao.controller.DataWorkController;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.greedao.entity.Work;
import com.syladex.wuyeyun.ui.activity.common.CompleteEnterActivity;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.activity.maintain.MaintainDetailActivity;
import com.syladex.wuyeyun.ui.activity.maintain.MaintainListActivity;
import com.syladex.wuyeyun.ui.activity.patrol.PatrolDetailActivity;
import com.syladex.wuyeyun.ui.activity.patrol.PatrolListActivity;
import com.syladex.wuyeyun.ui.activity.patrol.PatrolScanSearchActivity;
import com.syladex.wuyeyun.ui.activity.scan.ScanActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patrol and maintenance jobs through the app's screens, against the backend stand-in. */
public class PatrolJobsTest extends AppTest {

    private MainActivity main;

    /** The home screen, then the work tile with this title; returns the screen it starts. */
    protected <T extends Activity> T tile(String title, Class<T> screen) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> findText(main, "巡检") != null);
        RecyclerView home = (RecyclerView) findText(main, "巡检").getParent().getParent();
        List<Object> tiles = rows(home);
        for (int i = 0; i < tiles.size(); i++) {
            if (tiles.get(i) instanceof Work && title.equals(main.getString(AppConst.mTitle[((Work) tiles.get(i)).getId().intValue() - 1]))) home.scrollToPosition(i);
        }
        waitUntil(() -> findText(main, title) != null);
        ((View) findText(main, title).getParent()).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The next screen the activity started for a result, built; its Intent kept in {@link #last}. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        last = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), last.getComponent().getClassName());
        return Robolectric.buildActivity(screen, last).setup().get();
    }

    protected Intent last;

    protected static List<Object> rows(RecyclerView rv) {
        return rv.getAdapter() == null ? new ArrayList<>() : new ArrayList<>(((MultiTypeAdapter) rv.getAdapter()).getItems());
    }

    protected static List<Long> billids(PatrolListActivity list, int tab) {
        LazyFragment<?, ?> page = (LazyFragment<?, ?>) ((FragmentPagerAdapter) list.getViewPager().getAdapter()).getItem(tab);
        List<Long> ids = new ArrayList<>();
        for (Object o : rows((RecyclerView) page.getView().findViewById(R.id.rvContent))) ids.add(((Patrol) o).getBillid());
        return ids;
    }

    protected static void clickRow(RecyclerView rv, int position) {
        rv.getChildAt(position).findViewById(R.id.llBtn).performClick();
    }

    protected static String badge(Activity activity, int tab) {
        TextView msg = (TextView) ((LinearLayout) ((LinearLayout) activity.findViewById(R.id.tabLayout)).getChildAt(tab)).getChildAt(1);
        return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : "";
    }

    private NetworkInfo connected;

    protected void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connected == null) connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? connected : null);
    }

    protected static int homeCount() {
        for (Work w : DataWorkController.findWork()) if (w.getType() == 17) return w.getMessage();
        throw new AssertionError("no patrol tile");
    }

    /** Scan icon → the scanner's result → the scan search screen. */
    protected PatrolScanSearchActivity scan(PatrolListActivity list, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        list.findViewById(R.id.ivRight).performClick();
        Intent scanner = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(list).receiveResult(scanner, Activity.RESULT_OK, new Intent()
                .putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, code));
        return code.startsWith("XJ_") ? next(list, PatrolScanSearchActivity.class) : null;
    }

    /** The completion form: the text, the photos (files) picked, 正常/异常; returns its result. */
    protected Intent fillIn(Activity form, String text, String state, File... photos) {
        ((EditText) form.findViewById(R.id.etContent)).setText(text);
        if (state != null) findText(form, state).performClick();
        if (photos.length > 0) {
            form.findViewById(R.id.ivImage).performClick();
            Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
            ClipData clip = ClipData.newRawUri("", Uri.fromFile(photos[0]));
            for (int i = 1; i < photos.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
            Intent picked = new Intent();
            picked.setClipData(clip);
            shadowOf(form).receiveResult(picker, Activity.RESULT_OK, picked);
        }
        form.findViewById(R.id.tvRight).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        return shadowOf(form).getResultIntent();
    }

    protected static File photo(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("photo " + name).getBytes());
        }
        return f;
    }

    /** Scans XJ_501 and records the one plan found there; returns the scan search screen. */
    protected PatrolScanSearchActivity record(PatrolListActivity list, String text, File... photos) {
        PatrolScanSearchActivity search = scan(list, "XJ_501");
        Intent searchIntent = last;
        waitUntil(() -> search.getRvContent().getChildCount() == 1);
        clickRow(search.getRvContent(), 0);
        PatrolDetailActivity detail = next(search, PatrolDetailActivity.class);
        Intent detailIntent = last;
        assertEquals("完成该巡检", ((TextView) detail.findViewById(R.id.btnSave)).getText().toString());
        detail.findViewById(R.id.btnSave).performClick();
        CompleteEnterActivity form = next(detail, CompleteEnterActivity.class);
        shadowOf(detail).receiveResult(last, Activity.RESULT_OK, fillIn(form, text, "异常", photos));
        assertTrue(detail.isFinishing());
        shadowOf(search).receiveResult(detailIntent, Activity.RESULT_OK, null);
        assertTrue(search.isFinishing());
        last = searchIntent;
        return search;
    }

    @Test
    public void syncsThePlansOnceAndTheTabsReadTheLocalDatabase() {
        loginAs("zhangsan");
        PatrolListActivity list = tile("巡检", PatrolListActivity.class);
        // 待巡检: running and not yet started; not the overdue one, nor 王五's
        waitUntil(() -> billids(list, 0).size() == 2);
        assertEquals("[9001, 9002]", billids(list, 0).toString());
        list.getViewPager().setCurrentItem(3);
        waitUntil(() -> billids(list, 3).size() == 1);
        assertEquals(9003L, (long) billids(list, 3).get(0));
        // the pull-down syncs again: each bill is stored once
        list.getViewPager().setCurrentItem(0);
        ((LazyFragment<?, ?>) ((FragmentPagerAdapter) list.getViewPager().getAdapter()).getItem(0)).getView()
                .<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.refreshLayout).autoRefresh();
        waitUntil(() -> billids(list, 0).size() == 2);
        assertEquals(3, DataPatrolController.SearchPatrol(0, 10, "0").size());
        assertEquals(2, DataPatrolController.getPatrolByBillid(9001).getContent().size());
    }

    @Test
    public void recordsAPatrolPointAsADraftThenUploadsItWithItsPhotos() throws IOException {
        loginAs("zhangsan");
        PatrolListActivity list = tile("巡检", PatrolListActivity.class);
        waitUntil(() -> billids(list, 0).size() == 2);
        record(list, "泵体渗水", photo("a.jpg"), photo("b.jpg"));
        Patrol draft = DataPatrolController.getPatrolByBillid(9001);
        assertEquals("1", draft.getIsDraft());
        assertEquals("0", draft.getApplicant());
        assertEquals("0", draft.getState());
        assertEquals("泵体渗水", draft.getExplain());
        assertTrue(draft.getImage1().endsWith(".jpg") && draft.getImage2().endsWith(".jpg"));
        // the read-only detail tells it as done on time
        Intent open = new Intent(list, PatrolDetailActivity.class).putExtra("BILLID", 9001L).putExtra("ISDRAFT", "1").putExtra("ISSCAN", false);
        PatrolDetailActivity detail = Robolectric.buildActivity(PatrolDetailActivity.class, open).setup().get();
        waitUntil(() -> findText(detail, "完成情况:按时完成") != null);
        // back on the list: uploaded at once
        shadowOf(list).receiveResult(last, Activity.RESULT_OK, null);
        waitForToast("提交成功");
        JSONObject saved = server.find("inspections", "billid", "9001");
        assertEquals(true, saved.get("submitted"));
        assertEquals("泵体渗水", saved.get("explain"));
        assertEquals("0", saved.get("state"));
        assertEquals("0", saved.get("applicant"));
        assertTrue(saved.getString("image1").startsWith("http") && saved.getString("image2").startsWith("http"));
        assertEquals("2", DataPatrolController.getPatrolByBillid(9001).getIsDraft());
        assertEquals("", badge(list, 1));
    }

    @Test
    public void draftsRecordedOfflineStayUntilTheUploadIcon() throws IOException {
        loginAs("zhangsan");
        PatrolListActivity list = tile("巡检", PatrolListActivity.class);
        waitUntil(() -> billids(list, 0).size() == 2);
        network(false);
        record(list, "正常运行");
        shadowOf(list).receiveResult(last, Activity.RESULT_OK, null);
        waitForToast("当前网络状态不可用,已将巡检结果保留本地!");
        assertEquals("1", badge(list, 1));
        assertEquals(null, server.find("inspections", "billid", "9001").get("submitted"));

        // back online, the home page counts the draft; the upload icon sends it
        network(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> homeCount() == 1);
        list.findViewById(R.id.ivRight2).performClick();
        waitForToast("提交成功");
        assertEquals(true, server.find("inspections", "billid", "9001").get("submitted"));
        assertEquals("", badge(list, 1));
        waitUntil(() -> homeCount() == 0);
        list.findViewById(R.id.ivRight2).performClick();
        waitForToast("无需要上传的数据");
    }

    @Test
    public void recordsScheduledMaintenance() {
        loginAs("zhangsan");
        MaintainListActivity list = tile("保养", MaintainListActivity.class);
        RecyclerView today = ((LazyFragment<?, ?>) ((FragmentPagerAdapter) list.getViewPager().getAdapter()).getItem(0))
                .getView().findViewById(R.id.rvContent);
        waitUntil(() -> today.getChildCount() == 2);
        assertEquals("2", badge(list, 0));
        clickRow(today, 0);
        MaintainDetailActivity detail = next(list, MaintainDetailActivity.class);
        assertNotNull(findText(detail, "保养标准"));
        detail.findViewById(R.id.btnSave).performClick();
        CompleteEnterActivity form = next(detail, CompleteEnterActivity.class);
        shadowOf(detail).receiveResult(last, Activity.RESULT_OK, fillIn(form, "更换润滑油", null));
        waitForToast("保养记录上传成功");
        assertEquals(true, server.find("maintains", "maintainid", "7001").get("done"));
        JSONObject record = server.find("equipmentmaintains", "equipmentid", "1");
        assertEquals("更换润滑油", record.get("content"));
        assertEquals("张三", record.get("executor"));
    }
}
