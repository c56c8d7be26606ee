/*
 * Fills one inspection-record row of a MultiType list from an EquipmentInspection, with no click
 * handling. onCreateViewHolder inflates item_equipment_maintain, the ViewHolder caches five
 * TextViews, and onBindViewHolder writes labelled strings into them. EquipmentMaintainViewBinder
 * inflates the same layout but does not write its status view.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.equipment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.equipment.EquipmentInspection;

import me.drakeet.multitype.ItemViewBinder;

public class EquipmentInspectionViewBinder extends ItemViewBinder<EquipmentInspection, EquipmentInspectionViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_equipment_maintain, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EquipmentInspection equipmentInspection) {
        // Each bind sets all five fields, so text left by the item a recycled row showed before is
        // overwritten.
        holder.mTvInspectionno.setText("巡检单号:" + equipmentInspection.getInspectionno());
        holder.mTvStatus.setText(equipmentInspection.getState());
        holder.mTvUsername.setText("巡检人:" + equipmentInspection.getUsername());
        // Start and end are joined with a tilde, so a start of 08:00 and an end of 09:30 gives
        // "巡检时间:08:00~09:30".
        holder.mTvDate.setText("巡检时间:" + equipmentInspection.getStartdate() + "~" + equipmentInspection.getEnddate());
        // State and content are set raw, without the fixed label the other three fields carry.
        holder.mTvContent.setText(equipmentInspection.getContent());


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvInspectionno;
        TextView mTvStatus;
        TextView mTvUsername;
        TextView mTvDate;
        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);

            mTvInspectionno = itemView.findViewById(R.id.tvInspectionno);
            mTvStatus = itemView.findViewById(R.id.tvStatus);
            mTvUsername = itemView.findViewById(R.id.tvUsername);
            mTvDate = itemView.findViewById(R.id.tvDate);
            mTvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
