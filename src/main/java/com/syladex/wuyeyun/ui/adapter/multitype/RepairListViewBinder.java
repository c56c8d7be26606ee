/*
 * Binds a repair order to a row with its date, state, contact, address, area and content, and
 * reports a tap by passing the order's bill id to the listener. The holder looks up the views
 * once. Each bind sets all six texts, chooses the area text by whether a region type is present,
 * and installs a new click handler.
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
import com.syladex.wuyeyun.listener.SelectRepairDetailListener;
import com.syladex.wuyeyun.model.RepairList;

import me.drakeet.multitype.ItemViewBinder;

public class RepairListViewBinder extends ItemViewBinder<RepairList, RepairListViewBinder.ViewHolder> {

    /**
     * Called with a bill id only, so whoever handles it must fetch details from that id.
     */
    SelectRepairDetailListener listener;

    public RepairListViewBinder(SelectRepairDetailListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_repair_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final RepairList repairList) {
        holder.mTvTime.setText(repairList.getBilldate());
        holder.mTvStatus.setText(repairList.getState());
        holder.mTvName.setText(repairList.getContacts());
        holder.mTvAddress.setText(repairList.getAddress());
        // Null and empty region type both reach the else branch: "".equals(null) is false, and the
        // null check then fails. With region "R" and type "T" the row shows "R: T"; with an empty
        // or null type it shows just "R".
        if (!"".equals(repairList.getRegiontype()) && repairList.getRegiontype() != null) {
            holder.mTvRepairArea.setText(repairList.getRegion() + ": " + repairList.getRegiontype());
        } else {
            holder.mTvRepairArea.setText(repairList.getRegion());
        }
        holder.mTvRepairContent.setText(repairList.getContent());
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bill id leaves the row; the rest of the order is not passed on.
                listener.onSuccess(repairList.getBillid());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlBtn;
        TextView mTvTime;
        TextView mTvStatus;
        TextView mTvName;
        TextView mTvAddress;
        TextView mTvRepairArea;
        TextView mTvRepairContent;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvTime = itemView.findViewById(R.id.tvTime);
            mTvStatus = itemView.findViewById(R.id.tvStatus);
            mTvName = itemView.findViewById(R.id.tvName);
            mTvAddress = itemView.findViewById(R.id.tvAddress);
            mTvRepairArea = itemView.findViewById(R.id.tvRepairArea);
            mTvRepairContent = itemView.findViewById(R.id.tvRepairContent);
        }
    }
}
