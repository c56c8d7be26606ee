/*
 * Presenter for the list of check classes in one quality bill. setBar reads BILLID and BUILDNAME
 * from the launching intent and must run before getQualityClass and saveQualityState, which both
 * send billid. getQualityClass records the first class's state and each class's rectification
 * value, sets up the action button through showBtn, and hands the response to NListRefresh to fill
 * the list. A button click goes to goFinshOrChange. In state "1" it posts a finish at once; in
 * state "2" it opens a dialog whose person field is filled by onActivityResult. isFinsh, set by
 * showBtn, decides what a successful save does next.
 */
package com.syladex.wuyeyun.ui.presenter.quality;

import android.content.Intent;
import android.view.View;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectQualityClassListListener;
import com.syladex.wuyeyun.model.Personnel;
import com.syladex.wuyeyun.model.quality.QualityClass;
import com.syladex.wuyeyun.ui.activity.quality.QualityItemActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.QualityClassListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.dialog_fragment.QualityStateDialogFragment;
import com.syladex.wuyeyun.ui.view.quality.IQualityClassListAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QualityClassListAtPresenter extends BasePresenter<IQualityClassListAtView> {
    private MultiTypeAdapter adapter;
    private Items items;
    private String billid = "";
    private String buildname = "";
    /**
     * Null until showQualityStateDialogFragment runs; onActivityResult and a save with isFinsh 2
     * both use it.
     */
    QualityStateDialogFragment qualityStateDialogFragment;
    /**
     * People chosen in the picker; getPersonnels and deletePersonnels edit this same list in
     * place.
     */
    public List<Personnel> personnels = new ArrayList<>();
    public String states = "";
    /**
     * One rectification value per class, in response order; showBtn and goFinshOrChange look for a
     * 1 in it.
     */
    public List<Integer> rectifications = new ArrayList<>();

    /**
     * 0 until showBtn sees state "1" or "2". showBtn's default branch does not reset it, so a
     * reload with another state keeps the old value.
     */
    int isFinsh =0;

    public QualityClassListAtPresenter(BaseActivity activity) {
        super(activity);
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            SelectQualityClassListListener listener = new SelectQualityClassListListener() {
                @Override
                public void onSuccess(String classid, String classname) {
                    Intent toXc = new Intent(mContext, QualityItemActivity.class);
                    toXc.putExtra(AppConst.CLASSNAME, classname);
                    toXc.putExtra(AppConst.CLASSID, classid);
                    toXc.putExtra("BILLID", billid);
                    mContext.startActivity(toXc);
                }
            };
            adapter.register(QualityClass.class, new QualityClassListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void setBar() {
        Intent intent = mContext.getIntent();
        billid = intent.getStringExtra("BILLID");
        buildname = intent.getStringExtra("BUILDNAME");
        mContext.setTitle(buildname);
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    public void getQualityClass() {
        JSONObject json = new JSONObject();
        try {
            json.put("userid", MyApplication.loginUser.userid);
            json.put("billid",billid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getQualityClass(json)
                .subscribeOn(Schedulers.io())                  // 初始请求网络操作在io线程
                .observeOn(AndroidSchedulers.mainThread())     // 请求结果显示在主线程
                .subscribe(new MySubscriber<HttpResult<QualityClass>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(HttpResult<QualityClass> hqualityClassResult) {
                        // Takes the state from the first class; with no classes (an empty list, or
                        // no data on a failure) there is no state and the button is hidden.
                        List<QualityClass> classes = hqualityClassResult.getData();
                        states = classes == null || classes.isEmpty() ? "" : classes.get(0).getState();
                        rectifications.clear();
                        // Null data is treated as an empty list. Integer.valueOf throws
                        // NumberFormatException if a rectification is not numeric.
                        for (QualityClass qualityClass : classes == null ? new ArrayList<QualityClass>() : classes){
                            rectifications.add(Integer.valueOf(qualityClass.getRectification()));
                        }
                        // The button is set up before the list is filled, using the state just
                        // stored.
                        showBtn();
                        items = NListRefresh.getInstance().fjData(hqualityClassResult, getView().getRefreshLayout(), items,
                                adapter, mContext);
                    }
                });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests, or with no data, are ignored.
        if(requestCode==AppConst.IntentRequstCode.ACTIVITY_PERSONNEL&&data!=null){
            personnels =  (List<Personnel>) data.getSerializableExtra(AppConst.PERSONNEL_LISTINTENT);
            // Shows only the first picked person; a pick of no one clears the field.
            qualityStateDialogFragment.getTvPerson().setText(personnels.isEmpty() ? "" : personnels.get(0).getUsername());

        }
    }

    public void showQualityStateDialogFragment() {
        qualityStateDialogFragment = new QualityStateDialogFragment();
        qualityStateDialogFragment.show(mContext.getFragmentManager(), "QualityStateDialogFragment");
    }
    /**
     * When the list is empty, adds a placeholder with empty id and name, so callers always get at
     * least one entry; the placeholder stays in the list.
     */
    public List<Personnel> getPersonnels(){
        if (personnels.size()==0){
            Personnel personnel = new Personnel();
            personnel.setUserid("");
            personnel.setUsername("");
            personnels.add(personnel);
        }
        return personnels;
    }
    /**
     * Removes only the first entry whose userid matches and reports whether one was removed. A
     * null userid on the argument throws NullPointerException.
     */
    public boolean deletePersonnels(Personnel personnel){
        boolean iscz = false;
        for (int i = 0;i<personnels.size();i++){
            if(personnel.getUserid().equals(personnels.get(i).getUserid())){
                personnels.remove(i);
                iscz =true;
                break;
            }
        }
        return iscz;
    }

    //生成整改 、结束
    public void saveQualityState(String button, String person, String personid, String lastdate ){
        mContext.showWaitingDialog(MyUtils.getString(R.string.upload));
        JSONObject json = new JSONObject();
        try {
            json.put("userid", MyApplication.loginUser.userid);
            json.put("billid",billid);
            json.put("person",person);
            json.put("personid",personid);
            json.put("lastdate",lastdate);
            json.put("button",button);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveQualityState(json)
                .subscribeOn(Schedulers.io())                  // 初始请求网络操作在io线程
                .observeOn(AndroidSchedulers.mainThread())     // 请求结果显示在主线程
                .subscribe(new MySubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(BaseResponse hBaseResponse) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(hBaseResponse.getMsg());
                        if(isFinsh ==1){
                            getQualityClass();
                        }
                        if(isFinsh ==2){
                            qualityStateDialogFragment.dismiss();
                        }
                    }
                });
    }

    //按钮显示
    public void showBtn(){
        // Any state other than "1" or "2", including "" and "0", hides the button. In state "2",
        // rectifications [0,1,0] gives indexOf(1) = 1 and the button shows, while [0,0] gives -1
        // and it stays hidden.
        int ct;
        switch (states){
            default:
                getView().getBtnLogin().setVisibility(View.GONE);
                break;
            case "1":
                isFinsh=1;
                getView().getBtnLogin().setText("结束");
                getView().getBtnLogin().setVisibility(View.VISIBLE);
                break;
            case "2":
                isFinsh=2;
                // In state "2" with no class at rectification 1 there is nothing to do, so the
                // button is hidden.
                ct = rectifications.indexOf(1);
                if (ct!=-1){
                    getView().getBtnLogin().setText("生成整改");
                    getView().getBtnLogin().setVisibility(View.VISIBLE);
                } else {
                    getView().getBtnLogin().setVisibility(View.GONE);
                }
                break;
        }
    }

    //点击结束，生成整改
    public void goFinshOrChange(){
        int ct;
        switch (states){
            case "0":
                break;
            case "1":
                saveQualityState("1","","","");
                break;
            case "2":
                ct = rectifications.indexOf(1);
                if (ct!=-1){
                    showQualityStateDialogFragment();
                }
                break;

        }


    }




}
