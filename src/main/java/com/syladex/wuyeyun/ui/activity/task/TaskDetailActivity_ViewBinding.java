/*
 * Looks up the five task-detail views under a source view and stores them in the activity's
 * fields, then clears them again on unbind. A lookup fails during construction if the layout lacks
 * that id or holds a view of another type, and the error names the field.
 */
package com.syladex.wuyeyun.ui.activity.task;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class TaskDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskDetailActivity target;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'mRvContent'", RecyclerView.class);
    target.mLlState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'mLlState'", LinearLayout.class);
    target.mLlCannot = Utils.findRequiredViewAsType(source, R.id.llCannot, "field 'mLlCannot'", LinearLayout.class);
    target.mBtnPause = Utils.findRequiredViewAsType(source, R.id.btnPause, "field 'mBtnPause'", Button.class);
    target.mBtnComplete = Utils.findRequiredViewAsType(source, R.id.btnComplete, "field 'mBtnComplete'", Button.class);
  }

  @Override
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice, and the fields are nulled before
    // super.unbind so the base clears its own views last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mLlState = null;
    target.mLlCannot = null;
    target.mBtnPause = null;
    target.mBtnComplete = null;

    super.unbind();
  }
}
