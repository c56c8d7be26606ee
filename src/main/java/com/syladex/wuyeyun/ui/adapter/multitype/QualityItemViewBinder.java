/*
 * Binds a QualityItem into an item_quality_item row with its name and, when present, its score,
 * and hands the whole item to the SelectQualityItemListener on tap. Unlike the class and bill
 * lists, the score text is guarded, so a missing score leaves the field blank instead of printing
 * a suffix alone.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectQualityItemListener;
import com.syladex.wuyeyun.model.quality.QualityItem;

import me.drakeet.multitype.ItemViewBinder;

public class QualityItemViewBinder extends ItemViewBinder<QualityItem, QualityItemViewBinder.ViewHolder> {

    SelectQualityItemListener listener;

    public QualityItemViewBinder(SelectQualityItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected QualityItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_quality_item, parent, false);
        return new QualityItemViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull QualityItemViewBinder.ViewHolder holder, @NonNull QualityItem qualityItem) {
        holder.mTvItemName.setText(qualityItem.getItemname());
        // An item without a score shows no score, also on a recycled row.
        if(!TextUtils.isEmpty(qualityItem.getScore())) {
            holder.mTvScore.setText(qualityItem.getScore() + "分");
        } else {
            holder.mTvScore.setText("");
        }
        // Set anew on every bind, so a tap reports the item bound last to this holder.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuccess(qualityItem);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlBtn;
        TextView mTvItemName;
        TextView mTvScore;
        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvItemName = itemView.findViewById(R.id.tvItemName);
            mTvScore = itemView.findViewById(R.id.tvScore);
        }
    }
}
