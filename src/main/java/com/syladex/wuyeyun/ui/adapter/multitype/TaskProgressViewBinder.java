/*
 * Binds task progress entries as rows of a vertical timeline: a date, a "person:content" line, a
 * dot, and lines above and below the dot. The top line and the dot style depend on the holder's
 * adapter position. The bottom line depends on the adapter's item count. Each bind therefore reads
 * position and count, not the entry itself, to style the row.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.task.TaskProgress;

import me.drakeet.multitype.ItemViewBinder;

public class TaskProgressViewBinder extends ItemViewBinder<TaskProgress, TaskProgressViewBinder.ViewHolder> {

    /**
     * Adapter position styled as the timeline's first entry; the row here hides its top line and
     * uses the first-dot drawable. At position 2, the adapter holds two items before it.
     */
    private static final int TYPE_TOP = 2;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_task_progress, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TaskProgress taskProgress) {
        holder.mTvDate.setText(taskProgress.getBilldate());
        // Person and content are joined by a bare colon, e.g. "P" and "C" give "P:C".
        holder.mTvContent.setText(taskProgress.getPerson() + ":" + taskProgress.getContent());
        // Other positions get the layout's top line and dot back, so a recycled holder does not
        // keep the top row's look.
        if (holder.getAdapterPosition() == TYPE_TOP) {
            holder.mTvTopLine.setVisibility(View.INVISIBLE);
            holder.mTvDot.setBackgroundResource(R.drawable.timelline_dot_first);
        } else {
            holder.mTvTopLine.setVisibility(View.VISIBLE);
            // Replaces the drawable that the top-row branch may have set on this recycled holder
            // with a plain grey fill.
            holder.mTvDot.setBackgroundColor(Color.parseColor("#BDBDBD"));
        }
        // The last adapter position hides the bottom line, e.g. position 4 when there are 5 items.
        // Other rows turn it back on, because a recycled holder may have been the last row before.
        if (holder.getAdapterPosition() == getAdapter().getItemCount() - 1) {
            holder.mTvBottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvBottomLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected long getItemId(@NonNull TaskProgress item) {
        // Delegates to MultiType's default item id.
        return super.getItemId(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlBtn;
        TextView mTvTopLine;
        TextView mTvDot;
        TextView mTvBottomLine;
        TextView mTvDate;
        TextView mTvContent;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvTopLine = itemView.findViewById(R.id.tvTopLine);
            mTvDot = itemView.findViewById(R.id.tvDot);
            mTvBottomLine = itemView.findViewById(R.id.tvBottomLine);
            mTvDate = itemView.findViewById(R.id.tvDate);
            mTvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
