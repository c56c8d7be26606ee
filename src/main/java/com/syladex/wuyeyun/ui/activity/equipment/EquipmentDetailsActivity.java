/*
 * Shows one piece of equipment: name, type, code and address, a collapsible block with
 * installation date, supplier, supplier contact and phone, and maintenance unit, plus entries for
 * inspection, repair and maintenance records. EquipmentDetailsAtPresenter loads the data and fills
 * every text view through the getters; the activity writes none of them itself. The show/hide
 * label and the more-content block are both handed to the presenter, which handles the toggle. The
 * three record entries share one presenter call.
 */
package com.syladex.wuyeyun.ui.activity.equipment;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.equipment.EquipmentDetailsAtPresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentDetailsAtView;

/**
 * 设备详情: 基本信息, 可展开的更多信息, 以及巡检/维修/保养记录入口
 */
public class EquipmentDetailsActivity extends BaseActivity<IEquipmentDetailsAtView, EquipmentDetailsAtPresenter> implements IEquipmentDetailsAtView {

    @BindView(R.id.tvEquipmentname)
    TextView mTvEquipmentname;
    @BindView(R.id.tvEquipmenttype)
    TextView mTvEquipmenttype;
    @BindView(R.id.tvEquipmentcode)
    TextView mTvEquipmentcode;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    /**
     * Container for the extra details that the show/hide label toggles through the presenter,
     * which gets both views through getLlMoreContent and getTvShowHide.
     */
    @BindView(R.id.llMoreContent)
    LinearLayout mLlMoreContent;
    @BindView(R.id.tvInstalldate)
    TextView mTvInstalldate;
    @BindView(R.id.tvSupplyunit)
    TextView mTvSupplyunit;
    @BindView(R.id.tvSupplycontacts)
    TextView mTvSupplycontacts;
    @BindView(R.id.tvSupplyphone)
    TextView mTvSupplyphone;
    @BindView(R.id.tvMaintainunit)
    TextView mTvMaintainunit;
    @BindView(R.id.tvShowHide)
    TextView mTvShowHide;
    @BindView(R.id.tvInspection)
    TextView mTvInspection;
    @BindView(R.id.tvRepair)
    TextView mTvRepair;
    @BindView(R.id.tvMaintain)
    TextView mTvMaintain;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_equipment_details;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        // The title bar is set up first, then the presenter loads and fills in the details.
        mPresenter.getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mTvShowHide.setOnClickListener(v -> mPresenter.showHideContent());
        // The three record entries call the same presenter method and differ only in the AppConst
        // request code they pass, so a new record type needs a new code and a new listener.
        mTvInspection.setOnClickListener(v -> mPresenter.RecordQuery(AppConst.IntentRequstCode.ACTIVITY_EQUIPMENT_INSPECTION));
        mTvRepair.setOnClickListener(v -> mPresenter.RecordQuery(AppConst.IntentRequstCode.ACTIVITY_EQUIPMENT_REPAIRACTIVITY));
        mTvMaintain.setOnClickListener(v -> mPresenter.RecordQuery(AppConst.IntentRequstCode.ACTIVITY_EQUIPMENT_MAINTAIN));
    }

    @Override
    protected EquipmentDetailsAtPresenter createPresenter() {
        return new EquipmentDetailsAtPresenter(this);
    }

    /**
     * The getters below expose the bound views to the presenter through IEquipmentDetailsAtView;
     * after unbind they return null because the binder clears the fields.
     */
    @Override
    public TextView getTvShowHide() {
        return mTvShowHide;
    }

    @Override
    public LinearLayout getLlMoreContent() {
        return mLlMoreContent;
    }

    @Override
    public TextView getTvEquipmentname() {
        return mTvEquipmentname;
    }

    @Override
    public TextView getTvAddress() {
        return mTvAddress;
    }

    @Override
    public TextView getTvEquipmentcode() {
        return mTvEquipmentcode;
    }

    @Override
    public TextView getTvInstalldate() {
        return mTvInstalldate;
    }

    @Override
    public TextView getTvEquipmenttype() {
        return mTvEquipmenttype;
    }

    @Override
    public TextView getTvMaintainunit() {
        return mTvMaintainunit;
    }

    @Override
    public TextView getTvSupplyunit() {
        return mTvSupplyunit;
    }

    @Override
    public TextView getTvSupplycontacts() {
        return mTvSupplycontacts;
    }

    @Override
    public TextView getTvSupplyphone() {
        return mTvSupplyphone;
    }
}
