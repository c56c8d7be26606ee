/*
 * Drives the home tab: it builds a grid of work tiles from the local database, grouped into three
 * categories with a news banner and section labels. It keeps their message counts in step with
 * counts fetched from the server. The grid has four columns; work tiles take one cell and every
 * other row spans the full width. After a successful count fetch it writes the counts back to the
 * database and broadcasts PATROL_MESSAGE_RECEIVER for listeners to refresh. onResume refetches
 * counts only when setRefresh(true) was called since the last refetch, and the resume, pause and
 * destroy calls are forwarded to the NewViewBinder instance.
 */
package com.syladex.wuyeyun.ui.presenter.main;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.greedao.controller.DataPatrolController;
import com.syladex.wuyeyun.greedao.controller.DataWorkController;
import com.syladex.wuyeyun.greedao.entity.Work;
import com.syladex.wuyeyun.listener.AdapterListener;
import com.syladex.wuyeyun.model.message.MessageCount;
import com.syladex.wuyeyun.model.work.News;
import com.syladex.wuyeyun.model.work.NewsList;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.LabelViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.work.NewViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.work.WorkViewBinder;
import com.syladex.wuyeyun.ui.activity.scan.ScanActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.base.LazyFragment;
import com.syladex.wuyeyun.ui.view.main.IHomeFgView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NetUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFgPresenter extends BasePresenter<IHomeFgView> {

    private MultiTypeAdapter adapter;
    private Items items;

    /**
     * Column count of the grid; getSpanSize returns it for full-width rows.
     */
    private int SPAN_COUNT = 4;

    /**
     * Reused for every count broadcast; its action is set again before each send.
     */
    private Intent intent = new Intent();
    private boolean isRefresh = false;

    public HomeFgPresenter(BaseActivity context, LazyFragment fragment) {
        super(context, fragment);
    }

    public void initAdapter() {
        // Guarded so the binders, layout manager and adapter are set up only once.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(String.class, new LabelViewBinder());
            adapter.register(NewsList.class, new NewViewBinder(listener));
            adapter.register(Work.class, new WorkViewBinder(listener));

            GridLayoutManager layoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Reads the items field, so spans follow the list most recently built by
                    // setNetworkingModeData. Example with 4 columns: six tiles then a label give
                    // rows of 4 tiles, then 2 tiles, then the label on its own row, since it
                    // cannot fit in the 2 free cells.
                    Object obj = items.get(position);
                    if (obj instanceof String) {
                        return SPAN_COUNT;
                    } else if (obj instanceof Work) {
                        return 1;
                    } else return SPAN_COUNT;
                }
            };

            layoutManager.setSpanSizeLookup(spanSizeLookup);
            getView().getRvContent().setLayoutManager(layoutManager);
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void setData() {
        // Both branches end up building the same list, because setOfflineData delegates to
        // setNetworkingModeData.
        if (NetUtils.isNetworkAvailable(mContext)) {
            setNetworkingModeData();
        } else {
            setOfflineData();
        }
    }

    public void setNetworkingModeData() {
        // The list is rebuilt from scratch each time, so repeated calls do not duplicate rows.
        items = new Items();

        // Category 1 tiles come first and have no section label.
        List<Work> workListUse = DataWorkController.findWorkCategoryVisible(1);
        items.addAll(workListUse);

        List<News> newsList = new ArrayList<>();
        newsList.add(new News("通知: 欢迎使用" + MyUtils.getString(R.string.app_name)));
        newsList.add(new News("通知: 欢迎使用" + MyUtils.getString(R.string.app_name)));
        items.add(new NewsList(newsList));

        // The value from DataPatrolController.isUploadData() is narrowed to int and saved as the
        // message count of work entry 17 before categories 2 and 3 are queried.
        int undUpdate = (int) DataPatrolController.isUploadData();
        DataWorkController.updateWorkMessage(17, undUpdate);

        List<Work> workListWork = DataWorkController.findWorkCategoryVisible(2);
        // A section label is added only when its category has visible tiles, so an empty category
        // shows neither label nor tiles.
        if (workListWork.size() > 0) {
            items.add("工作");
            items.addAll(workListWork);
        }

        List<Work> workListAgain = DataWorkController.findWorkCategoryVisible(3);
        if (workListAgain.size() > 0) {
            items.add("@我");
            items.addAll(workListAgain);
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        mFragment.hideLoading();
    }

    public void setOfflineData() {
        // The tiles, the banner and the local draft count need no server.
        setNetworkingModeData();
    }

    AdapterListener listener = new AdapterListener() {
        @Override
        public void onClick(int position) {
            // The cast runs before either type check, so any click needs the presenter to be
            // hosted by MainActivity, or it throws ClassCastException.
            MainActivity mainActivity = (MainActivity) mContext;

            if (items.get(position) instanceof NewsList) {
                MyUtils.showToast("欢迎使用" + MyUtils.getString(R.string.app_name));

            }
            if (items.get(position) instanceof Work) {
                Work data = (Work) items.get(position);
                // Work ids are 1-based while AppConst.mTitle is 0-based, so id 1 picks mTitle[0].
                mainActivity.showShowBtn(AppConst.mTitle[new Long(data.getId()).intValue() - 1]);
            }
        }

        @Override
        public void onDelete(int position) {

        }
    };

    public void getMessageCount() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", MyApplication.loginUser.userid);//userid
            jsonObject.put("type", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getMessageCount(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<MessageCount>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // Both callbacks end an active pull-to-refresh, so its spinner stops
                        // whether or not the request succeeded.
                        if (getView().getRefreshLayout() != null && getView().getRefreshLayout().isRefreshing()) {
                            getView().getRefreshLayout().finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(HttpResult<MessageCount> result) {
                        if (getView().getRefreshLayout() != null && getView().getRefreshLayout().isRefreshing()) {
                            getView().getRefreshLayout().finishRefresh();
                        }
                        // Counts are written and the broadcast is sent only for code 0 with at
                        // least one entry; otherwise the stored counts stay as they were and
                        // nothing is broadcast.
                        if (result.getCode() == 0 && result.getData().size() != 0) {
                            for (MessageCount messageCount : result.getData()) {
                                // Each entry's type selects the work record whose count is
                                // overwritten.
                                DataWorkController.updateWorkMessage(messageCount.getType(), messageCount.getCount());
                            }
                            intent.setAction(AppConst.PATROL_MESSAGE_RECEIVER);
                            mContext.sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * 扫一扫: 从主页打开扫码, 结果回到 MainActivity (请求码 10110)
     */
    public void scan() {
        // The scanner opens only once camera permission is granted; a denial just shows a toast.
        AndPermission.with(mContext)
                .permission(Manifest.permission.CAMERA)
                .onGranted(permissions -> mContext.startActivityForResult(new Intent(mContext, ScanActivity.class), AppConst.IntentRequstCode.REQUEST_CODE_SCAN))
                .onDenied(permissions -> MyUtils.showToast("没有权限无法扫描呐"))
                .start();
    }

    public void onDestroy() {
        // Drops the click listener and passes the destroy call on to the NewViewBinder instance.
        listener = null;
        NewViewBinder.instance().onDestroy();
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }


    public void onResume() {
        if (isRefresh) {
            // The flag is cleared before fetching, so each setRefresh(true) causes at most one
            // refetch.
            setRefresh(false);
            getMessageCount();
        }
        NewViewBinder.instance().onResume();
    }

    public void onPause() {
        NewViewBinder.instance().onPause();
    }
}
