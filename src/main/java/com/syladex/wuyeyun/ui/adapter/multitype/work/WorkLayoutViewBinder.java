/*
 * Binds a Work to a settings row showing its icon, its title and a switch that reflects whether
 * the entry is visible. Icon and title come from parallel AppConst arrays indexed by the work's
 * id. A tap on the switch is passed to the listener as the row's adapter position.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.work;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.entity.Work;
import com.syladex.wuyeyun.listener.AdapterListener;
import com.syladex.wuyeyun.utils.MyUtils;

import me.drakeet.multitype.ItemViewBinder;

public class WorkLayoutViewBinder extends ItemViewBinder<Work, WorkLayoutViewBinder.ViewHolder> {

    AdapterListener mListener;

    public WorkLayoutViewBinder(AdapterListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_work_layout, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Work work) {
        // Ids are treated as 1-based: id 1 reads element 0 of mImage and mTitle, so an id of 0 or
        // one past the arrays' length throws ArrayIndexOutOfBoundsException.
        holder.mIvImage.setImageResource(AppConst.mImage[new Long(work.getId()).intValue() - 1]);
        holder.mTvName.setText(MyUtils.getString(AppConst.mTitle[new Long(work.getId()).intValue() - 1]));
        // Only the value 1 checks the switch; 0 or any other value leaves it unchecked, which also
        // resets the state a recycled holder carried over.
        if (work.getIsVisible() == 1) {
            holder.mStOpenOrClose.setChecked(true);
        } else {
            holder.mStOpenOrClose.setChecked(false);
        }
        // Binding never writes the switch's new state back into work, so a later rebind shows
        // getIsVisible() again.
        holder.mStOpenOrClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImage; // 图标
        TextView mTvName; // 标题
        Switch mStOpenOrClose; // 是否显示

        ViewHolder(View itemView) {
            super(itemView);
            mIvImage = itemView.findViewById(R.id.ivImage);
            mTvName = itemView.findViewById(R.id.tvName);
            mStOpenOrClose = itemView.findViewById(R.id.stOpenOrClose);
        }

    }

}
