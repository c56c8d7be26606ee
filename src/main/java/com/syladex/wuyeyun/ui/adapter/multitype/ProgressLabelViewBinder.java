/*
 * Renders a ProgressLabel as a single-line heading in an item_task_progress_label row.
 * onCreateViewHolder inflates the layout, the ViewHolder finds the text view once, and each bind
 * rewrites that text; no click handling is attached.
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
import com.syladex.wuyeyun.model.ProgressLabel;

import me.drakeet.multitype.ItemViewBinder;

//任务进度标题
public class ProgressLabelViewBinder extends ItemViewBinder<ProgressLabel, ProgressLabelViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ProgressLabelViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_task_progress_label, parent, false);
        return new ProgressLabelViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ProgressLabelViewBinder.ViewHolder holder, @NonNull ProgressLabel progressLabel) {
        // Joins the name, the progress label and the state, so a label named Repair with state
        // Done reads Repair进度:Done; a null part prints as null.
        holder.mTvTaskProgress.setText(progressLabel.getName()+"进度:"+progressLabel.getState());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlBtn;
        TextView mTvTaskProgress;
        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvTaskProgress = itemView.findViewById(R.id.tvTaskProgress);
        }
    }
}
