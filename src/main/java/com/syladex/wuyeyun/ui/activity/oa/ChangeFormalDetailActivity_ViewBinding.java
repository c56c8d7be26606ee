/*
 * Looks up the twelve views of ChangeFormalDetailActivity by id after the base binding has run,
 * and clears them again on unbind before the base binding releases its own. Nine of the ids match
 * those in ChangeFormalActivity_ViewBinding; the last three are the bottom container and its two
 * buttons.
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

public class ChangeFormalDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeFormalDetailActivity target;

  @UiThread
  public ChangeFormalDetailActivity_ViewBinding(ChangeFormalDetailActivity target) {
    // Given no root, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeFormalDetailActivity_ViewBinding(ChangeFormalDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another class raises an exception naming the field in quotes, so
    // layout and field types must agree.
    target.mEtPost = Utils.findRequiredViewAsType(source, R.id.etPost, "field 'mEtPost'", EditText.class);
    target.mEtEducation = Utils.findRequiredViewAsType(source, R.id.etEducation, "field 'mEtEducation'", EditText.class);
    target.mTvEntryDate = Utils.findRequiredViewAsType(source, R.id.tvEntryDate, "field 'mTvEntryDate'", TextView.class);
    target.mTvTrialStartDate = Utils.findRequiredViewAsType(source, R.id.tvTrialStartDate, "field 'mTvTrialStartDate'", TextView.class);
    target.mTvTrialEndDate = Utils.findRequiredViewAsType(source, R.id.tvTrialEndDate, "field 'mTvTrialEndDate'", TextView.class);
    target.mEtTotal = Utils.findRequiredViewAsType(source, R.id.etTotal, "field 'mEtTotal'", EditText.class);
    target.mTvChangeType = Utils.findRequiredViewAsType(source, R.id.tvChangeType, "field 'mTvChangeType'", TextView.class);
    target.mEtChangeReason = Utils.findRequiredViewAsType(source, R.id.etChangeReason, "field 'mEtChangeReason'", EditText.class);
    target.mEtChangEexplain = Utils.findRequiredViewAsType(source, R.id.etChangEexplain, "field 'mEtChangEexplain'", EditText.class);
    // The container and both buttons are each looked up under source, so the buttons need not sit
    // inside llBottomBtn for binding to succeed.
    target.mLlBottomBtn = Utils.findRequiredViewAsType(source, R.id.llBottomBtn, "field 'mLlBottomBtn'", LinearLayout.class);
    target.mBtnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'mBtnReject'", Button.class);
    target.mBtnThrough = Utils.findRequiredViewAsType(source, R.id.btnThrough, "field 'mBtnThrough'", Button.class);
  }

  @Override
  public void unbind() {
    ChangeFormalDetailActivity target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on each of the activity's twelve view getters returns null.
    target.mEtPost = null;
    target.mEtEducation = null;
    target.mTvEntryDate = null;
    target.mTvTrialStartDate = null;
    target.mTvTrialEndDate = null;
    target.mEtTotal = null;
    target.mTvChangeType = null;
    target.mEtChangeReason = null;
    target.mEtChangEexplain = null;
    target.mLlBottomBtn = null;
    target.mBtnReject = null;
    target.mBtnThrough = null;

    super.unbind();
  }
}
