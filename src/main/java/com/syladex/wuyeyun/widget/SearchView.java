/*
 * Wraps an inflated layout that holds the etSearch field and sends keywords to a SearchListener.
 * It can send them on every text change, or only when the keyboard's search action or Enter is
 * used. setDate may be called again: the editor listener is simply replaced, and the old text
 * watcher is removed first, so at most one of each stays attached.
 */
package com.syladex.wuyeyun.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SearchListener;
import com.syladex.wuyeyun.model.Search;

/**
 * 搜索框，内部输入框 id 为 etSearch
 */
public class SearchView extends LinearLayout {

    private EditText mEtSearch;
    private TextWatcher mTextWatcher;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflates into this view, so the findViewById below can reach etSearch.
        LayoutInflater.from(context).inflate(R.layout.widget_search_view, this, true);
        mEtSearch = (EditText) findViewById(R.id.etSearch);
    }

    /**
     * 输入时即搜索
     */
    public void setDate(Search search, SearchListener listener) {
        setDate(search, listener, true);
    }

    /**
     * @param search      提示文字 search.getName()
     * @param listener    搜索回调，关键字按输入原样传出，可能为 ""
     * @param searchOnType true：每次输入变化都搜索（清空时传 ""）；false：只在键盘搜索/回车时搜索
     */
    public void setDate(Search search, final SearchListener listener, boolean searchOnType) {
        // A null search leaves the field with no hint.
        mEtSearch.setHint(search == null ? null : search.getName());
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter arrives with a KeyEvent; a soft keyboard's search action may arrive
            // with a null event.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                // Enter sends both a down and an up event; searching only on down, while returning
                // true for both, gives one search per press.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    listener.onSearch(mEtSearch.getText().toString());
                }
                return true;
            }
            return false;
        });
        // Without this removal, a second setDate would leave the old watcher calling the old
        // listener alongside the new one.
        if (mTextWatcher != null) {
            mEtSearch.removeTextChangedListener(mTextWatcher);
            mTextWatcher = null;
        }
        if (searchOnType) {
            mTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Also fires on programmatic setText, so setText("") passes "" to the
                    // listener.
                    listener.onSearch(s.toString());
                }
            };
            mEtSearch.addTextChangedListener(mTextWatcher);
        }
    }
}
