/*
 * Shows the department list for picking one or more departments, then opens the personnel screen
 * for them and passes its result back to this screen's caller. setBar reads the multi-select flag
 * and the already chosen personnel from the intent. initAdapter binds each row to multiSelection,
 * and getDepartment fetches the departments and preselects those that match that personnel. The
 * ids list holds the chosen department ids and is shared by every step: toggles change it,
 * toPersonnelActivity turns it into the DEPTID extra, and the result from PersonnelActivity is
 * forwarded unchanged with RESULT_OK.
 */
package com.syladex.wuyeyun.ui.presenter.department;

import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.api.ApiRetrofit;
import com.syladex.wuyeyun.api.response.HttpResult;
import com.syladex.wuyeyun.exception.ExceptionHandle;
import com.syladex.wuyeyun.exception.MySubscriber;
import com.syladex.wuyeyun.listener.SelectDepartmentListener;
import com.syladex.wuyeyun.listener.SelectPersonnelListener;
import com.syladex.wuyeyun.model.Personnel;
import com.syladex.wuyeyun.ui.activity.PersonnelActivity;
import com.syladex.wuyeyun.ui.adapter.multitype.DepartmentViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.department.IDepartmentAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.utils.NListRefresh;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DepartmentAtPresenter extends BasePresenter<IDepartmentAtView> {
    private Items items;
    private MultiTypeAdapter adapter;
    /**
     * Selected department ids, kept in step with each Personnel's select flag by multiSelection
     * and by the preselection in getDepartment.
     */
    List<String> ids = new ArrayList<String>();
    // 是否多选
    boolean mIsMulti = false;
    List<Personnel> personnels = new ArrayList<>();

    public DepartmentAtPresenter(BaseActivity context) {
        super(context);
    }

    public void setBar() {
        mContext.setTitle("部门列表");
        mContext.setTvLeft("返回");
        mContext.setTvRight("确定");
        mIsMulti = mContext.getIntent().getBooleanExtra(AppConst.MULTI_SELECTION, false);
        // Can be null when the caller passed no list; getDepartment checks for null before
        // preselecting.
        personnels = (List<Personnel>) mContext.getIntent().getSerializableExtra(AppConst.PERSONNEL_LISTINTENT);
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            SelectPersonnelListener selectPersonnelListener = new SelectPersonnelListener() {
                @Override
                public void onSelectPersonnel(Personnel personnel, int position) {
                    multiSelection(personnel, position);
                }
            };
            // A department tap toggles it and navigates at once. So if the tap deselected the last
            // chosen department, the toast in toPersonnelActivity shows instead.
            SelectDepartmentListener selectDepartmentListener = new SelectDepartmentListener() {
                @Override
                public void onSuccess(Personnel department, int position) {
                    multiSelection(department, position);
                    toPersonnelActivity();
                }
            };
            adapter.register(Personnel.class, new DepartmentViewBinder(selectPersonnelListener, selectDepartmentListener));
            getView().getRvContent().setAdapter(adapter);
        }
    }

    public void getDepartment() {
        JSONObject tasks = new JSONObject();
        try {
            tasks.put("userid", MyApplication.loginUser.userid);
            // An empty deptid is sent so that the request is not limited to one department.
            tasks.put("deptid", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRetrofit.getInstance().getPersonnel(tasks)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<HttpResult<Personnel>>(mContext) {
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        mContext.hideLoading();
                        MyUtils.showToast(e.message);
                    }

                    @Override
                    public void onNext(HttpResult<Personnel> data) {
                        // Marks each fetched department whose deptid appears in the passed
                        // personnel. The isSelect check adds each department id only once, even
                        // when several personnel share it: with two personnel in department "5",
                        // the first match selects it and adds "5", and the second match is
                        // skipped.
                        if (personnels != null && personnels.size() > 0) {
                            for (int j = 0; j < data.getData().size(); j++) {
                                for (int i = 0; i < personnels.size(); i++) {
                                    if (personnels.get(i).getDeptid().equals(
                                            data.getData().get(j).getDeptid()) && !data.getData().get(j).isSelect()) {
                                        data.getData().get(j).setSelect(true);
                                        ids.add(data.getData().get(j).getDeptid());
                                    }
                                }
                            }
                        }
                        // NListRefresh fills the adapter and refresh layout from the response and
                        // returns the items now shown.
                        items = NListRefresh.getInstance().fjData(data, getView().getRefreshLayout(), items, adapter, mContext);
                    }
                });
    }

    /**
     * 多选
     */
    public void multiSelection(Personnel department, int position) {
        // Flips the id list and the row's flag together, then redraws only that row. remove on a
        // String drops the first equal id.
        if (department.isSelect()) {
            ids.remove(department.getDeptid());
            department.setSelect(false);
        } else {
            ids.add(department.getDeptid());
            department.setSelect(true);
        }
        adapter.notifyItemChanged(position);
    }

    public void toPersonnelActivity() {
        if (ids.size() == 0) {
            MyUtils.showToast("请选择部门");
        } else {

            Intent intent = new Intent(mContext, PersonnelActivity.class);
            // ArrayList.toString gives "[3, 7]" for ids "3" and "7". Stripping the brackets sends
            // "3, 7", so the ids are separated by a comma and a space.
            intent.putExtra(AppConst.DEPTID, ids.toString().substring(1, ids.toString().length() -1 ));
            intent.putExtra(AppConst.MULTI_SELECTION, mIsMulti);
            intent.putExtra(AppConst.PERSONNEL_LISTINTENT, (Serializable) personnels);
            mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_DEPARTMENT_TO_PERSONNEL);
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data is forwarded, whatever its result code. A null data leaves
        // this screen open.
        if (requestCode == AppConst.IntentRequstCode.ACTIVITY_DEPARTMENT_TO_PERSONNEL && data != null) {
            // 返回部门信息
            List<Personnel> departments = (List<Personnel>) data.getSerializableExtra(AppConst.PERSONNEL_LISTINTENT);
            // 发送部门信息
            Intent intent = new Intent();
            intent.putExtra(AppConst.PERSONNEL_LISTINTENT, (Serializable) departments);
            // RESULT_OK passes the chosen personnel back to whoever opened this
            // screen.
            mContext.setResult(mContext.RESULT_OK, intent);
            mContext.finish();
        }
    }
}
