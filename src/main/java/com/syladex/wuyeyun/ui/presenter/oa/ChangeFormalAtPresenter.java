/*
 * Collects an application form for changing an employee's status to regular and submits it to the
 * server with a chosen approval flow and next approver. showAuditing fetches the flows for the
 * intent's TYPE and stores the chosen ID in mAuditingId, clearing any earlier approver.
 * showPersonnel is allowed only after a flow is chosen; it fetches that flow's approvers and
 * stores the pick in mPersonnelId. showChangeType writes one of four fixed labels into the view.
 * saveChangeFormal reads every field back, checks type, flow and approver, posts them, and on
 * success returns RESULT_OK and closes the screen.
 */
package com.syladex.wuyeyun.ui.presenter.oa;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.OAAuditing;
import com.syladex.wuyeyun.model.OAPersonnel;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.oa.IChangeFormalAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeFormalAtPresenter extends BasePresenter<IChangeFormalAtView> {
    /**
     * Set from the intent's "TYPENAME" extra and used as the screen title.
     */
    private String typeName = ""; // 界面
    /**
     * Replaced in setBar by the "TYPE" extra, which is null if the extra is absent, and sent to
     * the server when flows are requested.
     */
    private String type = "";//审批流程类型
    /**
     * Empty means no flow chosen yet; both showPersonnel and saveChangeFormal check for this.
     */
    private String mAuditingId = ""; // 流程ID
    /**
     * Cleared back to "" whenever a new flow is picked, so an approver chosen under a previous
     * flow cannot be submitted.
     */
    private String mPersonnelId = ""; // 下级审批ID

    public ChangeFormalAtPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Must run before showAuditing, because it fills type from the intent.
     */
    public void setBar() {
        Intent intent = mContext.getIntent();
        typeName = intent.getStringExtra("TYPENAME");
        type = intent.getStringExtra("TYPE");
        mContext.setTitle(typeName);
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }
    public void saveChangeFormal(){
        // Always sent as an empty string by this method.
        String billid ="";
        long userid = MyApplication.loginUser.userid;
        // Every value is trimmed text taken from the view, so "  sales " is sent as "sales".
        String post = getEditText(getView().getEtPost());
        String education = getEditText(getView().getEtEducation());
        String entrydate = getView().getTvEntryDate().getText().toString().trim();
        String trialstartdate = getView().getTvTrialStartDate().getText().toString().trim();
        String trialenddate = getView().getTvTrialEndDate().getText().toString().trim();
        String total = getEditText(getView().getEtTotal());
        String changetype = getView().getTvChangeType().getText().toString().trim();
        String changereason = getEditText(getView().getEtChangeReason());
        String changeexplain = getEditText(getView().getEtChangEexplain());



        // The checks run in order: type, then flow, then approver. The first one that is missing
        // shows a toast and returns before any dialog or request; "".equals(null) is false, so a
        // null value falls through to the == null test.
        if ("".equals(changetype)||changetype==null){
            MyUtils.showToast("请选择转正类型");
            return;
        }

        if ("".equals(mAuditingId)||mAuditingId==null){
            MyUtils.showToast("请选择审批流程");
            return;
        }

        if ("".equals(mPersonnelId)||mPersonnelId==null){
            MyUtils.showToast("请选择下级审批人");
            return;
        }
        // The waiting dialog appears only after validation passes; both the error and the reply
        // callbacks hide it.
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));

        // A JSONException here is only printed, and the request is still sent with whatever fields
        // were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("billid", billid);
            jsonObject.put("userid", userid);
            jsonObject.put("post", post);
            jsonObject.put("education", education);
            jsonObject.put("entrydate", entrydate);
            jsonObject.put("trialstartdate", trialstartdate);
            jsonObject.put("trialenddate", trialenddate);
            jsonObject.put("total",total );
            jsonObject.put("changetype", changetype);
            jsonObject.put("changereason", changereason);
            jsonObject.put("changeexplain", changeexplain);
            jsonObject.put("auditingid", mAuditingId);
            jsonObject.put("personnelid", mPersonnelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRetrofit.getInstance().saveChangeFormal(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(responeThrowable.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mContext.hideWaitingDialog();
                        // A non-zero code shows the server's message and keeps the form open for
                        // another try. Code 0 sets RESULT_OK before finish, so the calling screen
                        // can tell the submit succeeded.
                        if(baseResponse.getCode()!=0){
                            MyUtils.showToast(baseResponse.getMsg());
                        } else {
                            MyUtils.showToast("提交成功");
                            mContext.setResult(mContext.RESULT_OK);
                            mContext.finish();
                        }
                    }
                });
    }

    /**
     * Returns the field's text without leading or trailing whitespace.
     */
    public String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public void showChangeType(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("请选择转正类型");
        // The chosen label itself is written into the view, and saveChangeFormal reads it back, so
        // this text is what gets sent as changetype.
        final String[] items = new String[] { "提前转正", "正常转正", "延期转正", "其他" };
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyUtils.showToast(items[which]);
                getView().getTvChangeType().setText(items[which]);
            }
        });
        builder.show();
    }
    public void showAuditing() {
        // The dialog stays up until the flow list returns or fails; both callbacks hide it.
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.getUserid());
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getOAAuditing(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<OAAuditing>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(responeThrowable.message);
                    }

                    @Override
                    public void onNext(final HttpResult<OAAuditing> oaAuditingResponse) {
                        mContext.hideWaitingDialog();
                        if (oaAuditingResponse.getCode() != 0) {
                            MyUtils.showToast(oaAuditingResponse.getMsg());
                        } else {
                            List<String> mListName = new ArrayList<>();
                            // An empty data list still builds a dialog, just with no choices.
                            for (OAAuditing oaAuditing : oaAuditingResponse.getData()) {
                                mListName.add(oaAuditing.getAuditingname());
                            }
                            // Names are built in the same order as getData(), so index which gives
                            // the matching auditing ID in the click handler below.
                            final String[] items = mListName.toArray(new String[0]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("请选择审批流程");
                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which indexes getData() directly, which is valid because
                                    // items was built from it one-for-one.
                                    mAuditingId = oaAuditingResponse.getData().get(which).getAuditingid();
                                    getView().getTvAuditingName().setText(items[which]);
                                    //重置下级审批人信息
                                    mPersonnelId = "";
                                    getView().getTvPersonnelName().setText("");
                                    MyUtils.showToast(items[which]);
                                }
                            });
                            builder.show();
                        }
                    }
                });
    }

    public void showPersonnel() {
        // A flow must be chosen first, because its ID is the key for looking up approvers.
        if (TextUtils.isEmpty(mAuditingId)) {
            MyUtils.showToast("请先选择审批流程");
        } else {
            mContext.showWaitingDialog(MyUtils.getString(R.string.load));
            JSONObject jsonObject = new JSONObject();
            try {
                // Sent as an empty string, the same as the billid in saveChangeFormal.
                jsonObject.put("billid", "");
                jsonObject.put("userid", MyApplication.loginUser.getUserid());
                jsonObject.put("auditingid", mAuditingId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRetrofit.getInstance().getOAPersonnel(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<HttpResult<OAPersonnel>>(mContext) {
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            mContext.hideWaitingDialog();
                            MyUtils.showToast(responeThrowable.message);
                        }

                        @Override
                        public void onNext(final HttpResult<OAPersonnel> oaPersonnelResponse) {
                            mContext.hideWaitingDialog();
                            if (oaPersonnelResponse.getCode() != 0) {
                                MyUtils.showToast(oaPersonnelResponse.getMsg());
                            } else {
                                List<String> mListName = new ArrayList<>();
                                for (OAPersonnel oaPersonnel : oaPersonnelResponse.getData()) {
                                    mListName.add(oaPersonnel.getPersonnelname());
                                }
                                // Built in the same order as getData(), so which also picks the
                                // matching approver ID in the handler below.
                                final String[] items = mListName.toArray(new String[0]);
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("请选择下级审批人");
                                builder.setItems(items, new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Choosing again simply overwrites the earlier approver;
                                        // the flow ID is left unchanged.
                                        mPersonnelId = oaPersonnelResponse.getData().get(which).getPersonnelid();
                                        getView().getTvPersonnelName().setText(items[which]);
                                        MyUtils.showToast(items[which]);
                                    }
                                });
                                builder.show();
                            }
                        }
                    });
        }
    }
}
