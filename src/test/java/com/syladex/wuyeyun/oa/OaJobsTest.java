/*
 * Robolectric tests of the OA bill flows: listing loan bills by tab, filling the loan, payable and
 * change-to-formal forms, and approving or rejecting bills in their detail screens. Small helpers
 * open activities from intents and tap views while waiting for toasts. Others pick entries from
 * list dialogs that may fill in asynchronously. Results are checked against `server`'s oabills
 * rows through `bill`, and, where lists must refresh, by returning a result to the list with
 * `receiveResult`. New bills are read back as billid "5".
 */
package com.syladex.wuyeyun.oa;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.activity.oa.ChangeFormalActivity;
import com.syladex.wuyeyun.ui.activity.oa.ChangeFormalDetailActivity;
import com.syladex.wuyeyun.ui.activity.oa.CopeWithActivity;
import com.syladex.wuyeyun.ui.activity.oa.CopeWithDetailActivity;
import com.syladex.wuyeyun.ui.activity.oa.CostApplyActivity;
import com.syladex.wuyeyun.ui.activity.oa.CostApplyDetailActivity;
import com.syladex.wuyeyun.ui.activity.oa.ReceiptListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OaJobsTest extends AppTest {

    private static final String BILL1 = "张三: 办公用品采购 800元";

    /** The list as the OA办公 action sheet opens it. */
    private ReceiptListActivity openList(String type, String name) {
        // The list reads its bill type from TYPE, where "13" is the loan list reached from 借款, and
        // its heading from TYPENAME.
        Intent intent = new Intent().putExtra("TYPE", type).putExtra("TYPENAME", name);
        return start(ReceiptListActivity.class, intent.setClass(app(), ReceiptListActivity.class));
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private <T extends Activity> T start(Class<T> c, Intent intent) {
        // `setup()` takes the activity through create, start and resume, so its views are ready
        // when it is returned.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view, then waits for the toast. */
    private void expect(Activity a, int id, String toast) {
        // Clears ShadowToast's record before the tap, so only a toast shown after this tap can
        // satisfy the wait.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitForToast(toast);
    }

    /** Picks an item of the list dialog that shows next. */
    private void pick(Activity a, int id, String item) {
        a.findViewById(id).performClick();
        // Waits until the newest dialog is a showing AlertDialog whose list contains the item,
        // since choices such as approvers may arrive after the dialog opens.
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing() && indexOf((AlertDialog) d, item) >= 0;
        });
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the item at its adapter index, with no row view and id 0.
        d.getListView().performItemClick(null, indexOf(d, item), 0);
    }

    /**
     * Matches by the `String.valueOf` of each adapter item. It returns -1 when there is no adapter
     * or no match, for example "王五" before the approvers load.
     */
    private static int indexOf(AlertDialog d, String item) {
        ListAdapter adapter = d.getListView().getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (item.equals(String.valueOf(adapter.getItem(i)))) return i;
        }
        return -1;
    }

    private JSONObject bill(String billid) {
        return server.find("oabills", "billid", billid);
    }

    /**
     * On the apply forms btnLogin is the submit button. A successful submit finishes the form with
     * RESULT_OK for the list to refresh.
     */
    private void submitted(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.btnLogin).performClick();
        waitForToast("提交成功");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void browsesLoanBillsByTabAndOpensOne() {
        loginAs("zhangsan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.getWindow().getDecorView(), "OA办公");
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "借款").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The 借款 entry in the OA办公 sheet opens the list with TYPE "13".
        assertEquals("13", open.getStringExtra("TYPE"));
        ReceiptListActivity list = start(ReceiptListActivity.class, open);
        waitUntil(() -> findText(list, BILL1) != null);
        // The default tab shows the pending BILL1. The 3000 loan appears only under 已处理.
        assertNull(findText(list, "张三: 差旅借款 3000元"));
        tap(list.getWindow().getDecorView(), "已处理");
        tap(list.getWindow().getDecorView(), "张三: 差旅借款 3000元");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CostApplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        CostApplyDetailActivity d = start(CostApplyDetailActivity.class, detail);
        waitUntil(() -> "差旅借款".equals(text(d, R.id.etProjectName)));
        // 3000 is written in capitals as 叁仟元整. A processed bill hides its bottom buttons.
        assertEquals("叁仟元整", text(d, R.id.etUpperAmount));
        assertEquals(View.GONE, d.findViewById(R.id.llBottomBtn).getVisibility());
    }

    @Test
    public void appliesForALoanAndTheListRefreshes() {
        loginAs("zhangsan");
        ReceiptListActivity list = openList("13", "借款");
        waitUntil(() -> findText(list, BILL1) != null);
        // The title bar's right view opens a new application form for a result.
        list.mTvRight.performClick();
        Intent apply = shadowOf(list).getNextStartedActivityForResult().intent;
        CostApplyActivity a = start(CostApplyActivity.class, apply);
        set(a, R.id.etProjectName, "会议费");
        // The submit checks run in a fixed order: loan type, amount, process, then next approver.
        // Each later check only shows once the earlier fields are filled.
        expect(a, R.id.btnLogin, "请选择借款方式");
        pick(a, R.id.tvLoanType, "支票");
        expect(a, R.id.btnLogin, "请输入申请金额小写");
        set(a, R.id.etLowerAmount, "1200.5");
        // The capital amount updates as the digits are typed: 1200.5 is 壹仟贰佰元伍角, that is 1200 yuan
        // and 5 jiao with no fen.
        assertEquals("壹仟贰佰元伍角", text(a, R.id.etUpperAmount));
        expect(a, R.id.btnLogin, "请选择审批流程");
        // The approver picker refuses to open until a process is chosen.
        expect(a, R.id.tvPersonnelName, "请先选择审批流程");
        pick(a, R.id.tvAuditingName, "借款审批(部门经理-总经理)");
        expect(a, R.id.btnLogin, "请选择下级审批人");
        pick(a, R.id.tvPersonnelName, "王五");
        submitted(a);
        JSONObject b = bill("5");
        // Choosing 王五 stores personnelid 14, and the new bill starts as 处理中.
        assertEquals("1200.5 支票 14 处理中", b.get("loweramount") + " " + b.get("loantype") + " " + b.get("personnelid") + " " + b.get("state"));
        assertEquals("5,13", server.where("messages", "userid", "14").get(0).getString("billid"));
        shadowOf(list).receiveResult(apply, Activity.RESULT_OK, null);
        // After the form's result, the list reloads and shows the new bill as "applicant: project
        // amount元".
        waitUntil(() -> findText(list, "张三: 会议费 1200.5元") != null);
    }

    @Test
    public void appliesForAPayableWithItsFourAmounts() {
        loginAs("zhangsan");
        ReceiptListActivity list = openList("280", "应付款项");
        list.mTvRight.performClick();
        CopeWithActivity a = start(CopeWithActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        set(a, R.id.etProjectName, "绿化合同");
        set(a, R.id.etLowerAmount, "9000");
        // A payable needs its paid amount as well as the total.
        expect(a, R.id.btnLogin, "请输入已付金额小写");
        set(a, R.id.etLowerPayedAmount, "3000");
        set(a, R.id.etLowerApplyAmount, "2000");
        set(a, R.id.etLowerRatifyAmount, "1500.25");
        // 1500.25 becomes 壹仟伍佰元贰角伍分: 1500 yuan, 2 jiao, 5 fen.
        assertEquals("壹仟伍佰元贰角伍分", text(a, R.id.etUpperRatifyAmount));
        expect(a, R.id.btnLogin, "请选择系统流程");
        pick(a, R.id.tvAuditingName, "应付款审批");
        pick(a, R.id.tvPersonnelName, "李四");
        submitted(a);
        JSONObject b = bill("5");
        // The server keeps the capital forms of the total, paid and applied amounts, and the
        // ratified amount in digits. Approver 李四 is 13.
        assertEquals("280 13 玖仟元整 叁仟元整 贰仟元整 1500.25", b.get("type") + " " + b.get("personnelid") + " " + b.get("upperamount") + " "
                + b.get("upperpayedamount") + " " + b.get("upperapplyamount") + " " + b.get("lowerratifyamount"));
    }

    @Test
    public void appliesForAChangeToFormalEmployment() {
        loginAs("wangwu");
        ReceiptListActivity list = openList("19", "转正");
        list.mTvRight.performClick();
        ChangeFormalActivity a = start(ChangeFormalActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        set(a, R.id.etPost, "保安");
        a.findViewById(R.id.tvEntryDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `DatePickerDialog` months are zero-based, so month 2 is stored as "03" in the entrydate.
        date.updateDate(2024, 2, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        expect(a, R.id.btnLogin, "请选择转正类型");
        pick(a, R.id.tvChangeType, "提前转正");
        expect(a, R.id.btnLogin, "请选择审批流程");
        pick(a, R.id.tvAuditingName, "转正审批");
        pick(a, R.id.tvPersonnelName, "张三");
        submitted(a);
        JSONObject b = bill("5");
        // The applicant is 王五 and the chosen approver 张三, id 12.
        assertEquals("保安 2024/03/01 提前转正 12 王五", b.get("post") + " " + b.get("entrydate") + " " + b.get("changetype") + " "
                + b.get("personnelid") + " " + b.get("applicant"));
    }

    @Test
    public void approvesToTheNextApproverThenRejectsAndTheBillMovesTab() {
        loginAs("wangwu");
        ReceiptListActivity list = openList("13", "借款");
        tap(list.getWindow().getDecorView(), BILL1);
        Intent open = shadowOf(list).getNextStartedActivityForResult().intent;
        CostApplyDetailActivity d = start(CostApplyDetailActivity.class, open);
        waitUntil(() -> "办公用品采购".equals(text(d, R.id.etProjectName)));
        ShadowToast.reset();
        // Approving as the current approver (14) and picking 李四 passes the bill on: personnelid
        // becomes 13 and it stays 处理中.
        pick(d, R.id.btnThrough, "李四");
        waitForToast("提交成功");
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals("13 处理中", bill("1").get("personnelid") + " " + bill("1").get("state"));

        loginAs("lisi");
        ReceiptListActivity list2 = openList("13", "借款");
        tap(list2.getWindow().getDecorView(), BILL1);
        Intent open2 = shadowOf(list2).getNextStartedActivityForResult().intent;
        CostApplyDetailActivity d2 = start(CostApplyDetailActivity.class, open2);
        waitUntil(() -> "办公用品采购".equals(text(d2, R.id.etProjectName)));
        ShadowToast.reset();
        // Rejecting with 不选择 ends the bill: state 已处理, result 驳回.
        pick(d2, R.id.btnReject, "不选择");
        waitForToast("提交成功");
        assertEquals("已处理 驳回", bill("1").get("state") + " " + bill("1").get("result"));
        // Once the detail's result is returned, the bill leaves the pending tab and shows under
        // 已处理.
        shadowOf(list2).receiveResult(open2, Activity.RESULT_OK, null);
        waitUntil(() -> findText(list2, BILL1) == null);
        tap(list2.getWindow().getDecorView(), "已处理");
        waitUntil(() -> findText(list2, BILL1) != null);
    }

    @Test
    public void onlyTheCurrentApproverDecidesOnEachKindOfBill() {
        // 申请人不是当前审批人: 服务器拒绝, 单据不变
        loginAs("zhangsan");
        // Builds the detail intent directly with BILLID and STATE. The later screens copy it with
        // `new Intent(open)` and change only the bill id and target class.
        Intent open = new Intent().putExtra("BILLID", "1").putExtra("STATE", "处理中").setClass(app(), CostApplyDetailActivity.class);
        CostApplyDetailActivity d = start(CostApplyDetailActivity.class, open);
        waitUntil(() -> "办公用品采购".equals(text(d, R.id.etProjectName)));
        // zhangsan is not bill 1's approver, so the server refuses and the bill keeps personnelid
        // 14 and 处理中.
        pick(d, R.id.btnThrough, "不选择");
        waitForToast("您不是当前审批人");
        assertEquals("14 处理中", bill("1").get("personnelid") + " " + bill("1").get("state"));
        // 转正单的当前审批人通过并转给下一级
        ChangeFormalDetailActivity f = start(ChangeFormalDetailActivity.class, new Intent(open).putExtra("BILLID", "4").setClass(app(), ChangeFormalDetailActivity.class));
        waitUntil(() -> "维修工".equals(text(f, R.id.etPost)));
        ShadowToast.reset();
        pick(f, R.id.btnThrough, "李四");
        waitForToast("提交成功");
        assertEquals("13 处理中", bill("4").get("personnelid") + " " + bill("4").get("state"));
        // 不存在的单据: 提示, 不崩溃; 没有单据时审批按钮只提示
        CostApplyDetailActivity missing = start(CostApplyDetailActivity.class, new Intent(open).putExtra("BILLID", "99"));
        waitForToast("单据不存在");
        // With no bill loaded, the decision buttons only show 数据不存在.
        expect(missing, R.id.btnThrough, "数据不存在");
        ShadowToast.reset();
        ChangeFormalDetailActivity missingFormal = start(ChangeFormalDetailActivity.class, new Intent(open).putExtra("BILLID", "99").setClass(app(), ChangeFormalDetailActivity.class));
        waitForToast("单据不存在");
        expect(missingFormal, R.id.btnReject, "数据不存在");
        // 应付款详情显示各自的金额; 通过且不选下级审批人即办结
        loginAs("lisi");
        CopeWithDetailActivity c = start(CopeWithDetailActivity.class, new Intent(open).putExtra("BILLID", "3").setClass(app(), CopeWithDetailActivity.class));
        waitUntil(() -> "电梯维保合同".equals(text(c, R.id.etProjectName)));
        // Each of the payable's own amounts is shown: applied 2500, ratified 2000, and the capital
        // ratified amount 贰仟元整.
        assertEquals("2500 2000 贰仟元整", text(c, R.id.etLowerApplyAmount) + " " + text(c, R.id.etLowerRatifyAmount) + " " + text(c, R.id.etUpperRatifyAmount));
        ShadowToast.reset();
        pick(c, R.id.btnThrough, "不选择");
        waitForToast("提交成功");
        // Passing with no next approver closes the bill: 已处理 and 通过, with an empty personnelid,
        // hence the trailing space.
        assertEquals("已处理 通过 ", bill("3").get("state") + " " + bill("3").get("result") + " " + bill("3").get("personnelid"));
    }
}
