/*
 * Binds the fourteen views of EquipmentDetailsActivity's layout into the activity's
 * package-visible fields and nulls them again on unbind. Construction calls the base binder first,
 * records the target, then looks up each id under the root. All fourteen views are required:
 * thirteen as TextView and the more-content container as LinearLayout. Unbind clears the target
 * before the fields, so a second call fails at once, then lets the base binder clear its own
 * fields.
 */
package com.syladex.wuyeyun.ui.activity.equipment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class EquipmentDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EquipmentDetailsActivity target;

  @UiThread
  public EquipmentDetailsActivity_ViewBinding(EquipmentDetailsActivity target) {
    // Without an explicit root, the lookups search the window's decor view, which holds the whole
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquipmentDetailsActivity_ViewBinding(EquipmentDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is absent under the root or the view has another
    // type, naming the field in the message. Binding stops at the first failure and leaves the
    // fields set before it in place.
    target.mTvEquipmentname = Utils.findRequiredViewAsType(source, R.id.tvEquipmentname, "field 'mTvEquipmentname'", TextView.class);
    target.mTvEquipmenttype = Utils.findRequiredViewAsType(source, R.id.tvEquipmenttype, "field 'mTvEquipmenttype'", TextView.class);
    target.mTvEquipmentcode = Utils.findRequiredViewAsType(source, R.id.tvEquipmentcode, "field 'mTvEquipmentcode'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mLlMoreContent = Utils.findRequiredViewAsType(source, R.id.llMoreContent, "field 'mLlMoreContent'", LinearLayout.class);
    target.mTvInstalldate = Utils.findRequiredViewAsType(source, R.id.tvInstalldate, "field 'mTvInstalldate'", TextView.class);
    target.mTvSupplyunit = Utils.findRequiredViewAsType(source, R.id.tvSupplyunit, "field 'mTvSupplyunit'", TextView.class);
    target.mTvSupplycontacts = Utils.findRequiredViewAsType(source, R.id.tvSupplycontacts, "field 'mTvSupplycontacts'", TextView.class);
    target.mTvSupplyphone = Utils.findRequiredViewAsType(source, R.id.tvSupplyphone, "field 'mTvSupplyphone'", TextView.class);
    target.mTvMaintainunit = Utils.findRequiredViewAsType(source, R.id.tvMaintainunit, "field 'mTvMaintainunit'", TextView.class);
    target.mTvShowHide = Utils.findRequiredViewAsType(source, R.id.tvShowHide, "field 'mTvShowHide'", TextView.class);
    target.mTvInspection = Utils.findRequiredViewAsType(source, R.id.tvInspection, "field 'mTvInspection'", TextView.class);
    target.mTvRepair = Utils.findRequiredViewAsType(source, R.id.tvRepair, "field 'mTvRepair'", TextView.class);
    target.mTvMaintain = Utils.findRequiredViewAsType(source, R.id.tvMaintain, "field 'mTvMaintain'", TextView.class);
  }

  @Override
  public void unbind() {
    EquipmentDetailsActivity target = this.target;
    // target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEquipmentname = null;
    target.mTvEquipmenttype = null;
    target.mTvEquipmentcode = null;
    target.mTvAddress = null;
    target.mLlMoreContent = null;
    target.mTvInstalldate = null;
    target.mTvSupplyunit = null;
    target.mTvSupplycontacts = null;
    target.mTvSupplyphone = null;
    target.mTvMaintainunit = null;
    target.mTvShowHide = null;
    target.mTvInspection = null;
    target.mTvRepair = null;
    target.mTvMaintain = null;

    // The base binder is cleared last, after this class's own fields.
    super.unbind();
  }
}
