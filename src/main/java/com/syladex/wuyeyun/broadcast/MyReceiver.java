/*
 * Handles JPush broadcasts and branches on the intent action. A registration id is saved in the
 * static AppConst.identification and announced through a local broadcast with no extras. Custom
 * messages are forwarded to MainActivity only while it is in the foreground, and both message and
 * notification arrivals refresh its counters through the static MainActivity.mainActivity
 * reference. Tapping a notification opens MainActivity, or LoginActivity when
 * MyApplication.loginUser is null, and copies all push extras onto that intent. jump and
 * toApplyActivity turn a bill type and bill id into the matching detail screen.
 */
package com.syladex.wuyeyun.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.ui.activity.goodstraffic.SignGoodsReleaseActivity;
import com.syladex.wuyeyun.ui.activity.login.LoginActivity;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.activity.oa.ChangeFormalDetailActivity;
import com.syladex.wuyeyun.ui.activity.oa.CopeWithDetailActivity;
import com.syladex.wuyeyun.ui.activity.oa.CostApplyDetailActivity;
import com.syladex.wuyeyun.ui.activity.quality.QualityClassListActivity;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationDetailActivity;
import com.syladex.wuyeyun.ui.activity.repair.RepairDetailActivity;
import com.syladex.wuyeyun.ui.activity.task.TaskDetailActivity;
import com.syladex.wuyeyun.utils.LogUtils;
import com.syladex.wuyeyun.utils.MyUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Tag used by every log call in this receiver.
     */
    private static String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // All handling runs inside one try block, so an exception in any branch stops processing
        // of this broadcast. For example, a null extras Bundle makes printBundle throw on
        // keySet().
        try {
            Bundle bundle = intent.getExtras();
            // The bundle is dumped for every broadcast before the action is checked, so
            // printBundle runs even for actions that are not handled.
            LogUtils.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " +
                    printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                // Stored statically so the rest of the app can read the id later; the local
                // broadcast below only signals that it is now available.
                AppConst.identification = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                LogUtils.d(TAG, "[MyReceiver] 接收Registration Id : " + AppConst.identification);
                Intent msgIntent = new Intent(AppConst.MESSAGE_REGISTRATION_ID);
                LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                // Counters are refreshed after processCustomMessage, whether or not MainActivity
                // was in the foreground.
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                //通知界面收到消息,设置未读数
                processCustomMessage(context, bundle);
                // mainActivity is a static reference that is null when the main screen does not
                // exist, so the refresh calls are skipped in that case.
                if (MainActivity.mainActivity!=null){
                    MainActivity.mainActivity.refreshHomeMessage();
                    MainActivity.mainActivity.refreshMessage();
                }

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is absent, so a missing id logs as 0.
                int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                LogUtils.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                if (MainActivity.mainActivity!=null){
                    MainActivity.mainActivity.refreshHomeMessage();
                    MainActivity.mainActivity.refreshMessage();
                }

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户点击打开了通知");

                Intent i = new Intent(MyApplication.getInstance(), MainActivity.class);
                // Without a logged-in user the target switches to LoginActivity, and the same
                // extras still go with it.
                if (MyApplication.loginUser == null){
                    i = new Intent(MyApplication.getInstance(), LoginActivity.class);
                }
                // Copies every push extra, including the JSON extra string, so the opened screen
                // can read the push payload.
                i.putExtras(bundle);
                // NEW_TASK is required because a receiver context is not an Activity. CLEAR_TOP
                // reuses an existing instance of the target and finishes any activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//打开自定义的Activity
                context.startActivity(i);

            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                LogUtils.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                LogUtils.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per key, reading each known key with its own typed getter. The JSON
        // extra is expanded into one line per member; for example, {"type":2,"billdid":"A1"} adds
        // two lines, "[type - 2]" and "[billdid - A1]", each tagged with the extra's key name.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    LogUtils.i(TAG, "This message has no Extra data");
                    // An empty or missing extra string is skipped entirely, so nothing is appended
                    // for that key.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON adds nothing for this key, but the loop carries on with the
                    // remaining keys.
                    LogUtils.e(TAG, "Get message extra JSON error!");
                }


            } else {
                // Bundle.get covers all other keys, printing each value through its string form.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    //send msg to MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        // When MainActivity is not in the foreground the custom message is not forwarded and
        // nothing is broadcast.
        if (MainActivity.isForeground) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            Intent msgIntent = new Intent(AppConst.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(AppConst.KEY_MESSAGE, message);
            // Extras are attached only when they parse as a non-empty JSON object. "{}" has length
            // 0 and is left off. Text that is not valid JSON throws, is ignored, and the message
            // is still sent without extras. The original string is attached, not a re-serialized
            // copy.
            if (!TextUtils.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra(AppConst.KEY_EXTRAS, extras);
                    }
                } catch (JSONException e) {

                }

            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

    private void openNotification(Context context, Bundle bundle){
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        JSONObject extrasJson;
        String billdid ;
        int type ;
        try {
            extrasJson = new JSONObject(extras);
            billdid = extrasJson.optString("billdid");
            type = extrasJson.optInt("type");
        }catch (Exception e){
            LogUtils.d(TAG, "Unexpected: extras is not a valid json" + e.toString());
            return;
        }
        jump(context,billdid,type);
    }

    /**
     * Maps billtype to a detail screen and passes billdid as BILLID. Type 3 is handed to
     * toApplyActivity, which starts its own activity, and returns early. Any other value, such as
     * 0 or 7, leaves mainIntent null and shows an error toast instead. STATE is a boolean for type
     * 1 but the String "0" for type 6, so each target must read it with the matching getter.
     */
    public void jump(Context mContext,String billdid,int billtype){
        Intent mainIntent = null;
        switch (billtype) {
            case 1:
                //任务紧急通知
                mainIntent = new Intent(mContext, TaskDetailActivity.class);
                mainIntent.putExtra("BILLID",billdid);
                mainIntent.putExtra("STATE", false);
                break;
            case 2:
                //维修消息通知
                mainIntent = new Intent(mContext, RepairDetailActivity.class);
                mainIntent.putExtra("BILLID",billdid);
                break;
            case 3:
                //申请审批
                toApplyActivity(mContext,billdid);
                return;
            case 4:
                mainIntent = new Intent(mContext, QualityClassListActivity.class);
                mainIntent.putExtra("BILLID",billdid);
                // The quality list receives a fixed title string alongside the bill id.
                mainIntent.putExtra("BUILDNAME","消息");
                break;
            case 5:
                //隐患巡检审批整改单
                mainIntent = new Intent(mContext, RectificationDetailActivity.class);
                mainIntent.putExtra("BILLID",billdid);
                break;
            case 6:
                //送货单
                mainIntent = new Intent(mContext, SignGoodsReleaseActivity.class);
                mainIntent.putExtra("BILLID",billdid);
                mainIntent.putExtra("STATE","0");
                break;
        }

        if (mainIntent==null){
            MyUtils.showToast("跳转错误");
        }else {
            // The same flags as the notification-open path, needed because the context may not be
            // an Activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//打开自定义的Activity
            mContext.startActivity(mainIntent);
        }

    }

    public void toApplyActivity(Context context, String billid){
        // Expects "<id>,<code>". Spaces are removed before splitting, so "1024, 13" becomes
        // ["1024","13"] and opens CostApplyDetailActivity with BILLID "1024". Input without a
        // comma yields one element, so strs[1] throws ArrayIndexOutOfBoundsException; a null
        // billid throws NullPointerException.
        String[] strs = billid.replace(" ","").split(",");
        Intent mainIntent = null;
        // Only codes "13", "280" and "19" are recognized; any other code falls through with
        // mainIntent still null.
        switch (strs[1]) {
            case "13" :
                //费用申请单
                mainIntent = new Intent(context, CostApplyDetailActivity.class);
                // Only the id part before the comma is passed on, never the full string.
                mainIntent.putExtra("BILLID",strs[0]);
                mainIntent.putExtra("STATE", "0");
                break;
            case "280" :
                //对口审批
                mainIntent = new Intent(context, CopeWithDetailActivity.class);
                mainIntent.putExtra("BILLID",strs[0]);
                mainIntent.putExtra("STATE", "0");
                break;
            case "19" :
                //转正单
                mainIntent = new Intent(context, ChangeFormalDetailActivity.class);
                mainIntent.putExtra("BILLID",strs[0]);
                mainIntent.putExtra("STATE", "0");
                break;
        }
        // An unrecognized code shows a toast and returns without starting anything.
        if (mainIntent==null){
            MyUtils.showToast("跳转错误");
            return;
        }
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);//打开自定义的Activity
        context.startActivity(mainIntent);
    }
}
