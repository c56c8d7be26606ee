/*
 * Home tab. init takes the title from the stored "COMPANY" value, puts a scan button at the top
 * right and starts DataWorkController's work. It then has the presenter build the adapter, set
 * data and fetch the message count. Pull-to-refresh, onResume and the two refresh methods all call
 * back into the presenter, and visibility changes map to the presenter's onResume and onPause.
 */
package com.syladex.wuyeyun.ui.fragment.mian;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.controller.DataWorkController;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.main.HomeFgPresenter;
import com.syladex.wuyeyun.ui.view.main.IHomeFgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

//首页
public class HomeFragment extends LazyFragment<IHomeFgView, HomeFgPresenter> implements IHomeFgView {
    private final String TAG = "HomeFragment";

    @Override
    protected void init(View view) {
        setTitle(mPresenter.getSp("COMPANY"));
        // 右上扫一扫, 结果(10110)由 MainAtPresenter 处理
        setIvRight(R.mipmap.ic_scan);
        mIvRight.setOnClickListener(v -> mPresenter.scan());
        DataWorkController.initWork();
        mPresenter.initAdapter();
        mPresenter.setData();
        mPresenter.getMessageCount();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh only fetches the message count again; it does not rerun setData.
                mPresenter.getMessageCount();
            }
        });
    }

    @Override
    protected HomeFgPresenter createPresenter() {
        return new HomeFgPresenter((MainActivity) getActivity(), this);
    }

    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public void refreshPatrolMessage() {
        // Null-checked so that a call arriving before the presenter is created does nothing.
        if (mPresenter != null) {
            mPresenter.setData();
        }
    }

    /**
     * When nowRefresh is true, the fragment reloads at once through onResume. When it is false, it
     * only calls setRefresh(true) and leaves the reload to the presenter. Does nothing while
     * mPresenter is null.
     */
    public void refreshHomeMessage(boolean nowRefresh) {
        if (mPresenter != null) {
            if (nowRefresh) {
                mPresenter.onResume();
            } else {
                mPresenter.setRefresh(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mPresenter != null) {
                mPresenter.onResume();
            }
        } else {
            if (mPresenter != null) {
                mPresenter.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the message count again, on top of the fetch made in init.
        mPresenter.getMessageCount();
    }
}
