/*
 * Binds a task to a row with its bill date, state, person and content, and passes the whole task
 * to the listener on tap. The holder looks up the views once in its constructor. Each bind refills
 * the four texts and replaces the click handler.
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
import com.syladex.wuyeyun.listener.SelectTaskListListener;
import com.syladex.wuyeyun.model.task.Task;

import me.drakeet.multitype.ItemViewBinder;

public class TaskListViewBinder extends ItemViewBinder<Task, TaskListViewBinder.ViewHolder> {

    /**
     * Receives the tapped Task object itself, so the handler can read any of its fields.
     */
    SelectTaskListListener listener;

    public TaskListViewBinder(SelectTaskListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_task_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Task task) {
        // All four texts are set on every bind, so a recycled row shows no text left from its
        // previous task.
        holder.mTvDate.setText(task.getBilldate());
        holder.mTvStatus.setText(task.getState());
        holder.mTvName.setText(task.getPerson());
        holder.mTvTaskContent.setText(task.getContent());
        // A new handler per bind keeps the click tied to the task the row shows now.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuccess(task);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlBtn;
        TextView mTvDate;
        TextView mTvStatus;
        TextView mTvName;
        TextView mTvAddress;
        TextView mTvTaskContent;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvDate = itemView.findViewById(R.id.tvDate);
            mTvStatus = itemView.findViewById(R.id.tvStatus);
            mTvName = itemView.findViewById(R.id.tvName);
            mTvAddress = itemView.findViewById(R.id.tvAddress);
            mTvTaskContent = itemView.findViewById(R.id.tvTaskContent);
        }
    }

}
