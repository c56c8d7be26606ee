/*
 * Binds Personnel entries as department rows in item_personnel, showing getDept as the name and a
 * selected or unselected state from isSelect. Two kinds of tap are told apart. The check icon goes
 * to SelectPersonnelListener.onSelectPersonnel, and the rest of the row goes to
 * SelectDepartmentListener.onSuccess, each with the item and its current adapter position.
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
import com.syladex.wuyeyun.listener.SelectDepartmentListener;
import com.syladex.wuyeyun.listener.SelectPersonnelListener;
import com.syladex.wuyeyun.model.Personnel;

import me.drakeet.multitype.ItemViewBinder;

public class DepartmentViewBinder extends ItemViewBinder<Personnel, DepartmentViewBinder.ViewHolder> {
    SelectPersonnelListener listener;
    SelectDepartmentListener selectDepartmentListener;

    public DepartmentViewBinder(SelectPersonnelListener listener, SelectDepartmentListener selectDepartmentListener) {
        this.listener = listener;
        this.selectDepartmentListener = selectDepartmentListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_personnel, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull Personnel personnel) {
        // The department name fills the view named for a user name, so this binder reuses the
        // personnel row for departments.
        holder.mTvUsername.setText(personnel.getDept());
        // The icon and the state label are set together from the flag on each bind; the label
        // reads selected or not selected.
        if (personnel.isSelect()) {
            holder.mIvSelect.setImageResource(R.mipmap.ic_select_press);
            holder.mTvWorkState.setText("已选择");
        } else {
            holder.mIvSelect.setImageResource(R.mipmap.ic_select_normal);
            holder.mTvWorkState.setText("未选择");
        }
        // Unlike BuildViewBinder, this click does not change isSelect itself; the listener owns
        // that change and any redraw.
        holder.mIvSelect.setOnClickListener(new View.OnClickListener() {

            /**
             * holder.getAdapterPosition()返回的是当前位置的具体的Item位置
             * @param view
             */
            @Override
            public void onClick(View view) {
                listener.onSelectPersonnel(personnel, holder.getAdapterPosition());
            }
        });
        // A tap on the check icon is taken by the icon's own listener, so only taps elsewhere on
        // the row reach this one.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectDepartmentListener.onSuccess(personnel, holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvUsername;
        TextView mTvWorkState;
        ImageView mIvSelect;
        RelativeLayout mLlBtn;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvUsername = itemView.findViewById(R.id.tvUsername);
            mTvWorkState = itemView.findViewById(R.id.tvWorkState);
            mIvSelect = itemView.findViewById(R.id.ivSelect);
        }
    }
}
