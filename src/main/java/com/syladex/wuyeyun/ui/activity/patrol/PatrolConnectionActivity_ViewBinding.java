/*
 * Attaches PatrolConnectionActivity's tip text and no-code button to its fields by view id, and
 * detaches them again on unbind. The base binding handles the views shared by BaseActivity
 * screens.
 */
package com.syladex.wuyeyun.ui.activity.patrol;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class PatrolConnectionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PatrolConnectionActivity target;

  @UiThread
  public PatrolConnectionActivity_ViewBinding(PatrolConnectionActivity target) {
    // With no root given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatrolConnectionActivity_ViewBinding(PatrolConnectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'mTvTip'", TextView.class);
    target.mBtnNoPatrolCode = Utils.findRequiredViewAsType(source, R.id.btnNoPatrolCode, "field 'mBtnNoPatrolCode'", Button.class);
  }

  @Override
  public void unbind() {
    PatrolConnectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mBtnNoPatrolCode = null;

    super.unbind();
  }
}
