/*
 * Drives a detail screen for a ChangeFormal bill. setBar reads the bill id, state and title from
 * the launching intent, and getChangeFormal fetches the bill and fills the view's fields;
 * submitting goes through showPersonnel and then saveOAAuditing. State passes through three
 * fields: billId from the intent, changeFormal from the fetch (both later requests reuse its
 * auditing id), and mPersonnelId, which the picker sets. So setBar must run before
 * getChangeFormal, and the fetch must succeed before any submit. Each network call shows a waiting
 * dialog, runs on the IO scheduler and handles its result on the main thread, hiding the dialog on
 * both success and error.
 */
package com.syladex.wuyeyun.ui.presenter.oa;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.ChangeFormal;
import com.syladex.wuyeyun.model.OAPersonnel;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.oa.IChangeFormalDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeFormalDetailAtPresenter extends BasePresenter<IChangeFormalDetailAtView> {

    private String typeName = "";
    /**
     * Bill id from the BILLID extra. It stays empty until setBar runs, and both getChangeFormal
     * and saveOAAuditing send it as billid.
     */
    private String billId = "";

    public ChangeFormalDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Must run before getChangeFormal, because it fills billId. A missing STATE extra gives null,
     * which the constant-first equals treats as not handled, so the bottom buttons stay visible.
     */
    public void setBar() {
        Intent intent = mContext.getIntent();
        billId = intent.getStringExtra("BILLID");

        //如果是已处理的详情，则隐藏底部的保存提交按钮
        String state = intent.getStringExtra("STATE");
        if ("已处理".equals(state)) {
            getView().getLlBottomBtn().setVisibility(View.GONE);
        }

        typeName = intent.getStringExtra("TYPENAME");
        mContext.setTitle(typeName);
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    /**
     * Loads the bill by billId and copies its properties into the view's fields. On success it
     * also keeps the record in changeFormal, and that is what lets showPersonnel go ahead.
     */
    public void getChangeFormal() {
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject object = new JSONObject();
        try {
            object.put("billid", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getChangeFormal(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<ChangeFormal>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(HttpResult<ChangeFormal> changeFormalResponse) {
                        mContext.hideWaitingDialog();
                        // A non-zero code is a server-side failure: the message is shown and
                        // changeFormal is left as it was. Otherwise only the first element of the
                        // returned data list is read and the rest are ignored.
                        if (changeFormalResponse.getCode() != 0) {
                            MyUtils.showToast(changeFormalResponse.getMsg());
                        } else {
                            //获取接口信息
                            changeFormal = changeFormalResponse.getData().get(0);
                            getView().getEtPost().setText(changeFormal.getPost());
                            getView().getEtEducation().setText(changeFormal.getEducation());
                            getView().getTvEntryDate().setText(changeFormal.getEntrydate());
                            getView().getTvTrialStartDate().setText(changeFormal.getTrialstartdate());
                            getView().getTvTrialEndDate().setText(changeFormal.getTrialenddate());
                            getView().getEtTotal().setText(changeFormal.getTotal());
                            getView().getTvChangeType().setText(changeFormal.getChangetype());
                            getView().getEtChangeReason().setText(changeFormal.getChangereason());
                            getView().getEtChangEexplain().setText(changeFormal.getChangeexplain());
                        }
                    }
                });
    }

    /**
     * Next approver id chosen in the showPersonnel picker. It is empty when the placeholder entry
     * is picked, and saveOAAuditing sends it as personnelid.
     */
    String mPersonnelId = "";
    /**
     * Stays null until getChangeFormal succeeds; showPersonnel refuses to go on without it, and
     * saveOAAuditing runs only from its picker.
     */
    ChangeFormal changeFormal;

    /**
     * Fetches the approvers for the bill's auditing flow and lists them in a picker. Tapping an
     * entry records its id and submits at once with the given state, so there is no separate
     * confirm step.
     */
    public void showPersonnel(final String state) {
        // 单据未加载 (加载失败或尚未返回) 时没有审批流程, 不能提交
        if (changeFormal == null) {
            MyUtils.showToast("数据不存在");
            return;
        }
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject object = new JSONObject();
        try {
            // This lookup sends an empty billid and identifies the flow by changeFormal's auditing
            // id instead.
            object.put("billid", "");
            object.put("userid", MyApplication.loginUser.getUserid());
            object.put("auditingid", changeFormal.getAuditingid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getOAPersonnel(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<OAPersonnel>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(final HttpResult<OAPersonnel> oaPersonnelResponse) {
                        mContext.hideWaitingDialog();
                        if (oaPersonnelResponse.getCode() != 0) {
                            MyUtils.showToast(oaPersonnelResponse.getMsg());
                        } else {

                            // Two parallel lists keep each name and its id at the same index, with
                            // a placeholder at index 0 paired to an empty id. For example, if the
                            // server returns A (id 7) and B (id 9), items is [不选择, A, B] and the
                            // ids are ["", 7, 9]; tapping index 2 sets mPersonnelId to 9, and
                            // tapping index 0 sets it to empty.
                            final List<String> arrayList = new ArrayList<>();
                            final List<String> arrayIdList = new ArrayList<>();
                            arrayList.add("不选择");
                            arrayIdList.add("");
                            for (OAPersonnel oaPersonnel : oaPersonnelResponse.getData()) {
                                arrayList.add(oaPersonnel.getPersonnelname());
                                arrayIdList.add(oaPersonnel.getPersonnelid());
                            }
                            final String[] items = arrayList.toArray(new String[]{});
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("请选择下级审批人");
                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPersonnelId = arrayIdList.get(which);
                                    saveOAAuditing(state);
                                }
                            });
                            builder.show();

                        }
                    }
                });
    }

    /**
     * Submits the audit decision. The state passed in from showPersonnel goes through unchanged,
     * together with billId, the current user, the bill's auditing id and the chosen approver. It
     * reads changeFormal directly and relies on the null check already done in showPersonnel.
     */
    public void saveOAAuditing(final String state) {
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject object = new JSONObject();
        try {
            object.put("billid", billId);
            object.put("userid", MyApplication.loginUser.getUserid());
            object.put("state", state);
            object.put("auditingid", changeFormal.getAuditingid());
            object.put("personnelid", mPersonnelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveOAAuditing(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(final BaseResponse baseResponse) {
                        mContext.hideWaitingDialog();
                        // On success the activity returns RESULT_OK to its caller and closes. On a
                        // non-zero code it stays open, so the user can submit again.
                        if (baseResponse.getCode() != 0) {
                            MyUtils.showToast(baseResponse.getMsg());
                        } else {
                            MyUtils.showToast("提交成功");
                            mContext.setResult(mContext.RESULT_OK);
                            mContext.finish();
                        }
                    }
                });
    }

}
