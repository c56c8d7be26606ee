/*
 * Collects a new cost-application form and submits it with a chosen approval flow and next
 * approver. setBar reads the title and the TYPE extra, which showAuditing sends when it asks for
 * the available flows. showAuditing stores the chosen flow's auditing id and clears any approver
 * already chosen. showPersonnel refuses to run until a flow is chosen, then stores the chosen
 * approver's id. SwitchNumToUpper fills the uppercase amount from the lowercase one, and
 * showLoanTypeDialog fills the loan type. saveCostApply checks the loan type, both amounts, the
 * flow and the approver in that order, then posts every form field and closes the screen with
 * RESULT_OK when the server returns code 0.
 */
package com.syladex.wuyeyun.ui.presenter.oa;

import android.app.Activity;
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
import com.syladex.wuyeyun.ui.view.oa.ICostApplyAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NumberToCN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A Presenter of activity
 * CostApplyAtView
 */
public class CostApplyAtPresenter extends BasePresenter<ICostApplyAtView> {

    /**
     * Taken from the TYPENAME extra and used only as the screen title.
     */
    private String typeName = "";
    /**
     * Taken from the TYPE extra and sent by showAuditing, so the flows offered depend on how the
     * screen was launched.
     */
    private String type = "";

    /**
     * Set only by the flow picker in showAuditing; showPersonnel and saveCostApply both refuse to
     * go on while it is empty.
     */
    private String mAuditingId = "";
    /**
     * Set only by the approver picker and cleared whenever a new flow is picked, so it always
     * belongs to the current mAuditingId or is empty.
     */
    private String mPersonnelId = "";

    public CostApplyAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Must run before showAuditing, since type is read here.
     */
    public void setBar() {
        Intent intent = mContext.getIntent();
        typeName = intent.getStringExtra("TYPENAME");
        type = intent.getStringExtra("TYPE");
        mContext.setTitle(typeName);
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }


