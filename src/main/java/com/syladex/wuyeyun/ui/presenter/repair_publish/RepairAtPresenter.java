/*
 * Shows the repair categories of one repair region as a four-column grid. setBar reads the region
 * code and name from the launching intent and sets the title, and initAdapter attaches the grid.
 * getRepairType then posts the region code and fills the grid from the reply, adding an extra "其他"
 * category after the server's ones. The order matters: the request uses the region stored by
 * setBar, and the reply is written into the adapter that initAdapter created.
 */
package com.syladex.wuyeyun.ui.presenter.repair_publish;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.RepairType;
import com.syladex.wuyeyun.ui.adapter.multitype.RepairTypeViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.repair.IRepairAtView;
import com.syladex.wuyeyun.utils.GapFillUtils;
import com.syladex.wuyeyun.utils.MyUtils;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 选择内容
 */
public class RepairAtPresenter extends BasePresenter<IRepairAtView> {

    public RepairAtPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Region code and display name from the intent; the code is the only parameter getRepairType
     * sends.
     */
    String region = "";
    String regionname = "";

    public void setBar() {
        Intent intent = mContext.getIntent();
        region = intent.getStringExtra("REPAIRAREA");
        regionname = intent.getStringExtra("REGIONNAME");

        mContext.setTitle(regionname + "报修");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
    }

    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * Column count of the grid, also passed to GapFillUtils when the reply is laid out.
     */
    int SPAN_COUNT = 4;

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(RepairType.class, new RepairTypeViewBinder());
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, SPAN_COUNT);
            // A RepairType takes one of the four columns and any other item takes the whole row.
            // For example, four RepairType items side by side fill exactly one row.
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Object item = items.get(position);
                    if (item instanceof RepairType) {
                        return 1;
                    } else {
                        return SPAN_COUNT;
                    }
                }
            };
            layoutManager.setSpanSizeLookup(spanSizeLookup);
            getView().getRvContent().setLayoutManager(layoutManager);

            getView().getRvContent().setAdapter(adapter);
        }
    }

    GapFillUtils<RepairType> gapFillUtils = new GapFillUtils<>();

    public void getRepairType() {
        JSONObject object = new JSONObject();
        try {
            object.put("region", this.region);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getRegionType(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<RepairType>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A failed request shows the no-data state; the grid keeps whatever it
                        // had.
                        mContext.showNoData();
                    }

                    @Override
                    public void onNext(HttpResult<RepairType> repairTypes) {
                        items = new Items();
                        // A reply without data shows the no-data state and leaves the adapter's
                        // rows as they were.
                        if (repairTypes.getData() == null) {
                            mContext.showNoData();
                        } else {

                            // The extra "其他" entry is appended after the server's categories
                            // before the list goes to GapFillUtils with a blank RepairType and the
                            // column count.
                            RepairType repairType = new RepairType();
                            repairType.setRegionname("其他");
                            repairTypes.getData().add(repairType);
                            items.addAll(gapFillUtils.add(repairTypes.getData(), new RepairType(), SPAN_COUNT));
                            // The whole list is replaced and redrawn, and only then is the loading
                            // view hidden.
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                            mContext.hideLoading();
                        }
                    }
                });
    }
}
