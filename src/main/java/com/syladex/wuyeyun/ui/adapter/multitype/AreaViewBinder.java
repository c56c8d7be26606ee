/*
 * Binds Build entries to item_area rows that show the building name, and reports a tap on the row
 * to SelectAreaListener.onNextArea with the bound Build.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectAreaListener;
import com.syladex.wuyeyun.model.Build;

import me.drakeet.multitype.ItemViewBinder;

public class AreaViewBinder extends ItemViewBinder<Build, AreaViewBinder.ViewHolder> {
    SelectAreaListener listener;
    public AreaViewBinder(SelectAreaListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,@NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_area, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Build build) {
        // The row shows only getBuild; each bind installs a fresh listener, so a recycled row
        // reports the Build it now holds.
        holder.mTvCommunityName.setText(build.getBuild());
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Build captured here is the one that was bound, not one looked up by
                // position, so the listener needs no adapter index.
                listener.onNextArea(build);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCommunityName;
        RelativeLayout mLlBtn;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvCommunityName = itemView.findViewById(R.id.tvCommunityName);
        }
    }
}
