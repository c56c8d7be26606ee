/*
 * One screen serves both registering a new goods release and viewing an existing one. setBar reads
 * the BILLID and STATE extras: with no bill id the rows become editable inputs; otherwise they are
 * filled from a detail request, and the submit button becomes departure registration only when the
 * state is "0" and is hidden otherwise. btnLogin chooses between creating a release and recording
 * departure by whether a detail record has loaded into goodsTraffic. The house id that creation
 * needs comes back from the area picker through onActivityResult under request code 10001, and
 * both saves set RESULT_OK and finish the activity on success.
 */
package com.syladex.wuyeyun.ui.presenter.goodstraffic;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.BaseResponse;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.model.GoodsTraffic;
import com.syladex.wuyeyun.ui.activity.repair_publish.SelectAreaActivity;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.presenter.repair_publish.SelectAreaAtPresenter;
import com.syladex.wuyeyun.ui.view.goodstraffic.ISignGoodsTrafficAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignGoodsTrafficAtPresenter extends BasePresenter<ISignGoodsTrafficAtView> {
    /**
     * Set only in onActivityResult from the picker's "buildId"; while it is empty,
     * saveGoodsRelease refuses to submit.
     */
    private String houseid = "";

    public SignGoodsTrafficAtPresenter(BaseActivity context) {
        super(context);
    }

    /**
     * Null in create mode and until a detail arrives; once it holds a record, btnLogin switches to
     * departure registration.
     */
    private GoodsTraffic goodsTraffic = null;
    private String billid = "";
    private String state;

    public void setBar() {
        // getStringExtra returns null when an extra is absent, which the null check below handles.
        Intent intent = mContext.getIntent();
        billid = intent.getStringExtra("BILLID");
        state = intent.getStringExtra("STATE");

        mContext.setTitle("物品放行");
        mContext.setTvLeft(MyUtils.getString(R.string.back));

        // A null or empty bill id both mean new-record mode.
        if (billid == null || "".equals(billid)) {
            initInputSelectBoxView();
        } else {
            mContext.setTitle("物品放行详情");

            // Any state other than "0", including null, hides the button.
            if ("0".equals(state)) {
                getView().getBtnLogin().setText("物品放行离开登记");
            } else {
                getView().getBtnLogin().setVisibility(View.GONE);
            }

            getDetail();
        }
    }

    /**
     * 获取详情
     */
    private void getDetail() {
        // The dialog shown here is hidden in both callbacks.
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject object = new JSONObject();
        try {
            object.put("billid", billid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getGoodsRelease(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<GoodsTraffic>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(HttpResult<GoodsTraffic> result) {
                        mContext.hideWaitingDialog();
                        // A non-zero code means the server rejected the request: its message is
                        // shown and no row is filled.
                        if (result.getCode() != 0) {
                            MyUtils.showToast(result.getMsg());
                        } else {
                            // Only the first record in the returned data is used.
                            goodsTraffic = result.getData().get(0);
                            if (goodsTraffic == null) {
                                MyUtils.showToast(MyUtils.getString(R.string.data_error));
                            } else {
                                setDetail();
                            }
                        }
                    }
                });
    }

    /**
     * 设置详情
     */
    private void setDetail() {
        getView().getRealname().setValue(R.mipmap.ic_release_realname, "无申请人真实姓名", goodsTraffic.getApplicant());
        getView().getPhone().setValue(R.mipmap.ic_release_phone, "无申请人联系方式", goodsTraffic.getPhone());
        // The house string passes through MyUtils.accordDiagonalSwitchString before display; the
        // other rows take the record values as they are.
        getView().getHouse().setValue(R.mipmap.ic_release_house, "无申请人家庭住址", MyUtils.accordDiagonalSwitchString(goodsTraffic.getHouse()));
        getView().getGoods().setValue(R.mipmap.ic_release_goods, "无携出物品", goodsTraffic.getReleasegoods());
        getView().getTime().setValue(R.mipmap.ic_release_calendar, "无携出时间", goodsTraffic.getReleasetime());
        getView().getRemark().setValue(R.mipmap.ic_release_remark, "无备注", goodsTraffic.getExplain());
    }

    /**
     * 初始化输入/选择框View
     */
    public void initInputSelectBoxView() {
        // House and time pass true and get click listeners below that open pickers instead of
        // taking typed text; the remark passes 200 twice, matching its hint's 200-character limit.
        getView().getRealname().setDate(R.mipmap.ic_release_realname, "请输入申请人真实姓名");
        getView().getPhone().setDate(R.mipmap.ic_release_phone, "请输入申请人联系方式");
        getView().getHouse().setDate(R.mipmap.ic_release_house, "请选择申请人家庭住址", true);
        getView().getGoods().setDate(R.mipmap.ic_release_goods, "请输入携出物品");
        getView().getTime().setDate(R.mipmap.ic_release_calendar, "请选择携出时间", true);
        getView().getRemark().setDate(R.mipmap.ic_release_remark, "备注: 您最多可输入200字", 200, 200);
        getView().getHouse().getEtValue().setOnClickListener(v -> selectArea());
        getView().getTime().getEtValue().setOnClickListener(v -> getCurrentDateTime(getView().getTime(), true));
    }

    /**
     * 登记
     */
    public void btnLogin() {
        // The choice rests only on whether a detail record loaded, not on the STATE extra.
        if (goodsTraffic == null) {
            saveGoodsRelease();
        } else {
            saveGoodsLeave();
        }
    }

    /**
     * 物品放行登记
     */
    public void saveGoodsRelease() {
        // Requires a logged-in user on MyApplication.loginUser.
        long userid = MyApplication.loginUser.userid;
        String applicant = getView().getRealname().getText();
        String phone = getView().getPhone().getText();
        String releasegoods = getView().getGoods().getText();
        String explain = getView().getRemark().getText();
        String releasetime = getView().getTime().getText();

        // Checks run in order and stop at the first failure with a single toast; with a room
        // chosen but an empty phone, only the phone toast shows and nothing is sent. "".equals(x)
        // is false for null, so the second test in each pair catches null.
        if ("".equals(houseid) || houseid == null) {
            MyUtils.showToast("请选择拜访房间");
        } else if ("".equals(phone) || phone == null) {
            MyUtils.showToast("请输入申请人手机");
        } else if ("".equals(applicant) || applicant == null) {
            MyUtils.showToast("请输入申请人");
        } else if ("".equals(releasegoods) || releasegoods == null) {
            MyUtils.showToast("请输入携出物品");
        } else if ("".equals(explain) || explain == null) {
            MyUtils.showToast("请输入说明");
        } else if ("".equals(releasetime) || releasetime == null) {
            MyUtils.showToast("请选携出时间");
        } else {
            // The dialog shown here is hidden in both callbacks.
            mContext.showWaitingDialog(MyUtils.getString(R.string.load));
            JSONObject object = new JSONObject();
            try {
                object.put("userid", userid);
                object.put("houseid", houseid);
                object.put("applicant", applicant);
                object.put("phone", phone);
                object.put("releasegoods", releasegoods);
                object.put("explain", explain);
                object.put("releasetime", releasetime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRetrofit.getInstance().saveGoodsRelease(object)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MySubscriber<BaseResponse>(mContext) {
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            mContext.hideWaitingDialog();
                            MyUtils.showToast(throwable.message);
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            mContext.hideWaitingDialog();
                            if (baseResponse.getCode() != 0) {
                                MyUtils.showToast(baseResponse.getMsg());
                            } else {
                                MyUtils.showToast("提交成功");
                                // RESULT_OK is set before finish so the screen that started this
                                // one receives an OK result.
                                mContext.setResult(mContext.RESULT_OK);
                                mContext.finish();
                            }
                        }
                    });
        }
    }

    /**
     * 放行离开登记
     */
    private void saveGoodsLeave() {
        // Reached only through btnLogin once goodsTraffic has loaded, so the record's bill id is
        // available.
        mContext.showWaitingDialog(MyUtils.getString(R.string.load));
        JSONObject object = new JSONObject();
        try {
            object.put("userid", MyApplication.loginUser.userid);
            // Sends the bill id from the loaded record, not the intent extra.
            object.put("billid", goodsTraffic.getBillid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().saveGoodsLeave(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseResponse>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        mContext.hideWaitingDialog();
                        MyUtils.showToast(throwable.message);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mContext.hideWaitingDialog();
                        if (baseResponse.getCode() != 0) {
                            MyUtils.showToast(baseResponse.getMsg());
                        } else {
                            MyUtils.showToast("提交成功");
                            mContext.setResult(mContext.RESULT_OK);
                            mContext.finish();
                        }
                    }
                });
    }

    /**
     * 选择拜访房间
     */
    public void selectArea() {
        Intent mainIntent = new Intent(mContext, SelectAreaActivity.class);
        // Passes "0" under the picker's REPAIRAREA key; how the picker reads it is defined by the
        // picker.
        mainIntent.putExtra(SelectAreaAtPresenter.REPAIRAREA, "0");
        // Request code 10001 is the one onActivityResult matches to read the chosen room.
        mContext.startActivityForResult(mainIntent, 10001);
    }

    public String getEditText(EditText editText) {
        // Returns the text trimmed, e.g. "  abc " becomes "abc".
        return editText.getText().toString().trim();
    }

    /**
     * 返回
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; any non-null data under request code 10001 is taken.
        if (requestCode == 10001 && data != null) {
            houseid = data.getStringExtra("buildId");
            // The area and address are joined directly with no separator.
            getView().getHouse().setText(data.getStringExtra("area") + data.getStringExtra("address"));
            // The picker's customer name fills the applicant row only when it is empty, so a name
            // the user already typed is kept.
            if (getView().getRealname().getText() == null || "".equals(getView().getRealname().getText())) {
                getView().getRealname().setText(data.getStringExtra("custname"));
            }
        }
    }
}
