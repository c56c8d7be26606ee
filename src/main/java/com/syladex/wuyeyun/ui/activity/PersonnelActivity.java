/*
 * Shows a searchable list of personnel. In initData the presenter sets the bar, builds the adapter
 * and loads the people, and then a SearchView is wired up. On that view an empty query regroups
 * the full list and any other query filters it. The edit text offers a second search path:
 * pressing Enter searches, and clearing the text regroups. The right-hand title text hands off to
 * the presenter's hdPersonnel, and the refresh layout and recycler view inherited from the base
 * are exposed for the presenter to fill.
 */
package com.syladex.wuyeyun.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SearchListener;
import com.syladex.wuyeyun.model.Search;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.presenter.repair.PersonnelAtPresenter;
import com.syladex.wuyeyun.ui.view.repair.IPersonnelAtView;
import com.syladex.wuyeyun.utils.MyUtils;
import com.syladex.wuyeyun.widget.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * describe：人员
 */
public class PersonnelActivity extends BaseActivity<IPersonnelAtView, PersonnelAtPresenter> implements IPersonnelAtView {

    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.etSearch)
    EditText mEtSearch;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personnel;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setBar();
        mPresenter.initAdapter();
        mPresenter.getPersonnel();

        SearchListener searchListener = new SearchListener() {
            @Override
            public void onSearch(String query) {
                // Only the exact empty string regroups. The query is not trimmed here, so a query
                // of "  " is passed to search unchanged.
                if ("".equals(query)) {
                    mPresenter.groupBys();
                } else {
                    mPresenter.search(query);
                }
            }
        };
        mSearchView.setDate(new Search("请输入人员姓名"),searchListener);
    }

    @Override
    public void initListener() {
        super.initListener();

        // mTvRight comes from the base activity, and the tap is handled entirely by the presenter.
        mTvRight.setOnClickListener(v -> mPresenter.hdPersonnel());

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event, as soft-keyboard action buttons may send, falls through to false
                // so the default editor handling runs.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // 按下与抬起各回调一次, 只在按下时搜索
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    //判断输入框是否为空
                    if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                        MyUtils.showToast("请输入搜索内容");
                    } else {
                        mPresenter.search(mEtSearch.getText().toString().trim());
                    }
                    // The Enter key-down is consumed so the editor does not process it further.
                    return true;
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing does not search live; only Enter does. This branch fires once the box
                // holds nothing but whitespace, for example after the last character is deleted,
                // and restores the grouped list.
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())){
                    mPresenter.groupBys();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    protected PersonnelAtPresenter createPresenter() {
        return new PersonnelAtPresenter(this);
    }

    @Override
    public EditText getEtSearch() {
        return mEtSearch;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public RecyclerView getRvContent() {
        return mRvContent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
