/*
 * Base for presenters: holds the view set by attachView, the host BaseActivity used as the Context
 * for its helpers, and for fragment pages the fragment or dialog fragment as well. Helpers read
 * and write strings in one private preferences file, check for a newer build and show a one-button
 * dialog, open the department picker for a result, fill a text field from date and time pickers,
 * and set up four-column image and personnel grids. Picker and grid results return to the host
 * activity, not to the fragment.
 */
package com.syladex.wuyeyun.ui.base;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.PgyCheck;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.ui.activity.department.DepartmentActivity;
import com.syladex.wuyeyun.ui.adapter.FullyGridLayoutManager;
import com.syladex.wuyeyun.ui.adapter.GridImageAdapter;
import com.syladex.wuyeyun.ui.adapter.GridPersonnelAdapter;
import com.syladex.wuyeyun.utils.APKVersionCodeUtils;
import com.syladex.wuyeyun.utils.AddPerUtils;
import com.syladex.wuyeyun.utils.AddPicUtils;
import com.syladex.wuyeyun.widget.InputSelectBoxView;

import java.util.Calendar;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base presenter: keeps the host activity (and the fragment or dialog fragment it serves), the
 * attached view, and the helpers shared by several screens (preferences, pickers, image and
 * personnel grids).
 */
public abstract class BasePresenter<V> {

    /**
     * 本地存储的文件名
     */
    private static final String SP_NAME = "config";

    /**
     * 宿主 Activity（Fragment / DialogFragment 的 presenter 也指向其宿主）
     */
    protected BaseActivity mContext;
    /**
     * At most one of mFragment and mDialogFragment is set, depending on the constructor used; both
     * stay null for activity presenters.
     */
    protected LazyFragment mFragment;
    protected BaseDialogFragment mDialogFragment;

    /**
     * 图片选择（initSelectImage 创建）
     */
    protected AddPicUtils addPicUtils;
    protected GridImageAdapter gridImageAdapter;
    /**
     * 人员选择（initSelectPersonnel 创建）
     */
    protected AddPerUtils addPerUtils;
    protected GridPersonnelAdapter gridPersonnelAdapter;

    /**
     * Null before attachView and after detachView, so callbacks that finish after the page is gone
     * must check getView() for null.
     */
    private V mView;

    public BasePresenter(BaseActivity context) {
        mContext = context;
    }

    public BasePresenter(BaseActivity context, LazyFragment fragment) {
        mContext = context;
        mFragment = fragment;
    }

    public BasePresenter(BaseActivity context, BaseDialogFragment dialogFragment) {
        mContext = context;
        mDialogFragment = dialogFragment;
    }

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * 页面销毁时由页面自己调用，子类按需覆盖
     */
    public void onDestroy() {
    }

    /**
     * 读取本地存储，没有时返回 ""
     */
    public String getSp(String key) {
        // Returns the empty string for a missing key, so callers cannot tell a stored empty value
        // from no value.
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * 写入本地存储
     */
    public void saveSp(String key, String value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, so getSp sees the value at once even if it has not
        // reached the disk yet.
        editor.apply();
    }

    /**
     * 检查蒲公英上是否有新版本，有则提示；失败时不提示
     */
    protected void pgyCheck() {
        ApiRetrofit.getInstance().pgyCheck("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<PgyCheck>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    }

                    @Override
                    public void onNext(PgyCheck pgyCheck) {
                        PgyCheck.Data data = pgyCheck.getData();
                        // A dialog appears only when the server returns a non-empty build version
                        // that differs from the installed version name; any difference counts, so
                        // an older server version also triggers it.
                        if (data != null && !TextUtils.isEmpty(data.getBuildVersion())
                                && !data.getBuildVersion().equals(APKVersionCodeUtils.getVerName(mContext))) {
                            OneButtonDialog("发现新版本 " + data.getBuildVersion() + "\n" + data.getBuildUpdateDescription());
                        }
                    }
                });
    }

