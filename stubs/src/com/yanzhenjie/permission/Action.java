/*
 * Stand-in for AndPermission's Action (com.yanzhenjie.permission), which no registry serves:
 * called with the permissions of a request, on grant or on denial.
 */
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    void onAction(List<String> permissions);
}
