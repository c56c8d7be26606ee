/*
 * Loads the meters for one building, area type and meter kind, groups them into read and unread
 * this month, and lets the user enter a new reading for a meter through a dialog. setBar must run
 * first, because it copies the building id and the two type codes from the launching intent, and
 * getMetersList sends them later. initAdapter must run before any response arrives, because
 * groupBys writes into the adapter. Tapping a meter row reaches showEnterDialog through the
 * listener given to the row binder. A confirmed reading goes to saveMeterDegrees, whose success
 * regroups the shared meterList so the meter moves to the read section.
 */
package com.syladex.wuyeyun.ui.presenter.energy_read;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectMeterListener;
import com.syladex.wuyeyun.model.meter.Meter;
import com.syladex.wuyeyun.ui.adapter.multitype.LabelViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.energy_read.EnergyMeterViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.energy_read.IEnergyWriteListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnergyWriteListAtPresenter extends BasePresenter<IEnergyWriteListAtView> {
    /**
     * Building id from the intent; it is 0 when the BUILDID extra is absent.
     */
    int buildid;
    String metertype ="";//1房间区域 其他为公共区域
    String meterscategory ="";// 1水 其他为电
    /**
     * Latest server result; groupBys reads it and saveMeterDegrees changes its elements in place,
     * so both sections are always rebuilt from this one list.
     */
    List<Meter> meterList = new ArrayList<>();

    private Items items;
    private MultiTypeAdapter adapter;
    public EnergyWriteListAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * A missing string extra leaves the field null, and "1".equals(null) is false, so it counts as
     * the "other" case; e.g. metertype "1" with category "2" gives 房间区域电表, and both missing gives
     * 公共区域电表.
     */
    public void setBar() {
        Intent intent = mContext.getIntent();
         buildid = intent.getIntExtra("BUILDID",0);
         metertype = intent.getStringExtra(AppConst.METERTYPE);
         meterscategory = intent.getStringExtra(AppConst.METERSCATEGORY);
        String title = "";
        if("1".equals(metertype)){
            title = "房间区域";
        }else{
            title = "公共区域";
        }

         if("1".equals(meterscategory)){
             title +="水表";
         }else{
             title +="电表";
         }
         mContext.setTitle(title);
        mContext.setTvLeft(MyUtils.getString(R.string.back));

    }


    /**
     * The null guard keeps one adapter across repeated calls; String items render as section
     * labels, and Meter items render as rows whose taps go to listener.
     */
    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(String.class, new LabelViewBinder());
            adapter.register(Meter.class, new EnergyMeterViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }


    public void getMetersList(){
        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
            // A zero id means no building was passed, so the filter is sent as an empty string
            // instead of a number.
            if(buildid ==0)
                object.put("buildid","");
            else
                object.put("buildid",buildid);
            object.put("metertype",metertype);
            object.put("metercategory",meterscategory);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getMetersList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<Meter>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        MyUtils.showToast(throwable.message);
                        mContext.showError();
                    }

                    @Override
                    public void onNext(HttpResult<Meter> result) {
                        // An empty list shows the no-data state and leaves the previous rows on
                        // screen; otherwise groupBys rebuilds the list and hides the loading view.
                        meterList = result.getData();
                        if(meterList.size()==0)
                            mContext.showNoData();
                        else
                            groupBys();
                    }
                });
    }


    public void showEnterDialog(Meter meter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_enter_meter, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();

        TextView mTvInstrumentNumber = view.findViewById(R.id.tvInstrumentNumber);
        EditText mEtThisdegrees = view.findViewById(R.id.etThisdegrees);
        TextView mTvCancle = view.findViewById(R.id.tvCancle);
        TextView mTvSure = view.findViewById(R.id.tvSure);

        // When number and name are both non-empty, the name label replaces the number label; e.g.
        // number A1, name B and last reading 12 give 表名:B, a tab, then 上次抄表数:12.
        String title ="";
        if(!"".equals(meter.getMeterno()))
            title = "表号:" + meter.getMeterno();
        if(!"".equals(meter.getMetername()))
            title = "表名:" + meter.getMetername();
        title += "\t";
        title += "上次抄表数:" + meter.getLastdegrees();
        mTvInstrumentNumber.setText(title);

        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed, so whitespace-only input counts as empty; it is rejected with
                // a toast and the dialog stays open.
                String thisdegrees = mEtThisdegrees.getText().toString().trim();
                if("".equals(thisdegrees)){
                    MyUtils.showToast("请输入本次抄表度数");
                }else{
                    // The meter takes the reading only once the server has saved it.
                    saveMeterDegrees(meter,thisdegrees);
                    // The dialog closes as soon as the request is sent, before the server answers,
                    // so a failed save shows only as a toast.
                    dialog.dismiss();
                }
            }
        });

    }


    /**
     * Both callbacks hide the waiting dialog shown here; the reading is sent as the raw trimmed
     * string, with no numeric check in this method.
     */
    public void saveMeterDegrees(Meter meter,String thisdegrees){
        mContext.showWaitingDialog(MyUtils.getString(R.string.upload));
        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
            object.put("meterid",meter.getMeterid());
            object.put("thisdegrees",thisdegrees);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveMeterDegrees(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        mContext.hideWaitingDialog();
                        // A non-zero code means the server refused the save: its message is shown
                        // and the meter keeps its old reading state.
                        if(result.getCode()!=0){
                            MyUtils.showToast(result.getMsg());
                        }else{
                            meter.setThisdegrees(thisdegrees);
                            groupBys();
                            MyUtils.showToast("水电表度数保存成功");
                        }
                    }
                });
    }



    /**
     * A meter whose thisdegrees is exactly the empty string counts as unread this month; any other
     * value counts as read.
     */
    public void groupBys(){
        //分组
        String key_str;
        List<Meter> value_list;
        Map<String, List<Meter>> map = new HashMap<>();
        for (Meter meter : meterList) {
            if("".equals(meter.getThisdegrees())){
                key_str = "本月未抄";
            }else{
                key_str = "本月已抄";
            }
            // A fresh list is made for each meter but kept only when its key is new; otherwise the
            // meter is appended to the group list already in the map.
            value_list = new ArrayList<>();
            if (null != key_str) {
                if (map.containsKey(key_str)) {
                    value_list = map.get(key_str);
                }
                value_list.add(meter);
                map.put(key_str, value_list);
            }
        }
        // Both keys are always put, even when map.get returns null for an empty group, so both
        // labels always appear; the null check below then adds no rows under that label. The label
        // order follows HashMap key order.
        Map<String,List<Meter>> newMap = new HashMap<>();
        newMap.put("本月已抄", map.get("本月已抄"));
        newMap.put("本月未抄", map.get("本月未抄"));
        items = new Items();
        for (String key : newMap.keySet()) {
            items.add(key);
            List<Meter> meters = newMap.get(key);
            if (meters != null) {
                items.addAll(meters);
            }
        }
        // Needs the adapter that initAdapter creates.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        mContext.hideLoading();
    }


    /**
     * The row binder calls onSuccess with the tapped meter, which opens the reading dialog for it.
     */
    SelectMeterListener listener = new SelectMeterListener() {
        @Override
        public void onSuccess(Meter meter) {
            showEnterDialog(meter);
        }
    };

    @Override
    public void onDestroy() {
       listener = null;
    }
}
