/*
 * Binds the measures field, recycler view and submit button of the rectification screen into the
 * activity by id, and clears them on unbind. Every lookup is required, so a missing or wrongly
 * typed view throws while the binding is built. Base-class views are bound before these and
 * cleared after them, and a second unbind throws.
 */
package com.syladex.wuyeyun.ui.activity.rectification;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class RectificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RectificationActivity target;

  @UiThread
  public RectificationActivity_ViewBinding(RectificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationActivity_ViewBinding(RectificationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtMeasures = Utils.findRequiredViewAsType(source, R.id.etMeasures, "field 'mEtMeasures'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    RectificationActivity target = this.target;
    // target is nulled on the first call, so this rejects repeated unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMeasures = null;
    target.mRecyclerView = null;
    target.mBtnLogin = null;

    super.unbind();
  }
}
