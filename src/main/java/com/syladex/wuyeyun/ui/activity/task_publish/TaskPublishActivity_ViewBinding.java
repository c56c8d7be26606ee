/*
 * Finds the eight views of the publish form under a source view and assigns them to the activity's
 * fields, then clears them on unbind. Every lookup is required: a missing id or a view of another
 * type stops construction with an error that names the field. The layout and the fields must
 * therefore change together.
 */
package com.syladex.wuyeyun.ui.activity.task_publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class TaskPublishActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskPublishActivity target;

  @UiThread
  public TaskPublishActivity_ViewBinding(TaskPublishActivity target) {
    // Delegates with the window's decor view as the search root, which holds the form only once
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskPublishActivity_ViewBinding(TaskPublishActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvAssigner = Utils.findRequiredViewAsType(source, R.id.tvAssigner, "field 'mTvAssigner'", TextView.class);
    target.mTvRequireDate = Utils.findRequiredViewAsType(source, R.id.tvRequireDate, "field 'mTvRequireDate'", TextView.class);
    target.mLlUrgent = Utils.findRequiredViewAsType(source, R.id.llUrgent, "field 'mLlUrgent'", LinearLayout.class);
    target.mIvIsUrgent = Utils.findRequiredViewAsType(source, R.id.ivIsUrgent, "field 'mIvIsUrgent'", ImageView.class);
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'mRvContent'", RecyclerView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    TaskPublishActivity target = this.target;
    // Unbinding twice throws. The local copy keeps the target reachable so its fields can be
    // nulled after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mRecyclerView = null;
    target.mTvAssigner = null;
    target.mTvRequireDate = null;
    target.mLlUrgent = null;
    target.mIvIsUrgent = null;
    target.mRvContent = null;
    target.mBtnLogin = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
