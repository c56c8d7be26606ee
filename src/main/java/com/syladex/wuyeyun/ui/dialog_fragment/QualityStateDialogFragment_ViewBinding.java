/*
 * Looks up QualityStateDialogFragment's three annotated views by id when constructed, and sets
 * those fields back to null in unbind. This happens after the base binding has bound its own views
 * and before it releases them.
 */
package com.syladex.wuyeyun.ui.dialog_fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseDialogFragment_ViewBinding;

public class QualityStateDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  private QualityStateDialogFragment target;

  @UiThread
  public QualityStateDialogFragment_ViewBinding(QualityStateDialogFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds a view of another
    // type.
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'mTvPerson'", TextView.class);
    target.mTvLastdate = Utils.findRequiredViewAsType(source, R.id.tvLastdate, "field 'mTvLastdate'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    QualityStateDialogFragment target = this.target;
    // A repeated unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPerson = null;
    target.mTvLastdate = null;
    target.mBtnLogin = null;

    super.unbind();
  }
}
