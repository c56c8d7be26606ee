/*
 * Binds a MaintainDetailed item into an item_maintain_detailed row, showing its maintenance
 * standard and content, each behind a fixed label. ViewHolder looks up both text views once at
 * creation, so each bind only sets text.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.maintain;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.maintain.MaintainDetailed;

import me.drakeet.multitype.ItemViewBinder;

/**
 * MaintainDetailed ItemViewBinder
 * 维保提醒
 * 对应的ItemViewBinder类。
 */

public class MaintainDetailedViewBinder extends ItemViewBinder<MaintainDetailed, MaintainDetailedViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without being attached; the RecyclerView adds it when it lays out
        // the list.
        View root = inflater.inflate(R.layout.item_maintain_detailed, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MaintainDetailed maintainDetailed) {
        // Both views are overwritten on every bind, so a reused row never keeps the previous
        // item's text.
        holder.mTvStandard.setText("保养标准:" + maintainDetailed.getStandard());
        holder.mTvContent.setText("保养内容:" + maintainDetailed.getContent());

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvStandard;
        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);
            mTvStandard = itemView.findViewById(R.id.tvStandard);
            mTvContent = itemView.findViewById(R.id.tvContent);

        }
    }
}
