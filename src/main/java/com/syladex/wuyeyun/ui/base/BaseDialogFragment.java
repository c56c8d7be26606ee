/*
 * Base for frameless dialog fragments built on a presenter. It attaches a presenter to the
 * fragment as its view, inflates the subclass's layout, binds optional toolbar and empty-state
 * views, and supplies default IBaseView behaviour. The lifecycle calls its hooks in a fixed order:
 * init() and createPresenter() in onCreate, initView() after binding in onCreateView, then
 * initData() and initListener() in onActivityCreated, and the presenter is detached in onDestroy.
 * Subclasses provide the layout id and the presenter and override only the hooks they need.
 */
package com.syladex.wuyeyun.ui.base;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.utils.DrawableUtils;
import com.syladex.wuyeyun.widget.EmptyLayout;

public abstract class BaseDialogFragment<V, T extends BasePresenter<V>> extends DialogFragment implements IBaseView {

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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a frameless style on a Holo Light theme, so the dialog draws no frame of its own
        // around the content.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // init() runs before createPresenter(), so mPresenter is still null inside it.
        init();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Attaching is skipped when createPresenter() returns null, and onDestroy skips
            // detaching in the same case.
            mPresenter.attachView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog's window animation is set before the content is inflated.
        getDialog().getWindow().setWindowAnimations(R.style.ActionSheetDialogAnimation);
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        // Binding must come before initView so that hook sees the toolbar fields already filled.
        ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data loading and listener setup wait until the host activity exists and the view has
        // been created.
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    /**
     * 初始化
     */
    public void init() {
    }

    public void initView(View rootView) {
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
        // Loading is only shown or hidden when the layout includes an empty layout.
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

    }

    /**
     * 没有数据
     */
    @Override
    public void showNoData() {

    }

    /**
     * 页面错误
     */
    @Override
    public void showError() {

    }


    /**
     * 结束刷新
     */
    @Override
    public void finishRefresh() {

    }

    /**
     * 结束加载更多
     */
    @Override
    public void finishLoadMore() {

    }

    /**
     * 设置 toolbar 的 title
     */
    @Override
    public void setTitle(String title) {
        // The title is only shown once it is set; this call makes it visible.
        if (mTvBarTitle != null) {
            mTvBarTitle.setVisibility(View.VISIBLE);
            mTvBarTitle.setText(title);
        }
    }

    /**
     * 设置 toolbar 左文字，图片（可不写）
     */
    @Override
    public void setTvLeft(String name) {
        if (mTvLeft != null) {
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(name);
            // Tapping the left text dismisses this dialog rather than finishing the host activity.
            mTvLeft.setOnClickListener(v -> {
                dismiss();
            });
            // Puts the back icon to the left of the text.
            mTvLeft.setCompoundDrawables(DrawableUtils.getDrawable(R.mipmap.ic_back, 2), null, null, null);
        }
    }

    /**
     * 设置 toolbar 左图片，文字（可不写）
     */
    @Override
    public void setIvLeft(int image) {

    }

    /**
     * 设置 toolbar 右文字，图片（可不写）
     */
    @Override
    public void setTvRight(String name) {
        if (mTvRight != null) {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(name);
        }
    }

    /**
     * 设置 toolbar 右图片（可不写）
     */
    @Override
    public void setIvRight(int image) {
        // Only this right icon setter does anything; setIvLeft and setIvRight2 are empty here.
        if (mIvRight != null) {
            mIvRight.setVisibility(View.VISIBLE);
            mIvRight.setImageResource(image);
        }
    }

    /**
     * 设置 toolbar 右第二图片（可不写）
     */
    @Override
    public void setIvRight2(int image) {

    }

    /**
     * 创建 Presenter
     */
    protected abstract T createPresenter();

    /**
     * provide the content view id
     */
    protected abstract int provideContentViewId();

}
