/*
 * Renders each Equipment as a button in a MultiType list, inflating item_repair_type.
 * onBindViewHolder labels the button with the item's name and hides it when that name is null or
 * empty. A tap passes the item's type id and name to the SelectEquipmentListener given at
 * construction.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.equipment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectEquipmentListener;
import com.syladex.wuyeyun.model.equipment.Equipment;

import me.drakeet.multitype.ItemViewBinder;

public class EquipmentViewBinder extends ItemViewBinder<Equipment, EquipmentViewBinder.ViewHolder> {
    SelectEquipmentListener listener;

    public EquipmentViewBinder(SelectEquipmentListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_repair_type, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Equipment equipment) {
        // Text is set before the check, so a null name still reaches setText, and the button is
        // then hidden anyway.
        holder.mBtnType.setText(equipment.getName());
        // Visibility is set in both branches, so a recycled button hidden for a blank item
        // reappears for a named one; GONE rather than INVISIBLE also frees the row's space.
        if (!"".equals(equipment.getName()) && (null != equipment.getName())) {
            holder.mBtnType.setVisibility(View.VISIBLE);
        }else {
            holder.mBtnType.setVisibility(View.GONE);
        }

        // The handler is replaced on each bind, and a GONE button cannot be tapped, so taps only
        // deliver non-empty names.
        holder.mBtnType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuccess(equipment.getTypeid(),equipment.getName());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Button mBtnType;

        ViewHolder(View itemView) {
            super(itemView);

            mBtnType = itemView.findViewById(R.id.btnType);
        }
    }
}
