/*
 * Shows a paged task list with pull-to-refresh and load-more, asking the presenter for each page
 * by state filter and page number. The page counter lives here: refresh resets it to 0 and
 * load-more raises it before fetching. initListener fetches page 0 once the listener is attached.
 * onDestroy tells the presenter before the base activity tears down.
 */
package com.syladex.wuyeyun.ui.activity.task;

import android.support.v7.widget.RecyclerView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.task.TaskListAtPresenter;
import com.syladex.wuyeyun.ui.view.task.ITaskListAtView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 页面描述: 任务列表界面
 **/
public class TaskListActivity extends BaseActivity<ITaskListAtView, TaskListAtPresenter> implements ITaskListAtView{
private final String TAG = "TaskListActivity";
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_task_list;
    }

    /**
     * This empty filter is sent with every request, because nothing in this class changes it.
     */
    private String state = "";

    private int page = 0;

    @Override
    public void initData() {
        super.initData();
        this.mPresenter.setBar();
        this.mPresenter.initAdapter();
    }

    @Override
    public void initListener() {
        super.initListener();
        this.mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter goes up before the request, so after a refresh the first load-more
                // asks for page 1, the next for page 2.
                page++;
                mPresenter.getTaskList(state,page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                mPresenter.getTaskList(state,page);
            }
        });
        this.page = 0;
        this.mPresenter.getTaskList(this.state,this.page = 0);
    }

    @Override
    protected TaskListAtPresenter createPresenter() {
        return new TaskListAtPresenter(this);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return this.mRefreshLayout;
    }

    @Override
    public RecyclerView getRvContent() {
        return this.mRvContent;
    }

    @Override
    protected void onDestroy() {
        this.mPresenter.onDestroy();
        super.onDestroy();
    }
}
