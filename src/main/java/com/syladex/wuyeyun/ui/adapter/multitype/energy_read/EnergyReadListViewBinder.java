/*
 * Binds an EnergyRead entry to the item_energy_read_list layout for a MultiType list. The row
 * holds two tappable areas, one for water meters and one for watt-hour meters. onBindViewHolder
 * wires each area to the SelectRepairDetailListener given to the constructor, and both call
 * onSuccess with the same empty string.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.energy_read;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectRepairDetailListener;
import com.syladex.wuyeyun.model.energy.EnergyRead;

import me.drakeet.multitype.ItemViewBinder;

public class EnergyReadListViewBinder extends ItemViewBinder<EnergyRead, EnergyReadListViewBinder.ViewHolder> {

    /**
     * Used by both click handlers without a null check, so it must be set before any row is
     * tapped.
     */
    SelectRepairDetailListener listener;

    public EnergyReadListViewBinder(SelectRepairDetailListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_energy_read_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EnergyRead energyRead) {

        // Handlers are reattached on each bind, replacing whatever a recycled row held from its
        // previous item.
        holder.mLlWaterMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuccess("");
            }
        });

        holder.mLlWattHourMeter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuccess("");
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlBtn;
        LinearLayout mLlWaterMeter;
        LinearLayout mLlWattHourMeter;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mLlWaterMeter = itemView.findViewById(R.id.llWaterMeter);
            mLlWattHourMeter = itemView.findViewById(R.id.llWattHourMeter);
        }
    }
}
