/*
 * Drives the front-desk screens for complaints, visitors and goods release end to end under
 * Robolectric, and checks both the toasts shown and the records kept by the test server. Each test
 * logs in, opens a home tile's list, and moves to a detail or form activity obtained with next. It
 * then submits through the btnLogin view and goes back to the list, where the item must have moved
 * tab. The private helpers wrap typing into fields, submitting with an expected toast, and opening
 * the complaint handling dialog. Server records are read or changed directly, to set up state or
 * to confirm what a submission stored.
 */
package com.syladex.wuyeyun.frontdesk;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.notification.MyNotification;
import com.syladex.wuyeyun.ui.activity.complaint.ComplaintDetailActivity;
import com.syladex.wuyeyun.ui.activity.complaint.ComplaintListActivity;
import com.syladex.wuyeyun.ui.activity.goodstraffic.GoodsTrafficListActivity;
import com.syladex.wuyeyun.ui.activity.goodstraffic.SignGoodsReleaseActivity;
import com.syladex.wuyeyun.ui.activity.repair_publish.SelectAreaActivity;
import com.syladex.wuyeyun.ui.activity.visitor.SignVisitorActivity;
import com.syladex.wuyeyun.ui.activity.visitor.VisitorListActivity;
import com.syladex.wuyeyun.widget.InputSelectBoxView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 29, 34 and 35: complaints, visitors and goods release, through the app's screens. */
public class FrontDeskJobsTest extends AppTest {

    /**
     * Waits until the text appears anywhere in the activity, for lists and pages that fill only
     * after a load.
     */
    private void waitForText(Activity activity, String text) {
        waitUntil(() -> findText(activity, text) != null);
    }

