/*
 * Drives the repair order detail screen: it loads one order by the BILLID extra, fills the view's
 * text and image fields, and shows the action panel that fits the order's state. Each action
 * (accept, start, pause or resume, complete, dispatch) posts billid and the current user to its
 * own endpoint. On success an action sets RESULT_OK and reloads through getData, so fjData and
 * refreshUI redraw the screen for the new state. The edit screen and the personnel picker are
 * opened for a result, and onActivityResult either reloads or dispatches to the person picked.
 * billid is set only by getData, so the actions depend on a load having run first.
 */
package com.syladex.wuyeyun.ui.presenter.repair;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.Personnel;
import com.syladex.wuyeyun.model.RepairDetail;
import com.syladex.wuyeyun.ui.activity.repair.UpdateRepairContentActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.repair_publish.IRepairDetailAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RepairDetailAtPresenter extends BasePresenter<IRepairDetailAtView> {
    /**
     * Read from the intent on each getData call and sent with every action request.
     */
    private String billid;
    private RepairDetail repairDetail;
    /**
     * Becomes true once the edit screen returns RESULT_OK; RemindPreviousrefresh then sets its own
     * result with the content extra.
     */
    private boolean isUpdate = false;
    String content;
    /**
     * Sent as the function field by pauseAndStart. refreshUI sets it to 1 while the order is in
     * repair (the button reads pause) and to 0 while it is paused (the button reads resume).
     */
    private int function = 1;
    /**
     * Preview list for the attached images; fjData starts it afresh on each load.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Filled from the personnel picker's result; only its first entry is dispatched.
     */
    List<Personnel> personnelListIntent = new ArrayList<>();

    public RepairDetailAtPresenter(BaseActivity context) {
        super(context);
    }
    public void setBar(){
        mContext.setTitle("报修详情");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    /**
     * Reads billid afresh, shows the waiting dialog and requests the order; the reply goes to
     * fjData, which also hides the dialog. It is called again after every successful action so the
     * screen reflects the server's new state.
     */
    public void getData() {

        billid = mContext.getIntent().getStringExtra("BILLID");
        JSONObject object = new JSONObject();
        try {
            object.put("billid", billid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        ApiRetrofit.getInstance().getEventRepair(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<RepairDetail>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(HttpResult<RepairDetail> repairDetailResponse) {
                        fjData(repairDetailResponse);
                    }
                });
    }
    /**
     * Handles a loaded reply on the main thread. A nonzero code only shows the server message and
     * leaves the screen as it was.
     */
    private void fjData(HttpResult<RepairDetail> repairDetailResponse) {
        mContext.hideWaitingDialog();
        if (repairDetailResponse.getCode() != 0) {
            MyUtils.showToast(repairDetailResponse.getMsg());
        } else {
            // Only the first record is used; an empty data list counts as no record.
            repairDetail = repairDetailResponse.getData().isEmpty() ? null : repairDetailResponse.getData().get(0);
            if(repairDetail==null){
                MyUtils.showToast("详情数据异常");
            }else {
                // The record is given the billid used to request it, so the edit screen opened
                // later receives it along with the order.
                repairDetail.setBillid(billid);
                getView().getTvName().setText(repairDetail.getContacts());
                getView().getTvAddress().setText(repairDetail.getBuildname()+" "+repairDetail.getAddress());
                // The region type is appended only when present: region "Kitchen" with type "Sink"
                // shows as "Kitchen: Sink". When the type is empty or null, only the region is
                // shown.
                if("".equals(repairDetail.getRegiontype())||repairDetail.getRegiontype()==null){
                    getView().getTvRepairArea().setText(repairDetail.getRegion());
                }else {
                    getView().getTvRepairArea().setText(repairDetail.getRegion()+": "+repairDetail.getRegiontype());
                }
                getView().getTvRepairContent().setText(repairDetail.getContent());
                getView().getTvTime().setText(repairDetail.getBilldate());
                getView().getTvProgress().setText(repairDetail.getState());
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.head_icon).error(R.mipmap.head_icon);
                // A new list is built on each load, and the click listeners read the field at
                // click time, so a reload replaces what both previews open.
                selectList = new ArrayList<>();
                // Only an image that is neither empty nor null is shown and added to the preview.
                if(repairDetail.getImage1()!=null&&!"".equals(repairDetail.getImage1())){
                    getView().getIvImage1().setVisibility(View.VISIBLE);
                    Glide.with(mContext).asBitmap().apply(options).load(repairDetail.getImage1()).into(getView().getIvImage1());
                    selectList.add(new LocalMedia(repairDetail.getImage1(), new Long(0), 0, ""));
                    getView().getIvImage1().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Whenever image 1 is shown it is the first entry added, so its
                            // preview opens at index 0.
                            PictureSelector.create(mContext).themeStyle(R.style.picture_default_style).openExternalPreview(0, selectList);
                        }
                    });
                }
                if(repairDetail.getImage2()!=null&&!"".equals(repairDetail.getImage2())){
                    getView().getIvImage2().setVisibility(View.VISIBLE);
                    Glide.with(mContext).asBitmap().apply(options).load(repairDetail.getImage2()).into(getView().getIvImage2());
                    selectList.add(new LocalMedia(repairDetail.getImage2(), new Long(0), 0, ""));
                    getView().getIvImage2().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Image 2 is the last entry: position 1 after image 1, or 0 when it is
                            // the only image.
                            PictureSelector.create(mContext).themeStyle(R.style.picture_default_style).openExternalPreview(selectList.size() - 1, selectList);
                        }
                    });
                }

                // Runs last so the action panel matches the state just loaded.
                refreshUI(repairDetail.getState());
            }
        }
    }

    /**
     * Opens the edit screen with the loaded order; repairDetail stays null until a load has
     * succeeded. The result comes back through onActivityResult under
     * ACTIVITY_UPDATE_REPAIR_CONTENT.
     */
    public void toUpdateRepairContentActivity(){
        Intent mainIntent = (new Intent(mContext, UpdateRepairContentActivity.class));
        mainIntent.putExtra(UpdateRepairContentAtPresenter.REPAIRDETAIL, repairDetail);
        mContext.startActivityForResult(mainIntent,AppConst.IntentRequstCode.ACTIVITY_UPDATE_REPAIR_CONTENT);
    }

    /**
     * Must be forwarded from the activity. Results other than RESULT_OK are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode==AppConst.IntentRequstCode.ACTIVITY_UPDATE_REPAIR_CONTENT){
                isUpdate = true;
                getData();
            }
            if(requestCode==AppConst.IntentRequstCode.ACTIVITY_PERSONNEL){
                if (data != null) {
                    // The picker may return several people, but the order is dispatched to the
                    // first one only.
                    personnelListIntent = (List<Personnel>) data.getSerializableExtra(AppConst.PERSONNEL_LISTINTENT);
                    if (personnelListIntent != null && !personnelListIntent.isEmpty()) {
                        dispatchEventRepair(personnelListIntent.get(0).getUserid(),personnelListIntent.get(0).getUsername());
                    }
                }
            }
        }
    }
    /**
     * Closes the screen. After an edit it sets RESULT_OK with the content extra. Otherwise any
     * result set earlier by a successful action is kept, since finish delivers the last result
     * that was set.
     */
    public void RemindPreviousrefresh() {
        if(isUpdate){
            Intent intent = new Intent();
            intent.putExtra("content",content);
            mContext.setResult(Activity.RESULT_OK,intent);
        }
        mContext.finish();
    }


    /**
     * Hides all four panels first, so at most one is visible after a state change. Completed and
     * revisited orders, and any state not listed, show no panel. The pause button's text and
     * function are set together, so the next pauseAndStart asks for the opposite of the current
     * state.
     */
    public void refreshUI(String state){
        getView().getLlState0().setVisibility(View.GONE);
        getView().getLlState1().setVisibility(View.GONE);
        getView().getLlState2().setVisibility(View.GONE);
        getView().getLlState3().setVisibility(View.GONE);
        switch (state){
            case "未派单":
                getView().getLlState0().setVisibility(View.VISIBLE);
                break;
            case "未接单":
                getView().getLlState1().setVisibility(View.VISIBLE);
                break;
            case "已接单":
                getView().getLlState2().setVisibility(View.VISIBLE);
                break;
            case "维修中":
                function = 1;
                getView().getBtnPause().setText("暂停");
                getView().getLlState3().setVisibility(View.VISIBLE);
                break;
            case "已暂停":
                function = 0;
                getView().getBtnPause().setText("继续");
                getView().getLlState3().setVisibility(View.VISIBLE);
                break;
            case "已完成":
            case "已回访":
                break;
        }

    }

    /**
     * Accepts the order for the current user.
     */
    public void order() {

        JSONObject object = new JSONObject();
        try {
            object.put("billid", billid);
            object.put("userid", MyApplication.loginUser.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        ApiRetrofit.getInstance().acceptEventRepair(object)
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
                            // 状态已变, 返回时列表刷新
                            mContext.setResult(Activity.RESULT_OK);
                            getData();
                        }

                    }
                });
    }

    /**
     * Starts the repair for the current user; the request fields and reply handling match those of
     * order.
     */
    public void start() {

        JSONObject object = new JSONObject();
        try {
            object.put("billid", billid);
            object.put("userid", MyApplication.loginUser.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        ApiRetrofit.getInstance().startEventRepair(object)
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
                            // 状态已变, 返回时列表刷新
                            mContext.setResult(Activity.RESULT_OK);
                            getData();
                        }

                    }
                });
    }
    /**
     * Pauses or resumes by sending function as last set by refreshUI: 1 from the in-repair state,
     * 0 from the paused state.
     */
    public void pauseAndStart() {

        JSONObject object = new JSONObject();
        try {
            object.put("billid", billid);
            object.put("userid", MyApplication.loginUser.getUserid());
            object.put("function",function);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        ApiRetrofit.getInstance().suspendEventRepair(object)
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
                            // 状态已变, 返回时列表刷新
                            mContext.setResult(Activity.RESULT_OK);
                            getData();
                        }

                    }
                });
    }
    /**
     * Marks the order complete, sending the same billid and user id fields as the other actions.
     */
    public void complete() {
        JSONObject object = new JSONObject();
        try {
            object.put("billid", billid);
            object.put("userid", MyApplication.loginUser.getUserid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        ApiRetrofit.getInstance().completeEventRepair(object)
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
                            // 状态已变, 返回时列表刷新
                            mContext.setResult(Activity.RESULT_OK);
                            getData();
                        }

                    }
                });
    }
    /**
     * Assigns the order to a repair worker and records the current user as dispatcher. Both checks
     * run before any request: a missing worker id or a missing billid only shows a toast. Putting
     * the literal first in equals keeps null from throwing, and the second test then catches null.
     */
    public void dispatchEventRepair(String repairuserid,String repairusername) {
        if("".equals(repairuserid)||repairuserid==null){
            MyUtils.showToast("请指派维修人员");
            return;
        }
        if("".equals(billid)||billid==null){
            MyUtils.showToast("单据不存在");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("billid", billid);
            object.put("dispatchuserid", MyApplication.loginUser.getUserid());
            object.put("dispatchusername", MyApplication.loginUser.getUsername());
            object.put("repairuserid", repairuserid);
            object.put("repairusername", repairusername);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        ApiRetrofit.getInstance().dispatchEventRepair(object)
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
                            // As with the other actions, RESULT_OK tells the caller that its list
                            // needs refreshing, and the reload moves the screen to the panel for
                            // the new state.
                            mContext.setResult(Activity.RESULT_OK);
                            getData();
                        }

                    }
                });
    }

}
