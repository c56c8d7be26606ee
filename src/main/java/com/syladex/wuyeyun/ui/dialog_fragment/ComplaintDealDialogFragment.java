/*
 * Shows a dialog with a text field, a two-option radio group and a submit button, and forwards
 * each user action to a ComplaintDealDfgPresenter. ComplaintDealDialogFragment_ViewBinding fills
 * the annotated fields. The presenter gets the hosting ComplaintDetailActivity plus this fragment
 * as its view, and reaches the widgets through the getters below.
 */
package com.syladex.wuyeyun.ui.dialog_fragment;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.complaint.ComplaintDetailActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.presenter.complaint.ComplaintDealDfgPresenter;
import com.syladex.wuyeyun.ui.view.complaint.IComplaintDealDfgView;

public class ComplaintDealDialogFragment extends BaseDialogFragment<IComplaintDealDfgView, ComplaintDealDfgPresenter>
        implements IComplaintDealDfgView {

    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.rgDealType)
    RadioGroup mRgDealType;
    @BindView(R.id.rBtnPhone)
    RadioButton mRBtnPhone;
    @BindView(R.id.rBtnComeOn)
    RadioButton mRBtnComeOn;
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
        // The click carries no arguments, so acceptTask must take its input from the presenter's
        // own state or from the getters below.
        mBtnLogin.setOnClickListener(v -> mPresenter.acceptTask());
        mRgDealType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // checkedId is the id of the newly checked button, or -1 when the group's check is
                // cleared.
                mPresenter.getDealType(checkedId);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.dialog_fragment_complaint_deal;
    }

    @Override
    protected ComplaintDealDfgPresenter createPresenter() {
        // Throws ClassCastException if the host activity is not a ComplaintDetailActivity.
        return new ComplaintDealDfgPresenter((ComplaintDetailActivity) getActivity(), this);
    }

    /**
     * Each getter returns null after the binding's unbind has cleared its field.
     */
    @Override
    public EditText getEtContent() {
        return mEtContent;
    }

    @Override
    public RadioGroup getRgDealType() {
        return mRgDealType;
    }

    @Override
    public RadioButton getRBtnPhone() {
        return mRBtnPhone;
    }

    @Override
    public RadioButton getRBtnComeOn() {
        return mRBtnComeOn;
    }

    @Override
    public TextView getBtnLogin() {
        return mBtnLogin;
    }
}
