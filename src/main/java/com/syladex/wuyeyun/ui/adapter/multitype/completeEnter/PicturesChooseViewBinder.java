/*
 * Shows an image-picker grid as one row of a MultiType list by placing a caller-supplied
 * GridImageAdapter in a nested RecyclerView. The caller owns both the selected-media list and the
 * adapter, and this binder keeps the references it is given, so the grid shows whatever the caller
 * has put in selectList. The PicturesChoose item itself is never read.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.completeEnter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.completeEnter.PicturesChoose;
import com.syladex.wuyeyun.ui.adapter.FullyGridLayoutManager;
import com.syladex.wuyeyun.ui.adapter.GridImageAdapter;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class PicturesChooseViewBinder extends ItemViewBinder<PicturesChoose, PicturesChooseViewBinder.ViewHolder> {
    /**
     * The reference received in the constructor; it is passed to the adapter again on every bind.
     */
    List<LocalMedia> selectList;
    BaseActivity mContext;
    private GridImageAdapter adapter;

    public PicturesChooseViewBinder(BaseActivity activity, List<LocalMedia> selectList, GridImageAdapter adapter) {
        mContext = activity;
        this.selectList = selectList;
        this.adapter = adapter;

    }

    @NonNull
    @Override
    protected PicturesChooseViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.include_image_picker, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PicturesChoose picturesChoose) {
        adapter.setList(selectList);
        // Sets the limit to 2 on every bind, replacing any limit the caller gave the adapter.
        adapter.setSelectMax(2);
        // A single adapter instance serves every holder this binder binds.
        holder.mRecyclerView.setAdapter(adapter);
        // A new four-column, vertical, non-reversed layout manager replaces the old one on each
        // bind.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext,
                4, GridLayoutManager.VERTICAL, false);
        holder.mRecyclerView.setLayoutManager(manager);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
