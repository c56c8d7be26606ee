package com.syladex.wuyeyun.ui.presenter.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.scan.IScanAtView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Presenter for the scanner screen: returns the decoded text to the caller and switches the
 * flash light.
 */
public class ScanAtPresenter extends BasePresenter<IScanAtView> {

    /**
     * 闪光灯是否打开
     */
    private boolean isLightOn = false;

    public ScanAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * 扫描结果回调：结果放在 "result_type"/"result_string" 里以 RESULT_OK 返回，然后关闭页面
     */
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            finishWithResult(CodeUtils.RESULT_SUCCESS, result);
        }

        @Override
        public void onAnalyzeFailed() {
            // Callers only read OK results, so a failure is also returned as OK with type 2.
            finishWithResult(CodeUtils.RESULT_FAILED, "");
        }
    };

    private void finishWithResult(int type, String result) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, type);
        bundle.putString(CodeUtils.RESULT_STRING, result);
        resultIntent.putExtras(bundle);
        mContext.setResult(Activity.RESULT_OK, resultIntent);
        mContext.finish();
    }

    /**
     * 打开/关闭闪光灯
     */
    public void openCloseFlash() {
        isLightOn = !isLightOn;
        CodeUtils.isLightEnable(isLightOn);
        getView().getIvFlash().setSelected(isLightOn);
        getView().getTvFlashTip().setText(isLightOn ? "轻触关闭" : "轻触照亮");
    }
}
