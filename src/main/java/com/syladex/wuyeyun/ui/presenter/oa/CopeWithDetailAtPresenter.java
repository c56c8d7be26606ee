/*
 * Loads one existing bill for display and lets the user submit an approval decision on it. setBar
 * reads the bill id, state and title from the launching Intent, and hides the bottom buttons when
 * the state is "已处理". getCopeWith posts the bill id, keeps the first returned record in cost and
 * copies its fields into the view's text boxes. showPersonnel uses cost's auditing id to fetch the
 * next approvers and offers them in a picker. A pick there stores the person id and calls
 * saveOAAuditing, which posts the decision and closes the screen with RESULT_OK on success. Every
 * request subscribes on the io scheduler and delivers on the main thread. The waiting dialog is
 * opened before each request and hidden in both the error and the result callback.
 */
package com.syladex.wuyeyun.ui.presenter.oa;

import android.app.Activity;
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
import com.syladex.wuyeyun.model.CopeWith;
import com.syladex.wuyeyun.model.OAPersonnel;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.oa.ICopeWithDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A Presenter of activity
 * CopeWithDetailAtView
 */
public class CopeWithDetailAtPresenter extends BasePresenter<ICopeWithDetailAtView> {

    /**
     * Detail fetched by getCopeWith; showPersonnel refuses to go on without it, and saveOAAuditing
     * runs only from its picker.
     */
    CopeWith cost;
    /**
     * Taken from the TYPENAME extra and used only as the screen title.
     */
    private String typeName = "";
    /**
     * Filled by setBar and sent by getCopeWith and saveOAAuditing, so setBar has to run before
     * either or they post an empty id.
     */
    private String billId = "";
    /**
     * Written by the approver picker immediately before saveOAAuditing reads it; the leading "不选择"
     * entry writes an empty id.
     */
    String mPersonnelId = "";

    public CopeWithDetailAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Must run before getCopeWith because it is the only place billId is set.
     */
    public void setBar() {
        Intent intent = mContext.getIntent();
        billId = intent.getStringExtra("BILLID");
        String state = intent.getStringExtra("STATE");
        // The constant is on the left of equals, so a missing STATE extra (null) just leaves the
        // buttons visible.
        if ("已处理".equals(state)) {
            getView().getLlBottomBtn().setVisibility(View.GONE);
        }
        typeName = intent.getStringExtra("TYPENAME");
        mContext.setTitle(typeName);
        mContext.setTvLeft(MyUtils.getString(R.string.back));

    }

    public void getCopeWith() {
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        final JSONObject object = new JSONObject();
        try {
            object.put("billid", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getCopeWith(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<CopeWith>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(HttpResult<CopeWith> copeWithResponse) {
                        mContext.hideWaitingDialog();
                        // A non-zero code counts as a failure: the message is shown and cost is
                        // not assigned, so if it was still null showPersonnel keeps refusing.
                        if (copeWithResponse.getCode() != 0) {
                            MyUtils.showToast(copeWithResponse.getMsg());
                        } else {
                            // Only the first record of the returned list is used; it becomes the
                            // source of the auditing id for both later requests.
                            cost = copeWithResponse.getData().get(0);
                            getView().getEtProjectName().setText(cost.getProjectname());//项目名称
                            getView().getEtContent().setText(cost.getContent());//事由
                            getView().getEtUpperAmount().setText(cost.getUpperamount());//申请金额
                            getView().getEtLowerAmount().setText(cost.getLoweramount());//申请金额
                            getView().getEtUpperPayedAmount().setText(cost.getUpperpayedamount());//已付金额
                            getView().getEtLowerPayedAmount().setText(cost.getLowerpayedamount());//已付金额
                            getView().getEtSupplier().setText(cost.getSupplier());//收款单位
                            getView().getEtAccounts().setText(cost.getAccounts());//收款账户
                            getView().getEtOpeningBank().setText(cost.getOpeningbank());//开户行

                            // The upper/lower pairs are shown exactly as the server returns them;
                            // no conversion between them happens on this screen.
                            getView().getEtUpperApplyAmount().setText(cost.getUpperapplyamount());//应付金额
                            getView().getEtLowerApplyAmount().setText(cost.getLowerapplyamount());//应付金额
                            getView().getEtUpperRatifyAmount().setText(cost.getUpperratifyamount());//批准金额
                            getView().getEtLowerRatifyAmount().setText(cost.getLowerratifyamount());//批准金额

                        }
                    }
                });

    }

    /**
     * The state argument is not inspected here; it is carried through the picker callback to
     * saveOAAuditing unchanged.
     */
    public void showPersonnel(final String state) {
        // 单据未加载 (加载失败或尚未返回) 时没有审批流程, 不能提交
        if (cost == null) {
            MyUtils.showToast("数据不存在");
            return;
        }
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        final JSONObject object = new JSONObject();
        try {
            object.put("billid", "");
            object.put("userid", MyApplication.loginUser.getUserid());
            object.put("auditingid", cost.getAuditingid());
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
                    public void onNext(HttpResult<OAPersonnel> oaPersonnelResponse) {
                        mContext.hideWaitingDialog();
                        if (oaPersonnelResponse.getCode() != 0) {
                            MyUtils.showToast(oaPersonnelResponse.getMsg());
                        } else {

                            // The name list and the id list are filled in step, so the picker
                            // index which selects the matching id. Example: two approvers A and B
                            // give names ["不选择", A, B] and ids ["", idA, idB]; tapping B (which =
                            // 2) stores idB.
                            List<String> arrayList = new ArrayList<>();
                            final List<String> arrayIdList = new ArrayList<>();
                            arrayList.add("不选择");
                            arrayIdList.add("");
                            for (OAPersonnel oaPersonnel : oaPersonnelResponse.getData()) {
                                arrayList.add(oaPersonnel.getPersonnelname());
                                arrayIdList.add(oaPersonnel.getPersonnelid());
                            }
                            final String[] items = arrayList.toArray(new String[0]);

                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("请选择下级审批人");
                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Choosing an entry submits at once; there is no separate
                                    // confirm step after the picker.
                                    mPersonnelId = arrayIdList.get(which);
                                    saveOAAuditing(state);
                                }
                            });
                            builder.show();
                        }
                    }
                });
    }


    //审核
    public void saveOAAuditing(String state) {
        // Reads cost.getAuditingid(), so it relies on getCopeWith having succeeded; when reached
        // through the picker, showPersonnel's null check has already ensured that.
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        final JSONObject object = new JSONObject();
        try {
            object.put("billid", billId);
            object.put("userid", MyApplication.loginUser.getUserid());
            object.put("state", state);
            object.put("auditingid", cost.getAuditingid());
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
                    public void onNext(BaseResponse baseResponse) {
                        mContext.hideWaitingDialog();
                        // On a non-zero code only the message is shown and the screen stays open,
                        // so the user can pick again and resubmit.
                        if (baseResponse.getCode() != 0) {
                            MyUtils.showToast(baseResponse.getMsg());
                        } else {
                            MyUtils.showToast("提交成功");
                            //向上一个页面传递RESULT_OK
                            mContext.setResult(Activity.RESULT_OK);
                            // The screen is finished only after a successful submit, right after
                            // the result code is set for the caller.
                            mContext.finish();
                        }
                    }
                });
    }


}
