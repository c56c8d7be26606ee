/*
 * Renders one PatrolContent per RecyclerView row for the MultiType library: onCreateViewHolder
 * inflates item_patrol_content once per holder, the ViewHolder caches its child views, and
 * onBindViewHolder writes the entity's item and item content behind fixed Chinese labels each time
 * the row is reused.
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
import com.syladex.wuyeyun.greedao.entity.PatrolContent;

import me.drakeet.multitype.ItemViewBinder;

public class PatrolContentViewBinder extends ItemViewBinder<PatrolContent, PatrolContentViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected PatrolContentViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_patrol_content, parent, false);
        return new PatrolContentViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PatrolContentViewBinder.ViewHolder holder, @NonNull PatrolContent patrolContent) {
        // Plain string concatenation, so a null item or item content prints as the text null after
        // the label.
        holder.mTvItem.setText("巡检项目:"+patrolContent.getItem());
        holder.mTvItemcontent.setText("项目内容:"+patrolContent.getItemcontent());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlBtn;
        TextView mTvItem;
        TextView mTvItemcontent;
        ViewHolder(View itemView) {
            super(itemView);
            // The lookups run once per holder, so each bind touches only cached fields.
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvItem = itemView.findViewById(R.id.tvItem);
            mTvItemcontent = itemView.findViewById(R.id.tvItemcontent);
        }
    }
}
