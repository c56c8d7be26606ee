/*
 * Binds a ContactDetail to a contact row showing the person's name beside a fixed avatar, and
 * reports a tap by handing the bound item to the listener. ContactDeptnamentViewBinder creates it
 * for each department's nested list. All contact rows in that list therefore share the listener
 * that binder was given.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.contact;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectContactDetailListener;
import com.syladex.wuyeyun.model.contact.ContactDetail;

import me.drakeet.multitype.ItemViewBinder;

public class ContactListViewBinder extends ItemViewBinder<ContactDetail, ContactListViewBinder.ViewHolder> {
    /**
     * Called on every row tap with no null check.
     */
    SelectContactDetailListener listener;

    public ContactListViewBinder(SelectContactDetailListener listener) {

        this.listener = listener;
    }

    @NonNull
    @Override
    protected ContactListViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_contact_list, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ContactDetail contactDetail) {
        holder.mTvContactName.setText(contactDetail.getPersonnelname());
        // Every contact gets the same image; nothing on the item picks it.
        holder.mIvContactHead.setImageResource(R.mipmap.ic_l);
        // A new click listener each bind makes a recycled row report the contact bound now rather
        // than the earlier one.
        holder.mRlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSuccess(contactDetail);
            }
        });

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlBtn;
        View mViewLine;
        ImageView mIvContactHead;
        TextView mTvContactName;
        RecyclerView mRvContent;

        ViewHolder(View itemView) {
            super(itemView);
            // Cast to RelativeLayout here, unlike the department layout's rlBtn, so
            // item_contact_list must declare it as one or the assignment throws
            // ClassCastException.
            mRlBtn = itemView.findViewById(R.id.rlBtn);
            mViewLine = itemView.findViewById(R.id.viewLine);
            mIvContactHead = itemView.findViewById(R.id.ivContactHead);
            mTvContactName = itemView.findViewById(R.id.tvContactName);
            mRvContent = itemView.findViewById(R.id.rvContent);
        }
    }
}
