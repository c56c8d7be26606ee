/*
 * Renders Message rows in item_message_no_swipe, each with an avatar carrying an unread-count
 * badge, a name, a time and a status line, and forwards row taps to an AdapterListener. ViewHolder
 * builds and styles the badge once when the row is created. onBindViewHolder then only updates the
 * count, image and text for the item being shown.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.message;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.AdapterListener;
import com.syladex.wuyeyun.model.message.Message;

import me.drakeet.multitype.ItemViewBinder;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Message ItemViewBinder
 * 消息
 * 对应的ItemViewBinder类。
 */

public class MessageViewBinder extends ItemViewBinder<Message, MessageViewBinder.ViewHolder> {


    AdapterListener listener;
    public MessageViewBinder(AdapterListener listener){
        this.listener = listener;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_message_no_swipe, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Message message) {

        // The same unread count also chooses the status line below, so the badge and the text
        // agree.
        holder.badge.setBadgeNumber(message.getUnreadMessages());
        holder.mIvHead.setImageResource(message.getImage());
        holder.mTvName.setText(message.getName());
        holder.mTvTime.setText(message.getTime());
        // Only a strictly positive count picks the new-content text: 3 shows it, while 0 or a
        // negative value shows the no-new-messages text.
        if(message.getUnreadMessages() > 0){
            holder.mTvMessage.setText("点击查看新内容");
        }else{
            holder.mTvMessage.setText("暂无新消息");
        }

        holder.mRlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(holder.getAdapterPosition());
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlBtn;
        ImageView mIvHead;
        TextView mTvName;
        TextView mTvTime;
        TextView mTvMessage;
        Badge badge;

        ViewHolder(View itemView) {
            super(itemView);
            mRlBtn = itemView.findViewById(R.id.rlBtn);
            mIvHead = itemView.findViewById(R.id.ivHead);
            mTvName = itemView.findViewById(R.id.tvName);
            mTvTime = itemView.findViewById(R.id.tvTime);
            mTvMessage = itemView.findViewById(R.id.tvMessage);

            // The badge is bound to the avatar ImageView so it is positioned on that image.
            // Creating it here rather than in onBindViewHolder keeps one badge per row across
            // reuse.
            badge = new QBadgeView(mIvHead.getContext()).bindTarget(mIvHead);
            badge.setBadgeGravity(Gravity.END | Gravity.TOP);
            badge.stroke(Color.WHITE, 1, true);
            badge.setShowShadow(false);
            badge.setBadgePadding(8, true);
        }
    }
}
