/*
 * Renders one meter row of a meter-reading list inside a MultiType adapter. onCreateViewHolder
 * inflates item_meter once per recycled row, the ViewHolder caches its four views, and
 * onBindViewHolder fills them from a Meter each time the row is shown. A tap on the row's button
 * area is handed to the SelectMeterListener passed in at construction, but only for a meter that
 * has no current reading yet.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.energy_read;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectMeterListener;
import com.syladex.wuyeyun.model.meter.Meter;

import me.drakeet.multitype.ItemViewBinder;

public class EnergyMeterViewBinder extends ItemViewBinder<Meter, EnergyMeterViewBinder.ViewHolder> {

    /**
     * Called directly from the click handler set in onBindViewHolder, so the constructor argument
     * must be non-null before any row is tapped.
     */
    SelectMeterListener listener;
    private boolean isWrite;

    public EnergyMeterViewBinder(SelectMeterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_meter, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Meter meter) {

        if (!"".equals(meter.getMeterno())) {
            holder.mTvInstrumentNumber.setText("表号："+meter.getMeterno());
        }
        // Both checks write the same TextView, so when the name is non-empty it replaces the
        // number text set just above.
        if (!"".equals(meter.getMetername())) {
            holder.mTvInstrumentNumber.setText("表名："+meter.getMetername());
        }
        // An empty current reading means the meter is still to be read, so the previous reading is
        // shown as text. Otherwise the current reading goes into the hint and the text is emptied,
        // because a TextView shows its hint only while its text is empty.
        if ("".equals(meter.getThisdegrees())) {
            holder.mTvRecord.setText("上次抄表数："+meter.getLastdegrees());
        }else {
            holder.mTvRecord.setHint("本次抄表数："+meter.getThisdegrees());
            holder.mTvRecord.setText("");
        }
        // A blank address clears the line, so a recycled row never shows another meter's address.
        if (!"".equals(meter.getMeteraddress())) {
            holder.mTvAddress.setText("地址: "+meter.getMeteraddress());
        } else {
            holder.mTvAddress.setText("");
        }

        // A fresh handler is attached on every bind so a recycled row reports the meter it now
        // shows; the tap is ignored once a current reading exists, matching the branch above.
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (("".equals(meter.getThisdegrees()))) {
                    listener.onSuccess(meter);
                }
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlBtn;
        TextView mTvInstrumentNumber;
        TextView mTvRecord;
        TextView mTvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvInstrumentNumber = itemView.findViewById(R.id.tvInstrumentNumber);
            mTvRecord = itemView.findViewById(R.id.tvRecord);
            mTvAddress = itemView.findViewById(R.id.tvAddress);
        }
    }
}
