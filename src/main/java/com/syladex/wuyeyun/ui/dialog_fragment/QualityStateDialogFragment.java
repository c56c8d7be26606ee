/*
 * Shows a dialog with a person field, a date field and a submit button for the hosting
 * QualityClassListActivity. Taps on the two fields go to QualityStateDfgPresenter. Submit skips
 * the presenter's logic and calls the activity's saveQualityState directly.
 */
package com.syladex.wuyeyun.ui.dialog_fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.quality.QualityClassListActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.presenter.quality.QualityStateDfgPresenter;
import com.syladex.wuyeyun.ui.view.quality.IQualityStateDfgView;

public class QualityStateDialogFragment extends BaseDialogFragment<IQualityStateDfgView, QualityStateDfgPresenter>
implements IQualityStateDfgView{

    @BindView(R.id.tvPerson)
    TextView mTvPerson;
    @BindView(R.id.tvLastdate)
    TextView mTvLastdate;
    @BindView(R.id.btnLogin)
    TextView mBtnLogin;

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
    }

    @Override
    public void initListener() {
        super.initListener();
        mTvPerson.setOnClickListener(v -> mPresenter.getDepartment(false));
        // The date TextView itself is passed, not its text.
        mTvLastdate.setOnClickListener(v -> mPresenter.getDate(getTvLastdate()));
        // Sends the fixed status "2" with the trimmed date text, so an empty or all-space field
        // sends "". The person field's text is not sent.
        mBtnLogin.setOnClickListener(v -> mPresenter.getQualityClassListActivity().saveQualityState("2", getTvLastdate().getText().toString().trim()));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.dialog_fragment_quality_state;
    }

    @Override
    protected QualityStateDfgPresenter createPresenter() {
        // Throws ClassCastException under any other host activity.
        return new QualityStateDfgPresenter((QualityClassListActivity) getActivity(), this);
    }

    @Override
    public TextView getTvPerson() {
        return mTvPerson;
    }

    @Override
    public TextView getTvLastdate() {
        return mTvLastdate;
    }
}
