/*
 * Shows one Quality bill per item_quality row: bill number, building name, item count, score and a
 * rectification tag. Taps send the bill id and building name to the SelectQualityListener passed
 * in at construction, which the binder stores and reuses for every row.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectQualityListener;
import com.syladex.wuyeyun.model.quality.Quality;

import me.drakeet.multitype.ItemViewBinder;

public class QualityListViewBinder extends ItemViewBinder<Quality, QualityListViewBinder.ViewHolder> {

    SelectQualityListener listener;

    public QualityListViewBinder(SelectQualityListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected QualityListViewBinder.ViewHolder onCreateViewHolder( @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_quality, parent, false);
        return new QualityListViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull QualityListViewBinder.ViewHolder holder, @NonNull Quality quality) {
        holder.mTvBillNo.setText("单号：" + quality.getBillno());
        // Only the string "1" shows the rectification tag; any other value, null included, hides
        // it. Because both branches set visibility, a recycled row never keeps a stale tag.
        if ("1".equals(quality.getRectification())) {
            holder.mIsNeedRectification.setVisibility(View.VISIBLE);
        } else {
            holder.mIsNeedRectification.setVisibility(View.GONE);
        }
        holder.mTvBuildName.setText(quality.getBuildname());
        holder.mTvItem.setText(quality.getItem()+"项");
        // Item count and score are concatenated with 项 and 分, so 5 and 88 display as 5项 and 88分.
        holder.mTvScore.setText(quality.getScore()+"分");

        // Captures this bind's quality, so the reported id and name always match the bill
        // currently shown in the row.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuccess(quality.getBillid(),quality.getBuildname());
            }
        });

    }

    /**
     * Looks up the row's views once per holder, so binds only set text, visibility and the click
     * handler.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        LinearLayout mLlBtn;
        TextView mTvBillNo;
        TextView mTvBuildName;
        TextView mIsNeedRectification;
        TextView mTvItem;
        TextView mTvScore;
        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvBillNo = itemView.findViewById(R.id.tvBillNo);
            mTvBuildName = itemView.findViewById(R.id.tvBuildName);
            mIsNeedRectification = itemView.findViewById(R.id.isNeedRectification);
            mTvItem = itemView.findViewById(R.id.tvItem);
            mTvScore = itemView.findViewById(R.id.tvScore);
        }
    }

}
