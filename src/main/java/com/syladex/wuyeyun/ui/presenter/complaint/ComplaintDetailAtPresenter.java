/*
 * Shows one complaint passed in through the intent and lets the user submit how it was handled.
 * setBar must run first, because it reads the Complaint extra that setTask, showBtn and
 * saveComplaint all use. The action button opens ComplaintDealDialogFragment, whose presenter
 * calls back into saveComplaint on this screen's activity. A successful upload sets RESULT_OK and
 * closes the activity, so the list that started it for a result can react.
 */
package com.syladex.wuyeyun.ui.presenter.complaint;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.complaint.Complaint;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.dialog_fragment.ComplaintDealDialogFragment;
import com.syladex.wuyeyun.ui.view.complaint.IComplaintDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ComplaintDetailAtPresenter extends BasePresenter<IComplaintDetailAtView> {

    private Complaint complaint;
    ComplaintDealDialogFragment complaintDealDialogFragment;

    public ComplaintDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    public void setBar() {
        // The key "COMPLAINT" matches the extra the list presenter puts on the intent when it
        // opens this screen.
        complaint = (Complaint) mContext.getIntent().getSerializableExtra("COMPLAINT");
        mContext.setTitle("投诉详情");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    public void setTask() {
        getView().getTvDate().setText(complaint.getComplaintdate());
        getView().getTvStatus().setText(complaint.getPerson());
        getView().getTvName().setText("业主:" + complaint.getName());
        getView().getTvAddress().setText(complaint.getAddress() + "分");
        getView().getTvTaskContent().setText(complaint.getContent());
        // The prefix "投诉处理:" is five characters, so the span starting at index 5 colors only the
        // state. For example, state "未处理" gives a length of 8, and red covers indices 5 to 8.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("投诉处理:" + complaint.getState());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(foregroundColorSpan, 5, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getView().getTvDealState().setText(spannableString);
        // A non-empty handle date marks the complaint as handled, so only then are the date and
        // result rows made visible and filled. Otherwise this method leaves their visibility
        // unchanged.
        if (!"".equals(complaint.getHandledate())) {
            getView().getTvDealDate().setVisibility(View.VISIBLE);
            getView().getTvDealResult().setVisibility(View.VISIBLE);
            getView().getTvDealDate().setText("处理时间:" + complaint.getHandledate());
            // Every handle type other than "0" is shown as on-site, which matches the codes the
            // deal dialog sends.
            String dealtype = "上门";
            if ("0".equals(complaint.getHandletype())) {
                dealtype = "电话";
            }
            getView().getTvDealResult().setText("处理方式:" + dealtype + "\n处理内容:" + complaint.getResult());
        }
    }

    public void showBtn() {
        // Only the state "未处理" shows the action area with the "立即处理" button. Every other state
        // hides the whole area.
        switch (complaint.getState()) {
            case "未处理":
                getView().getLlState().setVisibility(View.VISIBLE);
                getView().getBtnComplete().setVisibility(View.VISIBLE);
                getView().getBtnComplete().setText("立即处理");
                break;
            default:
                getView().getLlState().setVisibility(View.GONE);
                break;
        }
    }

    public void btnComplete() {
        showComplaintDealDialogFragment();
    }

    /**
     * Called from the deal dialog's presenter with the type code and the trimmed result text. Both
     * callbacks dismiss the waiting dialog shown here.
     */
    public void saveComplaint(String type, String result) {
        mContext.showWaitingDialog(MyUtils.getString(R.string.upload));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("billid", complaint.getBillid());
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("handletype", type);
            jsonObject.put("result", result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveComplaint(jsonObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mContext.hideWaitingDialog();
                        // A nonzero code is a failure. The server message is shown, and the screen
                        // stays open so the user can submit again.
                        if (baseResponse.getCode() != 0) {
                            MyUtils.showToast(baseResponse.getMsg());
                        } else {
                            MyUtils.showToast(baseResponse.getMsg());
                            // RESULT_OK tells the list screen, which started this one with
                            // startActivityForResult, that the complaint changed.
                            mContext.setResult(mContext.RESULT_OK);
                            mContext.finish();
                        }
                    }
                });
    }

    /**
     * Each call creates a new dialog and shows it through the platform fragment manager under a
     * fixed tag.
     */
    public void showComplaintDealDialogFragment(){
        complaintDealDialogFragment = new ComplaintDealDialogFragment();
        complaintDealDialogFragment.show(mContext.getFragmentManager(), "ComplaintDealDialogFragment");
    }
}
