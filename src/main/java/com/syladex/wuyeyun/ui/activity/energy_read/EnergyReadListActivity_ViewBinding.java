/*
 * Binds the five views of EnergyReadListActivity's layout into the activity's fields: one TextView
 * for the building choice and four LinearLayout rows for the house and public electric and water
 * meters. The base binder runs first for the fields the activity inherits, then each id is looked
 * up under the given root. Unbind nulls the same fields and may run only once.
 */
package com.syladex.wuyeyun.ui.activity.energy_read;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class EnergyReadListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EnergyReadListActivity target;

  @UiThread
  public EnergyReadListActivity_ViewBinding(EnergyReadListActivity target) {
    // With no root given, the window's decor view is the root, so the lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyReadListActivity_ViewBinding(EnergyReadListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvSelectBuild = Utils.findRequiredViewAsType(source, R.id.tvSelectBuild, "field 'mTvSelectBuild'", TextView.class);
    target.mLlHouseElectricMeter = Utils.findRequiredViewAsType(source, R.id.llHouseElectricMeter, "field 'mLlHouseElectricMeter'", LinearLayout.class);
    target.mLlPublicElectricMeter = Utils.findRequiredViewAsType(source, R.id.llPublicElectricMeter, "field 'mLlPublicElectricMeter'", LinearLayout.class);
    target.mLlHouseWaterMeter = Utils.findRequiredViewAsType(source, R.id.llHouseWaterMeter, "field 'mLlHouseWaterMeter'", LinearLayout.class);
    target.mLlPublicWaterMeter = Utils.findRequiredViewAsType(source, R.id.llPublicWaterMeter, "field 'mLlPublicWaterMeter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnergyReadListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelectBuild = null;
    target.mLlHouseElectricMeter = null;
    target.mLlPublicElectricMeter = null;
    target.mLlHouseWaterMeter = null;
    target.mLlPublicWaterMeter = null;

    super.unbind();
  }
}
