/*
 * Shows the app's version and the update notes on a screen whose title and back label the activity
 * sets itself. AboutAtPresenter fills both texts through the two getters.
 */
package com.syladex.wuyeyun.ui.activity.main;

import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.main.AboutAtPresenter;
import com.syladex.wuyeyun.ui.view.main.IAboutAtView;
import com.syladex.wuyeyun.utils.MyUtils;

/**
 * 关于: 当前版本和最新版本的更新说明
 */
public class AboutActivity extends BaseActivity<IAboutAtView, AboutAtPresenter> implements IAboutAtView {

    @BindView(R.id.tvVersion)
    TextView mTvVersion;
    @BindView(R.id.tvUpdateContent)
    TextView mTvUpdateContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("关于");
        setTvLeft(MyUtils.getString(R.string.back));
        // setVersion runs before check; both work through the getters below.
        mPresenter.setVersion();
        mPresenter.check();
    }

    @Override
    protected AboutAtPresenter createPresenter() {
        return new AboutAtPresenter(this);
    }

    @Override
    public TextView getTvVersion() {
        return mTvVersion;
    }

    @Override
    public TextView getTvUpdateContent() {
        return mTvUpdateContent;
    }
}
