/*
 * Shows chosen Personnel as a RecyclerView grid and appends one add tile while fewer than
 * selectMax people are listed. getItemCount and isShowAddItem decide where that tile sits,
 * getItemViewType tags it TYPE_CAMERA and people TYPE_PICTURE, and onBindViewHolder fills both
 * kinds from the item_add_personnel layout. Taps go out through onAddPerClickListener, and the
 * delete icon also removes the person from the list and sends the matching change notifications.
 */
package com.syladex.wuyeyun.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.Personnel;

import java.util.ArrayList;
import java.util.List;

public class GridPersonnelAdapter extends RecyclerView.Adapter<GridPersonnelAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    protected OnItemClickListener mItemClickListener;
    private onAddPerClickListener mOnAddPerClickListener;
    private Context context;
    private List<Personnel> list = new ArrayList<>();
    /**
     * Upper bound on listed people, defaulting to 9; the add tile is offered only below it.
     */
    private int selectMax = 9;

    public GridPersonnelAdapter(Context context, onAddPerClickListener mOnAddPerClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPerClickListener = mOnAddPerClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list object itself, so deletions made from the delete icon remove entries
     * from that same list.
     */
    public void setList(List<Personnel> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile while there is room: with selectMax 9 and 3 people the
        // count is 4, while at 9 people it is 9 and no add tile is shown.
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
        //将布局资源转成view
        View view = mInflater.inflate(R.layout.item_add_personnel, viewGroup, false);
        //返回一个自定义的viewholder。holder里面有view
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // The add tile is the slot just past the last person, so with 3 people it is position 3;
        // once the list is full no position reaches size and every slot holds a person.
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        //需要根据这个图片的状态来进行界面的显示
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            viewHolder.mIvHead.setImageResource(R.mipmap.ic_add_personnel);
            viewHolder.mTvName.setText("");
            viewHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPerClickListener.onAddPerClick();
                }
            });
            // INVISIBLE rather than GONE, so the delete icon's space stays reserved in the tile
            // layout.
            viewHolder.mIvDelete.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mIvHead.setImageResource(R.mipmap.ic_no_head);
            //预览图片
            viewHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPerClickListener.onPreview(position);
                }
            });
            viewHolder.mIvDelete.setVisibility(View.VISIBLE);
            viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than taken from the bind, because
                    // earlier deletions shift rows; NO_POSITION means the row is already being
                    // removed, so the click is ignored.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        mOnAddPerClickListener.onDeletePer(list.get(adapterPosition));
                        list.remove(adapterPosition);
                        notifyItemRemoved(adapterPosition);
                        // 删除后少于 selectMax 人, 添加按钮重新出现在末尾
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinds the rows from the deleted slot onward, so their preview handlers
                        // capture their new positions.
                        notifyItemRangeChanged(adapterPosition, list.size());
                    }
                }
            });
            Personnel personnel = list.get(position);
            viewHolder.mTvName.setText(personnel.getDept() + "\n" + personnel.getUsername());
            // Only rows bound after setOnItemClickListener get the item click.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPerClickListener {
        void onAddPerClick();

        void onDeletePer(Personnel per);

        void onPreview(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvName;
        ImageView mIvDelete;

        public ViewHolder(View view) {
            super(view);
            mIvHead = view.findViewById(R.id.ivHead);
            mTvName = view.findViewById(R.id.tvName);
            mIvDelete = view.findViewById(R.id.ivDelete);
        }
    }
}
