/*
 * Sets up the device connection screen. initData gives it a title and a back label, and shows a
 * tip whose leading label is tinted with the accent color. initListener makes the no-code button
 * open PatrolDetailActivity. The presenter is built with this activity as its view.
 */
package com.syladex.wuyeyun.ui.activity.patrol;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.patrol.PatrolConnectionAtPresenter;
import com.syladex.wuyeyun.ui.view.patrol.IPatrolConnectionAtView;

public class PatrolConnectionActivity extends BaseActivity<IPatrolConnectionAtView, PatrolConnectionAtPresenter>
        implements IPatrolConnectionAtView {

    @BindView(R.id.tvTip)
    TextView mTvTip;
    @BindView(R.id.btnNoPatrolCode)
    Button mBtnNoPatrolCode;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_patrol_connection;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("设备连接");
        setTvLeft("返回");
        SpannableString spanString = new SpannableString("提示:连接设备时请将手机靠近设备");
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
        // Indexes 0 to 3 cover the first three characters, the label and its colon.
        // SPAN_EXCLUSIVE_INCLUSIVE would also tint text inserted right after the colon, but not
        // text inserted before the label.
        spanString.setSpan(span, 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvTip.setText(spanString);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBtnNoPatrolCode.setOnClickListener(v -> jumpToActivity(PatrolDetailActivity.class));
    }

    @Override
    protected PatrolConnectionAtPresenter createPresenter() {
        return new PatrolConnectionAtPresenter(this);
    }
}
