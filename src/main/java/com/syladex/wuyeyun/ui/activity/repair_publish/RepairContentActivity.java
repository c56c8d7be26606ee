/*
 * Collects a repair report made of an area, an address, a description and images in a list, then
 * submits it. The activity only exposes its bound views and forwards clicks. The presenter reads
 * the views through the getters, opens area selection, saves the report, and receives results from
 * screens launched from here.
 */
package com.syladex.wuyeyun.ui.activity.repair_publish;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.repair_publish.RepairContentAtPresenter;
import com.syladex.wuyeyun.ui.view.repair_publish.IRepairContentAtView;

public class RepairContentActivity extends BaseActivity<IRepairContentAtView, RepairContentAtPresenter> implements IRepairContentAtView{

    @BindView(R.id.tvSelectArea)
    TextView mTvSelectArea;
    @BindView(R.id.etAddress)
    EditText mEtAddress;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repair_content;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        // The image list is handed over directly so the presenter can set up image picking on it
        // during setup.
        mPresenter.initSelectImage(getRecyclerView());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping the area text asks the presenter to start area selection.
        mTvSelectArea.setOnClickListener((view) -> {
            mPresenter.selectArea();
        });

        // The btnLogin button submits the repair through saveEventRepair; it does not log in.
        mBtnLogin.setOnClickListener((view) -> {
            mPresenter.saveEventRepair();
        });
    }

    @Override
    protected RepairContentAtPresenter createPresenter() {
        return new RepairContentAtPresenter(this);
    }

    @Override
    public TextView getTvSelectArea() {
        return mTvSelectArea;
    }

    @Override
    public EditText getEtAddress() {
        return mEtAddress;
    }

    @Override
    public EditText getEtContent() {
        return mEtContent;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public Button getBtnLogin() {
        return mBtnLogin;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the presenter, which gets the request code too and can tell
        // which launched screen answered; cancelled results are dropped here.
        if (resultCode == RESULT_OK){
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
