/*
 * Binds EquipmentActivity's required search view from the given root, after the base binder has
 * handled the inherited fields, and nulls it on unbind, which may run only once.
 */
package com.syladex.wuyeyun.ui.activity.equipment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;
import com.syladex.wuyeyun.widget.SearchView;

public class EquipmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EquipmentActivity target;

  @UiThread
  public EquipmentActivity_ViewBinding(EquipmentActivity target) {
    // The single-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentActivity_ViewBinding(EquipmentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    EquipmentActivity target = this.target;
    // Because target is cleared first, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;

    super.unbind();
  }
}
