/*
 * Lets the user record the rectification measures for one item. setBar reads the RectificationItem
 * serialized under RECTIFICATIONITEM from the launching intent and pre-fills the measures field
 * with its content. saveRectification posts userid, itemid and the trimmed measures to the server.
 * setBar must run before saveRectification, because the item it stores supplies the itemid. On a
 * zero response code the activity finishes with RESULT_OK.
 */
package com.syladex.wuyeyun.ui.presenter.rectification;

import android.content.Intent;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.rectification.RectificationItem;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.rectification.IRectificationAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RectificationAtPresenter extends BasePresenter<IRectificationAtView> {
    /**
     * Extra key shared with RectificationDetailAtPresenter, which puts the tapped item under it
     * when it opens this screen.
     */
    public static String RECTIFICATIONITEM = "RECTIFICATIONITEM";

    /**
     * Set only by setBar and null until then.
     */
    RectificationItem rectificationItem;

    public RectificationAtPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void setBar() {
        Intent intent = mContext.getIntent();
        rectificationItem = (RectificationItem) intent.getSerializableExtra(RECTIFICATIONITEM);
        mContext.setTitle("整改完成");
        mContext.setTvLeft(MyUtils.getString(R.string.back));

        getView().getEtMeasures().setText(rectificationItem.getContent());
    }

    public void onActivityResult(int aRequestCode, int aResultCode, Intent aData) {

    }

    public void saveRectification() {
        String measures = getView().getEtMeasures().getText().toString().trim();
        // Blank input is rejected after trimming: "   " becomes "", so the prompt is shown and
        // nothing is sent.
        if ("".equals(measures) || measures == null) {
            MyUtils.showToast("请输入该项目整改措施");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("itemid", rectificationItem.getItemid());
            jsonObject.put("measures", measures);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // callbacks can show toasts and finish the activity.
        ApiRetrofit.getInstance().saveRectification(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable aResponeThrowable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(aResponeThrowable.message);
                    }

                    @Override
                    public void onNext(BaseResponse aBaseResponse) {
                        // On a non-zero code the server message is shown and the screen stays
                        // open, so the user can edit and save again.
                        if (aBaseResponse.getCode() != 0) {
                            MyUtils.showToast(aBaseResponse.getMsg());
                        } else {
                            MyUtils.showToast("保存成功");
                            mContext.setResult(mContext.RESULT_OK);
                            mContext.finish();
                        }
                    }
                });
    }
}
