/*
 * Binds CopeWithDetailActivity's widget fields to views found by id and releases them on unbind.
 * Construction runs the base binding first and then assigns each field from the supplied root,
 * using the window's decor view when no root is given. unbind checks that the binding is still
 * live, clears the stored target, nulls every field and then lets the base class release its own
 * bindings, so a second call throws.
 */
package com.syladex.wuyeyun.ui.activity.oa;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class CopeWithDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Also acts as the live-or-cleared flag that unbind checks.
   */
  private CopeWithDetailActivity target;

  @UiThread
  public CopeWithDetailActivity_ViewBinding(CopeWithDetailActivity target) {
    // The decor view covers the whole window, so the lookups see every view the activity has
    // placed in its content by this point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopeWithDetailActivity_ViewBinding(CopeWithDetailActivity target, View source) {
    // Runs the base binding before this class's own lookups, which mirrors the order unbind
    // undoes.
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has another class, and names the field
    // in its message; the first seventeen ids here are the same as on the entry screen.
    target.mEtProjectName = Utils.findRequiredViewAsType(source, R.id.etProjectName, "field 'mEtProjectName'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mEtUpperAmount = Utils.findRequiredViewAsType(source, R.id.etUpperAmount, "field 'mEtUpperAmount'", EditText.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'mTvSwitch'", TextView.class);
    target.mEtLowerAmount = Utils.findRequiredViewAsType(source, R.id.etLowerAmount, "field 'mEtLowerAmount'", EditText.class);
    target.mEtUpperPayedAmount = Utils.findRequiredViewAsType(source, R.id.etUpperPayedAmount, "field 'mEtUpperPayedAmount'", EditText.class);
    target.mTvPayedSwitch = Utils.findRequiredViewAsType(source, R.id.tvPayedSwitch, "field 'mTvPayedSwitch'", TextView.class);
    target.mEtLowerPayedAmount = Utils.findRequiredViewAsType(source, R.id.etLowerPayedAmount, "field 'mEtLowerPayedAmount'", EditText.class);
    target.mEtSupplier = Utils.findRequiredViewAsType(source, R.id.etSupplier, "field 'mEtSupplier'", EditText.class);
    target.mEtAccounts = Utils.findRequiredViewAsType(source, R.id.etAccounts, "field 'mEtAccounts'", EditText.class);
    target.mEtOpeningBank = Utils.findRequiredViewAsType(source, R.id.etOpeningBank, "field 'mEtOpeningBank'", EditText.class);
    target.mEtUpperApplyAmount = Utils.findRequiredViewAsType(source, R.id.etUpperApplyAmount, "field 'mEtUpperApplyAmount'", EditText.class);
    target.mTvApplySwitch = Utils.findRequiredViewAsType(source, R.id.tvApplySwitch, "field 'mTvApplySwitch'", TextView.class);
    target.mEtLowerApplyAmount = Utils.findRequiredViewAsType(source, R.id.etLowerApplyAmount, "field 'mEtLowerApplyAmount'", EditText.class);
    target.mEtUpperRatifyAmount = Utils.findRequiredViewAsType(source, R.id.etUpperRatifyAmount, "field 'mEtUpperRatifyAmount'", EditText.class);
    target.mTvRatifySwitch = Utils.findRequiredViewAsType(source, R.id.tvRatifySwitch, "field 'mTvRatifySwitch'", TextView.class);
    target.mEtLowerRatifyAmount = Utils.findRequiredViewAsType(source, R.id.etLowerRatifyAmount, "field 'mEtLowerRatifyAmount'", EditText.class);
    // These three views exist only on this screen: the bottom container and the reject and through
    // buttons.
    target.mLlBottomBtn = Utils.findRequiredViewAsType(source, R.id.llBottomBtn, "field 'mLlBottomBtn'", LinearLayout.class);
    target.mBtnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'mBtnReject'", Button.class);
    target.mBtnThrough = Utils.findRequiredViewAsType(source, R.id.btnThrough, "field 'mBtnThrough'", Button.class);
  }

  @Override
  public void unbind() {
    CopeWithDetailActivity target = this.target;
    // A repeat call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that even a later call made partway through still
    // fails at the check above.
    this.target = null;

    // After this the activity's getters return null, so any presenter call that touches a widget
    // after unbind would fail on a null reference.
    target.mEtProjectName = null;
    target.mEtContent = null;
    target.mEtUpperAmount = null;
    target.mTvSwitch = null;
    target.mEtLowerAmount = null;
    target.mEtUpperPayedAmount = null;
    target.mTvPayedSwitch = null;
    target.mEtLowerPayedAmount = null;
    target.mEtSupplier = null;
    target.mEtAccounts = null;
    target.mEtOpeningBank = null;
    target.mEtUpperApplyAmount = null;
    target.mTvApplySwitch = null;
    target.mEtLowerApplyAmount = null;
    target.mEtUpperRatifyAmount = null;
    target.mTvRatifySwitch = null;
    target.mEtLowerRatifyAmount = null;
    target.mLlBottomBtn = null;
    target.mBtnReject = null;
    target.mBtnThrough = null;

    // The base class releases its bindings last, the reverse of construction.
    super.unbind();
  }
}
