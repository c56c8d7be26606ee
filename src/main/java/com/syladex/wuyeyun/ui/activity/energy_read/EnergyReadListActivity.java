/*
 * Energy-reading entry screen with a building picker and four tiles: house and public areas, each
 * for electric and water meters. Each tile asks the presenter to open a meter list with an area
 * code and a category code, while the picker only changes the building. Views are field-injected
 * and handed to the presenter through the view interface getters.
 */
package com.syladex.wuyeyun.ui.activity.energy_read;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.energy_read.EnergyReadListAtPresenter;
import com.syladex.wuyeyun.ui.view.energy_read.IEnergyReadListAtView;

/**
 * 能耗抄表: 选楼栋, 再选房间/公共区域的水表或电表
 */
public class EnergyReadListActivity extends BaseActivity<IEnergyReadListAtView, EnergyReadListAtPresenter> implements IEnergyReadListAtView {

    /**
     * 表计区域: 1 房间区域, 其他为公共区域
     */
    private static final String TYPE_HOUSE = "1";
    /**
     * Both area codes are strings, passed unchanged as the first argument of toMetersList.
     */
    private static final String TYPE_PUBLIC = "2";
    /**
     * 表计类别: 1 水, 其他为电
     */
    private static final String CATEGORY_WATER = "1";
    /**
     * Category code, passed as the second argument; for example, the house electric tile sends
     * ("1", "2").
     */
    private static final String CATEGORY_ELECTRIC = "2";

    @BindView(R.id.tvSelectBuild)
    TextView mTvSelectBuild;
    @BindView(R.id.llHouseElectricMeter)
    LinearLayout mLlHouseElectricMeter;
    @BindView(R.id.llPublicElectricMeter)
    LinearLayout mLlPublicElectricMeter;
    @BindView(R.id.llHouseWaterMeter)
    LinearLayout mLlHouseWaterMeter;
    @BindView(R.id.llPublicWaterMeter)
    LinearLayout mLlPublicWaterMeter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_energy_read_list;
    }

    @Override
    public void initData() {
        super.initData();
        // Only the bar is set here; no data is loaded until the user taps something.
        mPresenter.setBar();
    }

    @Override
    public void initListener() {
        super.initListener();
        // 只选楼栋, 不进入列表
        mTvSelectBuild.setOnClickListener(v -> mPresenter.changeBuild("", ""));
        // Each tile fixes one area and category pair: house electric ("1","2"), public electric
        // ("2","2"), house water ("1","1"), public water ("2","1").
        mLlHouseElectricMeter.setOnClickListener(v -> mPresenter.toMetersList(TYPE_HOUSE, CATEGORY_ELECTRIC));
        mLlPublicElectricMeter.setOnClickListener(v -> mPresenter.toMetersList(TYPE_PUBLIC, CATEGORY_ELECTRIC));
        mLlHouseWaterMeter.setOnClickListener(v -> mPresenter.toMetersList(TYPE_HOUSE, CATEGORY_WATER));
        mLlPublicWaterMeter.setOnClickListener(v -> mPresenter.toMetersList(TYPE_PUBLIC, CATEGORY_WATER));
    }

    @Override
    protected EnergyReadListAtPresenter createPresenter() {
        return new EnergyReadListAtPresenter(this);
    }

    @Override
    public TextView getTvSelectBuild() {
        return mTvSelectBuild;
    }

    @Override
    public LinearLayout getHouseElectricMeter() {
        return mLlHouseElectricMeter;
    }

    @Override
    public LinearLayout getPublicElectricMeter() {
        return mLlPublicElectricMeter;
    }

    @Override
    public LinearLayout getHouseWaterMeter() {
        return mLlHouseWaterMeter;
    }

    @Override
    public LinearLayout getPublicWaterMeter() {
        return mLlPublicWaterMeter;
    }
}
