/*
 * Drives the patrol (巡检) and maintenance (保养) screens under Robolectric, then checks the local
 * patrol database through the DataPatrolController statics and the rows kept in server's tables.
 * Each step opens the screen that the previous screen started for a result and hands a result back
 * to it. The nextForResult helper records the started Intent in last, so a later receiveResult on
 * the caller can deliver to it. The record helper chains scan, scan search, detail and completion
 * form into one step, and fillIn fakes the form input, including gallery photos. The tests switch
 * network off and on to keep results as local drafts and then upload them. The second half inserts
 * plans straight into the database to fix the query rules that the screen tests rely on.
 */
package com.syladex.wuyeyun.patrol;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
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
import com.syladex.wuyeyun.ui.adapter.GridImageAdapter;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static com.syladex.wuyeyun.greedao.controller.DataPatrolController.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Patrol (巡检) and scheduled maintenance (保养) through the app's screens, against the backend stand-in. */
public class PatrolJobsTest extends AppTest {

    /**
     * The start Intent of the screen most recently built by nextForResult. A later receiveResult
     * needs this same Intent to route a result back to the screen that started it, so any helper
     * that opens further screens must save or restore it.
     */
    private Intent last;

    /** Builds the screen the activity started for a result; its Intent is kept in last. */
    private <T extends Activity> T nextForResult(Activity from, Class<T> screen) {
        // This takes the next queued start-for-result request of from. If from started nothing,
        // the call yields null and reading .intent throws a NullPointerException.
        last = shadowOf(from).getNextStartedActivityForResult().intent;
        return open(last, screen);
    }

    /**
     * Returns an empty list while the page has no adapter yet, so a waitUntil that polls the size
     * sees 0 and keeps waiting instead of throwing. Once an adapter is set, it must be a
     * MultiTypeAdapter.
     */
    private static List<?> rows(RecyclerView rv) {
        return rv.getAdapter() == null ? new ArrayList<>() : ((MultiTypeAdapter) rv.getAdapter()).getItems();
    }

    /**
     * Every row on the tab is cast to Patrol, and the bill ids keep the adapter's order. The tests
     * compare that order as a string such as "[9001, 9002]".
     */
    private static List<Long> billids(PatrolListActivity list, int tab) {
        List<Long> ids = new ArrayList<>();
        for (Object o : rows(page(list.getViewPager(), tab))) ids.add(((Patrol) o).getBillid());
        return ids;
    }

    /**
     * The click goes to the row's llBtn child, not to the row view itself.
     */
    private static void clickRow(RecyclerView rv, int position) {
        row(rv, position).findViewById(R.id.llBtn).performClick();
    }

    /** The count badge on a tab, "" when hidden. */
    private static String badge(Activity activity, int tab) {
        // Each child of tabLayout is a LinearLayout whose second child is the count TextView. A
        // hidden badge reads as "", so assertEquals("", …) passes both when the badge is hidden
        // and when it shows empty text.
        TextView msg = (TextView) ((LinearLayout) ((LinearLayout) activity.findViewById(R.id.tabLayout)).getChildAt(tab)).getChildAt(1);
        return msg.getVisibility() == View.VISIBLE ? msg.getText().toString() : "";
    }

    /** The count on the home page's 巡检 tile (work type 17). */
    private static int homeCount() {
        // Uses the first stored Work of type 17 and reads the count from getMessage. Before the
        // home page has stored such a row, the helper fails instead of returning 0.
        for (Work w : DataWorkController.findWork()) if (w.getType() == 17) return w.getMessage();
        throw new AssertionError("no 巡检 tile");
    }

