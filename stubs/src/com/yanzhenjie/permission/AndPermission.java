/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), which no registry serves: a permission
 * request that calls onGranted when the app already holds every requested permission and onDenied
 * (with the missing ones) otherwise. ContextCompat.checkSelfPermission decides; it shows no dialog
 * of its own.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static class Request {

        private final Activity mActivity;
        private String[] mPermissions = new String[0];
        private Action mGranted;
        private Action mDenied;

        Request(Activity activity) {
            mActivity = activity;
        }

        public Request permission(String... permissions) {
            mPermissions = permissions;
            return this;
        }

        public Request onGranted(Action granted) {
            mGranted = granted;
            return this;
        }

        public Request onDenied(Action denied) {
            mDenied = denied;
            return this;
        }

        /**
         * 检查权限：全部已授予回调 onGranted，否则把未授予的回调 onDenied
         */
        public void start() {
            // Checks only and calls back at once; the library first asks the user for the missing
            // permissions.
            List<String> denied = new ArrayList<>();
            for (String permission : mPermissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                if (mGranted != null) {
                    mGranted.onAction(Arrays.asList(mPermissions));
                }
            } else if (mDenied != null) {
                mDenied.onAction(denied);
            }
        }
    }
}
