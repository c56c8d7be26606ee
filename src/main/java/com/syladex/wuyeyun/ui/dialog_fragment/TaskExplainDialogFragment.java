/*
 * Shows a dialog with a text field and a submit button for the hosting TaskDetailActivity.
 * TaskExplainDfgPresenter is built with this fragment as its view. The submit click calls
 * acceptTask with no arguments, so any text it submits must come through getEtContent or from the
 * presenter's own state.
 */
package com.syladex.wuyeyun.ui.dialog_fragment;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.task.TaskDetailActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.presenter.task.TaskExplainDfgPresenter;
import com.syladex.wuyeyun.ui.view.task.ITaskExplainDfgView;

public class TaskExplainDialogFragment extends BaseDialogFragment<ITaskExplainDfgView, TaskExplainDfgPresenter>
        implements ITaskExplainDfgView {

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
    protected TaskExplainDfgPresenter createPresenter() {
        // Throws ClassCastException if the host activity is not a TaskDetailActivity.
        return new TaskExplainDfgPresenter((TaskDetailActivity) getActivity(), this);
    }

    /**
     * Returns null once the binding's unbind has run.
     */
    @Override
    public EditText getEtContent() {
        return mEtContent;
    }

    @Override
    public TextView getBtnLogin() {
        return mBtnLogin;
    }
}
