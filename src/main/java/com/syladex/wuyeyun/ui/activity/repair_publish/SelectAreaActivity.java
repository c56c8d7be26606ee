/*
 * Shows a list of areas to choose from: the presenter sets the bar, prepares the adapter and then
 * loads areas, reaching the list through getRvContent.
 */
package com.syladex.wuyeyun.ui.activity.repair_publish;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.repair_publish.SelectAreaAtPresenter;
import com.syladex.wuyeyun.ui.view.repair_publish.ISelectAreaAtView;

public class SelectAreaActivity extends BaseActivity<ISelectAreaAtView, SelectAreaAtPresenter> implements ISelectAreaAtView{

    /**
     * Bound from activity_select_area by id rvContent; getRvContent returns this field.
     */
    @BindView(R.id.rvContent)
    RecyclerView mRvContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_select_area;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
        // The first load is made with two empty arguments, after the adapter exists to receive the
        // areas.
        mPresenter.getArea("", "");
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected SelectAreaAtPresenter createPresenter() {
        return new SelectAreaAtPresenter(this);
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }
}
