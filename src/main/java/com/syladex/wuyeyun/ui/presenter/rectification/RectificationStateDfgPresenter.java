/*
 * Drives the assignment dialog's grid of people, shown four per row. The data lives on the detail
 * activity: getP rebuilds the grid from getPersonnels. A tap on an entry either deletes it through
 * deletePersonnels and redraws, or, for a null entry, calls getDepartment(true). initAdapter must
 * run before getP, which sets items on the adapter.
 */
package com.syladex.wuyeyun.ui.presenter.rectification;

import android.support.v7.widget.GridLayoutManager;

import com.syladex.wuyeyun.listener.SelectDeletePersonnelListener;
import com.syladex.wuyeyun.model.Personnel;
import com.syladex.wuyeyun.ui.activity.rectification.RectificationDetailActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.AddPersonnelListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.rectification.IRectificationStateDfgView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class RectificationStateDfgPresenter extends BasePresenter<IRectificationStateDfgView> {


    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Never assigned here, so getRectificationDetailActivity falls back to the hosting activity.
     */
    RectificationDetailActivity rectificationDetailActivity;

    public RectificationStateDfgPresenter(BaseActivity mContext, BaseDialogFragment aBaseDialogFragment) {
        super(mContext, aBaseDialogFragment);
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            SelectDeletePersonnelListener selectDeletePersonnelListener = new SelectDeletePersonnelListener() {
                @Override
                public void onSuccess(Personnel aPersonnel) {
                    // A null personnel from the binder calls getDepartment(true) instead of
                    // deleting anything.
                    if (aPersonnel == null) {
                        getDepartment(true);
                    } else {
                        // After a successful delete, getP rebuilds the grid from the activity's
                        // current list.
                        if (getRectificationDetailActivity().deletePersonnels(aPersonnel)) {
                            getP();
                            MyUtils.showToast("删除成功");
                        } else {
                            MyUtils.showToast("删除失败");
                        }
                    }
                }
            };
            adapter.register(Personnel.class, new AddPersonnelListViewBinder(selectDeletePersonnelListener));
            //设置为四列
            GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);

            getView().getRvContent().setLayoutManager(mLayoutManager);
            getView().getRvContent().setAdapter(adapter);
        }
    }

    /**
     * 获取责任人
     */
    public void getP() {
        List<Personnel> personnelList = getRectificationDetailActivity().getPersonnels();

        // A new Items is built each time, so removed people drop out instead of staying in the old
        // list.
        items = new Items();
        items.addAll(personnelList);

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化标题栏
     */
    public void setBar() {
        mDialogFragment.setTitle("整改指派");
        mDialogFragment.setTvLeft("返回");
    }

    public RectificationDetailActivity getRectificationDetailActivity() {
        // Casts mContext, so the dialog must be hosted by RectificationDetailActivity.
        return rectificationDetailActivity == null ? (RectificationDetailActivity) mContext : rectificationDetailActivity;
    }
}
