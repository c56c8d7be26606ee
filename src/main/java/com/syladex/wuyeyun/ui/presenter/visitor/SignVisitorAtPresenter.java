/*
 * Runs a visitor screen in one of two modes, chosen by whether the launching intent carries a
 * "VISITOR" extra. Without it, the screen collects a new visitor registration. With it, the screen
 * shows that visitor read-only and may offer a leave registration. setBar must run first, because
 * it loads the visitor field that btnLogin and setDetail read. The certificate type id and house
 * id come from the type picker dialog and from onActivityResult after the area screen, and
 * saveVisitor will not submit until both are set. Each server call shows a waiting dialog and
 * posts a JSON body on an IO thread. Back on the main thread it hides the dialog, then either
 * toasts the server message or finishes with RESULT_OK.
 */
package com.syladex.wuyeyun.ui.presenter.visitor;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.visitor.CertificateType;
import com.syladex.wuyeyun.model.visitor.Visitor;
import com.syladex.wuyeyun.ui.activity.repair_publish.SelectAreaActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.presenter.repair_publish.SelectAreaAtPresenter;
import com.syladex.wuyeyun.ui.view.visitor.ISignVisitorAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignVisitorAtPresenter extends BasePresenter<ISignVisitorAtView> {
    /**
     * Type id the user picked in getCertificatetype's dialog. It stays empty until a pick, and
     * saveVisitor treats empty as missing.
     */
    private String certificatetypeid="";
    /**
     * Filled from the "buildId" extra returned by the area screen. Empty means no room was chosen,
     * which blocks saveVisitor.
     */
    private String houseid="";
    /**
     * Visitor handed in by the caller. Null means a new registration; non-null means detail mode.
     */
    private Visitor visitor;
    public SignVisitorAtPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Reads the extra, then sets the title and back label. A visitor with state "0" gets the
     * button relabelled for leave registration, and any other state hides the button. So btnLogin
     * can reach saveVisitorLeave only for a state "0" visitor.
     */
    public void setBar(){
        visitor=(Visitor) mContext.getIntent().getSerializableExtra("VISITOR");

        mContext.setTitle("访客登记");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
        if(visitor!=null){

            mContext.setTitle("访客详情");
            if("0".equals(visitor.getState())){
                getView().getBtnLogin().setText("访客离开登记");
            }else {
                getView().getBtnLogin().setVisibility(View.GONE);
            }
           // Fills and locks the form only in detail mode; a new registration keeps the blank
           // editable form.
           setDetail();
        }
    }

    /**
     * Copies each visitor field into the form, then makes the edit texts unfocusable and disables
     * the two picker text views, so the shown record cannot be edited or re-picked.
     */
    private void setDetail(){
        getView().getEtVisitorName().setText(visitor.getVisitorname());
        getView().getEtVisitorPhone().setText(visitor.getVisitorphone());
        getView().getTvCertificateType().setText(visitor.getCertificatetype());
        getView().getEtCertificateNo().setText(visitor.getCertificateno());
        getView().getEtCause().setText(visitor.getCause());
        getView().getTvHouse().setText(visitor.getHouse());
        getView().getEtMaster().setText(visitor.getMaster());
        getView().getEtMasterPhone().setText(visitor.getMasterphone());
        getView().getEtRemarks().setText(visitor.getRemarks());

        getView().getEtVisitorName().setFocusable(false);
        getView().getEtVisitorPhone().setFocusable(false);
        getView().getTvCertificateType().setEnabled(false);
        getView().getEtCertificateNo().setFocusable(false);
        getView().getEtCause().setFocusable(false);
        getView().getTvHouse().setEnabled(false);
        getView().getEtMaster().setFocusable(false);
        getView().getEtMasterPhone().setFocusable(false);
        getView().getEtRemarks().setFocusable(false);
        // The leave date row stays hidden unless the visitor carries a non-empty leave date.
        if(!"".equals(visitor.getLeavedate())){
            getView().getTvLeavedateTip().setVisibility(View.VISIBLE);
            getView().getLlLeavedate().setVisibility(View.VISIBLE);
            getView().getTvLeavedate().setText(visitor.getLeavedate());
        }
    }

    /**
     * One button handler whose action depends on the mode fixed in setBar.
     */
    public void btnLogin(){
        if(visitor==null){
            saveVisitor();
        }else{
            saveVisitorLeave();
        }
    }

    /**
     * Records the departure by sending only the user id and the visitor's bill id.
     */
    private void saveVisitorLeave(){

        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject jsonObject=new JSONObject();
        // A JSONException from put is only printed, so the request is still sent with whatever
        // fields were added before it.
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);
            jsonObject.put("billid", visitor.getBillid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveVisitorLeave(jsonObject)
                //访客离开
                .subscribeOn(Schedulers.io())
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
                        // Code 0 is success. Any other code toasts the server's message and leaves
                        // the screen open for another try.
                        if(baseResponse.getCode()!=0){
                            MyUtils.showToast(baseResponse.getMsg());
                        }else {
                            MyUtils.showToast("提交成功");
                            // RESULT_OK lets the calling screen know the record changed before
                            // this one closes.
                            mContext.setResult(mContext.RESULT_OK);
                            mContext.finish();
                        }
                    }
                });

    }

    /**
     * Reads trimmed text from every field and checks the required ones in a fixed order, stopping
     * at the first failure with a toast, so the user fixes one field at a time. Visited person,
     * their phone and remarks are optional and are sent even when empty.
     */
    public  void saveVisitor(){
        long userid= MyApplication.loginUser.userid;
        String visitorname = getEditText(getView().getEtVisitorName());	// 访客姓名
        String visitorphone = getEditText(getView().getEtVisitorPhone());	// 访客电话
        String certificateno=getEditText(getView().getEtCertificateNo());//证件号
        String cause = getEditText(getView().getEtCause());	// 来访缘由
        String master = getEditText(getView().getEtMaster());	// 被访人/部门
        String masterphone=getEditText(getView().getEtMasterPhone());	//被访人电话
        String remarks=getEditText(getView().getEtRemarks());//备注

        // The name and phone checks reuse each field's hint text as the toast message.
        if ("".equals(visitorname) || visitorname== null) {
            MyUtils.showToast(getView().getEtVisitorName().getHint().toString());
            return;
        }
        if ("".equals(visitorphone) || visitorphone== null) {
            MyUtils.showToast(getView().getEtVisitorPhone().getHint().toString());
            return;
        }
        // Checks the stored id rather than the type text view, because only the picker dialog sets
        // this value.
        if ("".equals(certificatetypeid) || certificatetypeid== null) {
            MyUtils.showToast("请选择证件类型");
            return;
        }
        if ("".equals(certificateno) || certificateno== null) {
            MyUtils.showToast("请输入证件号");
            return;
        }
        if ("".equals(cause) || cause== null) {
            MyUtils.showToast("来访事由");
            return;
        }

        // A room is required, and it can only come from the area screen's result.
        if ("".equals(houseid) || houseid==null) {
            MyUtils.showToast("请选择拜访房间");
            return;
        }

        // The waiting dialog appears only after validation passes, and both callbacks below hide
        // it.
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid",userid);
            jsonObject.put("visitorname",visitorname);
            jsonObject.put("visitorphone",visitorphone);
            jsonObject.put("certificatetypeid",certificatetypeid);
            jsonObject.put("certificateno",certificateno);
            jsonObject.put("cause",cause);
            jsonObject.put("houseid",houseid);
            jsonObject.put("master",master);
            jsonObject.put("masterphone",masterphone);
            jsonObject.put("remarks",remarks);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // subscribeOn moves the request off the main thread, and observeOn returns the callbacks
        // to it so they can update views and finish the activity.
        ApiRetrofit.getInstance().saveVisitor(jsonObject)//添加访客
                .subscribeOn(Schedulers.io())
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
                        if(baseResponse.getCode()!=0){
                            MyUtils.showToast(baseResponse.getMsg());
                        }else {

                            MyUtils.showToast("提交成功");
                            mContext.setResult(mContext.RESULT_OK);
                            mContext.finish();

                        }
                    }
                });
    }

    /**
     * Opens the area picker with REPAIRAREA set to "0". Request code 10001 must match the check in
     * onActivityResult or the picked room is ignored.
     */
    public void selectArea() {
        Intent intent=new Intent(mContext, SelectAreaActivity.class);
        intent.putExtra(SelectAreaAtPresenter.REPAIRAREA,"0");
        mContext.startActivityForResult(intent,10001);
    }

    /**
     * Returns the field text with surrounding whitespace removed, so input made only of spaces
     * fails the empty checks in saveVisitor.
     */
    public String getEditText(EditText et){
        return et.getText().toString().trim();
    }

    /**
     * Fetches certificate types for the logged-in user and offers them as a tap-to-choose list.
     */
    public  void getCertificatetype(){
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getCertificatetype(jsonObject)
                //获取证件类型
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<CertificateType>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(HttpResult<CertificateType> result) {
                        mContext.hideWaitingDialog();
                        if(result.getCode()!=0){
                            MyUtils.showToast(result.getMsg());
                        }else {
                            // An empty list shows a one-button notice instead of an empty picker,
                            // so no type can be chosen until one exists on the server.
                            if(result.getData().size()==0){
                                OneButtonDialog("无证件类型,请先联系管理员,在后台添加证件类型,然后才能选择");
                                return;
                            }
                            // Names are collected in the same order as result.getData(), so a
                            // tapped index maps back to the matching CertificateType.
                            final List<String> arrayList=new ArrayList<>();
                            for (CertificateType certificateType:result.getData()){

                                arrayList.add(certificateType.getTypename());
                            }
                            final String[] items=arrayList.toArray(new String[0]);

                            AlertDialog.Builder dialog=new AlertDialog.Builder(mContext);
                            dialog.setTitle("请选择证件类型");
                            dialog.setItems(items, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // For example, tapping the second entry (which == 1) stores
                                    // getData().get(1)'s type id and shows items[1] in the type
                                    // field.
                                    certificatetypeid=result.getData().get(which).getTypeid();
                                    getView().getTvCertificateType().setText(items[which]);
                                    MyUtils.showToast(items[which]);

                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * Acts only on request code 10001 with non-null data. If the picker returns no data, the
     * earlier house and person values stay as they were.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==10001){
            if (data!=null){
                houseid=data.getStringExtra("buildId");
                // The house label is area joined directly to address. The chosen customer's name
                // and phone prefill the visited-person fields, which remain editable before
                // submitting.
                getView().getTvHouse().setText(data.getStringExtra("area")+data.getStringExtra("address"));
                getView().getEtMaster().setText(data.getStringExtra("custname"));
                getView().getEtMasterPhone().setText(data.getStringExtra("custphone"));
            }
        }
    }


}
