/*
 * Attaches QualityClassListActivity's button to its field by view id after the base bindings, and
 * clears it on unbind.
 */
package com.syladex.wuyeyun.ui.activity.quality;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class QualityClassListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QualityClassListActivity target;

  @UiThread
  public QualityClassListActivity_ViewBinding(QualityClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityClassListActivity_ViewBinding(QualityClassListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming mBtnLogin if the layout has no view with this id or the view
    // is not a Button.
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind throw instead of nulling the
    // fields twice.
    QualityClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;

    super.unbind();
  }
}
