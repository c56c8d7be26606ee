/*
 * Shows a text field and a submit button for the hosting TaskDetailActivity, and passes the submit
 * click to TaskProgressDfgPresenter.acceptTask. It inflates the same layout as
 * TaskExplainDialogFragment, so both dialogs bind the same etContent and btnLogin ids and differ
 * only in the presenter they create.
 */
package com.syladex.wuyeyun.ui.dialog_fragment;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.task.TaskDetailActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.presenter.task.TaskProgressDfgPresenter;
import com.syladex.wuyeyun.ui.view.task.ITaskProgressDfgView;

public class TaskProgressDialogFragment extends BaseDialogFragment<ITaskProgressDfgView, TaskProgressDfgPresenter>
        implements ITaskProgressDfgView {

    @BindView(R.id.etContent)
    EditText mEtContent;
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
        mBtnLogin.setOnClickListener(v -> mPresenter.acceptTask());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.dialog_fragment_task_explain;
    }

    @Override
    protected TaskProgressDfgPresenter createPresenter() {
        // Throws ClassCastException under any activity other than TaskDetailActivity.
        return new TaskProgressDfgPresenter((TaskDetailActivity) getActivity(), this);
    }

    @Override
    public EditText getEtContent() {
        return mEtContent;
    }

    /**
     * Returns null once the binding's unbind has run.
     */
    @Override
    public TextView getBtnLogin() {
        return mBtnLogin;
    }
}
