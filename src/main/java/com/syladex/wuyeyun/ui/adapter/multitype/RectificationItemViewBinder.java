/*
 * Binds a rectification item to a list row that shows its progress, item name, score and content,
 * and passes the tapped item to the listener given at construction. MultiType calls
 * onCreateViewHolder to inflate a row and find its views once. It then calls onBindViewHolder each
 * time that row shows an item, refilling every text view and replacing the click handler. The
 * holder also keeps one red span that it reuses across binds.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectRectificationItemListener;
import com.syladex.wuyeyun.model.rectification.RectificationItem;

import me.drakeet.multitype.ItemViewBinder;

public class RectificationItemViewBinder extends ItemViewBinder<RectificationItem, RectificationItemViewBinder.ViewHolder> {

    /**
     * Receives the whole bound item when a row is tapped; it is read only inside the click
     * handlers.
     */
    SelectRectificationItemListener listener;

    public RectificationItemViewBinder(SelectRectificationItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_rectification_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final RectificationItem rectificationItem) {
        // An empty state clears the line, so a recycled holder never keeps another item's state.
        if (!"".equals(rectificationItem.getState())) {
            // The prefix "整改进度: " is six characters (four characters, a colon and a space), so the
            // span starts at index 6. For a three-character state the builder holds nine
            // characters and the span covers 6 to 9.
            SpannableStringBuilder builder = new SpannableStringBuilder("整改进度: " + rectificationItem.getState());
            // Colour everything after the "整改进度: " prefix
            builder.setSpan(holder.redSpan, 6, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvState.setText(builder);
        } else {
            holder.mTvState.setText("");
        }
        holder.mTvItemName.setText("项目名称: " + rectificationItem.getItemname());
        // Score and full score are joined with a slash and a unit, e.g. score 8 and allscore 10
        // give "8/10分".
        holder.mTvScore.setText(rectificationItem.getScore() + "/" + rectificationItem.getAllscore() + "分");
        // As with state, empty content clears the line.
        if (!"".equals(rectificationItem.getContent()))
            holder.mTvContent.setText("整改内容: " + rectificationItem.getContent());
        else
            holder.mTvContent.setText("");
        // Each bind installs a new handler, so a recycled row always reports the item it currently
        // shows rather than an earlier one.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuccess(rectificationItem);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlBtn;
        TextView mTvState;
        TextView mTvItemName;
        TextView mTvScore;
        TextView mTvContent;

        /**
         * One span object per holder, attached to a new builder on every bind of this holder's
         * state line.
         */
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvState = itemView.findViewById(R.id.tvState);
            mTvItemName = itemView.findViewById(R.id.tvItemName);
            mTvScore = itemView.findViewById(R.id.tvScore);
            mTvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
