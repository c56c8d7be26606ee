/*
 * Drives the meter reading entry screen: the user picks a meter type and category, chooses a
 * building from a picker, and is sent to the meter list for that building. changeBuild stores the
 * chosen type and category, fetches the buildings for the BUILDID extra, caches them in buildList,
 * then shows the picker. Picking a building records its id in cdBuildId, updates the building
 * label, and calls toMetersList once a type and category are set. toMetersList reopens the
 * building picker when type "1" is asked for with no building chosen yet.
 */
package com.syladex.wuyeyun.ui.presenter.energy_read;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.Build;
import com.syladex.wuyeyun.ui.activity.energy_read.EnergyWriteListActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.energy_read.IEnergyReadListAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnergyReadListAtPresenter extends BasePresenter<IEnergyReadListAtView> {

    public EnergyReadListAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Built on the first showBuildDialog call and reused afterwards with the new data.
     */
    OptionsPickerView pvBuildOptions;

    /**
     * Empty until changeBuild runs; the picker only navigates when both this and metersCategory
     * are non-empty.
     */
    String metersType = "";

    String metersCategory = "";

    String buildId = "";

    /**
     * Zero means no building has been picked yet; toMetersList treats it as missing for meter type
     * "1".
     */
    int cdBuildId = 0;

    List<Build> buildList = new ArrayList<>();

    public void setBar() {
        Intent intent = mContext.getIntent();
        // The title is the BUILD extra followed by "抄表".
        mContext.setTitle(intent.getStringExtra("BUILD") + "抄表");
        mContext.setTvLeft(MyUtils.getString(R.string.home));
        buildId = mContext.getIntent().getStringExtra("BUILDID");
    }

    public void changeBuild(String metersType, String metersCategory) {
        this.metersType = metersType;
        this.metersCategory = metersCategory;
        // The first successful fetch is cached, so later calls show the picker without a request.
        // An error or a non-zero code leaves the list empty, so the next call fetches again.
        if (buildList.size() > 0) {
            showBuildDialog(buildList);
        } else {
            JSONObject tasks = new JSONObject();

            try {
                tasks.put("userid", MyApplication.loginUser.userid);
                tasks.put("buildid", buildId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRetrofit.getInstance().getBuilds(tasks)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<HttpResult<Build>>(mContext) {
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            mContext.hideWaitingDialog();
                            MyUtils.showToast(e.message);
                        }

                        @Override
                        public void onNext(HttpResult<Build> data) {
                            mContext.hideWaitingDialog();
                            // A non-zero code is a server-side failure, and its message is shown
                            // as a toast.
                            if (data.getCode() != 0) {
                                MyUtils.showToast(data.getMsg());
                            } else {
                                buildList = data.getData();
                                showBuildDialog(buildList);
                            }
                        }
                    });
        }
    }

    public void showBuildDialog(List<Build> builds) {
        if (pvBuildOptions != null) {
            pvBuildOptions.setPicker(builds);//添加数据源
            pvBuildOptions.show();
        } else {
            pvBuildOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) { //返回的分别是三个级别的选中位置
                    SpannableString spannableString;
                    // Only the building name is coloured: for the name "A1" the span covers
                    // characters 0 to 2, and " 切换楼栋" keeps the default colour.
                    spannableString = new SpannableString(builds.get(options1).getBuild() + " 切换楼栋");
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, builds.get(options1).getBuild().length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//字体颜色
                    getView().getTvSelectBuild().setText(spannableString);
                    cdBuildId = builds.get(options1).getBuildid();
                    // 楼栋点击以后跳到表计列表
                    if (!"".equals(metersType) && !"".equals(metersCategory)) {
                        toMetersList(metersType, metersCategory);
                    }
                }
            }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                    TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                    tvTitle.setText("请选择需抄表楼栋");
                    ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData hands the current wheel position to the select listener
                            // above, which then updates the label and may navigate.
                            pvBuildOptions.returnData();
                            pvBuildOptions.dismiss();
                        }
                    });
                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvBuildOptions.dismiss();
                        }
                    });
                }
            }).isDialog(true)
                    .build();
            pvBuildOptions.setPicker(builds);
            pvBuildOptions.show();
        }
    }

    public void toMetersList(String metersType, String metersCategory) {
        // For type "1" with no building, the toast is followed by changeBuild, whose selection
        // callback calls this method again with cdBuildId set. Other types go straight through and
        // send cdBuildId even while it is still zero.
        if ("1".equals(metersType) && cdBuildId == 0) {
            MyUtils.showToast("请先选择楼栋");
            changeBuild(metersType, metersCategory);
        } else {
            Intent intent = new Intent(mContext, EnergyWriteListActivity.class);
            intent.putExtra("BUILDID", cdBuildId);
            intent.putExtra(AppConst.METERTYPE, metersType);
            intent.putExtra(AppConst.METERSCATEGORY, metersCategory);
            mContext.startActivity(intent);
        }
    }
}
