/*
 * Renders MessagePush entries in the item_message_push row, putting the push's progress in the tip
 * view along with its date and content. Taps on the detail link go to an AdapterListener given at
 * construction. Rows are inflated and their views cached once in ViewHolder, then refilled on
 * every bind.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.AdapterListener;
import com.syladex.wuyeyun.model.message.MessagePush;

import me.drakeet.multitype.ItemViewBinder;

/**
 * MessagePush ItemViewBinder
 * 消息推送
 * 对应的ItemViewBinder类。
 */

public class MessagePushViewBinder extends ItemViewBinder<MessagePush, MessagePushViewBinder.ViewHolder> {

    AdapterListener listener;
    public MessagePushViewBinder(AdapterListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_message_push, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MessagePush messagePush) {
        holder.mTvTip.setText(messagePush.getProgress());
        holder.mTvDate.setText(messagePush.getDate());
        holder.mTvContent.setText(messagePush.getContent());
        // Only the detail link is clickable here. The handler reads the row's adapter position at
        // click time and passes that index, not the MessagePush, so the listener must look up the
        // item in its own list.
        holder.mTvLookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTip;
        TextView mTvDate;
        TextView mTvContent;
        TextView mTvLookDetail;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTip = itemView.findViewById(R.id.tvTip);
            mTvDate = itemView.findViewById(R.id.tvDate);
            mTvContent = itemView.findViewById(R.id.tvContent);
            mTvLookDetail = itemView.findViewById(R.id.tvLookDetail);

        }
    }
}
