/*
 * Wires ten views of the quality score screen into the activity's fields by resource id, and
 * releases them again on unbind. The one-argument constructor starts every lookup from the
 * window's decor view. The two-argument constructor lets the base binding bind its own views
 * first, then fills this activity's fields. Each lookup is required, so a missing id or a view of
 * another type aborts construction with an exception naming the field. Unbinding nulls the fields,
 * then hands over to the base binding, and works only once per binding.
 */
package com.syladex.wuyeyun.ui.activity.quality;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;

public class QualityScoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QualityScoreActivity target;

  @UiThread
  public QualityScoreActivity_ViewBinding(QualityScoreActivity target) {
    // The decor view holds the whole window content, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityScoreActivity_ViewBinding(QualityScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'mTvItemName'", TextView.class);
    target.mTvItemStandard = Utils.findRequiredViewAsType(source, R.id.tvItemStandard, "field 'mTvItemStandard'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'mTvScore'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sbScore, "field 'mSeekBar'", SeekBar.class);
    target.mBtnScorn = Utils.findRequiredViewAsType(source, R.id.btnScorn, "field 'mBtnScorn'", Button.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'mEtReason'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlRectification = Utils.findRequiredViewAsType(source, R.id.llRectification, "field 'mLlRectification'", LinearLayout.class);
    target.mIvIsRectification = Utils.findRequiredViewAsType(source, R.id.ivIsRectification, "field 'mIvIsRectification'", ImageView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
  }

  @Override
  public void unbind() {
    QualityScoreActivity target = this.target;
    // The first unbind sets target to null, so a second unbind finds it null and throws; a binding
    // can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemName = null;
    target.mTvItemStandard = null;
    target.mTvScore = null;
    target.mSeekBar = null;
    target.mBtnScorn = null;
    target.mEtReason = null;
    target.mRecyclerView = null;
    target.mLlRectification = null;
    target.mIvIsRectification = null;
    target.mBtnLogin = null;

    // Base fields are cleared last, mirroring the constructor, where they were bound first.
    super.unbind();
  }
}
