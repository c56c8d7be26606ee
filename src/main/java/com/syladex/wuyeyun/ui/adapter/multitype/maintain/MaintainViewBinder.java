/*
 * Shows a Maintain record as a clickable row in the item_maintain layout and reports taps to the
 * SelectMaintainListener given to the constructor. onCreateViewHolder inflates the row and caches
 * its views. onBindViewHolder fills address, date and name, then attaches a click handler to the
 * llBtn container that hands the bound Maintain back to the listener.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.maintain;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectMaintainListener;
import com.syladex.wuyeyun.model.maintain.Maintain;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Maintain ItemViewBinder
 * 维保提醒
 * 对应的ItemViewBinder类。
 */

public class MaintainViewBinder extends ItemViewBinder<Maintain, MaintainViewBinder.ViewHolder> {

    /**
     * One listener is shared by every row this binder creates.
     */
    SelectMaintainListener listener;
    public MaintainViewBinder(SelectMaintainListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_maintain, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Maintain maintain) {

        // Backslashes in the belong path become spaces, and the equipment address is appended
        // directly after it.
        holder.mTvAddress.setText("设备地址:" + maintain.getBelong().replace("\\", " ") + maintain.getEquipmentaddress());

        holder.mTvData.setText(maintain.getMaintaindate());

        holder.mTvName.setText("设备名称:" + maintain.getEquipmentname());

        // A new handler is set on each bind, replacing the one from the row's previous item. It
        // captures this call's maintain, so a tap reports the item currently shown.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuccess(maintain);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlBtn;
        TextView mTvAddress;
        TextView mTvName;
        TextView mTvData;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvAddress = itemView.findViewById(R.id.tvAddress);
            mTvName = itemView.findViewById(R.id.tvName);
            mTvData = itemView.findViewById(R.id.tvData);

        }
    }
}
