/*
 * Attaches the test activity's bubble and rounded-rectangle widgets to its fields, starting from a
 * root view, and clears them again on unbind. The base binding handles any views that the base
 * activity declares.
 */
package com.syladex.wuyeyun.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;
import com.syladex.wuyeyun.widget.test.BubbleView;
import com.syladex.wuyeyun.widget.test.RoundRectView;

public class MyWidgetTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWidgetTestActivity target;

  @UiThread
  public MyWidgetTestActivity_ViewBinding(MyWidgetTestActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWidgetTestActivity_ViewBinding(MyWidgetTestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleView, "field 'mBubbleView'", BubbleView.class);
    target.mRrView = Utils.findRequiredViewAsType(source, R.id.rrView, "field 'mRrView'", RoundRectView.class);
  }

  @Override
  public void unbind() {
    MyWidgetTestActivity target = this.target;
    // Target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBubbleView = null;
    target.mRrView = null;

    // The base fields are released last, after this class's own fields are nulled.
    super.unbind();
  }
}
