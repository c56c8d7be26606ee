/*
 * Profile tab. Its text views and rows are bound through MeFragment_ViewBinding. init sets the
 * title, runs the presenter's meUi and routes row taps to presenter actions for logout, community
 * choice, personal data, work layout and the about page. Tapping the department row only shows a
 * one-button dialog saying it cannot be changed for now. The presenter reaches the bound views
 * through the IMeFgView getters.
 */
package com.syladex.wuyeyun.ui.fragment.mian;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.presenter.main.MeFgPresenter;
import com.syladex.wuyeyun.ui.view.main.IMeFgView;

//我的
public class MeFragment extends LazyFragment<IMeFgView, MeFgPresenter> implements IMeFgView {

    private final String TAG = "MessageFragment";

    /**
     * Assigned by MeFragment_ViewBinding's constructor and set back to null by its unbind. A
     * layout missing one of these ids makes the binding throw.
     */
    @BindView(R.id.tvBarTitle)
    TextView mTvBarTitle;
    @BindView(R.id.tvUsername)
    TextView mTvUsername;
    @BindView(R.id.tvCompanyName)
    TextView mTvCompanyName;
    @BindView(R.id.tvCommunityName)
    TextView mTvCommunityName;
    @BindView(R.id.tvPostName)
    TextView mTvPostName;
    @BindView(R.id.tvInTime)
    TextView mTvInTime;
    @BindView(R.id.rlLoginOut)
    RelativeLayout mRlLoginOut;
    @BindView(R.id.rlCommunity)
    RelativeLayout mRlCommunity;
    @BindView(R.id.rlPersonalData)
    RelativeLayout mRlPersonalData;
    @BindView(R.id.rlPostName)
    RelativeLayout mRlPostName;
    @BindView(R.id.rlWorkLayout)
    RelativeLayout mRlWorkLayout;
    @BindView(R.id.rlAboutMe)
    RelativeLayout mRlAboutMe;
    @BindView(R.id.rlWidget)
    RelativeLayout mRlWidget;//挂件

    @Override
    protected void init(View view) {
        setTitle("我的");
        mPresenter.meUi();

        // Each listener only forwards to the presenter. The department row passes the fixed dialog
        // text instead of opening a screen.
        mRlLoginOut.setOnClickListener(view1 -> mPresenter.loginOut());
        mRlCommunity.setOnClickListener(view1 -> mPresenter.toSelectCommunityActivity());
        mRlPersonalData.setOnClickListener(view1 -> mPresenter.toPersonalDataActivity());
        mRlPostName.setOnClickListener(view1 -> mPresenter.OneButtonDialog("部门暂时不能修改"));
        mRlWorkLayout.setOnClickListener(view1 -> mPresenter.toWorkLayoutActivity());
        mRlAboutMe.setOnClickListener(view1 -> mPresenter.toAboutActivity());
    }

    @Override
    protected MeFgPresenter createPresenter() {
        // This presenter gets only the activity, cast to MainActivity, so the fragment must live
        // inside MainActivity.
        return new MeFgPresenter((MainActivity) getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_me;
    }

    /**
     * These getters are how the presenter reaches the bound views, so they return null once the
     * binding has been cleared.
     */
    @Override
    public TextView getTvBarTitle() {
        return mTvBarTitle;
    }

    @Override
    public TextView getTvUsername() {
        return mTvUsername;
    }

    @Override
    public TextView getTvCompanyName() {
        return mTvCompanyName;
    }

    @Override
    public TextView getCommunityName() {
        return mTvCommunityName;
    }

    @Override
    public TextView getPostName() {
        return mTvPostName;
    }

    @Override
    public TextView getInTime() {
        return mTvInTime;
    }

    @Override
    public RelativeLayout getRlPersonalData() {
        return mRlPersonalData;
    }

    @Override
    public RelativeLayout getRlLoginOut() {
        return mRlLoginOut;
    }

    /**
     * Reruns the presenter's meUi for callers that hold the fragment. mPresenter must already
     * exist, because there is no null check.
     */
    public void meUi() {
        mPresenter.meUi();
    }
}
