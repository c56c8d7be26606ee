/*
 * Binds GoodsTraffic entries into item_goods_traffic_list rows and hands a tap on the row to
 * SelectGoodsTrafficListListListener.onSuccess with that entry.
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
import com.syladex.wuyeyun.listener.SelectGoodsTrafficListListListener;
import com.syladex.wuyeyun.model.GoodsTraffic;
import com.syladex.wuyeyun.utils.MyUtils;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsTrafficListViewBinder extends ItemViewBinder<GoodsTraffic, GoodsTrafficListViewBinder.ViewHolder> {
    SelectGoodsTrafficListListListener listener;

    public GoodsTrafficListViewBinder(SelectGoodsTrafficListListListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_goods_traffic_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,@NonNull GoodsTraffic goodsTraffic) {
        // The creation time goes in the date view, and the applicant and release time each get a
        // label prefix joined by plain concatenation.
        holder.mTvDate.setText(goodsTraffic.getMaketime());
        holder.mTvName.setText("申请人:" + goodsTraffic.getApplicant());
        holder.mTvAddress.setText("携出时间:" + goodsTraffic.getReleasetime());
        // One view holds two lines: the labelled house value after
        // MyUtils.accordDiagonalSwitchString, a newline, then the labelled goods being taken out.
        holder.mTvTaskContent.setText("申请房间:" + MyUtils.accordDiagonalSwitchString(goodsTraffic.getHouse()) + "\n携出物品:" + goodsTraffic.getReleasegoods());
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound entry is passed whole, so the listener does not depend on the row's
                // adapter position.
                listener.onSuccess(goodsTraffic);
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

        /**
         * Views are resolved once per holder, so binding only sets text and the listener.
         */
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
