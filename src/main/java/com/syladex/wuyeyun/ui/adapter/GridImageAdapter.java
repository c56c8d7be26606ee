/*
 * Shows a list of LocalMedia as image cells followed by one add cell while the list is shorter
 * than selectMax, and reports taps to one listener. The add cell sits at index list.size(), where
 * getItemViewType marks it TYPE_CAMERA so onBindViewHolder gives it the add icon. A delete tap
 * removes the item from the list held here and notifies the RecyclerView, while add and preview
 * taps go only to the listener.
 */
package com.syladex.wuyeyun.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.syladex.wuyeyun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chosen images that ends in an "add" slot while fewer than selectMax are chosen. Picking,
 * previewing and the reaction to a deletion are left to the listener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    private Context context;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The given list is kept, not copied, so deletions here also remove items from the caller's
     * list. Neither setter notifies the RecyclerView.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the add button until the list reaches selectMax.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 添加按钮在最后一张图片之后
     */
    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // Clearing keeps an image load started for an earlier binding of this recycled holder
            // from replacing the add icon.
            Glide.with(context).clear(viewHolder.mIvImage);
            viewHolder.mIvImage.setImageResource(android.R.drawable.ic_input_add);
            viewHolder.mIvImage.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the delete icon's space in the add cell.
            viewHolder.mIvDelete.setVisibility(View.INVISIBLE);
        } else {
            LocalMedia media = list.get(position);
            // 压缩过的用压缩图，否则用原图（也可能是服务器图片地址）
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            Glide.with(context)
                    .load(path)
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.head_icon).error(R.mipmap.head_icon))
                    .into(viewHolder.mIvImage);
            //预览图片
            viewHolder.mIvImage.setOnClickListener(v -> {
                // The preview gets the index read at tap time, which stays correct after earlier
                // deletions.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mOnAddPicClickListener.onPreview(adapterPosition);
                }
            });
            viewHolder.mIvDelete.setVisibility(View.VISIBLE);
            viewHolder.mIvDelete.setOnClickListener(view -> {
                // The position is read at click time, because earlier deletions shift the rows.
                int adapterPosition = viewHolder.getAdapterPosition();
                // The size check keeps a stale position past the last image away from list.get.
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < list.size()) {
                    // The listener sees the item before it leaves the list.
                    mOnAddPicClickListener.onDeletePic(list.get(adapterPosition));
                    list.remove(adapterPosition);
                    notifyItemRemoved(adapterPosition);
                    // This rebinds the rows after the removed one, so removing index 1 of 5 images
                    // leaves 4 and refreshes from position 1 on.
                    notifyItemRangeChanged(adapterPosition, list.size());
                }
            });
        }
    }

    /**
     * The listener gets one callback for each kind of tap: the add cell, an image's delete icon
     * with the removed media, and an image's preview with its position.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();

        void onDeletePic(LocalMedia media);

        void onPreview(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImage;
        ImageView mIvDelete;

        public ViewHolder(View view) {
            super(view);
            mIvImage = view.findViewById(R.id.ivImage);
            mIvDelete = view.findViewById(R.id.ivDelete);
        }
    }
}
