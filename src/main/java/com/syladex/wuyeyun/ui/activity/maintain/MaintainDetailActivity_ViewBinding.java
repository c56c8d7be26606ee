/*
 * Binds and unbinds the save button of MaintainDetailActivity on top of the base binding, which
 * runs first in the constructor and last in unbind.
 */
package com.syladex.wuyeyun.ui.activity.maintain;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class MaintainDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaintainDetailActivity target;

  @UiThread
  public MaintainDetailActivity_ViewBinding(MaintainDetailActivity target) {
    // With no root given, the activity's window decor view is searched for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainDetailActivity_ViewBinding(MaintainDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'mBtnSave'", Button.class);
  }

  @Override
  public void unbind() {
    MaintainDetailActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSave = null;

    super.unbind();
  }
}
