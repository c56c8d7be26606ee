/*
 * Attaches all twelve detail views of the complaint screen to its fields: eight text views, two
 * layouts and two buttons. On unbind it nulls every one of them and then lets the base binding
 * release the shared views.
 */
package com.syladex.wuyeyun.ui.activity.complaint;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class ComplaintDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ComplaintDetailActivity target;

  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
    // The decor view serves as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the message
    // names the field that failed. Binding therefore stops at the first such view, and the views
    // after it stay unset.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvTaskContent = Utils.findRequiredViewAsType(source, R.id.tvTaskContent, "field 'mTvTaskContent'", TextView.class);
    target.mTvDealState = Utils.findRequiredViewAsType(source, R.id.tvDealState, "field 'mTvDealState'", TextView.class);
    target.mTvDealDate = Utils.findRequiredViewAsType(source, R.id.tvDealDate, "field 'mTvDealDate'", TextView.class);
    target.mTvDealResult = Utils.findRequiredViewAsType(source, R.id.tvDealResult, "field 'mTvDealResult'", TextView.class);
    // The two layouts and two buttons are bound with the same required lookup, so the layout must
    // contain all of them.
    target.mLlState = Utils.findRequiredViewAsType(source, R.id.llState, "field 'mLlState'", LinearLayout.class);
    target.mLlCannot = Utils.findRequiredViewAsType(source, R.id.llCannot, "field 'mLlCannot'", LinearLayout.class);
    target.mBtnPause = Utils.findRequiredViewAsType(source, R.id.btnPause, "field 'mBtnPause'", Button.class);
    target.mBtnComplete = Utils.findRequiredViewAsType(source, R.id.btnComplete, "field 'mBtnComplete'", Button.class);
  }

  @Override
  public void unbind() {
    ComplaintDetailActivity target = this.target;
    // Target is nulled before the fields, so a second unbind throws instead of clearing
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, which lets the views be collected once
    // the activity is gone.
    target.mTvDate = null;
    target.mTvStatus = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvTaskContent = null;
    target.mTvDealState = null;
    target.mTvDealDate = null;
    target.mTvDealResult = null;
    target.mLlState = null;
    target.mLlCannot = null;
    target.mBtnPause = null;
    target.mBtnComplete = null;

    // The base release runs last, after all twelve fields above have been cleared.
    super.unbind();
  }
}
