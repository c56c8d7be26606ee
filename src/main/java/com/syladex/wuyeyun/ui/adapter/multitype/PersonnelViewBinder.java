/*
 * Binds a Personnel entry into an item_personnel row showing the username, department and a
 * selection icon, and forwards taps to the SelectPersonnelListener given to the constructor. The
 * binder never changes isSelect() itself; the icon only follows the flag on the next bind.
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
import com.syladex.wuyeyun.listener.SelectPersonnelListener;
import com.syladex.wuyeyun.model.Personnel;

import me.drakeet.multitype.ItemViewBinder;

//人员列表适配器
public class PersonnelViewBinder extends ItemViewBinder<Personnel, PersonnelViewBinder.ViewHolder> {

    SelectPersonnelListener listener;

    public PersonnelViewBinder(SelectPersonnelListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected PersonnelViewBinder.ViewHolder onCreateViewHolder( @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_personnel, parent, false);
        return new PersonnelViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PersonnelViewBinder.ViewHolder holder, @NonNull Personnel personnel) {
        holder.mTvUsername.setText(personnel.getUsername());
        // Both branches set an image, so a recycled row never keeps the previous person's
        // selection mark.
        if (personnel.isSelect()) {
            holder.mIvSelect.setImageResource(R.mipmap.ic_select_press);
        } else {
            holder.mIvSelect.setImageResource(R.mipmap.ic_select_normal);
        }
        holder.mTvWorkState.setText(personnel.getDept());

        // The position is read when the tap happens, not at bind time, so it stays right after
        // inserts or removals above the row. RecyclerView returns NO_POSITION (-1) if the row is
        // no longer in the adapter.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectPersonnel(personnel,holder.getAdapterPosition());
            }
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLlBtn;
        TextView mTvUsername;
        TextView mTvWorkState;
        ImageView mIvSelect;
        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvUsername = itemView.findViewById(R.id.tvUsername);
            mTvWorkState = itemView.findViewById(R.id.tvWorkState);
            mIvSelect = itemView.findViewById(R.id.ivSelect);
        }
    }
}
