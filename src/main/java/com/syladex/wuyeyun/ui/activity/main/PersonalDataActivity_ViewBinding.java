/*
 * Looks up the eight views of a PersonalDataActivity inside a root view and writes them into the
 * activity's package-visible fields, and unbind sets the same fields back to null. The
 * one-argument constructor takes the window's decor view as the root, so the lookup covers the
 * whole window. The base binding gets the same target and root before these fields are set.
 */
package com.syladex.wuyeyun.ui.activity.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;
import com.syladex.wuyeyun.widget.LeftRightView;

public class PersonalDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonalDataActivity target;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so a layout that
    // drops or retypes one of these views fails here rather than later in initData.
    target.mTvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'mTvHead'", LeftRightView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'mTvUsername'", LeftRightView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", LeftRightView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'mTvSex'", LeftRightView.class);
    target.mTvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'mTvBirth'", LeftRightView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'mIvHead'", ImageView.class);
    target.mTvUsernameValue = Utils.findRequiredViewAsType(source, R.id.tvUsernameValue, "field 'mTvUsernameValue'", TextView.class);
    target.mTvPhoneValue = Utils.findRequiredViewAsType(source, R.id.tvPhoneValue, "field 'mTvPhoneValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // This guards against a second unbind, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHead = null;
    target.mTvUsername = null;
    target.mTvPhone = null;
    target.mTvSex = null;
    target.mTvBirth = null;
    target.mIvHead = null;
    target.mTvUsernameValue = null;
    target.mTvPhoneValue = null;

    super.unbind();
  }
}
