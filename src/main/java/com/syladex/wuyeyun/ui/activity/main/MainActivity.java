/*
 * Hosts the home screen and routes events into it. MainAtPresenter builds the ViewPager and tab
 * strip. The activity registers two receivers that forward to the presenter: a context-level one
 * for patrol changes and a LocalBroadcastManager one for push messages. The static mainActivity
 * and isForeground expose the live instance and whether it is between onResume and onPause. Taps
 * on work-page icons arrive in showShowBtn, and a push payload in the launch or new intent is
 * parsed to jump to a bill.
 */
package com.syladex.wuyeyun.ui.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;

import com.flyco.tablayout.CommonTabLayout;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.notification.MyNotification;
import com.syladex.wuyeyun.ui.activity.complaint.ComplaintListActivity;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentActivity;
import com.syladex.wuyeyun.ui.activity.goodstraffic.GoodsTrafficListActivity;
import com.syladex.wuyeyun.ui.activity.maintain.MaintainListActivity;
import com.syladex.wuyeyun.ui.activity.patrol.PatrolListActivity;
import com.syladex.wuyeyun.ui.activity.quality.QualityListActivity;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationListActivity;
import com.syladex.wuyeyun.ui.activity.repair_already.AlreadyRepairListActivity;
import com.syladex.wuyeyun.ui.activity.task.MyTaskListActivity;
import com.syladex.wuyeyun.ui.activity.task.TaskListActivity;
import com.syladex.wuyeyun.ui.activity.task_publish.TaskPublishActivity;
import com.syladex.wuyeyun.ui.activity.visitor.VisitorListActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.main.MainAtPresenter;
import com.syladex.wuyeyun.ui.view.main.IMainAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页: 消息/工作/联系人/我的 四个标签页, 各页自带标题栏
 */
public class MainActivity extends BaseActivity<IMainAtView, MainAtPresenter> implements IMainAtView {

    /**
     * 当前主页, 推送和消息页通过它刷新未读数; 主页销毁后为 null
     */
    public static MainActivity mainActivity;
    /**
     * 主页是否在前台, 在前台时 MyReceiver 才发送本地消息广播
     */
    public static boolean isForeground = false;

