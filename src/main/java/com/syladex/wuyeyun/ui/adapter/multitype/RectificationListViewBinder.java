/*
 * Binds a rectification list entry to a row showing the inspector, state, estate with bill number,
 * and submission and completion times, and passes the tapped entry to the listener.
 * onCreateViewHolder inflates the row and the holder finds its views once. onBindViewHolder then
 * sets every filled view and a fresh click handler each time the row is reused.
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
import com.syladex.wuyeyun.listener.RectificationListListener;
import com.syladex.wuyeyun.model.rectification.RectificationList;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 整改列表
 */
public class RectificationListViewBinder extends ItemViewBinder<RectificationList, RectificationListViewBinder.ViewHolder> {

    /**
     * Receives the whole entry on tap, not just an id.
     */
    RectificationListListener listener;

    public RectificationListViewBinder(RectificationListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_rectification_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final RectificationList rectificationList) {
        // The person is appended straight after the dash, with no space.
        holder.mTvInspector.setText("巡检员-" + rectificationList.getPerson());
        holder.mTvState.setText(rectificationList.getState());
        // Estate and bill number share one line, e.g. buildname "A" and billno "12" give
        // "整改小区:A-单号:12".
        holder.mTvItemStandard.setText("整改小区:" + rectificationList.getBuildname() + "-单号:" + rectificationList.getBillno());
        // Two lines in one view: submission time on the first, and completion time after the
        // newline.
        holder.mTvReason.setText("提交时间：" + rectificationList.getMakedate() + "\n完成时间：" + rectificationList.getLastdate());
        // Replaced on each bind so the callback gets the entry the row now shows.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuccess(rectificationList);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlBtn;
        TextView mTvInspector;
        TextView mTvDate;
        TextView mTvState;
        TextView mTvItemStandard;
        TextView mTvReason;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvInspector = itemView.findViewById(R.id.tvInspector);
            mTvDate = itemView.findViewById(R.id.tvDate);
            mTvState = itemView.findViewById(R.id.tvState);
            mTvItemStandard = itemView.findViewById(R.id.tvItemStandard);
            mTvReason = itemView.findViewById(R.id.tvReason);
        }
    }
}
