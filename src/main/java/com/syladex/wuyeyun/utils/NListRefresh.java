package com.syladex.wuyeyun.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.ui.base.IBaseView;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 分页/刷新 解析数据：把一页结果并入列表，结束刷新/加载更多，并更新空布局。
 */
public class NListRefresh {

    private static NListRefresh instance;

    private NListRefresh() {
    }

    public static synchronized NListRefresh getInstance() {
        if (instance == null) {
            instance = new NListRefresh();
        }
        return instance;
    }

    /**
     * 正在加载更多时追加到 items，其它情况（下拉刷新、首次加载、直接重新加载）替换 items。
     * items 在原对象上修改（为 null 时新建），返回适配器现在持有的列表。
     *
     * @param result       服务器结果，code 0 为成功，data 可为 null
     * @param refreshLayout 刷新布局，可为 null
     * @param items        当前列表，可为 null
     * @param adapter      列表适配器
     * @param view         页面（BaseActivity / LazyFragment），可为 null
     */
    public <T> Items fjData(HttpResult<T> result, SmartRefreshLayout refreshLayout, Items items,
                            MultiTypeAdapter adapter, IBaseView view) {
        boolean loadMore = refreshLayout != null && refreshLayout.isLoading();
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
        if (items == null) {
            items = new Items();
        }

        // 请求失败：保留已有数据
        if (result == null || result.getCode() != 0) {
            if (result != null) {
                MyUtils.showToast(result.getMsg());
            }
            if (items.isEmpty() && view != null) {
                view.showError();
            }
            return items;
        }

        List<T> data = result.getData();
        if (!loadMore) {
            items.clear();
        }
        if (data == null || data.isEmpty()) {
            if (items.isEmpty()) {
                if (view != null) {
                    view.showNoData();
                }
            } else if (loadMore) {
                MyUtils.showToast("没有更多数据");
            }
        } else {
            items.addAll(data);
            if (view != null) {
                view.hideLoading();
            }
        }
        if (adapter != null) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
        return items;
    }
}