    /** The scan icon, then the scanner's result handed back to the list. */
    private void scan(PatrolListActivity list, String code) {
        // The permissions are granted before the click so that the scan icon goes straight to
        // starting ScanActivity, which the next lines expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE);
        list.findViewById(R.id.ivRight).performClick();
        Intent scanner = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanner.getComponent().getClassName());
        // Returns a result shaped as a successful CodeUtils scan that carries the code string. The
        // list then decides from the string alone whether to open the scan search.
        shadowOf(list).receiveResult(scanner, RESULT_OK, new Intent()
                .putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, code));
    }

    /** The completion form: the text, photos picked from the gallery (the first removed ones dropped again), the state; returns its result. */
    private Intent fillIn(Activity form, String text, String state, int photos, int removed) throws IOException {
        ((EditText) form.findViewById(R.id.etContent)).setText(text);
        // A null state skips the state choice; the maintenance form is filled this way.
        if (state != null) findText(form, state).performClick();
        // Writes small files named photo0.jpg, photo1.jpg and so on into the cache dir and returns
        // them all as one multi-select gallery result. With photos = 2, the saved patrol is later
        // expected to have image1 ending in 0.jpg and image2 ending in 1.jpg.
        if (photos > 0) {
            form.findViewById(R.id.ivImage).performClick();
            Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
            Intent picked = new Intent();
            for (int i = 0; i < photos; i++) {
                File f = new File(form.getCacheDir(), "photo" + i + ".jpg");
                Files.write(f.toPath(), ("photo " + i).getBytes());
                // ClipData cannot be built empty, so the first file creates it and each later file
                // is added to it as an item.
                if (i == 0) picked.setClipData(ClipData.newRawUri("", Uri.fromFile(f)));
                else picked.getClipData().addItem(new ClipData.Item(Uri.fromFile(f)));
            }
            shadowOf(form).receiveResult(picker, RESULT_OK, picked);
        }
        RecyclerView grid = form.findViewById(R.id.recyclerView);
        // Each removal deletes the picture at position 0, after waiting until that cell is bound
        // and is a picture rather than the add cell. With photos = 2 and removed = 1, photo0 is
        // dropped and photo1 becomes the only image.
        for (int i = 0; i < removed; i++) {
            waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null && grid.getAdapter().getItemViewType(0) == GridImageAdapter.TYPE_PICTURE);
            grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        }
        // tvRight submits the form. The form must finish with RESULT_OK, and its result Intent is
        // what the caller passes on through receiveResult.
        form.findViewById(R.id.tvRight).performClick();
        assertEquals(RESULT_OK, shadowOf(form).getResultCode());
        return shadowOf(form).getResultIntent();
    }

    /** Scans XJ_501 and records, as 异常, the one plan running there; {@link #last} is then the scan search. */
    private void record(PatrolListActivity list, String text, int photos) throws IOException {
        // Both this scan and the search below rely on the list having loaded its plans first; the
        // callers wait for two rows before calling record.
        scan(list, "XJ_501");
        PatrolScanSearchActivity search = nextForResult(list, PatrolScanSearchActivity.class);
        // Saved now because each following nextForResult overwrites last.
        Intent searchIntent = last;
        // Exactly one row is expected: the only plan running at XJ_501.
        waitUntil(() -> search.getRvContent().getChildCount() == 1);
        clickRow(search.getRvContent(), 0);
        PatrolDetailActivity detail = nextForResult(search, PatrolDetailActivity.class);
        Intent detailIntent = last;
        assertEquals("完成该巡检", ((TextView) detail.findViewById(R.id.btnSave)).getText().toString());
        detail.findViewById(R.id.btnSave).performClick();
        CompleteEnterActivity form = nextForResult(detail, CompleteEnterActivity.class);
        // The form's result goes back to the detail, which must finish. The detail's null-data
        // result then goes to the search, which must finish in turn.
        shadowOf(detail).receiveResult(last, RESULT_OK, fillIn(form, text, "异常", photos, 0));
        assertTrue(detail.isFinishing());
        shadowOf(search).receiveResult(detailIntent, RESULT_OK, null);
        assertTrue(search.isFinishing());
        // Restoring the search Intent lets the caller send the search's result on to the list with
        // receiveResult(last, …).
        last = searchIntent;
    }

    /** The detail as a tap in the list opens it. */
    private PatrolDetailActivity readOnly(Activity from, long billid) {
        // ISDRAFT "1" and ISSCAN false are the extras this helper uses; the tests read the opened
        // detail's 完成情况 line.
        Intent open = new Intent(from, PatrolDetailActivity.class).putExtra("BILLID", billid).putExtra("ISDRAFT", "1").putExtra("ISSCAN", false);
        return Robolectric.buildActivity(PatrolDetailActivity.class, open).setup().get();
    }

    // ---- the jobs ----

    @Test
    public void syncsThePlansOnceAndTheTabsReadTheLocalDatabase() {
        // The server side holds three of zhangsan's bills (9001 to 9003) plus 王五's. Tab 0 shows
        // the two running or not-yet-started ones, and tab 3 shows the overdue one.
        loginAs("zhangsan");
        PatrolListActivity list = tile("巡检", PatrolListActivity.class);
        // 待巡检: running and not yet started; not the overdue one, nor 王五's
        waitUntil(() -> billids(list, 0).size() == 2);
        assertEquals("[9001, 9002]", billids(list, 0).toString());
        // Tab 3 is selected before polling it.
        list.getViewPager().setCurrentItem(3);
        waitUntil(() -> billids(list, 3).size() == 1);
        assertEquals("[9003]", billids(list, 3).toString());
        // the pull-down syncs again: each bill is stored once
        list.getViewPager().setCurrentItem(0);
        ((SmartRefreshLayout) page(list.getViewPager(), 0).getParent()).autoRefresh();
        // Waits for the pull-down to finish so that the database counts below include the second
        // sync.
        waitUntil(() -> !((SmartRefreshLayout) page(list.getViewPager(), 0).getParent()).isRefreshing());
        // Three rows and two content entries for 9001 mean the second sync replaced bills and
        // their content rather than appending copies.
        assertEquals(3, SearchPatrol(0, 10, "0").size());
        assertEquals(2, getPatrolByBillid(9001).getContent().size());
    }

    @Test
    public void recordsAPatrolPointAsADraftThenUploadsItWithItsPhotos() throws IOException {
        loginAs("zhangsan");
        PatrolListActivity list = tile("巡检", PatrolListActivity.class);
        waitUntil(() -> billids(list, 0).size() == 2);
        record(list, "泵体渗水", 2);
        Patrol draft = getPatrolByBillid(9001);
        // The fields are joined into one string so that a single assertion checks them all.
        // isDraft "1" is a local draft, and applicant "0" is what the late-result test pairs with
        // an on-time result.
        assertEquals("1 0 0 泵体渗水", draft.getIsDraft() + " " + draft.getApplicant() + " " + draft.getState() + " " + draft.getExplain());
        assertTrue(draft.getImage1().endsWith("0.jpg") && draft.getImage2().endsWith("1.jpg"));
        PatrolDetailActivity shown = readOnly(list, 9001);
        waitUntil(() -> findText(shown, "完成情况:按时完成") != null);
        // back on the list: uploaded at once
        shadowOf(list).receiveResult(last, RESULT_OK, null);
        waitForToast("提交成功");
        JSONObject saved = server.find("inspections", "billid", "9001");
        assertEquals("true 0 0 泵体渗水", saved.get("submitted") + " " + saved.get("applicant") + " " + saved.get("state") + " " + saved.get("explain"));
        // The stored image values start with http, so the local files were uploaded and replaced
        // by URLs.
        assertTrue(saved.getString("image1").startsWith("http") && saved.getString("image2").startsWith("http"));
        // "2" is the draft state that SearchPatrol(…, "2") returns as uploaded in the rules test.
        assertEquals("2", getPatrolByBillid(9001).getIsDraft());
        assertEquals("", badge(list, 1));
    }

    @Test
    public void draftsRecordedOfflineStayUntilTheUploadIcon() throws IOException {
        loginAs("zhangsan");
        PatrolListActivity list = tile("巡检", PatrolListActivity.class);
        waitUntil(() -> billids(list, 0).size() == 2);
        network(false);
        // With the network off, the result stays a local draft. The server row for 9001 never gets
        // submitted, and the badge on tab 1 counts 1.
        record(list, "正常运行", 0);
        shadowOf(list).receiveResult(last, RESULT_OK, null);
        waitForToast("当前网络状态不可用,已将巡检结果保留本地!");
        assertEquals("1", badge(list, 1));
        assertNull(server.find("inspections", "billid", "9001").get("submitted"));
        // Opened as the scan search would open it, with ISDRAFT "0" and ISSCAN true. 9003 is past
        // its end, so this records a late second draft.
        Intent open = new Intent(list, PatrolDetailActivity.class).putExtra("BILLID", 9003L).putExtra("ISDRAFT", "0").putExtra("ISSCAN", true);
        PatrolDetailActivity late = Robolectric.buildActivity(PatrolDetailActivity.class, open).setup().get();
        late.findViewById(R.id.btnSave).performClick();
        CompleteEnterActivity form = nextForResult(late, CompleteEnterActivity.class);
        shadowOf(late).receiveResult(last, RESULT_OK, fillIn(form, "补巡", "正常", 0, 0));
        // back online the home page counts the drafts; the upload icon sends them, one at a time
        network(true);
        // The MainActivity is built only so that the home page recounts the drafts into the
        // type-17 Work row.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> homeCount() == 2);
        // Clears earlier toasts so that waitForToast can match only the upload's own message.
        ShadowToast.reset();
        list.findViewById(R.id.ivRight2).performClick();
        network(false);   // gone again after the first: the rest stays, the waiting dialog closes
        waitForToast("当前网络状态不可用,已将巡检结果保留本地!");
        // After the partial failure the waiting dialog must be closed, not left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        network(true);
        list.findViewById(R.id.ivRight2).performClick();
        waitForToast("提交成功");
        assertEquals(true, server.find("inspections", "billid", "9001").get("submitted"));
        assertEquals(true, server.find("inspections", "billid", "9003").get("submitted"));
        assertEquals("", badge(list, 1));
        waitUntil(() -> homeCount() == 0);
        // A third click, with nothing left, reports that there is nothing to upload.
        list.findViewById(R.id.ivRight2).performClick();
        waitForToast("无需要上传的数据");
    }

    @Test
    public void recordsScheduledMaintenance() throws IOException {
        loginAs("zhangsan");
        MaintainListActivity list = tile("保养", MaintainListActivity.class);
        // Today's tab is expected to hold two plans, matching a badge of "2".
        RecyclerView today = page(list.getViewPager(), 0);
        waitUntil(() -> today.getChildCount() == 2);
        assertEquals("2", badge(list, 0));
        clickRow(today, 0);
        MaintainDetailActivity detail = nextForResult(list, MaintainDetailActivity.class);
        // The record count is taken before saving so that the new record can be found at index
        // records after an append.
        int records = server.table("equipmentmaintains").size();
        for (String note : new String[]{"", "更换润滑油"}) {
            detail.findViewById(R.id.btnSave).performClick();
            CompleteEnterActivity form = nextForResult(detail, CompleteEnterActivity.class);
            shadowOf(detail).receiveResult(last, RESULT_OK, fillIn(form, note, null, 0, 0));
            // The empty note comes first. It must be refused with a toast and must leave the
            // record table unchanged; only the second pass with 更换润滑油 uploads.
            if (note.isEmpty()) {
                waitForToast("未填写保养说明");
                assertEquals(records, server.table("equipmentmaintains").size());
            }
        }
        waitForToast("保养记录上传成功");
        assertEquals(true, server.find("maintains", "maintainid", "7001").get("done"));
        JSONObject record = (JSONObject) server.table("equipmentmaintains").get(records);
        assertEquals("1", record.getString("equipmentid"));
        assertEquals("更换润滑油 张三", record.get("content") + " " + record.get("executor"));
    }

    // ---- the rules they rest on ----

    private static void plan(long billid, long userid, long iptype, String draft, long startHours, long endHours) {
        // The start and end are set relative to now, in milliseconds. For example, startHours -1
        // and endHours 3 make a plan that began an hour ago and ends in three hours, which counts
        // as running. Every plan is placed at address 501.
        long now = System.currentTimeMillis();
        // insertPatrol must report a positive result for each new row.
        assertTrue(insertPatrol(new Patrol(null, billid, userid, iptype, draft, "", "", "", 501, "",
                new Date(now + startHours * 3600_000L), new Date(now + endHours * 3600_000L), null, null, null, null, null, null)) > 0);
    }

    private static String ids(List<Patrol> patrols) {
        List<Long> ids = new ArrayList<>();
        for (Patrol p : patrols) ids.add(p.getBillid());
        return ids.toString();
    }

    @Test
    public void localPlansSplitByDueDraftUploadedOverdueForTheUserAndCompany() {
        // Rows for userid 12 and iptype 7 are the ones zhangsan's queries are expected to return.
        // The rows for userid 14 and iptype 8 must stay out of every query.
        loginAs("zhangsan");
        plan(2, 12, 7, "0", 2, 6);      // not yet started
        plan(1, 12, 7, "0", -1, 3);     // running
        plan(3, 12, 7, "0", -6, -2);    // overdue
        plan(4, 12, 7, "1", -1, 3);     // draft
        plan(5, 12, 7, "2", -1, 3);     // uploaded
        plan(1, 14, 7, "1", -1, 3);     // the same bill of another user
        plan(1, 12, 8, "1", -1, 3);     // and of another company
        // Inserting bill 1 again for the same user and company must return 0, so no duplicate row
        // is made.
        assertEquals(0, insertPatrol(new Patrol(null, 1, 12, 7, "0", "", "", "", 0, "", null, null, null, null, null, null, null, null)));
        // Page 0 with size 10 returns the running bill and the not-yet-started bill, in that
        // order. Page 1 is empty, and the overdue bill 3 appears only in the end-date query.
        assertEquals("[1, 2]", ids(SelectByStartDate(0, 10, "0")));
        assertEquals("[]", ids(SelectByStartDate(1, 10, "0")));
        assertEquals("[3]", ids(SelectByEnddatetime(0, 10, "0")));
        assertEquals("[4]", ids(SearchPatrol(0, 10, "1")));
        assertEquals("[5]", ids(SearchPatrol(0, 10, "2")));
        // Only the running bill at address 501 matches; bill 2 has not started yet.
        assertEquals("[1]", ids(SelectByAddressid(501, "0")));
        // Bill 1 for this login stays "0", although the other user's and company's copies are
        // drafts.
        assertEquals("0", getPatrolByBillid(1).getIsDraft());
        assertEquals("[4]", ids(getUploadList()));
        // The single local draft counts as 1. updateAllByIsDraft brings the count to 0, and after
        // switching IPID to "8" the company-8 draft is counted.
        assertEquals(1, isUploadData());
        updateAllByIsDraft();
        assertEquals(0, isUploadData());
        MyApplication.IPID = "8";
        assertEquals(1, isUploadData());
        loginAs("wangwu");
        // After wangwu logs in, bill 1 resolves to a draft copy rather than zhangsan's row.
        assertEquals("1", getPatrolByBillid(1).getIsDraft());
    }

    @Test
    public void scanningTakesOnlyPatrolCodesOfRunningPlans() {
        loginAs("zhangsan");
        PatrolListActivity list = Robolectric.buildActivity(PatrolListActivity.class).setup().get();
        waitUntil(() -> billids(list, 0).size() == 2);
        ShadowToast.reset();
        // Both scans are refused with a toast each: one has the wrong prefix and one has a
        // non-numeric address part. No scan search is started.
        scan(list, "BX_501");
        scan(list, "XJ_5a1");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("该二维码不是巡检二维码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivityForResult());
    }

    @Test
    public void onTimeAndLateResultsThenTheBatchUploadOnTheMaintenanceList() throws IOException {
        loginAs("zhangsan");
        PatrolListActivity list = Robolectric.buildActivity(PatrolListActivity.class).setup().get();
        waitUntil(() -> billids(list, 0).size() == 2);
        network(false);
        // The on-time result for 9001 is kept offline so that the batch upload later sends it
        // together with the late one.
        record(list, "正常", 0);
        PatrolDetailActivity[] scanned = new PatrolDetailActivity[2];
        // i = 0 opens 9002, which has not started; i = 1 opens 9003, which is past its end.
        for (int i = 0; i < 2; i++) {   // as the scan search opens them: 9002 not yet started, 9003 past its end
            Intent open = new Intent(list, PatrolDetailActivity.class).putExtra("BILLID", 9002L + i).putExtra("ISDRAFT", "0").putExtra("ISSCAN", true);
            scanned[i] = Robolectric.buildActivity(PatrolDetailActivity.class, open).setup().get();
            scanned[i].findViewById(R.id.btnSave).performClick();
        }
        waitForToast("巡检时间未到");
        // Only 9003's save opens a form. 9002 shows 巡检时间未到 and queues nothing.
        CompleteEnterActivity form = nextForResult(scanned[1], CompleteEnterActivity.class);
        assertNull(shadowOf(scanned[0]).getNextStartedActivityForResult());
        // Two photos are picked and the first is removed, so 9003 keeps only photo1 as image1.
        shadowOf(scanned[1]).receiveResult(last, RESULT_OK, fillIn(form, "补巡", "正常", 2, 1));
        assertTrue(getPatrolByBillid(9003).getImage1().endsWith("1.jpg") && getPatrolByBillid(9003).getImage2() == null);
        PatrolDetailActivity shown = readOnly(list, 9003);
        waitUntil(() -> findText(shown, "完成情况:未在规定时间内完成") != null);

        network(true);
        MaintainListActivity maintain = Robolectric.buildActivity(MaintainListActivity.class).setup().get();
        // The maintenance list's ivRight also uploads the pending patrol drafts.
        maintain.findViewById(R.id.ivRight).performClick();
        waitForToast("提交成功");
        JSONObject onTime = server.find("inspections", "billid", "9001"), late = server.find("inspections", "billid", "9003");
        // The on-time result is stored with applicant 0 and the late result with applicant 2, each
        // keeping its own explanation.
        assertEquals("0 正常 / 2 补巡", onTime.get("applicant") + " " + onTime.get("explain") + " / " + late.get("applicant") + " " + late.get("explain"));
        assertEquals(0, isUploadData());
        maintain.findViewById(R.id.ivRight).performClick();
        waitForToast("无需要上传的数据");
    }
}
