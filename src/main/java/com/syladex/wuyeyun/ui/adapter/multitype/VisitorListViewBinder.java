/*
 * Binds a visitor record to a row with visit date, visitor, host, house, and cause with remarks,
 * and hands the whole record to the listener on tap. The holder finds the views once in its
 * constructor. Each bind fills them with labelled text and installs a new click handler.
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
import com.syladex.wuyeyun.listener.SelectVisitorListListListener;
import com.syladex.wuyeyun.model.visitor.Visitor;

import me.drakeet.multitype.ItemViewBinder;

public class VisitorListViewBinder extends ItemViewBinder<Visitor, VisitorListViewBinder.ViewHolder> {

    /**
     * Receives the full Visitor object for the tapped row.
     */
    SelectVisitorListListListener listener;

    public VisitorListViewBinder(SelectVisitorListListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_visitor_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Visitor visitor) {
        holder.mTvDate.setText(visitor.getVisitordate());
        // The visitor name goes into the status view and the host into the name view; the labels
        // in the text, not the view names, tell what each shows.
        holder.mTvStatus.setText("来访人:" + visitor.getVisitorname());
        holder.mTvName.setText("拜访对象:" + visitor.getMaster());
        // The house value is shown with "分" appended, e.g. house "5" shows "5分".
        holder.mTvAddress.setText(visitor.getHouse() + "分");
        // Cause and remarks share one view on two labelled lines, split by the newline.
        holder.mTvTaskContent.setText("来访事由:" + visitor.getCause() + "\n备注:" + visitor.getRemarks());
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind replaces this handler, so the callback always gets the visitor the row
                // currently shows.
                listener.onSuccess(visitor);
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
