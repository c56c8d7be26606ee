/*
 * Lists equipment grouped by type, with a name search box, pull-to-refresh and a scan action on
 * the right title-bar icon. EquipmentAtPresenter does the fetching, searching and scanning. The
 * activity wires the search callback and the listeners to it and passes successful activity
 * results back.
 */
package com.syladex.wuyeyun.ui.activity.equipment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.Search;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.equipment.EquipmentAtPresenter;
import com.syladex.wuyeyun.ui.view.equipment.IEquipmentAtView;
import com.syladex.wuyeyun.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 设备管理: 按类别分组的设备网格, 可按名称搜索, 右上角扫码查看设备
 */
public class EquipmentActivity extends BaseActivity<IEquipmentAtView, EquipmentAtPresenter> implements IEquipmentAtView {

    @BindView(R.id.searchView)
    SearchView mSearchView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_equipment;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
        // Equipment types are fetched once here at start; later fetches come only from
        // pull-to-refresh.
        mPresenter.getEquipmentType();

        // 清空搜索时恢复分组列表
        mSearchView.setDate(new Search("请输入设备名称"), keyword -> {
            // An empty keyword restores the grouped list through setDate; a null keyword fails the
            // "".equals check and goes to search like any other text.
            if ("".equals(keyword)) {
                mPresenter.setDate();
            } else {
                mPresenter.search(keyword);
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mIvRight.setOnClickListener(v -> mPresenter.scan());
        // 列表由 presenter 整体替换, 刷新动画随即结束
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getEquipmentType();
            mRefreshLayout.finishRefresh();
        });
    }

    @Override
    protected EquipmentAtPresenter createPresenter() {
        return new EquipmentAtPresenter(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码(10110)成功才交给 presenter
        if (resultCode == RESULT_OK) {
            mPresenter.onActivityResult(requestCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
