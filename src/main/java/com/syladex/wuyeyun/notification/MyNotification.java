/*
 * Posts local notifications and routes a tapped item to the matching detail screen. A lazily
 * created singleton and a lazily fetched NotificationManager are shared statically.
 * sendSimplestNotificationWithAction posts through that manager. jump maps a numeric bill type to
 * an activity Intent and hands type 3 to toApplyActivity, which splits an "id,type" string. Both
 * routing methods show a toast when no case matches; otherwise they start the activity with the
 * new-task and clear-top flags.
 */
package com.syladex.wuyeyun.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.goodstraffic.SignGoodsReleaseActivity;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.activity.oa.ChangeFormalDetailActivity;
import com.syladex.wuyeyun.ui.activity.oa.CopeWithDetailActivity;
import com.syladex.wuyeyun.ui.activity.oa.CostApplyDetailActivity;
import com.syladex.wuyeyun.ui.activity.quality.QualityClassListActivity;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationDetailActivity;
import com.syladex.wuyeyun.ui.activity.repair.RepairDetailActivity;
import com.syladex.wuyeyun.ui.activity.task.TaskDetailActivity;
import com.syladex.wuyeyun.utils.MyUtils;

/**
 * 本地通知，新消息通知
 */
public class MyNotification {


    private String TAG = "MyNotification";

    private static MyNotification mMyNotification;
    private static NotificationManager mNotifyManager;

    public static MyNotification getMyNotificationInstance() {
        // Double-checked creation: the outer null test skips the lock once the instance exists,
        // and the inner test stops a thread that waited on the lock from creating a second
        // instance.
        if (mMyNotification == null) {
                synchronized (MyNotification.class) {

                    if (mMyNotification == null) {

                        mMyNotification = new MyNotification();

                    }
                }

        }
        return mMyNotification;
    }


    public static NotificationManager getNotifyManagerInstance() {
        // Fetches the system service once from the application context while locked on the
        // NotificationManager class object. Later calls return the cached manager.
        if (mNotifyManager == null) {
            synchronized (NotificationManager.class) {

                if (mNotifyManager == null) {

                    mNotifyManager = (NotificationManager) (MyApplication.getInstance().getSystemService(Context
                            .NOTIFICATION_SERVICE));
                }
            }
        }
        return mNotifyManager;
    }

    /**
     * 发送一条点击后跳转到指定页面的通知
     */
    public void sendSimplestNotificationWithAction(String topic, String message, String activity, String jump_value) {
        //        点击的意图ACTION是跳转到Intent
        Intent mainIntent = new Intent(MyApplication.getInstance(), MainActivity.class);
//        根据传入的字符串跳转到不同的页面
        switch (activity) {
            // Only "MainActivity" is matched, and it builds the same intent as the default, so
            // every activity string opens MainActivity. A null activity string makes the switch
            // throw NullPointerException.
            case "MainActivity":
                mainIntent = new Intent(MyApplication.getInstance(), MainActivity.class);
                break;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent slot and replaces its
        // extras on each call.
        PendingIntent mainPendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), 0, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance()).setSmallIcon
                (R.mipmap.head_icon)
                //点击通知后自动删除
                .setAutoCancel(true)
                .setContentTitle(topic)
                .setContentText(message)
                .setContentIntent(mainPendingIntent);
        // Uses fixed id 3, so each new notification replaces the one posted before it instead of
        // stacking.
        getNotifyManagerInstance().notify(3, builder.build());

    }


    /**
     * 动态消息跳转
     *
     * @param billdid  单据ID
     * @param billtype 动态类型
     */
    public void jump(Context context, String billdid, int billtype) {

        // Stays null for any billtype other than 1, 2, 4, 5 or 6, which leads to the error toast
        // below.
        Intent mainIntent = null;

        switch (billtype) {
            case 1:     //预维修
                mainIntent = new Intent(context, TaskDetailActivity.class);
                mainIntent.putExtra("BILLID", billdid);
                // STATE is the boolean false here, but the string "0" for type 6 and for the apply
                // screens. The receiving screen must read it with the matching type.
                mainIntent.putExtra("STATE", false);
                break;
            case 2:     //报修
                mainIntent = new Intent(context, RepairDetailActivity.class);
                mainIntent.putExtra("BILLID", billdid);
                break;
            case 3:     //oa审批到申请
                // Delegates fully and returns, so the flag setting and start below are skipped;
                // toApplyActivity applies its own.
                toApplyActivity(context, billdid);
                return;
            case 4:     //品质检查
                mainIntent = new Intent(context, QualityClassListActivity.class);
                mainIntent.putExtra("BILLID", billdid);
                mainIntent.putExtra("BUILDNAME", "品质检查");
                break;
            case 5:     //整改
                mainIntent = new Intent(context, RectificationDetailActivity.class);
                mainIntent.putExtra("BILLID", billdid);
                break;
            case 6:
                mainIntent = new Intent(context, SignGoodsReleaseActivity.class);
                mainIntent.putExtra("BILLID", billdid);
                mainIntent.putExtra("STATE", "0");
                break;
        }

        if (mainIntent == null) {   //跳转错误
            MyUtils.showToast("跳转错误");
        } else {
            // NEW_TASK lets a non-Activity context, such as the application, start the screen.
            // CLEAR_TOP closes any activities stacked above an existing instance of the target.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        }
    }

    /**
     * 按"单据ID,单据类型"格式跳转到对应的申请详情页
     */
    public void toApplyActivity(Context context, String billid) {
        // Spaces are removed before splitting, so "45, 13" becomes ["45","13"]: strs[0] is the
        // bill id and strs[1] the type code. Input with no comma gives one element, and strs[1]
        // then throws ArrayIndexOutOfBoundsException.
        String[] strs = billid.replace(" ", "").split(",");
        Intent mainIntent = null;
        switch (strs[1]) {
            case "13":
                mainIntent = new Intent(context, CostApplyDetailActivity.class);
                mainIntent.putExtra("BILLID", strs[0]);
                mainIntent.putExtra("STATE","0");
                break;
            case "280":
                mainIntent = new Intent(context, CopeWithDetailActivity.class);
                mainIntent.putExtra("BILLID", strs[0]);
                mainIntent.putExtra("STATE","0");
                break;
            case "19":
                mainIntent = new Intent(context, ChangeFormalDetailActivity.class);
                mainIntent.putExtra("BILLID", strs[0]);
                mainIntent.putExtra("STATE","0");
                break;
        }
        // Any type code other than 13, 280 or 19 leaves the intent null and shows the error toast.
        if (mainIntent == null) {
            MyUtils.showToast("跳转错误");
            return;
        }
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mainIntent);
    }
}
