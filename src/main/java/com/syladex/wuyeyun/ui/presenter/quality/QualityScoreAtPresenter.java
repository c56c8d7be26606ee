/*
 * Drives the scoring screen for one quality item. setBar reads the item and bill id from the
 * launching intent. If the item already has a score, it shows that score read-only; otherwise it
 * sets up a seek bar capped at the item's full score. saveQualityScore posts the slider value, the
 * reason and the rectification flag for that bill and item, then closes with RESULT_OK when the
 * server returns code 0. setBar has to run before saveQualityScore, because qualityItem is null
 * until then.
 */
package com.syladex.wuyeyun.ui.presenter.quality;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.quality.QualityItem;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.quality.IQualityScoreContentAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.TypeTransformUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QualityScoreAtPresenter extends BasePresenter<IQualityScoreContentAtView> {
    /**
     * Set from the intent in setBar; it is read again when saving.
     */
    QualityItem qualityItem;
    /**
     * Replaced by the BILLID extra in setBar, and becomes null if that extra is absent.
     */
    String billid = "";
    /**
     * Toggled by changeIsRectification and sent as "1" or "0".
     */
    boolean isRectification = false;
    String oldScore = "";

    public QualityScoreAtPresenter(BaseActivity context) {
        super(context);
    }

    public void setBar() {
        Intent intent = mContext.getIntent();
        qualityItem = (QualityItem) intent.getSerializableExtra(AppConst.QUALITYITEM);
        billid = intent.getStringExtra("BILLID");

        mContext.setTitle("打分");
        mContext.setTvLeft(MyUtils.getString(R.string.back));

        // Declared final so the anonymous seek-bar listener can capture it; it is only assigned in
        // the unscored branch, where that listener is created.
        final int allScore;
        // A non-empty score means the item was already scored. The submit button and slider are
        // hidden, the score is shown on a button, and the reason field is locked.
        if (!TextUtils.isEmpty(qualityItem.getScore())) {
            getView().getBtnLogin().setVisibility(View.GONE);
            getView().getTvScore().setText("已选择分数");
            getView().getSeekBar().setVisibility(View.GONE);
            getView().getBtnScorn().setVisibility(View.VISIBLE);
            getView().getBtnScorn().setText(qualityItem.getScore() + "分");
            getView().getEtReason().setFocusable(false);
            getView().getEtReason().setEnabled(false);
            // The reason field is hidden when there is no reason; otherwise it shows the stored
            // reason with a label.
            if("".equals(qualityItem.getReason()) || qualityItem.getReason() == null){
                getView().getEtReason().setVisibility(View.GONE);
            } else {
                getView().getEtReason().setText("原因："+qualityItem.getReason());
            }

            getView().getTvItemName().setText(qualityItem.getItemname());
            getView().getRecyclerView().setVisibility(View.GONE);
            getView().getLlRectification().setVisibility(View.GONE);
        } else {
            // For an all-score of "10" the slider max becomes 10, and the label reads the total
            // and the current progress, e.g. 0.
            allScore = TypeTransformUtils.StringToInt(qualityItem.getAllscore());
            getView().getSeekBar().setMax(allScore);
            getView().getTvScore().setText("共" + allScore + "分 " + "已选择分数：" + getView().getSeekBar().getProgress() + "分");
            getView().getTvItemName().setText(qualityItem.getItemname());
            getView().getSeekBar().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // The label updates on every progress change, whether from the user or from
                    // code.
                    getView().getTvScore().setText("共" + allScore + "分 " + "已选择分数：" + seekBar.getProgress() + "分");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void saveQualityScore() {
        // The slider progress is sent as text, e.g. 7 becomes "7".
        String score = getView().getSeekBar().getProgress() + "";
        String reason = getView().getEtReason().getText().toString().trim();

        int allScore = TypeTransformUtils.StringToInt(qualityItem.getAllscore());
        // A score below full needs a reason. With allScore 10, progress 7 and an empty reason, a
        // toast is shown and no request is sent; at 10 the reason may be empty.
        if (getView().getSeekBar().getProgress() < allScore) {
            if ("".equals(reason) || reason == null) {
                MyUtils.showToast("请输入未满分原因");
                return;
            }
        }

        String rectification;
        if (isRectification) {
            rectification = "1";
        } else {
            rectification = "0";
        }
        JSONObject object = new JSONObject();
        // A JSONException is only printed, and the request goes out with whatever fields were set.
        try {
            object.put("userid", MyApplication.loginUser.userid);
            object.put("billid", billid);
            object.put("itemid", qualityItem.getItemid());
            object.put("score", score);
            object.put("reason", reason);
            object.put("rectification", rectification);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveQualityScore(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 means saved. Any other code shows the server's message and leaves
                        // the screen open for another try.
                        if (baseResponse.getCode() != 0) {
                            MyUtils.showToast(baseResponse.getMsg());
                        } else {
                            MyUtils.showToast("保存成功");
                            // RESULT_OK is reported to the activity that started this screen
                            // before it closes.
                            mContext.setResult(Activity.RESULT_OK);
                            mContext.finish();
                        }
                    }
                });
    }

    /**
     * Flips the flag and swaps the checkbox image, so the icon always matches what will be sent.
     */
    public void changeIsRectification() {
        if (isRectification) {
            isRectification = false;
            getView().getIvIsRectification().setImageResource(R.mipmap.ic_select_normal);
        } else {
            isRectification = true;
            getView().getIvIsRectification().setImageResource(R.mipmap.ic_select_press);
        }
    }
}