    /**
     * The presenter fills the pager and the tab strip through getVp and getCtl.
     */
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.ctl)
    CommonTabLayout mCtl;

    /**
     * 巡检/工作台变化的广播(AppConst.PATROL_MESSAGE_RECEIVER), 刷新工作页
     */
    private BroadcastReceiver patrolMessageReceiver = new BroadcastReceiver() {
        // Both receivers are called on the main thread, since neither registration passes a
        // Handler.
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.refreshPatrolMessage();
        }
    };

    /**
     * 推送的自定义消息(本地广播), 刷新当前页面的消息
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mPresenter.refreshCurrentPageMessage();
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        super.initData();
        // Published as the current home screen; onDestroy clears it only if no newer instance has
        // replaced it.
        mainActivity = this;
        mPresenter.initViewPager();
        // A notification tap that launched this activity is handled once the pager exists.
        openNotification(getIntent());
    }

    @Override
    public void initListener() {
        super.initListener();
        IntentFilter filter = new IntentFilter(AppConst.PATROL_MESSAGE_RECEIVER);
        // 广播由本应用用 sendBroadcast 发出, 只在运行时注册; API 33 起须声明不导出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(patrolMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(patrolMessageReceiver, filter);
        }
        // This receiver is registered through LocalBroadcastManager, so only broadcasts sent
        // in-process through that manager reach it, and it must be unregistered through the same
        // manager.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter(AppConst.MESSAGE_RECEIVED_ACTION));
    }

    @Override
    protected MainAtPresenter createPresenter() {
        return new MainAtPresenter(this);
    }

    @Override
    public ViewPager getVp() {
        return mVp;
    }

    @Override
    public CommonTabLayout getCtl() {
        return mCtl;
    }

    /**
     * 工作页图标点击: 按图标标题(AppConst.mTitle)打开对应页面
     */
    public void showShowBtn(int title) {
        // title is a string resource id taken from the work-page icon list; an id with no matching
        // case does nothing.
        switch (title) {
            case R.string.xwtz://新闻通知
                // This entry only shows a welcome toast and opens no screen.
                MyUtils.showToast("欢迎使用" + MyUtils.getString(R.string.app_name));
                break;
            case R.string.oabg://OA办公
                // Some entries go through the presenter, which decides what to show, instead of
                // opening an activity directly.
                mPresenter.showSelectBorrow();
                break;
            case R.string.fbrw://发布任务
                jumpToActivity(TaskPublishActivity.class);
                break;
            case R.string.fbbx://发布报修
                mPresenter.showSelectRepairArea();
                break;
            case R.string.yfrw://已发任务
                jumpToActivity(TaskListActivity.class);
                break;
            case R.string.bsbx://报事报修
                mPresenter.showRepair();
                break;
            case R.string.tscl://投诉处理
                jumpToActivity(ComplaintListActivity.class);
                break;
            case R.string.xj://巡检
                jumpToActivity(PatrolListActivity.class);
                break;
            case R.string.pzjc://品质检查
                jumpToActivity(QualityListActivity.class);
                break;
            case R.string.gzzg://工作整改
                jumpToActivity(RectificationListActivity.class);
                break;
            case R.string.fkdj://访客登记
                jumpToActivity(VisitorListActivity.class);
                break;
            case R.string.wpfx://物品放行
                jumpToActivity(GoodsTrafficListActivity.class);
                break;
            case R.string.sb://设备
                jumpToActivity(EquipmentActivity.class);
                break;
            case R.string.by://保养
                jumpToActivity(MaintainListActivity.class);
                break;
            case R.string.nhcb://能耗抄表
                mPresenter.showtoEnergyRead();
                break;
            case R.string.wdrw://我的任务
                jumpToActivity(MyTaskListActivity.class);
                break;
            case R.string.wywx://已发报修
                // This is the only entry that passes data: the logged-in user's building id goes
                // in as the AppConst.BUILDID extra.
                Intent intent = new Intent(this, AlreadyRepairListActivity.class);
                intent.putExtra(AppConst.BUILDID, MyApplication.loginUser.buildid);
                startActivity(intent);
                break;
        }
    }

    /**
     * 刷新工作页未读数(下次显示时)
     */
    public void refreshHomeMessage() {
        mPresenter.refreshHomeMessage();
    }

    /**
     * 刷新消息页未读数(下次显示时)
     */
    public void refreshMessage() {
        mPresenter.refreshMessage();
    }

    /**
     * 点击推送通知打开主页时, 按附带的 {billdid, type} 跳到对应单据
     */
    private void openNotification(Intent intent) {
        // Null or empty extras mean a normal launch; TextUtils.isEmpty covers both cases.
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        // 只跳一次, 页面重建时不再重复
        intent.removeExtra(JPushInterface.EXTRA_EXTRA);
        try {
            JSONObject json = new JSONObject(extras);
            // optString and optInt return "" and 0 for missing keys, so {"type":2} jumps with an
            // empty billdid and type 2.
            MyNotification.getMyNotificationInstance().jump(this, json.optString("billdid"), json.optInt("type"));
        } catch (JSONException e) {
            // Malformed JSON is only logged; no jump happens, and the extra has already been
            // removed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so getIntent returns it from now on; its payload is then
        // handled like a launch payload.
        setIntent(intent);
        openNotification(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super.onPause, so it reads false for the whole pause.
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter, with no resultCode filter.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered through the mechanism that registered it, before the
        // presenter is released, so no broadcast reaches a destroyed presenter.
        unregisterReceiver(patrolMessageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        // If a newer MainActivity has already set itself in initData, this older one leaves that
        // reference in place.
        if (mainActivity == this) {
            mainActivity = null;
        }
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
