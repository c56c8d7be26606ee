/*
 * Connects RepairDetailActivity's annotated fields to the views of its layout and disconnects them
 * again. The one-argument constructor uses the activity window's decor view as the search root and
 * delegates to the two-argument one. That constructor first lets BaseActivity_ViewBinding bind its
 * own fields, then looks up each view by id and assigns it to the matching field. unbind reverses
 * this once: it nulls every field and then calls the parent unbind.
 */
package com.syladex.wuyeyun.ui.activity.repair;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class RepairDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between binding and unbind. A null value marks the bindings as cleared.
   */
  private RepairDetailActivity target;

  @UiThread
  public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
    // The decor view is the root of the whole window, so the lookups can reach any view placed by
    // the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairDetailActivity_ViewBinding(RepairDetailActivity target, View source) {
    // Parent binding runs first, so the base class's views are in place before the ones below are
    // looked up.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent under source
    // or the view is not of the given class. A layout missing any of these ids therefore stops
    // binding at that line.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvRepairArea = Utils.findRequiredViewAsType(source, R.id.tvRepairArea, "field 'mTvRepairArea'", TextView.class);
    target.mTvRepairContent = Utils.findRequiredViewAsType(source, R.id.tvRepairContent, "field 'mTvRepairContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'mTvProgress'", TextView.class);
    target.mIvImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'mIvImage1'", ImageView.class);
    target.mIvImage2 = Utils.findRequiredViewAsType(source, R.id.ivImage2, "field 'mIvImage2'", ImageView.class);
    target.mBtnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'mBtnUpdate'", Button.class);
    target.mBtnAllot = Utils.findRequiredViewAsType(source, R.id.btnAllot, "field 'mBtnAllot'", Button.class);
    target.mBtnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'mBtnOrder'", Button.class);
    target.mBtnStart = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'mBtnStart'", Button.class);
    target.mLlCannot = Utils.findRequiredViewAsType(source, R.id.llCannot, "field 'mLlCannot'", LinearLayout.class);
    target.mBtnPause = Utils.findRequiredViewAsType(source, R.id.btnPause, "field 'mBtnPause'", Button.class);
    target.mBtnComplete = Utils.findRequiredViewAsType(source, R.id.btnComplete, "field 'mBtnComplete'", Button.class);
    target.mLlState0 = Utils.findRequiredViewAsType(source, R.id.llState0, "field 'mLlState0'", LinearLayout.class);
    target.mLlState1 = Utils.findRequiredViewAsType(source, R.id.llState1, "field 'mLlState1'", LinearLayout.class);
    target.mLlState2 = Utils.findRequiredViewAsType(source, R.id.llState2, "field 'mLlState2'", LinearLayout.class);
    target.mLlState3 = Utils.findRequiredViewAsType(source, R.id.llState3, "field 'mLlState3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RepairDetailActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvRepairArea = null;
    target.mTvRepairContent = null;
    target.mTvTime = null;
    target.mTvProgress = null;
    target.mIvImage1 = null;
    target.mIvImage2 = null;
    target.mBtnUpdate = null;
    target.mBtnAllot = null;
    target.mBtnOrder = null;
    target.mBtnStart = null;
    target.mLlCannot = null;
    target.mBtnPause = null;
    target.mBtnComplete = null;
    target.mLlState0 = null;
    target.mLlState1 = null;
    target.mLlState2 = null;
    target.mLlState3 = null;

    // Parent unbind runs after this class's fields are cleared, which is the reverse of the
    // constructor order.
    super.unbind();
  }
}
