/*
 * Binds Personnel entries for a multitype list. A person row carries a delete icon, and an entry
 * with an empty user id or name acts as the add button. Both actions report through
 * SelectDeletePersonnelListener.onSuccess: the person for a delete, null for an add.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectDeletePersonnelListener;
import com.syladex.wuyeyun.model.Personnel;

import me.drakeet.multitype.ItemViewBinder;

public class AddPersonnelListViewBinder extends ItemViewBinder<Personnel, AddPersonnelListViewBinder.ViewHolder> {
    SelectDeletePersonnelListener listener;

    public AddPersonnelListViewBinder(SelectDeletePersonnelListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,@NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_add_personnel, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Personnel personnel) {
        // Both fields must differ from the empty string for a person row; a null value is not
        // equal to "", so it still counts as filled.
        if (!"".equals(personnel.getUserid()) && !"".equals(personnel.getUsername())) {
            holder.mIvHead.setImageResource(R.mipmap.ic_no_head);
            holder.mTvName.setText(personnel.getDept() + "\n" + personnel.getUsername());
            holder.mIvDelete.setVisibility(View.VISIBLE);
            // A recycled add slot must not keep its add click on a person's row.
            holder.mLlBtn.setOnClickListener(null);
            holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-null argument tells the listener which person's delete icon was
                    // tapped.
                    listener.onSuccess(personnel);
                }
            });
        } else {
            holder.mIvHead.setImageResource(R.mipmap.ic_add_personnel);
            holder.mTvName.setText("");
            holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Null is the signal for the add action, as opposed to the person passed on
                    // delete.
                    listener.onSuccess(null);
                }
            });
            // GONE hides the icon and frees its space, and a hidden icon takes no taps, so a
            // delete listener left from an earlier person bind cannot fire here.
            holder.mIvDelete.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvName;
        ImageView mIvDelete;
        RelativeLayout mLlBtn;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mIvHead = itemView.findViewById(R.id.ivHead);
            mTvName = itemView.findViewById(R.id.tvName);
            mIvDelete = itemView.findViewById(R.id.ivDelete);
        }
    }
}
