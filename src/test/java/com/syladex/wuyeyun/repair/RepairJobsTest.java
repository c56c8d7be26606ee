/*
 * Robolectric tests that drive the repair screens end to end against the in-process server held by
 * the base class. They cover publishing a repair, picking a community and its building levels,
 * attaching photos, paging through lists by tab, editing, dispatching a bill to a person, and
 * stepping a bill through accept, start, pause, resume and complete. The private helpers wrap
 * shadow calls: open and next start whatever a screen launched, returnTo and pickPhotos answer a
 * request made for a result, and panel boils the detail screen down to one string that waits can
 * compare. The logged-in user decides what the server allows, so tests switch logins mid-flow.
 * Server.on swaps in a handler to inject failures, and assertions read back the server's stored
 * rows as well as the screens.
 */
package com.syladex.wuyeyun.repair;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.server.FakeServer;
import com.syladex.wuyeyun.ui.activity.repair.RepairDetailActivity;
import com.syladex.wuyeyun.ui.activity.repair_publish.RepairActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RepairJobsTest extends AppTest {

    private Activity open(Intent intent) throws Exception {
        // The activity class is resolved from the intent's explicit component. An implicit intent
        // has no component, so getComponent gives null and this throws.
        return open(intent, Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
    }

    private Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the launch from the shadow's queue. A second next on the
        // same screen therefore opens the following launch, not the same one again.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Hands the screen the result of the screen it started for a result, taking that request off its list. */
    private void returnTo(Activity caller, Activity callee) {
        // The request is only dequeued here, so later peek or getNext calls on the caller see
        // newer requests. The result itself is delivered by back.
        shadowOf(caller).getNextStartedActivityForResult();
        back(caller, callee);
    }

    /** Answers the photo picker's request with the given files. */
    private void pickPhotos(Activity a, File... files) {
        Intent result = new Intent();
        // ClipData must be created with a first item, so files[0] seeds it and the rest are
        // appended. Calling this with no files throws ArrayIndexOutOfBoundsException.
        result.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
        for (int i = 1; i < files.length; i++) result.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[i])));
        // The picker request is taken off the queue and checked to be a content pick before
        // RESULT_OK is sent back with the clip data.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
    }

    private File photo(Activity a, int seed) throws Exception {
        // The last byte is the seed, so photos with different seeds have different contents. That
        // lets assertServed tell which file ended up in which image slot.
        return Files.write(new File(a.getCacheDir(), seed + ".png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) seed}).toFile();
    }

    /** The photo file and the image the server serves at the url have the same bytes. */
    private static void assertServed(File photo, String url) throws Exception {
        // Whole contents are compared, so an upload that was resized or re-encoded fails. The url
        // is opened with a plain URL stream, so it must be reachable from the test JVM.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), new URL(url).openStream().readAllBytes());
    }

    private JSONObject bill(String billid) {
        // Reads the server's own stored row, independent of what any screen displays.
        return server.find("repairs", "billid", billid);
    }

    private Activity detail(String billid) throws Exception {
        Activity d = open(new Intent(RuntimeEnvironment.getApplication(), RepairDetailActivity.class).putExtra("BILLID", billid));
        // The detail loads asynchronously and tvProgress stays empty until the bill arrives.
        // Waiting here makes later reads see server data. A detail whose load fails would never
        // pass this wait.
        waitUntil(() -> !"".equals(text(d, R.id.tvProgress)));
        return d;
    }

    /** The state shown and which of the four action panels is visible (-1: none). */
    private static String panel(Activity d) {
        int[] ids = {R.id.llState0, R.id.llState1, R.id.llState2, R.id.llState3};
        int shown = -1;
        // If several panels were visible, the last one wins. For example, state 已接单 with llState2
        // visible gives "已接单2", and a completed bill with no panel gives "已完成-1".
        for (int i = 0; i < 4; i++) if (d.findViewById(ids[i]).getVisibility() == View.VISIBLE) shown = i;
        return text(d, R.id.tvProgress) + shown;
    }

    private void waitForPanel(Activity d, String expected) {
        // Both the state text and the panel index must match, so a right state with the wrong
        // panel keeps waiting.
        waitUntil(() -> expected.equals(panel(d)));
    }

    @Test
    public void publishesACustomerAreaRepairWithTwoPhotos() throws Exception {
        loginAs("zhangsan");
        Activity main = tapTile("发布报修");
        // The publish tile first opens a dialog for the area kind. The tap searches the dialog's
        // decor view because the dialog's views are not in the activity.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "客户区域");
        Activity types = next(main);
        tap(types, "水电");
        Activity form = next(types);
        // The empty form is refused with the community prompt first, which shows that this field
        // is checked before the address and content.
        tap(form, "提交");
        waitForToast("请选择小区");

        form.findViewById(R.id.tvSelectArea).performClick();
        // peek leaves the request queued, so returnTo can dequeue it later.
        Activity area = open(shadowOf(form).peekNextStartedActivityForResult().intent);
        // 2栋 fails to load its units: that pick is undone and 1栋 is picked instead
        FakeServer seed = new FakeServer();
        // Only the query for buildid 12 gets a success whose data is a string instead of a list,
        // which the app reports as an unknown error. Every other query goes to a freshly built
        // server's own handler.
        server.on("GetBuilds", q -> "12".equals(FakeServer.str(q, "buildid")) ? FakeServer.ok("").fluentPut("data", "坏") : seed.dispatch("GetBuilds", q.toJSONString()));
        tap(area, "阳光小区");
        tap(area, "2栋");
        waitForToast("未知错误");
        for (String level : new String[]{"1栋", "1单元", "101室"}) tap(area, level);
        returnTo(form, area);
        // The community name fills tvSelectArea, while the building, unit and room labels are
        // joined with no separator into the address field.
        assertEquals("阳光小区", text(form, R.id.tvSelectArea));
        assertEquals("1栋1单元101室", text(form, R.id.etAddress));

        RecyclerView photos = form.findViewById(R.id.recyclerView);
        // While no photo is chosen, the first cell is the add slot, and tapping it launches the
        // picker that pickPhotos answers.
        photos.getChildAt(0).findViewById(R.id.ivImage).performClick();
        File p1 = photo(form, 1), p2 = photo(form, 2);
        pickPhotos(form, p1, p2);
        ((EditText) form.findViewById(R.id.etContent)).append("卫生间漏水");
        // The content is stored with a prefix ahead of the typed text, and image1 and image2 keep
        // the order in which the files were picked.
        tap(form, "提交");
        waitForToast("提交成功");

        JSONObject saved = bill("1004");
        assertEquals("1111", saved.getString("addressid"));
        assertEquals("1", saved.getString("buildid"));
        assertEquals("业主:赵业主卫生间漏水", saved.getString("content"));
        assertEquals("1", saved.getString("regiontype"));
        assertServed(p1, saved.getString("image1"));
        assertServed(p2, saved.getString("image2"));
    }

    @Test
    public void publicAreaFormAsksForEachFieldAndFilesOther() throws Exception {
        loginAs("lisi");
        // Starting the type screen directly with the public-area extras skips the area dialog that
        // the first test goes through.
        Activity types = open(new Intent(RuntimeEnvironment.getApplication(), RepairActivity.class).putExtra("REPAIRAREA", "1").putExtra("REGIONNAME", "公共区域"));
        tap(types, "其他");
        Activity form = next(types);
        // 李四 has no community saved yet: there is none to pick
        form.findViewById(R.id.tvSelectArea).performClick();
        // count gives -1 when no adapter is set, so 0 proves the community list loaded and is
        // empty. Using getNext also drops this abandoned request.
        assertEquals(0, count(open(shadowOf(form).getNextStartedActivityForResult().intent).findViewById(R.id.rvContent)));
        loginAs("zhangsan");
        // After the login switch, a new area screen is opened, and its communities come from the
        // new user.
        form.findViewById(R.id.tvSelectArea).performClick();
        Activity area = open(shadowOf(form).peekNextStartedActivityForResult().intent);
        tap(area, "阳光小区");
        returnTo(form, area);
        tap(form, "提交");
        // For a public area the address is checked next, then the content. Each refusal leaves the
        // form open for the following fix.
        waitForToast("请输入地址");
        ((EditText) form.findViewById(R.id.etAddress)).setText("3栋电梯厅");
        tap(form, "提交");
        waitForToast("请输入维修内容");
        ((EditText) form.findViewById(R.id.etContent)).setText("灯坏了");
        tap(form, "提交");
        waitForToast("提交成功");
        JSONObject saved = bill("1004");
        assertEquals("1", saved.getString("addressid"));
        // A public-area bill is stored with an empty regiontype. The detail joins the community
        // and the typed address with a space.
        assertEquals("", saved.getString("regiontype"));
        assertEquals("阳光小区 3栋电梯厅", text(detail("1004"), R.id.tvAddress));
    }

    private static int count(RecyclerView rv) {
        // Returning -1 when there is no adapter keeps "not set up yet" apart from "loaded but
        // empty".
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private void dispatch(String billid, String to) {
        // Moves a bill to a dispatched state directly on the server, without the UI. Tests use
        // this to change a bill behind an open screen.
        server.dispatch("DispatchEventRepair", "{billid:'" + billid + "',dispatchuserid:13,repairuserid:'" + to + "'}");
    }

    @Test
    public void listsRepairsOfTheChosenCommunityByTabPageByPage() throws Exception {
        // Saving communities before login matters: Login returns the buildid and build values that
        // SaveUserBuild stored on the user.
        server.dispatch("SaveUserBuild", "{userid:12,buildid:'1,2'}");
        loginAs("zhangsan");
        // Eleven more open bills give the open tab more than one page. The first load shows 10
        // rows, one scroll adds the 11th, and a further scroll finds nothing.
        for (int i = 0; i < 11; i++) {
            server.dispatch("SaveEventRepair", "{userid:12,region:'1',regiontype:'4',addressid:'21',address:'A座',content:'电梯" + i + "'}");
        }
        dispatch("1003", "14");
        Activity main = tapTile("报事报修");
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's options load asynchronously, so the wait comes before looking the option
        // up. performItemClick selects it, and tv_finish confirms the choice.
        waitUntil(() -> findText(picker.getWindow().getDecorView(), "绿地小区") != null);
        TextView option = findText(picker.getWindow().getDecorView(), "绿地小区");
        ListView options = (ListView) option.getParent();
        options.performItemClick(option, options.indexOfChild(option), 0);
        picker.findViewById(R.id.tv_finish).performClick();
        Activity list = next(main);
        // The chosen community's id reaches the list screen as the BUILDID extra.
        assertEquals("2", list.getIntent().getStringExtra("BUILDID"));

        ViewPager vp = list.findViewById(R.id.vp);
        RecyclerView open = page(vp, 0);
        waitUntil(() -> count(open) == 10);
        // 电梯10 was saved last yet sits on the first page, so the list puts newest bills first.
        assertTrue(findText(open, "电梯10") != null);
        // Scrolling far past the end triggers load-more. The second scroll gets an empty page,
        // which the list reports with a toast.
        open.scrollBy(0, 100000);
        waitUntil(() -> count(open) == 11);
        open.scrollBy(0, 100000);
        waitForToast("没有更多数据");

        vp.setCurrentItem(1);
        RecyclerView waiting = page(vp, 1);
        // Tab 1 holds the dispatched but unaccepted bills. Only the bill dispatched above is
        // there.
        waitUntil(() -> count(waiting) == 1);
        tap(waiting, "大堂地砖松动");
        Activity d = next(list);
        waitForPanel(d, "未接单1");
        assertEquals("王五", text(d, R.id.tvName));
        assertEquals("绿地小区 A座大堂", text(d, R.id.tvAddress));
        assertEquals("公共区域: 其他", text(d, R.id.tvRepairArea));
    }

    @Test
    public void editsARepairKeepingOnePhotoAndReplacingTheOther() throws Exception {
        loginAs("zhangsan");
        String b64 = Base64.getEncoder().encodeToString(new byte[]{1, 2, 3});
        // Both images are sent as Base64 of the same three bytes, and the server stores each as a
        // url. kept records image1's url so the edit can be shown to leave it alone.
        server.dispatch("SaveEventRepair", "{userid:12,region:'0',regiontype:'2',addressid:'1211',address:'2栋1单元101室',content:'窗户坏了',image1:'" + b64 + "',image2:'" + b64 + "'}");
        String kept = bill("1004").getString("image1");
        Activity d = detail("1004");
        d.findViewById(R.id.btnUpdate).performClick();
        Activity edit = next(d);
        RecyclerView photos = edit.findViewById(R.id.recyclerView);
        waitUntil(() -> photos.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the second photo. Deleting it turns that position into view type 1, which
        // is then tapped as the add slot once it is laid out again.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivDelete).performClick();
        waitUntil(() -> photos.getAdapter().getItemViewType(1) == 1 && photos.findViewHolderForAdapterPosition(1) != null);
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivImage).performClick();
        File p = photo(edit, 3);
        pickPhotos(edit, p);
        ((EditText) edit.findViewById(R.id.etContent)).setText("窗户玻璃碎了");
        tap(edit, "提交");
        waitForToast("修改成功");
        returnTo(d, edit);
        waitUntil(() -> "窗户玻璃碎了".equals(text(d, R.id.tvRepairContent)));
        // An unchanged image1 url means the kept photo was not uploaded again. image2 now serves
        // the newly picked bytes.
        assertEquals(kept, bill("1004").getString("image1"));
        assertServed(p, bill("1004").getString("image2"));

        // 已派出的单据不能再改
        d.findViewById(R.id.btnUpdate).performClick();
        // The edit screen is opened before the dispatch, so the refusal comes from the server's
        // state check at submit time, not from the screen.
        Activity late = next(d);
        dispatch("1004", "12");
        tap(late, "提交");
        waitForToast("当前状态不能修改");
        assertEquals("窗户玻璃碎了", bill("1004").getString("content"));
        // 改过的单据: 离开详情时列表刷新
        d.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
    }

    /** 派单 on the detail: 工程部, then the person (none: 确定 alone), back to the detail. */
    private void allot(Activity d, String who) throws Exception {
        d.findViewById(R.id.btnAllot).performClick();
        Activity depts = next(d);
        tap(depts, "工程部");
        Activity people = next(depts);
        waitUntil(() -> findText(people, "王五") != null);
        // With who null, nobody is picked, and confirming alone is refused with a toast.
        if (who != null) tap(people, who);
        tap(people, "确定");
        if (who == null) waitForToast("请指选择人员");
        // Results travel back one level at a time, from people to departments and then from
        // departments to the detail. Swapping these two calls would hand results to the wrong
        // screen.
        returnTo(depts, people);
        returnTo(d, depts);
    }

    @Test
    public void assignsARepairToOnePersonPickedByDepartment() throws Exception {
        loginAs("zhangsan");
        Activity d = detail("1001");
        waitForPanel(d, "未派单0");
        allot(d, null);
        // The failed allot left the bill unchanged, still undispatched with panel 0.
        assertEquals("未派单0", panel(d));
        allot(d, "王五");
        waitForPanel(d, "未接单1");
        // The chosen person is stored as repairuserid, the detail's result is set for its list,
        // and a message row for that person points at the bill.
        assertEquals("14", bill("1001").getString("repairuserid"));
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals("1001", server.where("messages", "userid", "14").get(0).getString("billid"));
    }

    @Test
    public void theDetailShowsWhatTheServerRefusesOrLacks() throws Exception {
        loginAs("zhangsan");
        Activity d = detail("1003");
        // meanwhile sent to 张三, who took it: the dispatch is refused and the screen freed
        dispatch("1003", "12");
        server.dispatch("AcceptEventRepair", "{billid:'1003',userid:12}");
        // The screen still shows the bill as undispatched, but by the time of submit the server
        // already holds it as accepted.
        allot(d, "王五");
        waitForToast("当前状态不能派单");
        // After the refusal the loading dialog is closed, so the screen is not left blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.on("GetEventRepair", q -> FakeServer.rows(new ArrayList<>()));
        // An empty row list for the detail query is reported by a toast. The helper detail() is
        // not used here because tvProgress would never fill.
        open(new Intent(RuntimeEnvironment.getApplication(), RepairDetailActivity.class).putExtra("BILLID", "1003"));
        waitForToast("详情数据异常");
    }

    @Test
    public void worksARepairThroughAcceptStartPauseResumeAndComplete() throws Exception {
        loginAs("zhangsan");
        dispatch("1001", "12");
        Activity d = detail("1001");
        waitForPanel(d, "未接单1");
        d.findViewById(R.id.btnOrder).performClick();
        waitForPanel(d, "已接单2");
        // Accepting sets RESULT_OK at once, so the list reloads even if the user goes back without
        // doing anything else.
        assertEquals("接单后返回时列表刷新", Activity.RESULT_OK, shadowOf(d).getResultCode());
        loginAs("lisi");
        d.findViewById(R.id.btnStart).performClick();
        // Start by a user who is not the assignee is refused, and the panel stays on 已接单.
        waitForToast("不是您的维修单");
        assertEquals("已接单2", panel(d));
        loginAs("zhangsan");
        d.findViewById(R.id.btnStart).performClick();
        waitForPanel(d, "维修中3");
        // Pause and resume keep panel 3. Only the state text and the button label switch between
        // 暂停 and 继续.
        assertEquals("暂停", text(d, R.id.btnPause));
        d.findViewById(R.id.btnPause).performClick();
        waitForPanel(d, "已暂停3");
        assertEquals("继续", text(d, R.id.btnPause));
        d.findViewById(R.id.btnPause).performClick();
        waitForPanel(d, "维修中3");
        d.findViewById(R.id.btnComplete).performClick();
        // Completing hides every action panel.
        waitForPanel(d, "已完成-1");
    }

    @Test
    public void sentRepairsComeFromTheServerByTabAndRefreshOnReturn() throws Exception {
        loginAs("zhangsan");
        dispatch("1001", "12");
        Activity main = tapTile("我要维修");
        Activity sent = next(main);
        ViewPager vp = sent.findViewById(R.id.vp);
        RecyclerView waiting = page(vp, 0);
        waitUntil(() -> count(waiting) == 1);
        // Tab 2 is checked against the server's data for bills already being worked on.
        vp.setCurrentItem(2);
        RecyclerView going = page(vp, 2);
        waitUntil(() -> count(going) == 1 && findText(going, "路灯不亮") != null);
        vp.setCurrentItem(0);
        tap(waiting, "业主:钱业主厨房水管漏水");
        Activity d = next(sent);
        d.findViewById(R.id.btnOrder).performClick();
        waitForPanel(d, "已接单2");
        // The list is handed RESULT_OK for its detail request as if the detail had closed. It
        // reloads, and the accepted bill leaves the waiting tab.
        shadowOf(sent).receiveResult(shadowOf(sent).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        waitUntil(() -> count(waiting) == 0);
    }
}
