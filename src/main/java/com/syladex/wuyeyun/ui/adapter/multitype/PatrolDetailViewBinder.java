/*
 * Binds a Patrol record into an item_patrol row, showing its equipment name and inspection type,
 * location, executor and date range, then up to four status lines whose presence depends on the
 * record. onCreateViewHolder inflates the row and the ViewHolder caches its views by id.
 * onBindViewHolder runs on every reuse, so each optional line is shown or hidden explicitly rather
 * than left in the state of the row's previous item. Dates pass through
 * TimeComparisonUtils.dateTString before display.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.entity.Patrol;
import com.syladex.wuyeyun.utils.TimeComparisonUtils;

import me.drakeet.multitype.ItemViewBinder;

public class PatrolDetailViewBinder extends ItemViewBinder<Patrol, PatrolDetailViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected PatrolDetailViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_patrol, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PatrolDetailViewBinder.ViewHolder holder, @NonNull Patrol patrol) {
        // The patrol-number line is forced visible here and given no text, so it keeps whatever
        // text the layout defines.
        holder.mTvPatrolNo.setVisibility(View.VISIBLE);
        holder.mTvEquipName.setText("设备名称:" + patrol.getName() + "\t\t巡检类别:" + patrol.getInspecttype());
        holder.mTvEquipAddress.setText("设备位置:" + patrol.getAddress());
        holder.mTvEquipStaff.setText("执行人:" + patrol.getExecutor());
        // Start and end dates are formatted separately and joined with a tilde, giving the label,
        // then the start, then ~, then the end.
        holder.mTvDateperiod.setText("巡检日期:" + TimeComparisonUtils.dateTString(patrol.getStartdate()) + "~" + TimeComparisonUtils.dateTString(patrol.getEnddate()));
        // Applicant codes, as PatrolDetailAtPresenter writes them: "0" means finished on time, "2"
        // means not finished in time, and any other value, null included, hides the row. Each
        // branch sets visibility, so a recycled row never keeps the previous item's state.
        if ("0".equals(patrol.getApplicant())) {
            holder.mTvApplicant.setVisibility(View.VISIBLE);
            holder.mTvApplicant.setText("完成情况:按时完成");
        } else if ("2".equals(patrol.getApplicant())) {
            holder.mTvApplicant.setVisibility(View.VISIBLE);
            holder.mTvApplicant.setText("完成情况:未在规定时间内完成");
        } else {
            holder.mTvApplicant.setVisibility(View.GONE);
        }

        // State codes: "0" shows the equipment as abnormal and "1" as normal; any other value,
        // null included, hides the line. Comparing with the literal on the left keeps a null state
        // from throwing.
        if ("0".equals(patrol.getState())) {
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvState.setText("设备状态:异常");
        } else if ("1".equals(patrol.getState())) {
            holder.mTvState.setVisibility(View.VISIBLE);
            holder.mTvState.setText("设备状态:正常");
        } else {
            holder.mTvState.setVisibility(View.GONE);
        }

        // Only null hides the explanation; an empty string still shows the bare label.
        if(patrol.getExplain() != null){
            holder.mTvExplain.setVisibility(View.VISIBLE);
            holder.mTvExplain.setText("完成说明:"+patrol.getExplain());
        } else  {
            holder.mTvExplain.setVisibility(View.GONE);
        }

        // A null release time hides the line, so a recycled row never keeps an old time.
        if(patrol.getReleasetime() != null){
            holder.mTvReleasetime.setVisibility(View.VISIBLE);
            holder.mTvReleasetime.setText("完成时间:"+patrol.getReleasetime());
        } else {
            holder.mTvReleasetime.setVisibility(View.GONE);
        }

    }

    /**
     * Holds the row's text views, looked up once when the holder is created, so each bind only
     * sets text and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvPatrolNo;
        TextView mTvEquipName;
        TextView mTvEquipAddress;
        TextView mTvEquipStaff;
        TextView mTvDateperiod;
        TextView mTvApplicant;
        TextView mTvState;
        TextView mTvExplain;
        TextView mTvReleasetime;
        ViewHolder(View itemView) {
            super(itemView);
            mTvPatrolNo = itemView.findViewById(R.id.tvPatrolNo);
            mTvEquipName = itemView.findViewById(R.id.tvEquipName);
            mTvEquipAddress = itemView.findViewById(R.id.tvEquipAddress);
            mTvEquipStaff = itemView.findViewById(R.id.tvEquipStaff);
            mTvDateperiod = itemView.findViewById(R.id.tvDateperiod);
            mTvApplicant = itemView.findViewById(R.id.tvApplicant);
            mTvState = itemView.findViewById(R.id.tvState);
            mTvExplain = itemView.findViewById(R.id.tvExplain);
            mTvReleasetime = itemView.findViewById(R.id.tvReleasetime);
        }
    }
}
