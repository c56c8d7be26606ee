/*
 * Binds String items in a MultiType list to the item_label row: onCreateViewHolder inflates the
 * row without attaching it, since the RecyclerView attaches it, and onBindViewHolder writes the
 * string into the row's text view.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syladex.wuyeyun.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Group label row with a background. The bound String is shown as is.
 */
public class LabelViewBinder extends ItemViewBinder<String, LabelViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_label, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String label) {
        holder.mTvLableName.setText(label);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLableName;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so binding does not search the view tree again; a layout
            // without tvLabelName leaves the field null and setText then throws.
            mTvLableName = itemView.findViewById(R.id.tvLabelName);
        }
    }
}
