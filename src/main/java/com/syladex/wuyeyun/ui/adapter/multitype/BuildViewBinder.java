/*
 * Binds selectable Build rows. The check icon mirrors Build.isSelect, and a tap on the row flips
 * that flag on the model. The tap then reports the change, with the row's current adapter
 * position, through SelectCommunityListener.onAdd or onRemove.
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
import com.syladex.wuyeyun.listener.SelectCommunityListener;
import com.syladex.wuyeyun.model.Build;

import me.drakeet.multitype.ItemViewBinder;

public class BuildViewBinder extends ItemViewBinder<Build, BuildViewBinder.ViewHolder> {
    SelectCommunityListener listener;

    public BuildViewBinder(SelectCommunityListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_build, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull Build build) {
        // The icon is set only here, so after a tap it changes when the row is bound again rather
        // than at once.
        if (build.isSelect()) {
            holder.mIvSelect.setImageResource(R.mipmap.ic_select_press);
        } else {
            holder.mIvSelect.setImageResource(R.mipmap.ic_select_normal);
        }
        holder.mTvCommunityName.setText(build.getBuild());
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped before the listener runs, so onAdd sees isSelect true and
                // onRemove sees false; tapping a selected row sets false and calls onRemove.
                if (build.isSelect()) {
                    build.setSelect(false);
                    // The position is read at tap time, so it stays correct after rows above have
                    // moved.
                    listener.onRemove(build, holder.getAdapterPosition());
                } else {
                    build.setSelect(true);
                    listener.onAdd(build, holder.getAdapterPosition());
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSelect;
        TextView mTvCommunityName;
        RelativeLayout mLlBtn;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mIvSelect = itemView.findViewById(R.id.ivSelect);
            mTvCommunityName = itemView.findViewById(R.id.tvCommunityName);
        }
    }
}
