/*
 * Binds UpdateRepairContentActivity's six annotated fields to views found by id, and clears them
 * on unbind. The base binding is done first and undone last. Lookups start from the window's decor
 * view unless a root view is passed in.
 */
package com.syladex.wuyeyun.ui.activity.repair;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class UpdateRepairContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateRepairContentActivity target;

  @UiThread
  public UpdateRepairContentActivity_ViewBinding(UpdateRepairContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateRepairContentActivity_ViewBinding(UpdateRepairContentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type, so all
    // six ids must exist in the activity's layout.
    target.mTvSelectArea = Utils.findRequiredViewAsType(source, R.id.tvSelectArea, "field 'mTvSelectArea'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEtAddress'", EditText.class);
    target.mTvRepairArea = Utils.findRequiredViewAsType(source, R.id.tvRepairArea, "field 'mTvRepairArea'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateRepairContentActivity target = this.target;
    // Guards against a double unbind: target is nulled before the fields, so a repeated call fails
    // here instead of clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectArea = null;
    target.mEtAddress = null;
    target.mTvRepairArea = null;
    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mBtnLogin = null;

    super.unbind();
  }
}