    /**
     * Form fields are either plain EditTexts or InputSelectBoxView wrappers; for a wrapper the
     * text goes into its inner EditText, and any other view type fails the cast.
     */
    private static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        (view instanceof InputSelectBoxView ? ((InputSelectBoxView) view).getEtValue() : (EditText) view).setText(text);
    }

    /**
     * Every form here submits through the view with id btnLogin, and each validation step is
     * recognised by the toast it raises, so a missing or reworded toast makes the wait fail.
     */
    private void submitExpecting(Activity activity, String toast) {
        activity.findViewById(R.id.btnLogin).performClick();
        waitForToast(toast);
    }

    /**
     * The fragment is looked up by tag inside the wait, to know it was added, and then again to
     * return its Dialog, which stays null until the fragment has created it.
     */
    private Dialog dealDialog(ComplaintDetailActivity detail) {
        tap(detail, "立即处理");
        waitUntil(() -> detail.getFragmentManager().findFragmentByTag("ComplaintDealDialogFragment") != null);
        return ((DialogFragment) detail.getFragmentManager().findFragmentByTag("ComplaintDealDialogFragment")).getDialog();
    }

    // ---- job 29: handle a complaint ----

    @Test
    public void handlesAComplaintOnSiteAndItMovesToHandled() {
        loginAs("zhangsan");
        ComplaintListActivity list = tile("投诉处理", ComplaintListActivity.class);
        waitForText(list, "楼上装修噪音太大");
        assertNull(findText(list, "楼道灯坏了没人修"));   // 处理中: another tab
        tap(list, "楼上装修噪音太大");
        ComplaintDetailActivity detail = next(list, ComplaintDetailActivity.class);
        Dialog deal = dealDialog(detail);
        // The on-site option is picked before the result text is filled; the stored record must
        // later carry handletype "1" for this choice.
        deal.findViewById(R.id.rBtnComeOn).performClick();
        ((EditText) deal.findViewById(R.id.etContent)).setText("已上门与楼上业主沟通");
        deal.findViewById(R.id.btnLogin).performClick();
        waitForToast("投诉已处理");
        // After returning, the handled complaint must leave the default tab and reappear only
        // under the handled tab.
        back(list, detail);
        waitUntil(() -> findText(list, "楼上装修噪音太大") == null);
        tap(list, "已处理");
        waitForText(list, "楼上装修噪音太大");
        JSONObject saved = server.find("complaints", "billid", "1");
        assertEquals("1", saved.getString("handletype"));
        assertEquals("张三", saved.getString("person"));
    }

    @Test
    public void complaintsAreThoseOfTheUsersCommunityAndAreHandledOnce() {
        loginAs("wangwu");
        ComplaintListActivity list = tile("投诉处理", ComplaintListActivity.class);
        waitForText(list, "电梯异响");
        assertNull(findText(list, "楼上装修噪音太大"));   // 阳光小区, not his
        tap(list, "电梯异响");
        ComplaintDetailActivity detail = next(list, ComplaintDetailActivity.class);
        Dialog deal = dealDialog(detail);
        // Submitting with empty result text must be refused before anything is saved.
        deal.findViewById(R.id.btnLogin).performClick();
        waitForToast("请填写处理结果");
        ((EditText) deal.findViewById(R.id.etContent)).setText("已电话联系电梯公司");
        server.find("complaints", "billid", "5").put("state", "已处理");   // a colleague was quicker
        // The second submission, now with text, meets a complaint the server already marks
        // handled, so the refusal toast appears and the detail screen stays open.
        deal.findViewById(R.id.btnLogin).performClick();
        waitForToast("该投诉已处理, 不能重复处理");
        assertFalse(detail.isFinishing());
    }

    // ---- job 34: visitor sign-in and sign-out ----

    @Test
    public void signsAVisitorInThroughTheFormAndTheHousePicker() {
        loginAs("zhangsan");
        VisitorListActivity list = tile("访客登记", VisitorListActivity.class);
        waitForText(list, "来访人:吴访客");
        list.findViewById(R.id.tvRight).performClick();
        SignVisitorActivity form = next(list, SignVisitorActivity.class);
        // Each submit checks the next required field in order: name, phone, certificate type,
        // certificate number, cause, then house. Each field is filled only after its toast is
        // seen, so this order of checks is pinned down.
        submitExpecting(form, "请输入访客姓名");
        type(form, R.id.etVisitorName, "郑访客");
        submitExpecting(form, "请输入访客电话");
        type(form, R.id.etVisitorPhone, "13700000002");
        submitExpecting(form, "请选择证件类型");
        form.findViewById(R.id.tvCertificateType).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicking adapter position 1 selects the second certificate type offered, which the form
        // then shows as 护照.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        assertEquals("护照", text(form, R.id.tvCertificateType));
        submitExpecting(form, "请输入证件号");
        type(form, R.id.etCertificateNo, "E12345678");
        submitExpecting(form, "来访事由");
        type(form, R.id.etCause, "送快递");
        submitExpecting(form, "请选择拜访房间");

        // The house is picked in SelectAreaActivity one level at a time, and each level's text
        // must load before it can be tapped.
        form.findViewById(R.id.tvHouse).performClick();
        SelectAreaActivity area = next(form, SelectAreaActivity.class);
        for (String level : new String[]{"阳光小区", "1栋", "1单元", "102室"}) {
            waitForText(area, level);
            tap(area, level);
        }
        back(form, area);
        // Picking the house fills the full address and also the owner's name and phone fields.
        assertEquals("阳光小区1栋1单元102室", text(form, R.id.tvHouse));
        assertEquals("钱业主", text(form, R.id.etMaster));
        assertEquals("13900001112", text(form, R.id.etMasterPhone));
        submitExpecting(form, "提交成功");
        back(list, form);
        waitForText(list, "来访人:郑访客");
        JSONObject saved = server.find("visitors", "visitorname", "郑访客");
        // A new sign-in is stored with state "0" and with the certificate type chosen in the
        // dialog.
        assertEquals("0", saved.getString("state"));
        assertEquals("护照", saved.getString("certificatetype"));
    }

    @Test
    public void anEmptyCertificateTypeListShowsItsNotice() {
        // With the certificate type table emptied, the picker opens a dialog carrying the notice
        // text instead of choices, and the form still refuses to submit without a type.
        server.table("certificatetypes").clear();
        loginAs("zhangsan");
        // The form is built directly rather than from the list, since only the empty picker is
        // under test.
        SignVisitorActivity form = Robolectric.buildActivity(SignVisitorActivity.class).setup().get();
        form.findViewById(R.id.tvCertificateType).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView(), "无证件类型,请先联系管理员,在后台添加证件类型,然后才能选择") != null);
        type(form, R.id.etVisitorName, "郑访客");
        type(form, R.id.etVisitorPhone, "13700000002");
        submitExpecting(form, "请选择证件类型");
    }

    @Test
    public void signsAVisitorOutAndTheVisitorMovesToLeft() {
        loginAs("zhangsan");
        VisitorListActivity list = tile("访客登记", VisitorListActivity.class);
        waitForText(list, "来访人:吴访客");
        tap(list, "来访人:吴访客");
        SignVisitorActivity form = next(list, SignVisitorActivity.class);
        // Opening an existing visitor gives the sign-out mode: the button label changes and the
        // sign-in fields are locked.
        assertEquals("访客离开登记", text(form, R.id.btnLogin));
        assertFalse(form.findViewById(R.id.etVisitorName).isFocusable());
        assertFalse(form.findViewById(R.id.tvHouse).isEnabled());
        submitExpecting(form, "提交成功");
        back(list, form);
        waitUntil(() -> findText(list, "来访人:吴访客") == null);
        tap(list, "已离开");
        waitForText(list, "来访人:吴访客");
        tap(list, "来访人:吴访客");   // now read-only with its leave time and no button
        SignVisitorActivity left = next(list, SignVisitorActivity.class);
        assertEquals(View.GONE, left.findViewById(R.id.btnLogin).getVisibility());
        // Once the visitor has left, the row opens read-only, and the leave time shown equals the
        // leavedate the server stored on sign-out.
        assertEquals(server.find("visitors", "billid", "1").getString("leavedate"), text(left, R.id.tvLeavedate));
    }

    // ---- job 35: goods release ----

    @Test
    public void registersGoodsLeaving() {
        loginAs("zhangsan");
        GoodsTrafficListActivity list = tile("物品放行", GoodsTrafficListActivity.class);
        waitForText(list, "申请人:钱业主");
        list.findViewById(R.id.tvRight).performClick();
        SignGoodsReleaseActivity form = next(list, SignGoodsReleaseActivity.class);
        submitExpecting(form, "请选择拜访房间");
        ((InputSelectBoxView) form.findViewById(R.id.isbReleaseHouse)).getEtValue().performClick();
        // Instead of driving the area picker, the test takes the intent the field started and
        // hands back a result with the extras the form reads: buildId, area, address, custname and
        // custphone.
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectAreaActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("buildId", "1211")
                .putExtra("area", "阳光小区").putExtra("address", "2栋1单元101室")
                .putExtra("custname", "孙业主").putExtra("custphone", "13900001211"));
        // The shown house is area and address joined, and custname fills the applicant name.
        assertEquals("阳光小区2栋1单元101室", text(form, R.id.isbReleaseHouse));
        assertEquals("孙业主", text(form, R.id.isbReleaseRealname));
        submitExpecting(form, "请输入申请人手机");
        type(form, R.id.isbReleasePhone, "13900001211");
        submitExpecting(form, "请输入携出物品");
        type(form, R.id.isbReleaseGoods, "冰箱一台");
        submitExpecting(form, "请输入说明");
        type(form, R.id.isbReleaseRemark, "以旧换新");
        submitExpecting(form, "请选携出时间");
        ((InputSelectBoxView) form.findViewById(R.id.isbReleaseTime)).getEtValue().performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 appears as 05 in the expected text below.
        date.updateDate(2024, 4, 20);
        date.getButton(BUTTON_POSITIVE).performClick();
        // Pending main-thread work is run after the date is confirmed, so that the latest dialog
        // is the TimePickerDialog that follows it.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(BUTTON_POSITIVE).performClick();
        assertEquals("2024/05/20 09:30", text(form, R.id.isbReleaseTime));
        submitExpecting(form, "提交成功");
        back(list, form);
        waitForText(list, "申请人:孙业主");
        JSONObject saved = server.find("goodsreleases", "applicant", "孙业主");
        assertEquals("0", saved.getString("state"));
        // The stored house joins the same parts with slashes, 阳光小区/2栋/1单元/101室, against
        // 阳光小区2栋1单元101室 on screen.
        assertEquals("阳光小区/2栋/1单元/101室", saved.getString("house"));
    }

    @Test
    public void releasesTheGoodsAndTheBillMovesToLeft() {
        loginAs("zhangsan");
        GoodsTrafficListActivity list = tile("物品放行", GoodsTrafficListActivity.class);
        waitForText(list, "申请人:钱业主");
        tap(list, "申请人:钱业主");
        SignGoodsReleaseActivity detail = next(list, SignGoodsReleaseActivity.class);
        // The detail fills after a load, so the house text is waited for before the other fields
        // are read.
        waitUntil(() -> "阳光小区1栋1单元102室".equals(text(detail, R.id.isbReleaseHouse)));
        assertEquals("旧沙发一套", text(detail, R.id.isbReleaseGoods));
        assertEquals("物品放行离开登记", text(detail, R.id.btnLogin));
        submitExpecting(detail, "提交成功");
        back(list, detail);
        waitUntil(() -> findText(list, "申请人:钱业主") == null);
        tap(list, "已离开");
        waitForText(list, "申请人:钱业主");
    }

    @Test
    public void aGoodsMessageForABillGoneOrUnknownIsRefused() {
        // The bill is marked released (state "1") before the notification opens it, so the detail
        // still loads but the release submit is refused and the screen stays open.
        server.find("goodsreleases", "billid", "1").put("state", "1");
        loginAs("zhangsan");
        // jump with bill id "1" and type 6 starts SignGoodsReleaseActivity from the application
        // context, and open then builds that activity.
        MyNotification.getMyNotificationInstance().jump(RuntimeEnvironment.getApplication(), "1", 6);
        SignGoodsReleaseActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), SignGoodsReleaseActivity.class);
        waitUntil(() -> "旧沙发一套".equals(text(detail, R.id.isbReleaseGoods)));
        submitExpecting(detail, "该物品已放行离开");
        assertFalse(detail.isFinishing());
        // An id with no bill on the server gives the not-found toast once its detail screen is
        // opened.
        MyNotification.getMyNotificationInstance().jump(RuntimeEnvironment.getApplication(), "99", 6);
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), SignGoodsReleaseActivity.class);
        waitForToast("放行单不存在");
    }
}
