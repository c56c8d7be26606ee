/*
 * Binds a Maintain record into one row of a MultiType list using the item_maintain_detail layout.
 * The framework calls onCreateViewHolder to inflate a row and cache its views in a ViewHolder,
 * then calls onBindViewHolder to fill the name, location and date text for each item. Holders are
 * reused, so every bind overwrites the three views it sets.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.maintain;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.maintain.Maintain;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Maintain ItemViewBinder
 * 维保提醒
 * 对应的ItemViewBinder类。
 */

public class MaintainDetailViewBinder extends ItemViewBinder<Maintain, MaintainDetailViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        View root = inflater.inflate(R.layout.item_maintain_detail, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Maintain maintain) {
        holder.mTvEquipName.setText("设备名称:" + maintain.getEquipmentname());

        // Every backslash in the belong path becomes a space, so "A\B" displays as "A B". The
        // equipment address is then appended with no separator.
        String address = maintain.getBelong().replace("\\", " ");
        holder.mTvEquipAddress.setText("设备位置:" + address + maintain.getEquipmentaddress());

        holder.mTvDateperiod.setText("保养日期:" + maintain.getMaintaindate());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvEquipName;
        TextView mTvEquipAddress;
        TextView mTvEquipStaff;
        TextView mTvDateperiod;
        TextView mTvApplicant;
        TextView mTvState;
        TextView mTvExplain;
        TextView mTvReleasetime;

        ViewHolder(View itemView) {
            super(itemView);
            mTvEquipName = itemView.findViewById(R.id.tvEquipName);
            mTvEquipAddress = itemView.findViewById(R.id.tvEquipAddress);
            mTvEquipStaff = itemView.findViewById(R.id.tvEquipStaff);
            mTvDateperiod = itemView.findViewById(R.id.tvDateperiod);
            mTvApplicant = itemView.findViewById(R.id.tvApplicant);
            mTvState = itemView.findViewById(R.id.tvState);
            mTvExplain = itemView.findViewById(R.id.tvExplain);
            mTvReleasetime = itemView.findViewById(R.id.tvReleasetime);

        }
    }
}
