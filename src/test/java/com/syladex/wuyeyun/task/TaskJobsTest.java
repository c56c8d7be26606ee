package com.syladex.wuyeyun.task;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.department.DepartmentActivity;
import com.syladex.wuyeyun.ui.activity.PersonnelActivity;
import com.syladex.wuyeyun.ui.activity.task.MyTaskListActivity;
import com.syladex.wuyeyun.ui.activity.task.TaskDetailActivity;
import com.syladex.wuyeyun.ui.activity.task.TaskListActivity;
import com.syladex.wuyeyun.ui.activity.task_publish.TaskPublishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskJobsTest extends AppTest {

    /** The first item of a grid (its "add" slot while empty). */
    private void tapFirstItem(Activity a, int grid, int item) {
        // The grid fills after loading and layout, so an immediate row lookup could find no child.
        waitUntil(() -> ((RecyclerView) a.findViewById(grid)).getChildCount() > 0);
        row((RecyclerView) a.findViewById(grid), 0).findViewById(item).performClick();
    }

    private <T extends Activity> T startedForResult(Activity from, Class<T> screen, int requestCode) {
        IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        // Pinning the request code makes the test fail if the screen launches another request, or
        // the right screen with a code its result handler would not match.
        assertEquals(requestCode, next.requestCode);
        return open(next.intent, screen);
    }

    @Test
    public void publishesATaskToThePickedPeople() throws Exception {
        loginAs("zhangsan");
        TaskPublishActivity a = openTile(R.string.fbrw, TaskPublishActivity.class);
        tap(a, "发布");
        // The publish checks run in order: content, then due date, then people. Each one is met
        // before the next can show.
        waitForToast("请输入本次任务的内容");
        ((EditText) a.findViewById(R.id.etContent)).setText("清理3号楼屋顶排水口");
        tap(a, "发布");
        waitForToast("请选择要求完成时间");
        a.findViewById(R.id.tvRequireDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Confirming keeps the picker's initial date, today, which the screen shows in yyyy/MM/dd
        // form. The same string is saved as requiredate.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        waitUntil(() -> findText(a, today) != null);
        tap(a, "发布");
        waitForToast("请选择指派的人员");

        // 参与人: 部门列表 → 人员列表 (多选) → 确定, 结果一路返回
        tapFirstItem(a, R.id.rvContent, R.id.ivHead);
        DepartmentActivity dept = startedForResult(a, DepartmentActivity.class, 10003);
        tap(dept, "工程部");
        PersonnelActivity people = startedForResult(dept, PersonnelActivity.class, 10019);
        tap(people, "王五");
        tap(people, "确定");
        // Results travel back in reverse order of launch: people to departments, then departments
        // to the publish screen.
        back(dept, people);
        back(a, dept);
        // The chosen person appears with the department and name on two lines.
        waitUntil(() -> findText(a, "工程部\n王五") != null);

        // 一张照片 (选图交给系统的图片选择器)
        File photo = File.createTempFile("task", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        tapFirstItem(a, R.id.recyclerView, R.id.ivImage);
        // Unlike the repair photo picker, this answer carries one file in the intent's data
        // instead of clip data.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        a.findViewById(R.id.llUrgent).performClick(); // 不紧急

        tap(a, "发布");
        waitForToast("发布任务成功");
        // A successful publish closes the screen with RESULT_OK. The toggled urgency is saved as
        // degree "0", and a message goes to the assignee.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JSONObject task = server.find("tasks", "content", "清理3号楼屋顶排水口");
        assertEquals("12", task.getString("userid"));
        assertEquals("14", task.getString("assignerid"));
        assertEquals("王五", task.getString("assigner"));
        assertEquals(today, task.getString("requiredate"));
        assertEquals("0", task.getString("degree"));
        assertEquals("未接单", task.getString("state"));
        assertEquals("14", server.find("messages", "billid", task.getString("billid")).getString("userid"));
    }

    @Test
    public void followsMyPublishedTasksReadOnly() {
        loginAs("zhangsan");
        TaskListActivity list = openTile(R.string.yfrw, TaskListActivity.class);
        // Assignees of one task appear joined by a comma, which also shows that the list has
        // loaded.
        waitUntil(() -> findText(list, "李四,王五") != null);
        assertNull(findText(list, "检查阳光小区1栋水泵房")); // 王五发给我的, 不是我发的
        tap(list, "整理本月投诉台账");
        Intent open = shadowOf(list).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("STATE", false));
        // The list starts the detail with a plain startActivity, so it is built here directly from
        // that intent. STATE true yields a read-only detail whose llState action area is gone.
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        waitUntil(() -> findText(detail, "李四:已整理前两周") != null);
        assertNotNull(findText(detail, "任务进度:已接单"));
        assertNotNull(findText(detail, "李四:接单,开始工作"));
        assertEquals(View.GONE, detail.findViewById(R.id.llState).getVisibility());
    }

    @Test
    public void acceptsReportsAndCompletesMyTaskAndTheTabsFollow() {
        loginAs("zhangsan");
        MyTaskListActivity tabs = openTile(R.string.wdrw, MyTaskListActivity.class);
        tap(tabs, "检查阳光小区1栋水泵房");
        // The tab list opens the detail for a result, so its reload depends on the result that is
        // handed back at the end.
        TaskDetailActivity detail = startedForResult(tabs, TaskDetailActivity.class, 10014);

        tap(detail, "立即接单");
        waitUntil(() -> findText(detail, "张三:接单,开始工作") != null);
        // showedToast checks every toast shown so far, not just the latest, so later toasts cannot
        // hide this one.
        assertTrue(ShadowToast.showedToast("接单成功"));
        assertNotNull(findText(detail, "任务进度:已接单"));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        tap(detail, "添加工作进展");
        View dialog = progressDialog(detail).getView();
        ((EditText) dialog.findViewById(R.id.etContent)).setText("水泵已检修");
        tap(dialog, "提交");
        waitUntil(() -> findText(detail, "张三:水泵已检修") != null);
        // A successful submit removes the dialog fragment, so the lookup by tag finds nothing.
        assertNull(progressDialog(detail));

        tap(detail, "确认完成");
        waitUntil(() -> findText(detail, "任务进度:已完成") != null && findText(detail, "张三:确认工作完成") != null);
        assertTrue(ShadowToast.showedToast("任务已完成"));
        assertEquals(View.GONE, detail.findViewById(R.id.llState).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Returning the detail's own intent as the request makes the list reload. The finished
        // task leaves this tab and shows up on tab 2.
        shadowOf(tabs).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> findText(tabs, "检查阳光小区1栋水泵房") == null);
        ((ViewPager) tabs.findViewById(R.id.vp)).setCurrentItem(2);
        waitUntil(() -> findText(tabs, "检查阳光小区1栋水泵房") != null);
    }

    @Test
    public void aTaskThatCannotBeDoneNeedsAReasonAndMovesToItsTab() {
        loginAs("zhangsan");
        MyTaskListActivity tabs = openTile(R.string.wdrw, MyTaskListActivity.class);
        ((ViewPager) tabs.findViewById(R.id.vp)).setCurrentItem(1);
        tap(tabs, "更换2栋楼道灯");
        TaskDetailActivity detail = startedForResult(tabs, TaskDetailActivity.class, 10014);

        tap(detail, "添加工作进展");
        tap(progressDialog(detail).getView(), "提交");
        // An empty progress note is refused and the dialog stays open. It is dismissed so that the
        // reason dialog, which shares its tag, is the one found next.
        waitForToast("请详细填写本次进展内容");
        progressDialog(detail).dismiss();

        tap(detail, "无法完成");
        View dialog = progressDialog(detail).getView();
        tap(dialog, "提交");
        waitForToast("请填写无法完成原因");
        ((EditText) dialog.findViewById(R.id.etContent)).setText("灯具缺货");
        tap(dialog, "提交");
        // The reason is shown as a progress line and stored as the task's explain field.
        waitUntil(() -> findText(detail, "张三:无法完成: 灯具缺货") != null);
        assertNotNull(findText(detail, "任务进度:无法完成"));
        assertEquals("灯具缺货", server.find("tasks", "billid", "3").getString("explain"));
        // 原因框还开着: 再提交一次, 服务器拒绝并说明
        ((EditText) dialog.findViewById(R.id.etContent)).setText("另一个原因");
        tap(dialog, "提交");
        // The second reason is refused by the server, and the stored explain keeps the first one.
        waitForToast("任务无法完成, 不能再改");
        assertEquals("灯具缺货", server.find("tasks", "billid", "3").getString("explain"));

        shadowOf(tabs).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        waitUntil(() -> findText(tabs, "更换2栋楼道灯") == null);
        ((ViewPager) tabs.findViewById(R.id.vp)).setCurrentItem(3);
        // After reloading, the task is found on tab 3 and no longer on tab 1.
        waitUntil(() -> findText(tabs, "更换2栋楼道灯") != null);
    }

    /** The progress and the reason dialogs share one tag. */
    private DialogFragment progressDialog(Activity detail) {
        // Without this, a dialog shown or dismissed just before would not yet be reflected in the
        // fragment manager when looking it up by tag.
        detail.getFragmentManager().executePendingTransactions();
        return (DialogFragment) detail.getFragmentManager().findFragmentByTag("TaskExplainDialogFragment");
    }
}
