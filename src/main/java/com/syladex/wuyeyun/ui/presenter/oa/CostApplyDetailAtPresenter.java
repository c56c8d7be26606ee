/*
 * Drives the detail screen of one cost application bill: it reads the bill id and state from the
 * launching intent, loads the bill into the form, then submits an approval step. The steps run in
 * a fixed order: setBar must run first so billId is set, and getCostApply must succeed so cost is
 * set. Only then can showPersonnel fetch the candidate next approvers and hand the chosen one to
 * saveOAAuditing. Each request shows the waiting dialog, and both the error and the result paths
 * hide it again on the main thread.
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
import com.syladex.wuyeyun.model.Cost;
import com.syladex.wuyeyun.model.OAPersonnel;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.oa.ICostApplyDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CostApplyDetailAtPresenter extends BasePresenter<ICostApplyDetailAtView> {

    /**
     * Set only after getCostApply succeeds. showPersonnel refuses to go on without it, and
     * saveOAAuditing runs only from its picker.
     */
    Cost cost;
    /**
     * Title text taken from the TYPENAME extra in setBar; it is empty until then.
     */
    private String typeName = "";
    /**
     * Id of the bill on screen, from the BILLID extra. Both getCostApply and saveOAAuditing send
     * it, so setBar has to run before either of them.
     */
    private String billId = "";
    /**
     * Id of the approver picked in showPersonnel's dialog, sent as personnelid. It is an empty
     * string when the first entry, "不选择", is picked.
     */
    String mPersonnelId = "";

    public CostApplyDetailAtPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Reads the BILLID, STATE and TYPENAME extras. When the state equals "已处理", the bottom button
     * row is hidden, so no approval can be started from this screen.
     */
    public void setBar() {
        Intent intent = mContext.getIntent();
        billId = intent.getStringExtra("BILLID");
        String state = intent.getStringExtra("STATE");
        if ("已处理".equals(state)) {
            getView().getLlBottomBtn().setVisibility(View.GONE);
        }
        typeName = intent.getStringExtra("TYPENAME");
        mContext.setTitle(typeName);
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    /**
     * Fetches the bill whose id is billId, sending a body of {"billid": billId}.
     */
    public void getCostApply() {
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject jsonObject = new JSONObject();
        // A failed put is only printed. The request still goes out with whatever keys were added
        // before the failure.
        try {
            jsonObject.put("billid", billId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getCostApply(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<Cost>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    // A non-zero code carries a server message, which is shown as a toast. Only
                    // code 0 fills the form.
                    @Override
                    public void onNext(HttpResult<Cost> costResponse) {
                        mContext.hideWaitingDialog();
                        if (costResponse.getCode() != 0) {
                            MyUtils.showToast(costResponse.getMsg());
                        } else {
                            // Only the first element of the data list is used. Storing it in cost
                            // is what lets showPersonnel and saveOAAuditing proceed.
                            cost = costResponse.getData().get(0);
                            getView().getEtProjectName().setText(cost.getProjectname());
                            getView().getEtUse().setText(cost.getUse());
                            getView().getTvLoanType().setText(cost.getLoantype());
                            getView().getEtLowerAmount().setText(cost.getLoweramount());
                            getView().getEtUpperAmount().setText(cost.getUpperamount());
                            getView().getEtSupplier().setText(cost.getSupplier());
                            getView().getEtAccounts().setText(cost.getAccounts());
                            getView().getEtOpeningBank().setText(cost.getOpeningbank());
                            getView().getEtExplain().setText(cost.getExplain());
                        }
                    }
                });
    }

    /**
     * state is not used in this method. It is carried through the dialog's click handler into
     * saveOAAuditing.
     */
    public void showPersonnel(final String state) {
        // With no loaded bill (the load failed or is still running) there is no flow to submit to.
        if (cost == null) {
            MyUtils.showToast("数据不存在");
            return;
        }
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject jsonObject = new JSONObject();
        try {
            // The approver lookup goes by the logged-in user and the bill's auditingid, and billid
            // is sent empty.
            jsonObject.put("billid", "");
            jsonObject.put("userid", MyApplication.loginUser.getUserid());
            jsonObject.put("auditingid", cost.getAuditingid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getOAPersonnel(jsonObject)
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
                            // The name list and the id list are kept in step, so one dialog index
                            // picks both a name and an id. For two returned people A and B, the
                            // names are ["不选择", A, B] and the ids are ["", idA, idB]. Tapping
                            // index 2 sets mPersonnelId to idB, and tapping index 0 sets it to "".
                            List<String> arrayList = new ArrayList<>();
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
                                    // Picking any entry, including the empty first one, submits
                                    // straight away. Dismissing the dialog without a pick submits
                                    // nothing.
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
     * Sends the decision for the bill together with the picked approver. It reads
     * cost.getAuditingid(), so it needs a loaded bill. In this class it is reached only from the
     * picker in showPersonnel, which runs after the null check there.
     */
    public void saveOAAuditing(String state) {
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("billid", billId);
            jsonObject.put("userid", MyApplication.loginUser.getUserid());
            jsonObject.put("state", state);
            jsonObject.put("auditingid", cost.getAuditingid());
            jsonObject.put("personnelid", mPersonnelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveOAAuditing(jsonObject)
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
                        if (baseResponse.getCode() != 0) {
                            MyUtils.showToast(baseResponse.getMsg());
                        } else {
                            MyUtils.showToast("提交成功");
                            // RESULT_OK tells the screen that started this one that the bill
                            // changed, and then this activity closes.
                            mContext.setResult(mContext.RESULT_OK);
                            mContext.finish();
                        }
                    }
                });
    }
}
