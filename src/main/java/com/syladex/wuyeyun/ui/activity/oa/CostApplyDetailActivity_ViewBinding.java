/*
 * Binder for CostApplyDetailActivity that assigns its thirteen @BindView fields from a view tree
 * and nulls them on unbind. The base binder runs first in the constructor and last in unbind,
 * which keeps its binding and clearing around this class's own. unbind may be called only once per
 * binder.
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

public class CostApplyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CostApplyDetailActivity target;

  @UiThread
  public CostApplyDetailActivity_ViewBinding(CostApplyDetailActivity target) {
    // Without an explicit root, the lookups search the window's decor view, which holds the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CostApplyDetailActivity_ViewBinding(CostApplyDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong class, so a layout that
    // drops any of these ids fails here rather than later.
    target.mEtProjectName = Utils.findRequiredViewAsType(source, R.id.etProjectName, "field 'mEtProjectName'", EditText.class);
    target.mEtUse = Utils.findRequiredViewAsType(source, R.id.etUse, "field 'mEtUse'", EditText.class);
    target.mTvLoanType = Utils.findRequiredViewAsType(source, R.id.tvLoanType, "field 'mTvLoanType'", TextView.class);
    target.mEtUpperAmount = Utils.findRequiredViewAsType(source, R.id.etUpperAmount, "field 'mEtUpperAmount'", EditText.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'mTvSwitch'", TextView.class);
    target.mEtLowerAmount = Utils.findRequiredViewAsType(source, R.id.etLowerAmount, "field 'mEtLowerAmount'", EditText.class);
    target.mEtSupplier = Utils.findRequiredViewAsType(source, R.id.etSupplier, "field 'mEtSupplier'", EditText.class);
    target.mEtAccounts = Utils.findRequiredViewAsType(source, R.id.etAccounts, "field 'mEtAccounts'", EditText.class);
    target.mEtOpeningBank = Utils.findRequiredViewAsType(source, R.id.etOpeningBank, "field 'mEtOpeningBank'", EditText.class);
    target.mEtExplain = Utils.findRequiredViewAsType(source, R.id.etExplain, "field 'mEtExplain'", EditText.class);
    // The button container is bound separately from the buttons inside it, so both the container
    // and each button are reachable.
    target.mLlBottomBtn = Utils.findRequiredViewAsType(source, R.id.llBottomBtn, "field 'mLlBottomBtn'", LinearLayout.class);
    target.mBtnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'mBtnReject'", Button.class);
    target.mBtnThrough = Utils.findRequiredViewAsType(source, R.id.btnThrough, "field 'mBtnThrough'", Button.class);
  }

  @Override
  public void unbind() {
    CostApplyDetailActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.mEtProjectName = null;
    target.mEtUse = null;
    target.mTvLoanType = null;
    target.mEtUpperAmount = null;
    target.mTvSwitch = null;
    target.mEtLowerAmount = null;
    target.mEtSupplier = null;
    target.mEtAccounts = null;
    target.mEtOpeningBank = null;
    target.mEtExplain = null;
    target.mLlBottomBtn = null;
    target.mBtnReject = null;
    target.mBtnThrough = null;

    super.unbind();
  }
}
