/*
 * Holds the state for picking personnel and launches DepartmentActivity to do the picking. A grid
 * adapter is given the listener. On an add click, the listener sends the multi-select flag and the
 * current selection as extras. The result arrives in the owning activity under the personnel
 * request code, so that activity must update selectList itself.
 */
package com.syladex.wuyeyun.utils;

import android.app.Activity;
import android.content.Intent;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.MyApplication;
import com.syladex.wuyeyun.model.Personnel;
import com.syladex.wuyeyun.ui.activity.department.DepartmentActivity;
import com.syladex.wuyeyun.ui.adapter.GridPersonnelAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddPerUtils {
    Activity mContext;
    private static AddPerUtils mInstance;
    /**
     * The current selection is sent as a Serializable extra, and the cast relies on ArrayList
     * being Serializable.
     */
    public List<Personnel> selectList = new ArrayList<>();
    public int maxSelectNum = 100;
    public boolean isMulti = true;

    public AddPerUtils(Activity context) {
        mContext = context;
    }

    public GridPersonnelAdapter.onAddPerClickListener onAddPerClickListener =
            new GridPersonnelAdapter.onAddPerClickListener() {
        @Override
        public void onAddPerClick() {
            boolean mode = true;
            if (mode) {
                Intent intent = new Intent(MyApplication.getInstance(), DepartmentActivity.class);
                intent.putExtra(AppConst.MULTI_SELECTION, isMulti);
                intent.putExtra(AppConst.PERSONNEL_LISTINTENT, (Serializable)selectList);
                // The call goes through the stored activity, so the result reaches that activity's
                // onActivityResult, not this class.
                mContext.startActivityForResult(intent, AppConst.IntentRequstCode.ACTIVITY_PERSONNEL);
            }
        }

        @Override
        public void onDeletePer(Personnel personnel) {

        }

        @Override
        public void onPreview(int position) {

        }
    };

}
