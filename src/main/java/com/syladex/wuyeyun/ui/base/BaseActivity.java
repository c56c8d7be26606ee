/*
 * Base for the app's activities, serving the IBaseView page states and title-bar setters from
 * optional views and owning the presenter's lifetime. onCreate runs init, creates and attaches the
 * presenter, sets the layout, binds views with ButterKnife, then runs initView, initData and
 * initListener; onDestroy dismisses the waiting dialog, cancels the page's pending requests,
 * detaches the presenter and unbinds. Every bound view is nullable, so each setter and state
 * method does nothing on a layout lacking that view. The net-error, no-data and error states also
 * stop any refresh or load-more in progress.
 */
package com.syladex.wuyeyun.ui.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.utils.DrawableUtils;
import com.syladex.wuyeyun.widget.EmptyLayout;

/**
 * Base activity that creates and attaches a presenter, sets the content view, binds the optional
 * toolbar, empty-state, refresh and list views and runs the init hooks in a fixed order.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity implements IBaseView {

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
     * Held from the bind in onCreate to onDestroy; nulled after unbind so it cannot be unbound
     * twice.
     */
    private Unbinder unbinder;
    /**
     * 等待框
     */
    private Dialog mWaitingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before the presenter exists and before setContentView, so it must not touch
        // mPresenter or any bound view.
        init();
        // A null presenter is allowed; the activity then makes no attachView or detachView calls.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: subclasses must implement V.
            mPresenter.attachView((V) this);
        }
        setContentView(provideContentViewId());
        // Finds Xxx_ViewBinding for the runtime class, else the nearest superclass binding
        // (BaseActivity_ViewBinding), so the content view must be set first.
        unbinder = ButterKnife.bind(this);
        // The three hooks run after binding, so views are ready; mPresenter is set but may be
        // null.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the window still exists.
        hideWaitingDialog();
        // After this, pending requests are cancelled under getLocalClassName(), a key that is the
        // same for every instance of this activity class.
        super.onDestroy();
        // 取消本页面未完成的请求
        MyApplication.unSubscribe(getLocalClassName());
        if (mPresenter != null) {
            // Detached after super.onDestroy, so callbacks that arrive later get null from
            // getView().
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 初始化（在 createPresenter 之前）
     */
    public void init() {
    }

    public void initView() {
    }

    public void initData() {
    }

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
        // Stopping both refresh and load-more here means a failed pull or page load never leaves a
        // spinner running.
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
     * 设置 toolbar 左文字和返回图标，点击关闭页面
     */
    @Override
    public void setTvLeft(String name) {
        if (mTvLeft != null) {
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(name);
            // The click always finishes this activity, replacing any listener set on the view
            // before.
            mTvLeft.setOnClickListener(v -> finish());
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
     * 显示等待框（不可取消），再次调用时替换旧的
     */
    public Dialog showWaitingDialog(String tip) {
        // Hiding first keeps mWaitingDialog the only reference, so no earlier dialog is left
        // showing with nothing able to dismiss it.
        hideWaitingDialog();
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(tip);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        mWaitingDialog = dialog;
        // On a finishing activity the dialog is still created, stored and returned, but not shown.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 隐藏等待框，没有显示时什么也不做
     */
    public void hideWaitingDialog() {
        if (mWaitingDialog != null) {
            // isShowing is checked so a dialog that was never shown, because the activity was
            // finishing, is not dismissed.
            if (mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        }
    }

    /**
     * 只有一个确定按钮的提示框
     */
    public void OneButtonDialog(String msg) {
        // Each call builds a new dialog and keeps no reference, so earlier ones stay open until
        // their button is tapped.
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void jumpToActivity(Class<?> cls) {
        // Starts cls with an Intent carrying no extras; callers needing extras build their own.
        startActivity(new Intent(this, cls));
    }

    public void jumpToActivityForResult(Class<?> cls, int requestCode) {
        // The result comes back to this activity's onActivityResult with the given requestCode.
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * 创建 Presenter（可返回 null）
     */
    protected abstract T createPresenter();

    /**
     * provide the content view id
     */
    protected abstract int provideContentViewId();

}
