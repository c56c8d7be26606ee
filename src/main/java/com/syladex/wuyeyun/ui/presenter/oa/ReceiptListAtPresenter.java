/*
 * Sets up the bill list screen for one OA type: two tabs of bills, an "添加" button that opens the
 * matching new-bill screen, and a refresh of the visible tab. setBar must run before
 * initViewPager. It reads TYPE and TYPENAME from the intent and fills the tab list, and both the
 * pager adapter and the offscreen limit depend on that list.
 */
package com.syladex.wuyeyun.ui.presenter.oa;

import android.content.Intent;
import android.view.View;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.oa.ChangeFormalActivity;
import com.syladex.wuyeyun.ui.activity.oa.CopeWithActivity;
import com.syladex.wuyeyun.ui.activity.oa.CostApplyActivity;
import com.syladex.wuyeyun.ui.adapter.ReceiptListPagerAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.fragment.repair.ReceiptListFragment;
import com.syladex.wuyeyun.ui.view.oa.IReceiptListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ReceiptListAtPresenter extends BasePresenter<IReceiptListAtView> {

    private List<String> mCategoryList;
    private ReceiptListPagerAdapter receiptListPagerAdapter;
    private String typeName = "";
    private String type = "";

    public ReceiptListAtPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Tab titles in tab order. The pager adapter receives them together with type.
     */
    private void initVariable() {
        mCategoryList = new ArrayList<>();
        mCategoryList.add("处理中");
        mCategoryList.add("已处理");
    }

    /**
     * Returns an empty list, never null, if setBar has not filled it yet.
     */
    public List<String> getCategoryList() {
        if (mCategoryList == null)
            mCategoryList = new ArrayList<>();

        return mCategoryList;
    }

    public void setBar() {
        Intent intent = mContext.getIntent();
        typeName = intent.getStringExtra("TYPENAME");
        type = intent.getStringExtra("TYPE");
        mContext.setTitle(typeName);
        mContext.setTvLeft(MyUtils.getString(R.string.home));

        mContext.mTvRight.setVisibility(View.VISIBLE);
        mContext.setTvRight("添加");

        initVariable();
    }

    /**
     * With the two tabs the offscreen limit is 2 - 1 = 1, so the tab not on screen keeps its page
     * loaded.
     */
    public void initViewPager() {
        receiptListPagerAdapter = new ReceiptListPagerAdapter(mContext.getSupportFragmentManager(), getCategoryList(), type);
        getView().getViewPager().setAdapter(receiptListPagerAdapter);
        getView().getViewPager().setOffscreenPageLimit(getCategoryList().size() - 1);
        getView().getTabLayout().setTabSpaceEqual(true);
        getView().getTabLayout().setViewPager(getView().getViewPager());
    }


    /**
     * Opens the create screen that matches type. "280", "19" and "13" each have their own activity
     * and request code, and any other type does nothing. The new screen gets the same TYPENAME and
     * TYPE extras.
     */
    public void toApplyActivity() {
        switch (type) {
            case "280":
                Intent intent = new Intent(mContext, CopeWithActivity.class);
                intent.putExtra("TYPENAME", typeName);
                intent.putExtra("TYPE", type);
                mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_COPE_WITH);
                break;
            case "19":
                intent = new Intent(mContext, ChangeFormalActivity.class);
                intent.putExtra("TYPENAME", typeName);
                intent.putExtra("TYPE", type);
                mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_CHANGE_FORMAL);
                break;
            case "13":
                intent = new Intent(mContext, CostApplyActivity.class);
                intent.putExtra("TYPENAME", typeName);
                intent.putExtra("TYPE", type);
                mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_COST_APPLY);
                break;
            default:
                break;
        }
    }

    /**
     * Casts the pager's current page to ReceiptListFragment and asks it to reload its bills.
     * initViewPager must have created the adapter first.
     */
    public void refreshFragmentUi() {
        ReceiptListFragment receiptListFragment = (ReceiptListFragment) receiptListPagerAdapter.getCurrentFragment();
        receiptListFragment.refreshReceiptList();
    }
}
