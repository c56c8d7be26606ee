/*
 * Renders MessageList entries in the item_message_push row with the same title on every row, plus
 * a content line and a read-state marker, and forwards taps to an AdapterListener. The title and
 * listener are fixed at construction. Each bind sets the text and reinstalls click handlers on
 * both the detail link and the whole row, and both report the same position.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.AdapterListener;
import com.syladex.wuyeyun.model.message.MessageList;

import me.drakeet.multitype.ItemViewBinder;

public class MessageListViewBinder extends ItemViewBinder<MessageList, MessageListViewBinder.ViewHolder> {

    private String title;
    private AdapterListener listener;
    public MessageListViewBinder(AdapterListener listener, String title){
        this.listener = listener;
        this.title = title;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_message_push, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull MessageList messageList) {
        holder.mTvTip.setText(title);
        holder.mTvContent.setText(messageList.getMessagecontent());

        holder.mTvLookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so it follows
                // inserts and removals made after binding.
                listener.onClick(holder.getAdapterPosition());
            }
        });

        // A lookover of 0 marks the message unread; any other value, including a negative one,
        // takes the read branch.
        if(messageList.getLookover()==0){
            holder.mTvDate.setText("未读");
        }else{
            // The text is cleared so the hint shows, because a TextView displays its hint only
            // while its text is empty. Without this, a recycled row that was unread would keep the
            // old label.
            holder.mTvDate.setText("");
            holder.mTvDate.setHint("已读");
        }

        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mLlBtn;
        TextView mTvTip;
        TextView mTvDate;
        TextView mTvContent;
        TextView mTvLookDetail;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvTip = itemView.findViewById(R.id.tvTip);
            mTvDate = itemView.findViewById(R.id.tvDate);
            mTvContent = itemView.findViewById(R.id.tvContent);
            mTvLookDetail = itemView.findViewById(R.id.tvLookDetail);
        }
    }
}
