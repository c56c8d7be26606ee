/*
 * Fills a profile screen from MyApplication.loginUser. initData sets the title and the back text,
 * shows the user's name and phone in two TextViews and shows a fixed head image. The five
 * LeftRightView rows are handed out through the IPersonalDataAtView getters and are not written
 * here.
 */
package com.syladex.wuyeyun.ui.activity.main;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.entity.User;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.main.IPersonalDataAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.widget.LeftRightView;

/**
 * 个人资料: 只显示当前登录用户的信息, 没有 presenter
 */
public class PersonalDataActivity extends BaseActivity<IPersonalDataAtView, BasePresenter<IPersonalDataAtView>> implements IPersonalDataAtView {

    @BindView(R.id.tvHead)
    LeftRightView mTvHead;
    @BindView(R.id.tvUsername)
    LeftRightView mTvUsername;
    @BindView(R.id.tvPhone)
    LeftRightView mTvPhone;
    @BindView(R.id.tvSex)
    LeftRightView mTvSex;
    @BindView(R.id.tvBirth)
    LeftRightView mTvBirth;
    @BindView(R.id.ivHead)
    ImageView mIvHead;
    @BindView(R.id.tvUsernameValue)
    TextView mTvUsernameValue;
    @BindView(R.id.tvPhoneValue)
    TextView mTvPhoneValue;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personal_data;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("个人资料");
        setTvLeft(MyUtils.getString(R.string.back));

        // 账号信息里没有头像、性别和生日, 这三项用默认内容
        User user = MyApplication.loginUser;
        mIvHead.setImageResource(R.mipmap.ic_no_head);
        // MyApplication.loginUser must be set before initData runs. The username is read through
        // its getter, while the phone is read as a field.
        mTvUsernameValue.setText(user.getUsername());
        mTvPhoneValue.setText(user.phone);
    }

    @Override
    protected BasePresenter<IPersonalDataAtView> createPresenter() {
        return null;
    }

    /**
     * The getters return the bound rows unchanged, and nothing in this class writes to those rows.
     */
    @Override
    public LeftRightView getTvHead() {
        return mTvHead;
    }

    @Override
    public LeftRightView getTvUsername() {
        return mTvUsername;
    }

    @Override
    public LeftRightView getTvPhone() {
        return mTvPhone;
    }

    @Override
    public LeftRightView getTvSex() {
        return mTvSex;
    }

    @Override
    public LeftRightView getTvBirth() {
        return mTvBirth;
    }
}
