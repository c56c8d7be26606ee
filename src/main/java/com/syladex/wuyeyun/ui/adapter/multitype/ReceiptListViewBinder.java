/*
 * Fills an item_receipt_list row from a ReceiptList with its type, bill date and content, each set
 * straight from its getter with no label. A tap passes the bill id together with the bill's state
 * to the SelectReceiptListListener given to the constructor, so the receiver gets both without the
 * whole record.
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
import com.syladex.wuyeyun.listener.SelectReceiptListListener;
import com.syladex.wuyeyun.model.ReceiptList;

import me.drakeet.multitype.ItemViewBinder;

public class ReceiptListViewBinder extends ItemViewBinder<ReceiptList, ReceiptListViewBinder.ViewHolder> {

    /**
     * Shared by every row's click handler.
     */
    SelectReceiptListListener listener;

    public ReceiptListViewBinder(SelectReceiptListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ReceiptListViewBinder.ViewHolder onCreateViewHolder( @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_receipt_list, parent, false);
        return new ReceiptListViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ReceiptListViewBinder.ViewHolder holder, @NonNull ReceiptList receiptList) {

        holder.mTvReceiptType.setText(receiptList.getType());
        holder.mTvBillDate.setText(receiptList.getBilldate());
        // The content is shown in the view cached as mTvContact.
        holder.mTvContact.setText(receiptList.getContent());

        // A new handler per bind captures this receiptList, so the id and state always belong to
        // the row's current record.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuccess(receiptList.getBillid(), receiptList.getState());
            }
        });

    }


    /**
     * Caches the row's views by id when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlBtn;
        TextView mTvReceiptType;
        TextView mTvBillDate;
        TextView mTvContact;
        TextView mTvDetails;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvReceiptType = itemView.findViewById(R.id.tvReceiptType);
            mTvBillDate = itemView.findViewById(R.id.tvBillDate);
            mTvContact = itemView.findViewById(R.id.tvContact);
            mTvDetails = itemView.findViewById(R.id.tvDetails);
        }
    }
}
