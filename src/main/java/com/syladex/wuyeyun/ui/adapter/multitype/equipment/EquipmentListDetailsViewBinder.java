/*
 * Shows one equipment entry in a MultiType list and reports taps on it. onCreateViewHolder
 * inflates item_equipment_list_details, and the ViewHolder caches the clickable container plus two
 * TextViews. onBindViewHolder builds a single summary line from the item's fields, sets its state,
 * and attaches a click handler that hands the whole EquipmentListDetails to the
 * SelectEquipmentListDetailsListener given at construction.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.equipment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectEquipmentListDetailsListener;
import com.syladex.wuyeyun.model.equipment.EquipmentListDetails;

import me.drakeet.multitype.ItemViewBinder;

public class EquipmentListDetailsViewBinder extends ItemViewBinder<EquipmentListDetails, EquipmentListDetailsViewBinder.ViewHolder> {

    /**
     * Called directly on every tap, so the constructor argument must be non-null.
     */
    SelectEquipmentListDetailsListener listener;

    public EquipmentListDetailsViewBinder(SelectEquipmentListDetailsListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_equipment_list_details, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EquipmentListDetails equipmentListDetails) {
        // Name, code and owner are joined with hyphens, while owner and address are concatenated
        // with no separator: name "Pump", code "P01", owner "B2" and address "Room 3" give
        // "Pump-P01-B2Room 3".
        holder.mTvEquipment.setText(equipmentListDetails.getEquipmentname()+"-"+
                equipmentListDetails.getEquipmentcode()+"-"+
                equipmentListDetails.getBelonged()+equipmentListDetails.getAddress());

        holder.mTvStatus.setText(equipmentListDetails.getState());

        // The handler captures the item of this bind, and rebinding replaces it, so a recycled row
        // reports the entry it currently shows.
        holder.mRlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuccess(equipmentListDetails);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mRlBtn;
        TextView mTvEquipment;
        TextView mTvStatus;

        ViewHolder(View itemView) {
            super(itemView);

            mRlBtn = itemView.findViewById(R.id.rlBtn);
            mTvEquipment = itemView.findViewById(R.id.tvEquipment);
            mTvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}