    /**
     * 提交费用申请
     */
    public void saveCostApply() {
        String billid = "";
        long userid = MyApplication.loginUser.userid; //登录用户编码
        String projectname = getEditText(getView().getEtProjectName());//项目名称
        String use = getEditText(getView().getEtUse());//事由

        // The loan type is read from a TextView filled by showLoanTypeDialog rather than typed in,
        // so getEditText is not used for it.
        String loantype = getView().getTvLoanType().getText().toString().trim();//借款方式
        String upperamount = getEditText(getView().getEtUpperAmount());//申请金额
        String loweramount = getEditText(getView().getEtLowerAmount());//小写金额

        String supplier = getEditText(getView().getEtSupplier());//收款人（供应商）
        String accounts = getEditText(getView().getEtAccounts());//收款账户
        String openingbank = getEditText(getView().getEtOpeningBank());//开户行

        String explain = getEditText(getView().getEtExplain());//说明
        // Each check stops at the first missing value and shows only that one toast. Because every
        // value is trimmed, a field holding only spaces counts as empty.
        if ("".equals(loantype) || loantype == null) {
            MyUtils.showToast("请选择借款方式");
            return;
        }
        // The lowercase amount is checked before the uppercase one, which is normally produced
        // from it by SwitchNumToUpper. Both are sent as text without being parsed here.
        if ("".equals(loweramount) || loweramount == null) {
            MyUtils.showToast("请输入申请金额小写");
            return;
        }
        if ("".equals(upperamount) || upperamount == null) {
            MyUtils.showToast("请输入申请金额大写");
            return;
        }
        if ("".equals(mAuditingId) || mAuditingId == null) {
            MyUtils.showToast("请选择审批流程");
            return;
        }
        // The flow and the approver are checked last. Picking a flow resets the approver, so a
        // pair that passes both checks was chosen for the same flow.
        if ("".equals(mPersonnelId) || mPersonnelId == null) {
            MyUtils.showToast("请选择下级审批人");
            return;
        } else {
            // The waiting dialog opened here is closed in both onError and onNext.
            mContext.showWaitingDialog(MyUtils.getString(R.string.load));
            final JSONObject object = new JSONObject();
            try {
                object.put("billid", billid);
                object.put("userid", userid);
                object.put("projectname", projectname);
                object.put("use", use);
                object.put("loantype", loantype);
                object.put("upperamount", upperamount);
                object.put("loweramount", loweramount);
                object.put("supplier", supplier);
                object.put("accounts", accounts);
                object.put("openingbank", openingbank);
                object.put("explain", explain);

                object.put("auditingid", mAuditingId);
                object.put("personnelid", mPersonnelId);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiRetrofit.getInstance().saveCostApply(object)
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
                            // On a non-zero code the form is kept as entered so the user can
                            // correct it and submit again.
                            if (baseResponse.getCode() != 0) {
                                MyUtils.showToast(baseResponse.getMsg());
                            } else {
                                MyUtils.showToast("提交成功");
                                //向上一个页面传递RESULT_OK
                                mContext.setResult(Activity.RESULT_OK);
                                // The screen closes only after success, once RESULT_OK has been
                                // set for the caller.
                                mContext.finish();
                            }
                        }
                    });
        }
    }

    /**
     * 获取输入的字符串
     */
    public String getEditText(EditText editText) {
        // Trims the text, so leading and trailing spaces never reach the request and a blank field
        // reads as "".
        return editText.getText().toString().trim();
    }

    /**
     * 将小写金额转换为大写并显示
     */
    public void SwitchNumToUpper() {
        // Parses the lowercase text as a BigDecimal and writes NumberToCN's conversion into the
        // uppercase field. An empty or unparsable value (for example "abc") shows a toast and
        // clears the uppercase field, so it never keeps text from an earlier amount.
        String lowerAmount = getView().getEtLowerAmount().getText().toString().trim();
        if (!TextUtils.isEmpty(lowerAmount)) {
            BigDecimal bd;
            try {
                bd = new BigDecimal(lowerAmount);
            } catch (NumberFormatException e) {
                MyUtils.showToast("请输入正确的小写金额");
                getView().getEtUpperAmount().setText("");
                return;
            }
            // Only a value that BigDecimal accepted reaches the conversion.
            String s = NumberToCN.number2CNMontrayUnit(bd);
            getView().getEtUpperAmount().setText(s);
        } else {
            MyUtils.showToast("请输入正确的小写金额");
            getView().getEtUpperAmount().setText("");
        }
    }

    /**
     * 借款方式选择
     */
    public void showLoanTypeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("请选择借款方式");
        // These four labels are fixed; the chosen label text itself, not its index, is later read
        // back and sent as loantype.
        final String[] items = {"现金", "支票", "汇款", "网银"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MyUtils.showToast(items[which]);
                getView().getTvLoanType().setText(items[which]);
            }
        });
        builder.show();
    }

    //获取审批流程
    public void showAuditing() {
        // Fetches the flows for this user and type, then shows them in a picker that sets
        // mAuditingId.
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        final JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.getUserid());
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getOAAuditing(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<OAAuditing>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(final HttpResult<OAAuditing> oaAuditingResponse) {
                        mContext.hideWaitingDialog();
                        if (oaAuditingResponse.getCode() != 0) {
                            MyUtils.showToast(oaAuditingResponse.getMsg());
                        } else {
                            List<String> arrayList = new ArrayList<>();

                            // Names are added in response order, so the picker index which
                            // addresses the same entry in getData(); the response is declared
                            // final so the click listener can read it.
                            for (OAAuditing oaAuditing : oaAuditingResponse.getData()) {
                                arrayList.add(oaAuditing.getAuditingname());
                            }
                            final String[] items = arrayList.toArray(new String[0]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("请选择审批流程");
                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // The id comes from the same response list the names came
                                    // from, using the tapped index.
                                    mAuditingId = oaAuditingResponse.getData().get(which).getAuditingid();
                                    getView().getTvAuditingName().setText(items[which]);
                                    // Approvers are fetched per flow, so any earlier choice is
                                    // cleared both in the field and on screen.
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

    //获取下级审批人
    public void showPersonnel() {
        // Without a chosen flow there is no auditing id to send, so the request is not made.
        if (TextUtils.isEmpty(mAuditingId)) {
            MyUtils.showToast("请先选择审批流程");
        } else {
            mContext.showWaitingDialog(MyUtils.getString(R.string.load));
            final JSONObject object = new JSONObject();
            try {
                object.put("billid", "");
                object.put("userid", MyApplication.loginUser.getUserid());
                object.put("auditingid", mAuditingId);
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
                                // The picker lists only the returned approvers, with no
                                // empty-choice entry, so every pick takes an id from the response.
                                List<String> arrayList = new ArrayList<>();
                                for (OAPersonnel oaPersonnel : oaPersonnelResponse.getData()) {
                                    arrayList.add(oaPersonnel.getPersonnelname());
                                }
                                final String[] items = arrayList.toArray(new String[0]);
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("请选择下级审批人");
                                builder.setItems(items, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Uses the tapped index into the same response list the
                                        // names were built from.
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
