/*
 * Butter Knife binding for the repair form: the constructor finds each annotated view in the
 * source view and assigns it to the activity's field, and unbind clears those fields again. The
 * one-argument constructor searches the window's decor view. Base-class views are bound first
 * through super and released last.
 */
package com.syladex.wuyeyun.ui.activity.repair_publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class RepairContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RepairContentActivity target;

  @UiThread
  public RepairContentActivity_ViewBinding(RepairContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairContentActivity_ViewBinding(RepairContentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.mTvSelectArea = Utils.findRequiredViewAsType(source, R.id.tvSelectArea, "field 'mTvSelectArea'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEtAddress'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    RepairContentActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the fields so
    // this binding cannot act twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectArea = null;
    target.mEtAddress = null;
    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mBtnLogin = null;

    // The base bindings are released after this class's own, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
