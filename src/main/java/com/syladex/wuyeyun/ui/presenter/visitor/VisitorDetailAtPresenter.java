/*
 * Presents one visitor record screen that either registers a new visitor or, when the caller
 * passes a Visitor under the VISITOR key, displays it locked and lets a still-present visitor be
 * signed out. setBar has to be called before btnLogin, since it decides the mode by loading the
 * visitor field. Two picks feed the submit: certificatetypeid from the type dialog, and houseid
 * from the area screen via onActivityResult. Every request shows a waiting dialog, runs on an IO
 * thread, and reports back on the main thread. Success closes the screen with RESULT_OK; a nonzero
 * code or an error shows a toast.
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
import com.syladex.wuyeyun.ui.view.visitor.IVisitorDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VisitorDetailAtPresenter extends BasePresenter<IVisitorDetailAtView>{
    /**
     * Holds the chosen certificate type id. It is empty until the user taps an entry in the type
     * dialog.
     */
    private String certificatetypeid="";
    /**
     * Room id taken from the area picker's "buildId" extra. saveVisitor rejects the form while it
     * is empty.
     */
    private String houseid="";
    /**
     * Intent extra key under which callers pass the Visitor to show.
     */
    public static String VISITOR="VISITOR";
    /**
     * Non-null only in detail mode, after setBar has read it from the intent.
     */
    private Visitor visitor;
    public VisitorDetailAtPresenter(BaseActivity mContext) {
        super(mContext);
    }

    /**
     * Starts with the registration title and switches to the detail title when a visitor was
     * passed. State "0" keeps the button as leave registration; other states remove it, so a
     * finished visit offers no action.
     */
    public void setBar(){
        Intent intent=mContext.getIntent();
        visitor=(Visitor) intent.getSerializableExtra(VISITOR);

        mContext.setTitle("访客登记");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
        if(visitor!=null){

            mContext.setTitle("访客详情");
            if("0".equals(visitor.getState())){
                getView().getBtnLogin().setText("访客离开登记");
            }else {
                getView().getBtnLogin().setVisibility(View.GONE);
            }
           // Populating and locking happen only for an existing visitor.
           setDetail();
        }
    }

    /**
     * Shows every stored visitor field, then blocks focus on the edit texts and disables both
     * pickers so nothing in the record can change here.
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
        // The leave time label and row are revealed only when the visitor has a non-empty leave
        // date.
        if(!"".equals(visitor.getLeavedate())){
            getView().getTvLeavedateTip().setVisibility(View.VISIBLE);
            getView().getLlLeavedate().setVisibility(View.VISIBLE);
            getView().getTvLeavedate().setText(visitor.getLeavedate());
        }
    }

    /**
     * Chooses between a new submission and a sign-out, based solely on whether setBar found a
     * visitor.
     */
    public void btnLogin(){
        if(visitor==null){
            saveVisitor();
        }else{
            saveVisitorLeave();
        }
    }

    /**
     * Posts the logged-in user id with the visitor's bill id to register that the visitor left.
     */
    private void saveVisitorLeave(){

        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject jsonObject=new JSONObject();
        // If a put throws, the exception is printed and the call goes ahead with the partial body.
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
                        // Any code other than 0 is treated as failure: the server's message is
                        // shown and the screen stays.
                        if(baseResponse.getCode()!=0){
                            MyUtils.showToast(baseResponse.getMsg());
                        }else {
                            MyUtils.showToast("提交成功");
                            // Sets RESULT_OK so the caller can refresh before this activity
                            // finishes.
                            mContext.setResult(mContext.RESULT_OK);
                            mContext.finish();
                        }
                    }
                });

    }

    /**
     * Collects trimmed input and validates in order: name, phone, certificate type, certificate
     * number, cause, room. The first gap produces a toast and ends the method without a request.
     * Visited person, their phone and remarks are optional and go out as typed, possibly empty.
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

        // Name and phone failures show the field's own hint rather than a fixed message.
        if ("".equals(visitorname) || visitorname== null) {
            MyUtils.showToast(getView().getEtVisitorName().getHint().toString());
            return;
        }
        if ("".equals(visitorphone) || visitorphone== null) {
            MyUtils.showToast(getView().getEtVisitorPhone().getHint().toString());
            return;
        }
        // Type validity is judged from the stored id, not from the text shown in the type field.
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

        // Only onActivityResult sets the room, so the area picker must have returned data first.
        if ("".equals(houseid) || houseid==null) {
            MyUtils.showToast("请选择拜访房间");
            return;
        }

        // The waiting dialog opens only once every check passes; each callback closes it.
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
        // The request runs on Schedulers.io(), and results are delivered on the Android main
        // thread where views can be touched.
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
     * Launches the area picker with REPAIRAREA "0" using request code 10001, the same code
     * onActivityResult filters on.
     */
    public void selectArea() {
        Intent intent=new Intent(mContext, SelectAreaActivity.class);
        intent.putExtra(SelectAreaAtPresenter.REPAIRAREA,"0");
        mContext.startActivityForResult(intent,10001);
    }

    /**
     * Returns the field's content with leading and trailing whitespace stripped, so blank-looking
     * input reads as empty.
     */
    public String getEditText(EditText et){
        return et.getText().toString().trim();
    }

    /**
     * Requests the certificate type list for the current user, then lets them pick one from a
     * dialog.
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

                            // Display names keep result.getData()'s order, so the tapped position
                            // indexes both arrays consistently.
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
                                    // For example, a tap on the third entry (which == 2) stores
                                    // getData().get(2)'s type id and writes items[2] into the type
                                    // field.
                                    certificatetypeid=result.getData().get(which).getTypeid();
                                    getView().getTvCertificateType().setText(items[which]);
                                    MyUtils.showToast(items[which]);

                                }
                            });
                            // The dialog is shown whenever the code is 0, however many types came
                            // back.
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * Reacts only to request code 10001 with non-null data. If the area screen returns no data,
     * the fields keep their previous values.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==10001){
            if (data!=null){
                houseid=data.getStringExtra("buildId");
                // The room text is area concatenated with address. The customer name and phone
                // prefill the visited-person fields, which stay editable.
                getView().getTvHouse().setText(data.getStringExtra("area")+data.getStringExtra("address"));
                getView().getEtMaster().setText(data.getStringExtra("custname"));
                getView().getEtMasterPhone().setText(data.getStringExtra("custphone"));
            }
        }
    }


}
