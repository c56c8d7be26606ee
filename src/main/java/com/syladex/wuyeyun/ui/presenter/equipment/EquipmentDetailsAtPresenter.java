/*
 * Shows one piece of equipment's details and sends the user on to its inspection, repair or
 * maintenance record lists. setBar reads from the launching Intent either a full
 * EquipmentListDetails object or just an equipment id. getData then uses the object if it is
 * present, or else fetches details by id and keeps the first entry; either way setData fills the
 * view. showHideContent toggles an extra panel through the isShow flag. RecordQuery needs
 * equipmentListDetails to be loaded, because it passes that object's id to the chosen record
 * screen, and setBar must run before getData.
 */
package com.syladex.wuyeyun.ui.presenter.equipment;

import android.content.Intent;
import android.view.View;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.equipment.EquipmentListDetails;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentInspectionActivity;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentMaintainActivity;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentRepairActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentDetailsAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设备列表详情
 */
public class EquipmentDetailsAtPresenter extends BasePresenter<IEquipmentDetailsAtView> {

    /**
     * Intent extra key for a whole serialized EquipmentListDetails; the equipment list screen
     * sends the object under this key, so getData can skip the network request.
     */
    public static String EQUIPMENTLISTDETAILS = "EQUIPMENTLISTDETAILS";
    /**
     * Intent extra key for a bare equipment id, used when no details object is passed; getData
     * then requests the details by this id.
     */
    public static String EQUIPMENTID = "EQUIPMENTID";

    String equipmentid = "";
    /**
     * Expanded state for showHideContent; it starts false, so the first toggle shows the panel.
     */
    boolean isShow = false;


    public EquipmentDetailsAtPresenter(BaseActivity context) {
        super(context);
    }


    /**
     * 传过来的数据
     */
    EquipmentListDetails equipmentListDetails;

    /**
     * Reads both launch extras; getData branches on whether the details object arrived, so this
     * must run first.
     */
    public void setBar() {
        Intent intent = mContext.getIntent();
        equipmentListDetails = (EquipmentListDetails) intent.getSerializableExtra(EQUIPMENTLISTDETAILS);
        equipmentid = intent.getStringExtra(EQUIPMENTID);

    }


    /**
     * 数据不存在时候重新访问接口
     */
    public void getData() {
        // The network is used only when no details object came in the Intent.
        if (equipmentListDetails == null) {
            mContext.showWaitingDialog(MyUtils.getString(R.string.load));
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userid", MyApplication.loginUser.userid);
                jsonObject.put("equipmentid", equipmentid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request runs on an IO thread and the result is delivered on the main thread, so
            // the callbacks can touch dialogs and views.
            ApiRetrofit.getInstance().getEquipmentDetails(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<HttpResult<EquipmentListDetails>>(mContext) {


                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // The loading dialog is hidden on failure as well, so it does not stay
                            // on screen.
                            mContext.hideWaitingDialog();
                            MyUtils.showToast(e.message);
                        }


                        @Override
                        public void onNext(HttpResult<EquipmentListDetails> resultResultInfo) {
                            mContext.hideWaitingDialog();
                            // A non-zero code counts as a server failure: its message is shown and
                            // the view is left unfilled.
                            if (resultResultInfo.getCode() != 0) {
                                MyUtils.showToast(resultResultInfo.getMsg());
                            } else {
                                // Only the first entry is used; an empty list leaves
                                // equipmentListDetails null, so the view stays blank and
                                // RecordQuery later shows its "数据不存在" toast.
                                if (resultResultInfo.getData().size() > 0) {
                                    equipmentListDetails = resultResultInfo.getData().get(0);
                                    setData();
                                }
                            }
                        }

                    });

        } else {
            // The details object came in the Intent, so the view is filled without a request.
            setData();
        }
    }

    /**
     * 数据
     */
    public void setData() {
        // Needs equipmentListDetails to be non-null; both callers reach this only after it is set.
        // A state of "1" gives the title "状态(1)".
        mContext.setTitle("状态(" + equipmentListDetails.getState() + ")");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
        getView().getTvEquipmentname().setText("名称: " + equipmentListDetails.getEquipmentname());
        getView().getTvEquipmenttype().setText("品牌型号: " + equipmentListDetails.getEquipmenttype());
        getView().getTvEquipmentcode().setText("设备编号: " + equipmentListDetails.getEquipmentcode());
        // Address and owning building share one view and are split by a newline.
        getView().getTvAddress().setText("安装地址: " + (equipmentListDetails.getAddress()+"\n所属楼盘:"+equipmentListDetails.getBelonged()));

        // Only an empty string skips the update, which leaves the view's existing text; a null
        // value passes this check and is still written.
        if (!"".equals(equipmentListDetails.getInstalldate())) {
            getView().getTvInstalldate().setText("安装日期:" + equipmentListDetails.getInstalldate());
        }
        if (!"".equals(equipmentListDetails.getSupplyunit())) {
            getView().getTvSupplyunit().setText("供货单位:" + equipmentListDetails.getSupplyunit());
        }
        // The remaining fields are shown only when there is a supply unit, each in its own view.
        if (!"".equals(equipmentListDetails.getSupplyunit())) {
            getView().getTvSupplycontacts().setText("供货联系人:" + equipmentListDetails.getSupplycontacts());
        }
        if (!"".equals(equipmentListDetails.getSupplyunit())) {
            getView().getTvSupplyphone().setText("供货联系电话:" + equipmentListDetails.getSupplyphone());
        }
        if (!"".equals(equipmentListDetails.getSupplyunit())) {
            getView().getTvMaintainunit().setText("保养单位:" + equipmentListDetails.getMaintainunit());
        }

    }

    /**
     * Each call flips isShow, the panel visibility and the label together, so two calls bring back
     * the starting state.
     */
    public void showHideContent() {


        if (isShow) {
            isShow = false;
            getView().getLlMoreContent().setVisibility(View.GONE);
            getView().getTvShowHide().setText("查看更多");
        } else {
            isShow = true;
            getView().getLlMoreContent().setVisibility(View.VISIBLE);
            getView().getTvShowHide().setText("收起");
        }
    }

    /*
     * 巡检维修保养
     * */
    public void RecordQuery(int type) {
        // Details never loaded, either because the fetch failed or the list was empty: show a
        // toast and do not navigate.
        if (equipmentListDetails == null) {
            MyUtils.showToast("数据不存在");
            return;
        }
        Intent intent = null;
        // type must be one of the three AppConst request codes; any other value returns early, so
        // intent is never null at putExtra.
        switch (type) {
            case AppConst.IntentRequstCode.ACTIVITY_EQUIPMENT_INSPECTION:

                intent = new Intent(mContext, EquipmentInspectionActivity.class);

                break;
            case AppConst.IntentRequstCode.ACTIVITY_EQUIPMENT_REPAIRACTIVITY:

                intent = new Intent(mContext, EquipmentRepairActivity.class);

                break;
            case AppConst.IntentRequstCode.ACTIVITY_EQUIPMENT_MAINTAIN:

                intent = new Intent(mContext, EquipmentMaintainActivity.class);

                break;
            default:
                MyUtils.showToast("跳转参数错误");
                return;
        }
        // The key is the same "EQUIPMENTID" string that each record presenter in this package
        // reads in setBar, so it does not matter which class's constant is used.
        intent.putExtra(EquipmentRepairAtPresenter.EQUIPMENTID, equipmentListDetails.getEquipmentid());
        mContext.startActivity(intent);

    }


}
