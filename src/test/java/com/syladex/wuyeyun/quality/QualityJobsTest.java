/*
 * Drives quality inspection and rectification work through their screens and checks the rows kept
 * in server's tables. A quality bill goes from its list to item classes, then to items, then to a
 * score screen. A fully scored bill can be closed, and a closed bill can generate a rectification
 * bill assigned to a person with a last date. A rectification is started with workers, each item
 * gets measures, and the bill is finished, moving between the list's tabs as it goes. The helpers
 * tab, pickPeople and dialog run the main looper idle, so queued fragment and result work is done
 * before the tests read views.
 */
package com.syladex.wuyeyun.quality;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.PersonnelActivity;
import com.syladex.wuyeyun.ui.activity.department.DepartmentActivity;
import com.syladex.wuyeyun.ui.activity.quality.QualityClassListActivity;
import com.syladex.wuyeyun.ui.activity.quality.QualityItemActivity;
import com.syladex.wuyeyun.ui.activity.quality.QualityListActivity;
import com.syladex.wuyeyun.ui.activity.quality.QualityScoreActivity;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationActivity;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationDetailActivity;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationListActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.dialog_fragment.QualityStateDialogFragment;
import com.syladex.wuyeyun.ui.dialog_fragment.RectificationStateDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QualityJobsTest extends AppTest {

    @Test
    public void scoresAnItemAndTheItemShowsItsScoreOnReload() {
        loginAs("zhangsan");
        QualityListActivity list = openTile(R.string.pzjc, QualityListActivity.class);
        tap(list, "单号：PZ202405001");
        QualityClassListActivity classes = next(list, QualityClassListActivity.class);
        tap(classes, "环境卫生");
        QualityItemActivity items = next(classes, QualityItemActivity.class);
        waitUntil(() -> findText(items, "10分") != null);
        // Checked before scoring: a reused row must not carry over another item's score text.
        assertEquals("未评分的项目在复用的行上也不显示分数", "",
                ((TextView) recycle(items.getRvContent(), 1, 0).findViewById(R.id.tvScore)).getText().toString());
        tap(items, "楼道清洁");
        QualityScoreActivity score = next(items, QualityScoreActivity.class);
        SeekBar bar = score.findViewById(R.id.sbScore);
        // The bar's max matches the item's full 10 points. At 8, saving must first ask for a
        // reason.
        assertEquals(10, bar.getMax());
        bar.setProgress(8);
        score.findViewById(R.id.btnLogin).performClick();
        waitForToast("请输入未满分原因");
        ((EditText) score.findViewById(R.id.etReason)).setText("地面有污渍");
        // Toggling llRectification is expected to store rectification "1" on the item.
        score.findViewById(R.id.llRectification).performClick();
        score.findViewById(R.id.btnLogin).performClick();
        waitForToast("保存成功");
        assertTrue(score.isFinishing());

        ((SmartRefreshLayout) items.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh reloads from the server, so 8分 shows the score that was saved rather than a
        // local copy.
        waitUntil(() -> findText(items, "8分") != null);
        JSONObject item = server.find("qualityitems", "itemid", "101");
        assertEquals("地面有污渍", item.getString("reason"));
        assertEquals("1", item.getString("rectification"));
    }

    @Test
    public void closesAFullyScoredBillAndItMovesToChecked() {
        loginAs("zhangsan");
        QualityListActivity list = openTile(R.string.pzjc, QualityListActivity.class);
        tap(list, "单号：PZ202405002");
        QualityClassListActivity classes = next(list, QualityClassListActivity.class);
        Button button = classes.findViewById(R.id.btnLogin);
        // The 结束 button shows only once the bill is fully scored. After closing, the bill's state
        // is "2" and it appears on the checked tab.
        waitUntil(() -> button.getVisibility() == View.VISIBLE);
        assertEquals("结束", button.getText().toString());
        button.performClick();
        waitForToast("检查已结束");

        View checked = tab(list, 1);
        waitUntil(() -> findText(checked, "单号：PZ202405002") != null);
        assertEquals("2", server.find("qualities", "billid", "2").getString("state"));
    }

    @Test
    public void createsARectificationBillFromAClosedBill() {
        loginAs("zhangsan");
        QualityClassListActivity classes = generateRectification();
        QualityStateDialogFragment dialog = dialog(classes);
        dialog.getTvPerson().performClick();
        pickPeople(classes, "客服部", "李四");
        assertEquals("李四", dialog.getTvPerson().getText().toString());
        // DatePicker months start at 0, so updateDate(2024, 4, 30) selects May, which the dialog
        // shows as 2024/05/30.
        dialog.getTvLastdate().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 4, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "2024/05/30".equals(dialog.getTvLastdate().getText().toString()));
        dialog.getView().findViewById(R.id.btnLogin).performClick();
        waitForToast("整改单已生成");
        // The dialog is dismissed after the bill is generated.
        waitUntil(() -> dialog.getDialog() == null);

        // The new bill records the person and id chosen, the date and the 未整改 state. Its items
        // come from the quality bill, and that bill's state becomes "3".
        JSONObject bill = server.find("rectifications", "qualityid", "3");
        assertEquals("李四 13 2024/05/30 未整改", bill.getString("person") + " " + bill.getString("personid") + " "
                + bill.getString("lastdate") + " " + bill.getString("state"));
        assertEquals("草坪修剪", server.where("rectificationitems", "billid", bill.getString("billid")).get(0).getString("itemname"));
        assertEquals("3", server.find("qualities", "billid", "3").getString("state"));
        // 整改人在工作整改的未整改页看到新单
        loginAs("lisi");
        RectificationListActivity rectifications = openTile(R.string.gzzg, RectificationListActivity.class);
        View todo = tab(rectifications, 0);
        waitUntil(() -> findText(todo, "整改小区:绿地小区-单号:" + bill.getString("billno")) != null);
    }

    @Test
    public void worksARectificationFromStartToFinish() {
        loginAs("zhangsan");
        RectificationListActivity list = openTile(R.string.gzzg, RectificationListActivity.class);
        String row = "整改小区:阳光小区-单号:ZG202405001";
        tap(tab(list, 0), row);
        RectificationDetailActivity detail = next(list, RectificationDetailActivity.class);
        Button button = detail.findViewById(R.id.btnLogin);
        // Before the work is started, tapping an item only shows a toast.
        waitUntil(() -> "开始整改".equals(button.getText().toString()) && button.getVisibility() == View.VISIBLE);
        tap(detail, "项目名称: 楼道清洁");
        waitForToast("只有整改中的项目才能填写整改内容");

        button.performClick();
        RectificationStateDialogFragment dialog = dialog(detail);
        // The first row's llBtn is the add button, which starts the department picker.
        dialog.getRvContent().findViewById(R.id.llBtn).performClick();
        pickPeople(detail, "工程部", "张三", "王五");
        recycle(dialog.getRvContent(), 0, 1).findViewById(R.id.llBtn).performClick();
        // Checks that a person row bound onto the add button's reused view no longer starts the
        // picker.
        assertNull("添加按钮复用到人员行后, 点人员不再去选人", shadowOf(detail).getNextStartedActivity());
        dialog.getView().findViewById(R.id.btnLogin).performClick();
        waitForToast("已开始整改");
        waitUntil(() -> "结束整改".equals(button.getText().toString()));
        // The workers are stored comma-separated in the order picked, and the bill moves to the
        // in-progress tab.
        assertEquals("张三,王五", server.find("rectifications", "billid", "1").getString("workers"));
        View doing = tab(list, 1);
        waitUntil(() -> findText(doing, row) != null);

        tap(detail, "项目名称: 楼道清洁");
        RectificationActivity measures = next(detail, RectificationActivity.class);
        // Saving with empty measures is refused first.
        measures.findViewById(R.id.btnLogin).performClick();
        waitForToast("请输入该项目整改措施");
        ((EditText) measures.findViewById(R.id.etMeasures)).setText("已清扫楼道");
        measures.findViewById(R.id.btnLogin).performClick();
        waitForToast("保存成功");
        assertTrue(measures.isFinishing());
        // The measures result is handed back so the detail reloads and shows the content.
        returnResult(detail, measures);
        waitUntil(() -> findText(detail, "整改内容: 已清扫楼道") != null);
        assertEquals("未填整改内容的项目在复用的行上也是空的", "",
                ((TextView) recycle(detail.getRvContent(), 1, 2).findViewById(R.id.tvContent)).getText().toString());

        button.performClick();
        waitForToast("整改已完成");
        waitUntil(() -> button.getVisibility() == View.GONE);
        // Finishing hides the button, and the detail's result refreshes the list, so the row
        // leaves tab 1 and appears on tab 2.
        returnResult(list, detail);
        waitUntil(() -> findText(doing, row) == null);
        View done = tab(list, 2);
        waitUntil(() -> findText(done, row) != null);
    }

    // ---- rules the jobs rest on ----

    @Test
    public void scoredItemsAreReadOnlyFullMarksNeedNoReasonAndTheLastScoreAllowsClosing() {
        loginAs("zhangsan");
        QualityListActivity list = openTile(R.string.pzjc, QualityListActivity.class);
        tap(list, "单号：PZ202405001");
        QualityClassListActivity classes = next(list, QualityClassListActivity.class);
        Button close = classes.findViewById(R.id.btnLogin);
        tap(classes, "环境卫生");
        QualityItemActivity items = next(classes, QualityItemActivity.class);
        tap(items, "垃圾清运");
        QualityScoreActivity scored = next(items, QualityScoreActivity.class);
        // An already scored item opens read-only: no save button, and the saved score shown.
        assertEquals(View.GONE, scored.findViewById(R.id.btnLogin).getVisibility());
        assertEquals("10分", ((TextView) scored.findViewById(R.id.btnScorn)).getText().toString());

        score(items, "楼道清洁", 10);
        // Full marks save without a reason, and closing stays hidden while 消防通道畅通 is still
        // unscored.
        assertEquals(View.GONE, close.getVisibility());
        tap(classes, "安全管理");
        score(next(classes, QualityItemActivity.class), "消防通道畅通", 20);
        // Scoring the last item leaves the server state at "1". 结束 appears only after the class
        // list reloads.
        assertEquals("1", server.find("qualities", "billid", "1").getString("state"));
        ((SmartRefreshLayout) classes.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> close.getVisibility() == View.VISIBLE && "结束".equals(close.getText().toString()));
    }

    @Test
    public void assigningNeedsAPersonAndADate() {
        loginAs("zhangsan");
        QualityClassListActivity classes = generateRectification();
        QualityStateDialogFragment quality = dialog(classes);
        // 选人页一个人也没选就确定: 仍没有指派人员
        quality.getTvPerson().performClick();
        // Confirming in the personnel screen with nobody picked still leaves no one assigned.
        pickPeople(classes, "客服部");
        quality.getView().findViewById(R.id.btnLogin).performClick();
        waitForToast("请先选择指派人员");
        quality.getTvPerson().performClick();
        pickPeople(classes, "客服部", "李四");
        quality.getView().findViewById(R.id.btnLogin).performClick();
        waitForToast("请选择最后整改时间");
        // Neither refusal changes the quality bill or creates a rectification.
        assertEquals("2", server.find("qualities", "billid", "3").getString("state"));
        assertNull(server.find("rectifications", "qualityid", "3"));

        RectificationListActivity rectifications = openTile(R.string.gzzg, RectificationListActivity.class);
        tap(tab(rectifications, 0), "整改小区:阳光小区-单号:ZG202405001");
        RectificationDetailActivity detail = next(rectifications, RectificationDetailActivity.class);
        Button start = detail.findViewById(R.id.btnLogin);
        waitUntil(() -> "开始整改".equals(start.getText().toString()) && start.getVisibility() == View.VISIBLE);
        start.performClick();
        // The rectification start dialog likewise refuses to proceed without workers, and the bill
        // stays 未整改.
        dialog(detail).getView().findViewById(R.id.btnLogin).performClick();
        waitForToast("请先选择指派人员");
        assertEquals("未整改", server.find("rectifications", "billid", "1").getString("state"));
    }

    @Test
    public void billsWithoutItemsOpenWithNothingToDo() {
        loginAs("wangwu");
        QualityListActivity list = openTile(R.string.pzjc, QualityListActivity.class);
        tap(list, "单号：PZ202405005");
        QualityClassListActivity classes = next(list, QualityClassListActivity.class);
        // A bill with no items shows the empty layout and no button.
        waitUntil(() -> classes.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE && findText(classes, "没有找到数据") != null);
        assertEquals(View.GONE, classes.findViewById(R.id.btnLogin).getVisibility());

        RectificationListActivity rectifications = openTile(R.string.gzzg, RectificationListActivity.class);
        tap(tab(rectifications, 0), "整改小区:绿地小区-单号:ZG202403001");
        RectificationDetailActivity detail = next(rectifications, RectificationDetailActivity.class);
        // A rectification with no items sets RESULT_OK without a toast and shows no button.
        waitUntil(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.btnLogin).getVisibility());
    }

    // ---- helpers ----

    /** The closed bill PZ202405003's item classes, its 生成整改 button tapped. */
    private QualityClassListActivity generateRectification() {
        QualityListActivity list = openTile(R.string.pzjc, QualityListActivity.class);
        // PZ202405003 is on tab 1, the checked tab. Its button reads 生成整改 once loaded.
        tap(tab(list, 1), "单号：PZ202405003");
        QualityClassListActivity classes = next(list, QualityClassListActivity.class);
        Button button = classes.findViewById(R.id.btnLogin);
        waitUntil(() -> "生成整改".equals(button.getText().toString()) && button.getVisibility() == View.VISIBLE);
        button.performClick();
        return classes;
    }

    /** Scores an item of the item list at the given score (full marks: no reason). */
    private void score(QualityItemActivity items, String item, int score) {
        tap(items, item);
        QualityScoreActivity screen = next(items, QualityScoreActivity.class);
        ((SeekBar) screen.findViewById(R.id.sbScore)).setProgress(score);
        screen.findViewById(R.id.btnLogin).performClick();
        waitForToast("保存成功");
        // Toasts are cleared so that the caller's next waitForToast cannot match this 保存成功.
        ShadowToast.reset();
    }

    /** Shows a tab of a list screen; returns its page (the page's list loads when first shown). */
    private View tab(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp);
        pager.setCurrentItem(index);
        // Idling lets the pager attach the page's fragment before its view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Picks people through the department and personnel screens the host started, and returns them to it. */
    private void pickPeople(Activity host, String dept, String... people) {
        // The department screen is the one host started. The personnel screen's mTvRight confirms,
        // and the results travel back personnel to departments, then departments to host, in that
        // order.
        DepartmentActivity depts = next(host, DepartmentActivity.class);
        tap(depts, dept);
        PersonnelActivity personnel = next(depts, PersonnelActivity.class);
        for (String person : people) tap(personnel, person);
        personnel.mTvRight.performClick();
        returnResult(depts, personnel);
        returnResult(host, depts);
        // Idling lets the host apply the returned people before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseDialogFragment<?, ?>> T dialog(Activity host) {
        shadowOf(Looper.getMainLooper()).idle();
        T dialog = (T) host.getFragmentManager().findFragmentByTag("QualityStateDialogFragment");
        assertNotNull(dialog);
        return dialog;
    }
}
