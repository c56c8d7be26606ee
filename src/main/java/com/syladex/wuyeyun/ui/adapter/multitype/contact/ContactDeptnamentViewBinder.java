/*
 * Renders a department as an expandable header row with a nested list of its contacts. The item's
 * open flag decides on each bind whether the nested list is shown and which arrow appears. Tapping
 * the header flips that flag and updates the same views directly, without a rebind. Each holder
 * owns its own MultiTypeAdapter and Items list, which a bind refills with the department's detail
 * entries. ContactListViewBinder draws those entries and sends their clicks to the listener given
 * here.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.contact;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectContactDetailListener;
import com.syladex.wuyeyun.model.contact.ContactDepartment;
import com.syladex.wuyeyun.model.contact.ContactDetail;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ContactDeptnamentViewBinder extends ItemViewBinder<ContactDepartment, ContactDeptnamentViewBinder.ViewHolder> {
    /**
     * Never called by this binder; it is handed to each nested ContactListViewBinder so contact
     * taps reach the caller.
     */
    private SelectContactDetailListener selectContactDetailListener;

    public ContactDeptnamentViewBinder(SelectContactDetailListener selectContactDetailListener) {
        this.selectContactDetailListener = selectContactDetailListener;
    }

    @NonNull
    @Override
    protected ContactDeptnamentViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_contact_deptment_list, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ContactDepartment contactDepartment) {
        holder.mTvContactName.setText(contactDepartment.getDeptname());
        // The divider is hidden on every department row.
        holder.mViewLine.setVisibility(View.GONE);
        // Departments always show the same placeholder head image.
        holder.mIvContactHead.setImageResource(R.mipmap.ic_no_head);
        // Keeping the open flag on the model lets a row restore its expansion after recycling; a
        // department opened and scrolled off screen comes back expanded.
        if (contactDepartment.isOpen()) {
            holder.mRvContent.setVisibility(View.VISIBLE);
            holder.mIvArrow.setImageResource(R.mipmap.ic_up_arrow);
        } else {
            holder.mRvContent.setVisibility(View.GONE);
            holder.mIvArrow.setImageResource(R.mipmap.ic_down_arrow);
        }
        // Replaced on each bind, so it toggles the department now bound; view and flag change
        // together so the next bind matches what the user sees.
        holder.mRlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactDepartment.isOpen()) {
                    holder.mRvContent.setVisibility(View.GONE);
                    contactDepartment.setOpen(false);
                    holder.mIvArrow.setImageResource(R.mipmap.ic_down_arrow);
                } else {
                    holder.mRvContent.setVisibility(View.VISIBLE);
                    contactDepartment.setOpen(true);
                    holder.mIvArrow.setImageResource(R.mipmap.ic_up_arrow);
                }
            }
        });

        // A new ContactListViewBinder is registered on the holder's adapter on every bind of that
        // holder.
        holder.adapter.register(ContactDetail.class, new ContactListViewBinder(selectContactDetailListener));
        holder.mRvContent.setAdapter(holder.adapter);
        // a recycled holder still holds the previous department's contacts
        holder.items.clear();
        // An empty detail list leaves the nested list blank; a null one makes addAll throw
        // NullPointerException.
        holder.items.addAll(contactDepartment.getDetailed());
        holder.adapter.setItems(holder.items);
        // A full refresh is used because the whole contents were replaced.
        holder.adapter.notifyDataSetChanged();

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        View mViewLine;
        LinearLayout mRlBtn;
        ImageView mIvContactHead;
        TextView mTvContactName;
        ImageView mIvArrow;
        RecyclerView mRvContent;
        MultiTypeAdapter adapter;
        Items items;

        ViewHolder(View itemView) {
            super(itemView);
            mViewLine = itemView.findViewById(R.id.viewLine);
            // Cast to LinearLayout here, so the rlBtn view in this layout must be one or the
            // assignment throws ClassCastException.
            mRlBtn = itemView.findViewById(R.id.rlBtn);
            mIvContactHead = itemView.findViewById(R.id.ivContactHead);
            mTvContactName = itemView.findViewById(R.id.tvContactName);
            mIvArrow = itemView.findViewById(R.id.ivArrow);
            mRvContent = itemView.findViewById(R.id.rvContent);
            // Created once per holder and reused across binds, which is why the bind clears items
            // first.
            adapter = new MultiTypeAdapter();
            items = new Items();
        }
    }
}
