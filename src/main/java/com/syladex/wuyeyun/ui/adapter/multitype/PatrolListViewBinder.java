/*
 * Binds a Patrol into an item_patrol_list row and reports taps to the SelectPatrolListener
 * supplied at construction. Each bind writes the name, inspection type and formatted date range,
 * and installs a click handler for the bound record. It marks the row when
 * TimeComparisonUtils.judgeTimeIsToday accepts the start and end dates, and shows or hides the
 * explanation line.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.listener.SelectPatrolListener;
import com.syladex.wuyeyun.utils.TimeComparisonUtils;

import me.drakeet.multitype.ItemViewBinder;

public class PatrolListViewBinder extends ItemViewBinder<Patrol, PatrolListViewBinder.ViewHolder> {

    /**
     * Receives the tapped Patrol; it is dereferenced on every click, so the constructor needs a
     * non-null listener.
     */
    SelectPatrolListener listener;

    public PatrolListViewBinder(SelectPatrolListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected PatrolListViewBinder.ViewHolder onCreateViewHolder( @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_patrol_list, parent, false);
        return new PatrolListViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PatrolListViewBinder.ViewHolder holder, @NonNull Patrol patrol) {
        holder.mTvAddress.setText("巡检名称:"+patrol.getName()+"\t\t巡检类别:"+patrol.getInspecttype());
        holder.mTvDateperiod.setText("巡检时间:"+ TimeComparisonUtils.dateTString(patrol.getStartdate())+"~"+TimeComparisonUtils.dateTString(patrol.getEnddate()));

        // A new handler is set on each bind and captures this bind's patrol, so after recycling a
        // tap reports the record now shown, not an earlier one.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSuccess(patrol);
            }
        });
        // INVISIBLE rather than GONE keeps the today marker's space in the layout whether or not
        // it shows.
        if(TimeComparisonUtils.judgeTimeIsToday(patrol.getStartdate(),patrol.getEnddate())){
            holder.mTvToday.setVisibility(View.VISIBLE);
        } else {
            holder.mTvToday.setVisibility(View.INVISIBLE);
        }
        // An empty explain shows a "not filled in" text rather than a bare label; a null explain
        // hides the line, so a recycled row never keeps the previous item's explain.
        if(patrol.getExplain() != null ){
            if("".equals(patrol.getExplain())){
                holder.mTvExplain.setText("完成说明:未填写");
            } else {
                holder.mTvExplain.setText("完成说明:"+patrol.getExplain());
            }
            holder.mTvExplain.setVisibility(View.VISIBLE);
        } else {
            holder.mTvExplain.setVisibility(View.GONE);
        }
    }



    /**
     * Caches the row's views by id when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlBtn;
        TextView mTvAddress;
        TextView mTvDateperiod;
        TextView mTvExplain;
        ImageView mIvImage1;
        ImageView mIvImage2;
        TextView mTvToday;
        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvAddress = itemView.findViewById(R.id.tvAddress);
            mTvDateperiod = itemView.findViewById(R.id.tvDateperiod);
            mTvExplain = itemView.findViewById(R.id.tvExplain);
            mIvImage1 = itemView.findViewById(R.id.ivImage1);
            mIvImage2 = itemView.findViewById(R.id.ivImage2);
            mTvToday = itemView.findViewById(R.id.tvToday);
        }
    }

}