    /**
     * 选择部门（人员），结果以请求码 10003 回到宿主 Activity
     *
     * @param isMulti 是否多选
     */
    public void getDepartment(boolean isMulti) {
        Intent intent = new Intent(mContext, DepartmentActivity.class);
        intent.putExtra(AppConst.MULTI_SELECTION, isMulti);
        // startActivityForResult is called on the host activity, so the result goes to its
        // onActivityResult even when a fragment presenter makes the call.
        mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_PERSONNEL);
    }

    /**
     * 选择日期（可再选时间）写入文本框，格式 yyyy/MM/dd[ HH:mm]
     */
    public void getCurrentDateTime(TextView tv, boolean haveTime) {
        pickDateTime(haveTime, tv::setText);
    }

    /**
     * 选择日期（可再选时间）写入输入框，格式 yyyy/MM/dd[ HH:mm]
     */
    public void getCurrentDateTime(InputSelectBoxView v, boolean haveTime) {
        pickDateTime(haveTime, v::setText);
    }

    /**
     * Lets one picker flow write to both TextView and InputSelectBoxView through a method
     * reference.
     */
    private interface DateTimeTarget {
        void setText(String text);
    }

    private void pickDateTime(boolean haveTime, DateTimeTarget target) {
        // Hour and minute are read once, when the date picker opens, and become the time picker's
        // start values.
        Calendar ca = Calendar.getInstance();
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        int minute = ca.get(Calendar.MINUTE);
        // 当DatePickerDialog关闭时，写入日期，需要时再弹出时间选择
        new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            // DatePickerDialog months start at 0, hence month + 1; with %02d padding, month index
            // 0 becomes 01 and day 5 becomes 05.
            String date = String.format(Locale.CHINA, "%d/%02d/%02d", year, month + 1, dayOfMonth);
            // The date is written at once, so cancelling the time picker leaves the date without a
            // time.
            target.setText(date);
            if (haveTime) {
                // The true flag selects 24-hour mode, matching the HH:mm format.
                new TimePickerDialog(mContext, (timePicker, hourOfDay, min) ->
                        target.setText(date + " " + String.format(Locale.CHINA, "%02d:%02d", hourOfDay, min)),
                        hour, minute, true).show();
            }
        }, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 只有一个确定按钮的提示框
     */
    public void OneButtonDialog(String msg) {
        mContext.OneButtonDialog(msg);
    }

    /**
     * 初始化图片选择网格（最多 addPicUtils.maxSelectNum 张），选择结果以请求码 188 回到宿主 Activity
     */
    public void initSelectImage(RecyclerView rv) {
        addPicUtils = new AddPicUtils(mContext);
        // Four columns, vertical; initSelectPersonnel uses the same layout arguments.
        rv.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        gridImageAdapter = new GridImageAdapter(mContext, addPicUtils.onAddPicClickListener);
        // Calling this again creates a new helper and adapter, dropping the references to the old
        // ones.
        gridImageAdapter.setList(addPicUtils.selectList);
        // The grid's limit is taken from the helper, so the grid and the picker helper use one
        // maximum.
        gridImageAdapter.setSelectMax(addPicUtils.maxSelectNum);
        rv.setAdapter(gridImageAdapter);
    }

    /**
     * 初始化人员选择网格，选择结果以请求码 10003 回到宿主 Activity
     */
    public void initSelectPersonnel(RecyclerView rv) {
        addPerUtils = new AddPerUtils(mContext);
        rv.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        gridPersonnelAdapter = new GridPersonnelAdapter(mContext, addPerUtils.onAddPerClickListener);
        gridPersonnelAdapter.setList(addPerUtils.selectList);
        gridPersonnelAdapter.setSelectMax(addPerUtils.maxSelectNum);
        rv.setAdapter(gridPersonnelAdapter);
    }
}
