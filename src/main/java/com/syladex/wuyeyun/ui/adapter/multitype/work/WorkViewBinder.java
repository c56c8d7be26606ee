/*
 * Binds a Work to a worktable card showing its icon, its title and a red badge count. Each holder
 * builds its badge once, attached to the icon view, and every bind only updates the number from
 * getMessage(). A tap on the card reports the adapter position to the listener.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.work;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.entity.Work;
import com.syladex.wuyeyun.listener.AdapterListener;
import com.syladex.wuyeyun.utils.MyUtils;

import me.drakeet.multitype.ItemViewBinder;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class WorkViewBinder extends ItemViewBinder<Work, WorkViewBinder.ViewHolder> {

    AdapterListener mListener;

    public WorkViewBinder(AdapterListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_worktable_work, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Work work) {
        // Same 1-based lookup as the settings row: id 1 reads index 0 of mImage and mTitle.
        holder.mIvImage.setImageResource(AppConst.mImage[new Long(work.getId()).intValue() - 1]);
        holder.mTvName.setText(MyUtils.getString(AppConst.mTitle[new Long(work.getId()).intValue() - 1]));
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClick(holder.getAdapterPosition());
            }
        });
        // Set on every bind so a recycled holder never keeps the previous item's count.
        holder.badge.setBadgeNumber(work.getMessage());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mLlBtn; // 卡片
        ImageView mIvImage; // 图标
        TextView mTvName; // 标题
        Badge badge; // 小红点
        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mIvImage = itemView.findViewById(R.id.ivImage);
            mTvName = itemView.findViewById(R.id.tvName);
            // Built in the holder rather than in onBindViewHolder, so each card gets exactly one
            // badge on its icon, reused across binds.
            badge = new QBadgeView(mIvImage.getContext()).bindTarget(mIvImage);
            badge.setBadgeGravity(Gravity.END|Gravity.TOP);
            // In the library's stroke and setBadgePadding calls the boolean marks the sizes as dp
            // values, giving a 1 dp white outline and 6 dp padding.
            badge.stroke(Color.WHITE, 1, true);
            badge.setShowShadow(true);
            badge.setBadgePadding(6, true);
        }

    }

}
