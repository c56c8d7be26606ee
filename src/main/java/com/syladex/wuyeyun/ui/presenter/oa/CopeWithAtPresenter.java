/*
 * Backs a form for a bill with amount pairs plus supplier and bank fields, and submits it into an
 * approval flow. The user first picks a flow in showAuditing, which stores mAuditingId and clears
 * any earlier approver. Next the user picks an approver in showPersonnel, which refuses to run
 * until a flow is set. saveCopeWith checks the amounts and both choices, then posts everything in
 * one request. onTextChanged links a lower-amount box to its upper-amount box, so every edit
 * reruns SwitchNumToUpper and rewrites the upper text. Each network call shows a waiting dialog,
 * runs on the IO scheduler and handles its result on the main thread, hiding the dialog on both
 * outcomes.
 */
package com.syladex.wuyeyun.ui.presenter.oa;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.syladex.wuyeyun.ui.view.oa.ICopeWithAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NumberToCN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CopeWithAtPresenter extends BasePresenter<ICopeWithAtView> {

    private String typeName = "";
    /**
     * Bill type from the TYPE extra; showAuditing sends it so that the server returns the flows
     * for this type. It stays empty until setBar runs.
     */
    private String type = "";

    public CopeWithAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Should run before showAuditing, which reads type.
     */
    public void setBar() {
        Intent intent = mContext.getIntent();
        typeName = intent.getStringExtra("TYPENAME");
        type = intent.getStringExtra("TYPE");
        mContext.setTitle(typeName);
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    /**
     * Reads every field trimmed, then stops at the first empty required value with a toast naming
     * it. The order is lower then upper for each amount pair, then the flow, then the approver.
     * Project name, content, supplier, accounts and opening bank are not checked and may be sent
     * empty.
     */
    public void saveCopeWith() {
        // Sent empty, because this screen never sets a bill id.
        String billid = "";
        long userid = MyApplication.loginUser.userid;
        String projectname = getEditText(getView().getEtProjectName());
        String content = getEditText(getView().getEtContent());
        String upperamount = getEditText(getView().getEtUpperAmount());
        String loweramount = getEditText(getView().getEtLowerAmount());
        String upperpayedamount = getEditText(getView().getEtUpperPayedAmount());
        String lowerpayedamount = getEditText(getView().getEtLowerPayedAmount());
        String supplier = getEditText(getView().getEtSupplier());
        String accounts = getEditText(getView().getEtAccounts());
        String openingbank = getEditText(getView().getEtOpeningBank());
        String upperapplyamount = getEditText(getView().getEtUpperApplyAmount());
        String lowerapplyamount = getEditText(getView().getEtLowerApplyAmount());
        String upperratifyamount = getEditText(getView().getEtUpperRatifyAmount());
        String lowerratifyamount = getEditText(getView().getEtLowerRatifyAmount());

        // Values come trimmed from getEditText, so a box holding only spaces counts as empty.
        // Amounts are only checked for presence, not parsed. When a pair is linked through
        // onTextChanged, an unparsable lower value has already cleared the upper box, so the upper
        // check stops the save.
        if ("".equals(loweramount) || loweramount == null) {
            MyUtils.showToast("请输入申请金额小写");
            return;
        }
        if ("".equals(upperamount) || upperamount == null) {
            MyUtils.showToast("请输入申请金额大写");
            return;
        }
        if ("".equals(lowerpayedamount) || lowerpayedamount == null) {
            MyUtils.showToast("请输入已付金额小写");
            return;
        }
        if ("".equals(upperpayedamount) || upperpayedamount == null) {
            MyUtils.showToast("请输入已付金额大写");
            return;
        }
        if ("".equals(lowerapplyamount) || lowerapplyamount == null) {
            MyUtils.showToast("请输入申请付款金额小写");
            return;
        }
        if ("".equals(upperapplyamount) || upperapplyamount == null) {
            MyUtils.showToast("请输入申请付款金额大写");
            return;
        }
        if ("".equals(lowerratifyamount) || lowerratifyamount == null) {
            MyUtils.showToast("请输入批准金额小写");
            return;
        }
        if ("".equals(upperratifyamount) || upperratifyamount == null) {
            MyUtils.showToast("请输入批准金额大写");
            return;
        }
        // Both ids come from the pickers. Choosing a new flow resets mPersonnelId, so an approver
        // picked under an earlier flow is never submitted.
        if ("".equals(mAuditingId) || mAuditingId == null) {
            MyUtils.showToast("请选择系统流程");
            return;
        }
        if ("".equals(mPersonnelId) || mPersonnelId == null) {
            MyUtils.showToast("请选择下级审批人");
            return;
        }

        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject object = new JSONObject();
        try {
            object.put("billid", billid);
            object.put("userid", userid);
            object.put("projectname", projectname);
            object.put("content", content);
            object.put("upperamount", upperamount);
            object.put("loweramount", loweramount);
            object.put("upperpayedamount", upperpayedamount);
            object.put("lowerpayedamount", lowerpayedamount);
            object.put("supplier", supplier);
            object.put("accounts", accounts);
            object.put("openingbank", openingbank);
            object.put("upperapplyamount", upperapplyamount);
            object.put("lowerapplyamount", lowerapplyamount);
            object.put("upperratifyamount", upperratifyamount);
            object.put("lowerratifyamount", lowerratifyamount);
            object.put("auditingid", mAuditingId);
            object.put("personnelid", mPersonnelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveCopeWith(object)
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
                        // On success the activity returns RESULT_OK to its caller and closes; on
                        // failure the form stays filled for another try.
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

    /**
     * Returns the box's text without leading or trailing whitespace, so "  12 " becomes "12".
     */
    public String getEditText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 金额小写转大写
     *
     * @param lowerEditText 小写金额输入框
     * @param upperEditText 需要赋值金额大写的输入框
     */
    public void SwitchNumToUpper(EditText lowerEditText, EditText upperEditText) {
        // The lower text is parsed as a BigDecimal, so nothing is rounded before the conversion.
        // Empty text and unparsable text both clear the upper box and show the same toast; a lone
        // "-" typed before the digits is one such case. Because this runs on every edit, the toast
        // can appear while the user is part-way through typing. BigDecimal also accepts forms such
        // as "1e3", which reach the converter as 1000.
        String lowerAmount = lowerEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(lowerAmount)) {
            BigDecimal bd;
            try {
                bd = new BigDecimal(lowerAmount);
            } catch (NumberFormatException e) {
                MyUtils.showToast("请输入正确的小写金额");
                upperEditText.setText("");
                return;
            }
            // The converter's text replaces whatever was in the upper box, so any manual edit
            // there is lost on the next change to the lower box.
            String chinaRMB = NumberToCN.number2CNMontrayUnit(bd);
            upperEditText.setText(chinaRMB);
        } else {
            MyUtils.showToast("请输入正确的小写金额");
            upperEditText.setText("");
        }
    }

    /**
     * EditText监听器 －－> 监听内容改变事件
     */
    public void onTextChanged(final EditText lowerEditText, final EditText upperEditText) {
        // Only onTextChanged does any work, so each inserted or deleted character triggers a full
        // reconversion. Each call adds another listener, so call it once per pair.
        lowerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SwitchNumToUpper(lowerEditText, upperEditText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Lists the flows for the current user and type and lets the user pick one. Picking a flow
     * stores its id, shows its name and clears the approver id and label, because showPersonnel
     * fetches approvers per flow.
     */
    public void showAuditing() {
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject object = new JSONObject();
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

                            // Names are listed in server order, so a tapped index maps straight
                            // back into getData() to find the id. An empty list still opens the
                            // dialog, showing only its title.
                            List<String> arrayList = new ArrayList<>();
                            for (OAAuditing oaAuditing : oaAuditingResponse.getData()) {
                                arrayList.add(oaAuditing.getAuditingname());
                            }
                            final String[] items = arrayList.toArray(new String[]{});
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle("请选择审批流程");
                            builder.setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The index is shared by items and getData(); for example,
                                    // tapping the second name reads getData().get(1).
                                    mAuditingId = oaAuditingResponse.getData().get(which).getAuditingid();
                                    getView().getTvAuditingName().setText(items[which]);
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

    /**
     * Chosen flow id. It stays empty until a flow is picked, and both showPersonnel and
     * saveCopeWith test it.
     */
    private String mAuditingId = "";
    /**
     * Chosen approver id; it is reset to empty whenever a new flow is picked.
     */
    private String mPersonnelId = "";

    /**
     * The check on mAuditingId means the approver lookup always has a flow. The request sends an
     * empty billid.
     */
    public void showPersonnel() {
        if (TextUtils.isEmpty(mAuditingId)) {
            MyUtils.showToast("请先选择审批流程");
        } else {
            mContext.showWaitingDialog(MyUtils.getString(R.string.load));
            JSONObject object = new JSONObject();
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

                                // This list has no placeholder entry, so an approver must be
                                // picked, and the list index equals the data index.
                                List<String> arrayList = new ArrayList<>();
                                for (OAPersonnel oaPersonnel : oaPersonnelResponse.getData()) {
                                    arrayList.add(oaPersonnel.getPersonnelname());
                                }
                                final String[] items = arrayList.toArray(new String[]{});
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("请选择下级审批人");
                                builder.setItems(items, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Stores the id and shows the name. The approver stays set
                                        // until another is chosen or showAuditing picks a new
                                        // flow.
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
