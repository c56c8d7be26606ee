/*
 * Base for pager pages that defers setup until a page is both laid out and shown. The presenter is
 * created and attached in onCreate and detached in onDestroy; onCreateView inflates and binds the
 * layout and marks the view as created. tryLazyInit, reached from onActivityCreated and from
 * setUserVisibleHint(true), runs init(View) then initListener once per created view, and
 * onDestroyView resets the flags so a re-created view is set up again when next visible. The
 * IBaseView state and title-bar methods mirror BaseActivity's, except that the back text finishes
 * the host activity.
 */
package com.syladex.wuyeyun.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.utils.DrawableUtils;
import com.syladex.wuyeyun.widget.EmptyLayout;

/**
 * Base page fragment (support Fragment, for view pagers). The presenter is created in onCreate;
 * init(View) and initListener() run once, the first time the page has a view and is visible.
 */
public abstract class LazyFragment<V, T extends BasePresenter<V>> extends Fragment implements IBaseView {

    /**
     * Presenter
     */
    protected T mPresenter;
    @Nullable
    @BindView(R.id.tvLeft)
    protected TextView mTvLeft;
    @Nullable
    @BindView(R.id.ivLeft)
    protected ImageView mIvLeft;
    @Nullable
    @BindView(R.id.tvBarTitle)
    protected TextView mTvBarTitle;
    @Nullable
    @BindView(R.id.tvRight)
    public TextView mTvRight;
    @Nullable
    @BindView(R.id.ivRight)
    protected ImageView mIvRight;
    @Nullable
    @BindView(R.id.ivRight2)
    protected ImageView mIvRight2;
    @Nullable
    @BindView(R.id.empty_layout)
    protected EmptyLayout mEmptyLayout;
    @Nullable
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;
    @Nullable
    @BindView(R.id.rvContent)
    protected RecyclerView mRvContent;

    /**
     * Kept so init can receive the view from tryLazyInit, which is called from places that have no
     * view parameter.
     */
    private View mRootView;
    private Unbinder unbinder;
    /**
     * 视图是否已创建
     */
    private boolean isViewCreated = false;
    /**
     * 是否已初始化（懒加载只做一次）
     */
    private boolean isInitDone = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is available here, which createPresenter implementations cast to the host.
        mPresenter = createPresenter();
        // With a null presenter the fragment makes no attach or detach calls.
        if (mPresenter != null) {
            // Unchecked cast: subclasses must implement V.
            mPresenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(provideContentViewId(), container, false);
        // Finds Xxx_ViewBinding for the runtime class, else LazyFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, mRootView);
        // Set only after binding, so tryLazyInit never calls init with unbound fields.
        isViewCreated = true;
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a page that is already visible when its view is created, for which
        // setUserVisibleHint(true) came before the view existed and so did nothing.
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreate; the view check below makes it wait for the view.
        if (isVisibleToUser) {
            // Only true triggers setup; hiding a page never undoes it.
            tryLazyInit();
        }
    }

    /**
     * 视图已创建且可见时初始化一次
     */
    private void tryLazyInit() {
        // All three checks are needed: no view means nothing is bound yet, not visible keeps setup
        // lazy, and isInitDone stops a second run when both callers fire.
        if (isViewCreated && getUserVisibleHint() && !isInitDone) {
            // Set before init, so re-entry during init does nothing, and an exception in init
            // still leaves the page marked done.
            isInitDone = true;
            init(mRootView);
            initListener();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A later onCreateView gives a new view, which is initialised again when it is visible.
        isViewCreated = false;
        isInitDone = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Dropping the root lets the old view tree be collected while the fragment instance lives
        // on in the pager.
        mRootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detached only here, not in onDestroyView, so the presenter outlives a destroyed view
            // and its callbacks may run while the bound fields are null after unbind.
            mPresenter.detachView();
        }
    }

    /**
     * Runs right after init, once per created view, so listeners attach to the current views.
     */
    public void initListener() {
    }

    /**
     * 页面加载中
     */
    @Override
    public void showLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
        }
    }

    /**
     * 隐藏加载中
     */
    @Override
    public void hideLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
    }

    /**
     * 网络问题
     */
    @Override
    public void showNetError() {
        // Both loaders are stopped so a failed pull or page load never leaves a spinner running.
        finishRefresh();
        finishLoadMore();
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
        }
    }

    /**
     * 没有数据
     */
    @Override
    public void showNoData() {
        finishRefresh();
        finishLoadMore();
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
        }
    }

    /**
     * 页面错误
     */
    @Override
    public void showError() {
        finishRefresh();
        finishLoadMore();
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_ERROR);
        }
    }

    /**
     * 结束刷新
     */
    @Override
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 结束加载更多
     */
    @Override
    public void finishLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 设置 toolbar 的 title
     */
    @Override
    public void setTitle(String title) {
        if (mTvBarTitle != null) {
            mTvBarTitle.setVisibility(View.VISIBLE);
            mTvBarTitle.setText(title);
        }
    }

    /**
     * 设置 toolbar 左文字和返回图标，点击关闭宿主页面
     */
    @Override
    public void setTvLeft(String name) {
        if (mTvLeft != null) {
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(name);
            mTvLeft.setOnClickListener(v -> {
                // getActivity() is null once the fragment is detached, so a late click then does
                // nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
            mTvLeft.setCompoundDrawables(DrawableUtils.getDrawable(R.mipmap.ic_back, 2), null, null, null);
        }
    }

    /**
     * 设置 toolbar 左图片
     */
    @Override
    public void setIvLeft(int image) {
        if (mIvLeft != null) {
            mIvLeft.setVisibility(View.VISIBLE);
            mIvLeft.setImageResource(image);
        }
    }

    /**
     * 设置 toolbar 右文字（点击事件由页面设置）
     */
    @Override
    public void setTvRight(String name) {
        if (mTvRight != null) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(name);
        }
    }

    /**
     * 设置 toolbar 右图片
     */
    @Override
    public void setIvRight(int image) {
        if (mIvRight != null) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(image);
        }
    }

    /**
     * 设置 toolbar 右第二图片
     */
    @Override
    public void setIvRight2(int image) {
        if (mIvRight2 != null) {
            mIvRight2.setVisibility(View.VISIBLE);
            mIvRight2.setImageResource(image);
        }
    }

    /**
     * 初始化页面（第一次可见时调用一次）
     */
    protected abstract void init(View view);

    /**
     * 创建 Presenter（可返回 null）
     */
    protected abstract T createPresenter();

    /**
     * provide the content view id
     */
    protected abstract int provideContentViewId();

}
