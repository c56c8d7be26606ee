/*
 * Lets the user drill down from a community to an exact address and returns the choice to the
 * screen that started it. floor counts the depth: level 1 lists the user's own communities from
 * the login data, a tap on a community records its name as the area, and each deeper tap appends
 * the chosen name to the address. When the repair area is "1", the first tap on a community
 * already returns. Otherwise each tap loads the children from the server, and a reply with a
 * non-zero code ends the drill-down by returning the current choice through fh.
 */
package com.syladex.wuyeyun.ui.presenter.repair_publish;

import android.app.Activity;
import android.content.Intent;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectAreaListener;
import com.syladex.wuyeyun.model.Build;
import com.syladex.wuyeyun.ui.adapter.multitype.AreaViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.repair_publish.ISelectAreaAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 选择小区
 */
public class SelectAreaAtPresenter extends BasePresenter<ISelectAreaAtView> {
    /**
     * Intent key for the repair area, read by setBar.
     */
    public static String REPAIRAREA = "REPAIRAREA";

    public SelectAreaAtPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Depth of the list on screen; it is raised before each tap's load and lowered again if that
     * load fails.
     */
    private int floor = 1;
    private MultiTypeAdapter adapter;
    private Items items;

    String title = "";
    private String address = "";
    /**
     * The address as it was before the latest append, used to undo that append after a failed
     * load.
     */
    private String lastAddress = "";
    private String area = "";

    public void setBar() {
        repairarea = mContext.getIntent().getStringExtra(REPAIRAREA);

        mContext.setTitle("请选择小区");
        mContext.setTvLeft(MyUtils.getString(R.string.back));
    }

    /**
     * This default holds only until setBar runs. setBar overwrites it with the intent extra, which
     * may be null and then counts as not "1".
     */
    String repairarea = "0";
    String custname = "";
    String custphone = "";

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            SelectAreaListener listener = new SelectAreaListener() {
                @Override
                public void onNextArea(Build build) {
                    floor++;
                    custname = build.getCustname();
                    custphone = build.getCtustphone();
                    getArea(build.getBuildid() + "", build.getBuild());
                }
            };
            adapter.register(Build.class, new AreaViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    boolean isLoadBuild = false;

    /**
     * Trace with repair area "0": tapping community A (id 5) moves to floor 2, sets area A and
     * loads the children of 5. Tapping B (id 7) moves to floor 3, makes the address B and loads
     * the children of 7, and tapping C then makes the address BC. When a load answers a non-zero
     * code, fh returns the id of that last tap with area A and address BC.
     */
    public void getArea(String buildId, String build) {
        if (floor == 1) {
            getLocalCommunity();  //获取本地楼栋
            return;
        } else if (floor == 2) {
            area = build;
        } else {
            // This guard covers only floor 3 and deeper; both callbacks of getBuilds clear the
            // flag.
            if (isLoadBuild) {
                MyUtils.showToast("加载中...请勿重复点击");
                return;
            }
            isLoadBuild = true;
            // Each deeper choice is added to the address with no separator; getBuilds puts the
            // address back to lastAddress if the level fails to load.
            lastAddress = address;
            address = address + build;
        }

        // Putting the constant first keeps a null repairarea from throwing.
        if ("1".equals(repairarea) == true) {
            fh(buildId, area, address);
        } else {
            this.title = "地址";
            mContext.showWaitingDialog("加载" + title);
            mContext.setTitle("选择" + this.title);
            getBuilds(buildId);
        }
    }

    //加载本地数据
    public void getLocalCommunity() {
        // buildid and build are parallel comma lists; a blank id (no saved building) is skipped,
        // a non-numeric id throws, and a shorter build list throws an index error.
        String buildids = MyApplication.loginUser.buildid;
        String builds = MyApplication.loginUser.build;

        // Spaces are removed before splitting, so "1, 2" gives the ids 1 and 2.
        List<String> buildidList = Arrays.asList(buildids.replace(" ", "").split(","));
        List<String> buildList = Arrays.asList(builds.replace(" ", "").split(","));
        List<Build> buildArrayList = new ArrayList<>();
        for (int i = 0; i < buildidList.size(); i++) {
            if ("".equals(buildidList.get(i))) continue;
            Build build = new Build();
            build.setBuildid(Integer.parseInt(buildidList.get(i)));
            build.setBuild(buildList.get(i));
            buildArrayList.add(build);
        }
        items = new Items();
        items.addAll(buildArrayList);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    //加载网络数据
    public void getBuilds(String buildId) {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
            object.put("buildid", buildId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getBuilds(object).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<Build>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mContext.hideWaitingDialog();
                        isLoadBuild = false;
                        // 加载失败，撤销这次选择，列表仍可重新选择
                        floor--;
                        address = lastAddress;
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(HttpResult<Build> buildHttpResult) {
                        mContext.hideWaitingDialog();
                        isLoadBuild = false;
                        // Code 103 and every other non-zero code both end the drill-down: the
                        // current selection is returned instead of a next level.
                        if (buildHttpResult.getCode() == 103) {
                            fh(buildId, area, address);
                        } else if (buildHttpResult.getCode() != 0) {
                            fh(buildId, area, address);
                        } else {
                            // Code 0 replaces the list with the children of the tapped entry.
                            items = new Items();
                            items.addAll(buildHttpResult.getData());
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * These extra keys are the ones RepairContentAtPresenter reads. setResult comes before finish,
     * so the caller receives RESULT_OK together with this intent.
     */
    public void fh(String buildId, String area, String address) {
        Intent intent = new Intent();
        intent.putExtra("buildId", buildId);
        intent.putExtra("area", area);
        intent.putExtra("address", address);
        intent.putExtra("custname", custname);
        intent.putExtra("custphone", custphone);

        mContext.setResult(Activity.RESULT_OK, intent);
        mContext.finish();
    }
}
