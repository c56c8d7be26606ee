/*
 * Binds the detail screen's content recycler view and submit button into the activity by id, and
 * nulls them on unbind. Both lookups are required, so a layout lacking either view throws during
 * binding. The base binding handles its own views first on bind and last on unbind, and unbinding
 * a second time throws.
 */
package com.syladex.wuyeyun.ui.activity.rectification;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class RectificationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RectificationDetailActivity target;

  @UiThread
  public RectificationDetailActivity_ViewBinding(RectificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationDetailActivity_ViewBinding(RectificationDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'mRvContent'", RecyclerView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    RectificationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mBtnLogin = null;

    super.unbind();
  }
}
