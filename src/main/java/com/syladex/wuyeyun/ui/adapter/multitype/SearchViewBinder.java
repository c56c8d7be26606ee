/*
 * Shows a search entry's name in a row and notifies the listener when the row is tapped. The
 * holder keeps the row's click area and name view. Each bind sets the name and installs a new
 * click handler.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SearchListener;
import com.syladex.wuyeyun.model.Search;

import me.drakeet.multitype.ItemViewBinder;

public class SearchViewBinder extends ItemViewBinder<Search, SearchViewBinder.ViewHolder> {

    /**
     * Receives onSearch calls from every row of this type.
     */
    SearchListener listener;

    public SearchViewBinder(SearchListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_search, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Search search) {
        holder.mTvSearchName.setText(search.getName());
        holder.mLlSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument does not depend on the bound item, so every row sends the same
                // value.
                listener.onSearch("");
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlSearchBtn;
        TextView mTvSearchName;

        ViewHolder(View itemView) {
            super(itemView);
            mLlSearchBtn = itemView.findViewById(R.id.llSearchBtn);
            mTvSearchName = itemView.findViewById(R.id.tvSearchName);
        }
    }
}
