/*
 * Binds the release form's views with ButterKnife. Each field is looked up by id in a source view
 * and cast to its declared type, after the base class binds its own fields. unbind clears the same
 * fields in reverse and then lets the base class clear its own.
 */
package com.syladex.wuyeyun.ui.activity.goodstraffic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;
import com.syladex.wuyeyun.widget.InputSelectBoxView;

public class SignGoodsReleaseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the activity. It is set to null there to mark the bindings as
   * cleared.
   */
  private SignGoodsReleaseActivity target;

  @UiThread
  public SignGoodsReleaseActivity_ViewBinding(SignGoodsReleaseActivity target) {
    // Uses the window's decor view as the source, so the whole activity hierarchy is searched for
    // the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignGoodsReleaseActivity_ViewBinding(SignGoodsReleaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    target.mRealname = Utils.findRequiredViewAsType(source, R.id.isbReleaseRealname, "field 'mRealname'", InputSelectBoxView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.isbReleasePhone, "field 'mPhone'", InputSelectBoxView.class);
    target.mHouse = Utils.findRequiredViewAsType(source, R.id.isbReleaseHouse, "field 'mHouse'", InputSelectBoxView.class);
    target.mGoods = Utils.findRequiredViewAsType(source, R.id.isbReleaseGoods, "field 'mGoods'", InputSelectBoxView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.isbReleaseTime, "field 'mTime'", InputSelectBoxView.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.isbReleaseRemark, "field 'mRemark'", InputSelectBoxView.class);
  }

  @Override
  public void unbind() {
    SignGoodsReleaseActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mRealname = null;
    target.mPhone = null;
    target.mHouse = null;
    target.mGoods = null;
    target.mTime = null;
    target.mRemark = null;

    // The base bindings are released only after this class's own fields are nulled.
    super.unbind();
  }
}
