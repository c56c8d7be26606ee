package com.syladex.wuyeyun.ui.base;

/**
 * Common page contract of BaseActivity, LazyFragment and BaseDialogFragment: the loading/empty
 * states and the title-bar setters.
 */
public interface IBaseView {

    /**
     * 页面加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hideLoading();

    /**
     * 网络问题
     */
    void showNetError();

    /**
     * 没有数据
     */
    void showNoData();

    /**
     * 页面错误
     */
    void showError();

    /**
     * 结束刷新
     */
    void finishRefresh();

    /**
     * 结束加载更多
     */
    void finishLoadMore();

    /**
     * 设置 toolbar 的 title
     */
    void setTitle(String title);

    /**
     * 设置 toolbar 左文字（带返回图标）
     */
    void setTvLeft(String name);

    /**
     * 设置 toolbar 左图片
     */
    void setIvLeft(int image);

    /**
     * 设置 toolbar 右文字
     */
    void setTvRight(String name);

    /**
     * 设置 toolbar 右图片
     */
    void setIvRight(int image);

    /**
     * 设置 toolbar 右第二图片
     */
    void setIvRight2(int image);
}
