/*
 * Shows one button per repair region and, on tap, opens RepairContentActivity with the region's id
 * and name plus a repair area forwarded from the hosting activity. The holder keeps only the
 * button. Each bind sets its text, hides it when the region name is null or empty, and attaches
 * the click handler that builds the intent.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.RepairType;
import com.syladex.wuyeyun.ui.activity.repair_publish.RepairActivity;
import com.syladex.wuyeyun.ui.activity.repair_publish.RepairContentActivity;

import me.drakeet.multitype.ItemViewBinder;

public class RepairTypeViewBinder extends ItemViewBinder<RepairType, RepairTypeViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_repair_type, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final RepairType repairType) {
        holder.mBtnType.setText(repairType.getRegionname());
        // Hidden with GONE rather than INVISIBLE, so a region without a name takes no space in the
        // list; "".equals(null) is false, so the null test covers the null case.
        if (!"".equals(repairType.getRegionname()) && repairType.getRegionname() != null) {
            holder.mBtnType.setVisibility(View.VISIBLE);
        } else {
            holder.mBtnType.setVisibility(View.GONE);
        }
        holder.mBtnType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(holder.mBtnType.getContext(), RepairContentActivity.class);
                // The cast requires the button's context to be a RepairActivity; hosted anywhere
                // else, the tap throws ClassCastException.
                RepairActivity activity = (RepairActivity) holder.mBtnType.getContext();
                // REPAIRAREA passes through unchanged from the intent that started RepairActivity.
                mainIntent.putExtra("REPAIRAREA", activity.getIntent().getStringExtra("REPAIRAREA"));
                // Appending "" turns the region id into a String extra, so the receiver must read
                // it with getStringExtra.
                mainIntent.putExtra("REGIONID", repairType.getRegionid() + "");
                mainIntent.putExtra("REGIONNAME", repairType.getRegionname());
                holder.mBtnType.getContext().startActivity(mainIntent);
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
