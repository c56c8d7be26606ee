/*
 * Binds Complaint entries into the item_task_list row layout and forwards a tap on the row to
 * SelectComplaintListListener.onSuccess with that complaint.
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
import com.syladex.wuyeyun.listener.SelectComplaintListListener;
import com.syladex.wuyeyun.model.complaint.Complaint;

import me.drakeet.multitype.ItemViewBinder;

public class ComplaintListViewBinder extends ItemViewBinder<Complaint, ComplaintListViewBinder.ViewHolder> {
    SelectComplaintListListener listener;

    public ComplaintListViewBinder(SelectComplaintListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_task_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull Complaint complaint) {
        // Field mapping onto the task layout: the complaint date goes in the date view, and
        // getPerson fills the view named for status.
        holder.mTvDate.setText(complaint.getComplaintdate());
        holder.mTvStatus.setText(complaint.getPerson());
        // Text is built by concatenation, so a null name or address shows as the text null after
        // its label.
        holder.mTvName.setText("业主:" + complaint.getName());
        // The address value gets the 分 character appended after it.
        holder.mTvAddress.setText(complaint.getAddress()+"分");
        holder.mTvTaskContent.setText(complaint.getContent());
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound Complaint object itself is passed, so the listener needs no list
                // lookup.
                listener.onSuccess(complaint);
            }
        });
    }

    /**
     * Holder fields match the view ids in item_task_list, and each view is looked up once when the
     * holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlBtn;
        TextView mTvDate;
        TextView mTvStatus;
        TextView mTvName;
        TextView mTvAddress;
        TextView mTvTaskContent;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvDate = itemView.findViewById(R.id.tvDate);
            mTvStatus = itemView.findViewById(R.id.tvStatus);
            mTvName = itemView.findViewById(R.id.tvName);
            mTvAddress = itemView.findViewById(R.id.tvAddress);
            mTvTaskContent = itemView.findViewById(R.id.tvTaskContent);
        }
    }
}
