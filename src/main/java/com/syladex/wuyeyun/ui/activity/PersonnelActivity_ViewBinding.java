/*
 * Attaches the personnel screen's search box and search view to its fields, starting from a root
 * view, and nulls them on unbind. The base binding covers the shared views such as the refresh
 * layout and recycler.
 */
package com.syladex.wuyeyun.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.base.BaseActivity_ViewBinding;
import com.syladex.wuyeyun.widget.SearchView;

public class PersonnelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonnelActivity target;

  @UiThread
  public PersonnelActivity_ViewBinding(PersonnelActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonnelActivity_ViewBinding(PersonnelActivity target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the id is absent or the view is not of the requested type. The field name in
    // the message identifies which one failed.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    PersonnelActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mSearchView = null;

    super.unbind();
  }
}
