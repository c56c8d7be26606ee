/*
 * Fills one repair-record row of a MultiType list from an EquipmentRepair, inflating
 * item_equipment_repair, with no click handling. onBindViewHolder writes the repairer, a time line
 * and a two-line description into the TextViews the ViewHolder caches.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.equipment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.equipment.EquipmentRepair;

import me.drakeet.multitype.ItemViewBinder;

public class EquipmentRepairViewBinder extends ItemViewBinder<EquipmentRepair, EquipmentRepairViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_equipment_repair, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EquipmentRepair equipmentRepair) {
        holder.mTvUsername.setText("维修人:" + equipmentRepair.getRepairer());
        // The time text is first set in single-time form and is overwritten below when an end date
        // exists.
        holder.mTvDate.setText("维修时间:" + equipmentRepair.getStartdate());
        // An empty or absent end date keeps the single-time text.
        if (!TextUtils.isEmpty(equipmentRepair.getEnddate())) {
            // With start "09:00" and end "11:00" this shows "维修时段:09:00~11:00"; the label changes
            // along with the value.
            holder.mTvDate.setText("维修时段:" + equipmentRepair.getStartdate()+"~" + equipmentRepair.getEnddate());
        }
        // Cause and repair content share one TextView, split by a newline, so the view shows them
        // as two lines.
        holder.mTvContent.setText("故障原因:" + equipmentRepair.getReason()+"\n维修内容:" + equipmentRepair.getRepaircontent());


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvInspectionno;
        TextView mTvUsername;
        TextView mTvDate;
        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);

            mTvInspectionno = itemView.findViewById(R.id.tvInspectionno);
            mTvUsername = itemView.findViewById(R.id.tvUsername);
            mTvDate = itemView.findViewById(R.id.tvDate);
            mTvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
