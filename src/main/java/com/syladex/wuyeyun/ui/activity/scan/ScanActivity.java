/*
 * Runs a QR scanning screen: it embeds a zxing CaptureFragment in a container, styled with a
 * custom camera layout, and sends decoded results to the presenter's analyze callback. The
 * activity makes its bar translucent and sets its labels. A tap on the flash icon lets the
 * presenter toggle the light and update the icon and tip through the getters.
 */
package com.syladex.wuyeyun.ui.activity.scan;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.scan.ScanAtPresenter;
import com.syladex.wuyeyun.ui.view.scan.IScanAtView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanActivity extends BaseActivity<IScanAtView, ScanAtPresenter> implements IScanAtView{

    @BindView(R.id.rlBar)
    RelativeLayout mRlBar;
    @BindView(R.id.ivFlash)
    ImageView mIvFlash;
    @BindView(R.id.tvFlashTip)
    TextView mTvFlashTip;
    @BindView(R.id.flMyContainer)
    FrameLayout mFlMyContainer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initData() {
        super.initData();

        // The bar sits over the camera view, so it gets a translucent background; the back label
        // and title are fixed strings, not resources.
        mRlBar.setBackgroundColor(getResources().getColor(R.color.translucent));
        setTvLeft("返回");
        setTitle("扫一扫");
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // Decoded results go to the callback object held by the presenter, not to this activity.
        captureFragment.setAnalyzeCallback(mPresenter.analyzeCallback);
        // replace removes whatever is already in the container, so running this setup again still
        // leaves one scanner fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.flMyContainer, captureFragment).commit();
    }

    @Override
    public void initListener() {
        super.initListener();

        mIvFlash.setOnClickListener((view) ->{
            // The presenter does the toggling and uses getIvFlash and getTvFlashTip to show the
            // new state.
            mPresenter.openCloseFlash();
        });
    }

    @Override
    protected ScanAtPresenter createPresenter() {
        return new ScanAtPresenter(this);
    }

    @Override
    public ImageView getIvFlash() {
        return mIvFlash;
    }

    @Override
    public TextView getTvFlashTip() {
        return mTvFlashTip;
    }
}
