/*
 * Presenter for the scan-result screen. getScanSearchList reads an address id from the launching
 * intent, loads the local patrols for that address with "0", and shows them; initAdapter must run
 * first because that load calls adapter.setItems. Tapping a row opens the patrol detail for result
 * with ISSCAN set to true. sendBroadcast sends the PATROL_MESSAGE_RECEIVER action through one
 * reused Intent.
 */
package com.syladex.wuyeyun.ui.presenter.patrol;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.controller.DataPatrolController;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.listener.SelectPatrolListener;
import com.syladex.wuyeyun.ui.activity.patrol.PatrolDetailActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.PatrolListViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.patrol.IPatrolScanSearchAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PatrolScanSearchAtPresenter extends BasePresenter<IPatrolScanSearchAtView> {
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Reused for every broadcast; only its action is set.
     */
    private Intent intent = new Intent();

    /**
     * Extra key under which the launching intent carries the address id as a string.
     */
    public static String ADDRESSID="ADDRESSID";
    public PatrolScanSearchAtPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * The listener captures state only on the first call; later calls do not rebuild the adapter,
     * so a different state is not picked up.
     */
    public void initAdapter(final String state) {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            SelectPatrolListener listener = new SelectPatrolListener() {
                @Override
                public void onSuccess(Patrol patrol) {
                    Intent toXc = new Intent(mContext, PatrolDetailActivity.class);
                    toXc.putExtra("BILLID", patrol.getBillid());
                    toXc.putExtra("ISDRAFT", state);
                    toXc.putExtra("ISSCAN", true);
                    mContext.startActivityForResult(toXc,AppConst.IntentRequstCode.ACTIVITY_PATROL_DETAIL);
                }
            };
            adapter.register(Patrol.class, new PatrolListViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void setBar() {
        mContext.setTitle("扫一扫结果");
        mContext.setTvLeft(MyUtils.getString(R.string.home));

    }
    //带入数据
    public void getScanSearchList() {
        Intent intent = mContext.getIntent();
        // Long.valueOf throws NumberFormatException if the extra is missing or not numeric.
        List<Patrol> patrols = DataPatrolController.SelectByAddressid(Long.valueOf(intent.getStringExtra(ADDRESSID)), "0");
        // An empty result shows the no-data view and leaves any earlier rows untouched.
        if(patrols.size()>0){
            items = new Items();
            items.addAll(patrols);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            mContext.hideLoading();
        }else {
            mContext.showNoData();
        }
    }

    public void sendBroadcast(){
        intent.setAction(AppConst.PATROL_MESSAGE_RECEIVER);
        mContext.sendBroadcast(intent);
    }
}
