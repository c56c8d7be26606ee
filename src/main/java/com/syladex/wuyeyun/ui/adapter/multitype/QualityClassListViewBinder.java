/*
 * Lists quality-check classes in item_quality_class rows, each showing the class name, its item
 * count with a 项 suffix and its score with a 分 suffix. Taps pass only the class id and name, not
 * the whole QualityClass, to the SelectQualityClassListListener given at construction.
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
import com.syladex.wuyeyun.listener.SelectQualityClassListListener;
import com.syladex.wuyeyun.model.quality.QualityClass;

import me.drakeet.multitype.ItemViewBinder;

public class QualityClassListViewBinder extends ItemViewBinder<QualityClass, QualityClassListViewBinder.ViewHolder> {

    /**
     * Target of row taps; set once and shared by every row.
     */
    SelectQualityClassListListener listener;

    public QualityClassListViewBinder(SelectQualityClassListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected QualityClassListViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_quality_class, parent, false);
        return new QualityClassListViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull QualityClassListViewBinder.ViewHolder holder, @NonNull QualityClass qualityClass) {
        holder.mTvClassname.setText(qualityClass.getClassname());
        // Concatenation turns the item count and score into text, so 12 items and a score of 95
        // read 12项 and 95分.
        holder.mTvItem.setText(qualityClass.getItem() + "项");
        holder.mTvScore.setText(qualityClass.getScore() + "分");

        // The handler is replaced on each bind and closes over this bind's class, so a recycled
        // row reports the class it currently shows.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuccess(qualityClass.getClassid(),qualityClass.getClassname());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlBtn;
        TextView mTvClassname;
        TextView mTvItem;
        TextView mTvScore;
        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvClassname = itemView.findViewById(R.id.tvClassname);
            mTvItem = itemView.findViewById(R.id.tvItem);
            mTvScore = itemView.findViewById(R.id.tvScore);
        }
    }
}
