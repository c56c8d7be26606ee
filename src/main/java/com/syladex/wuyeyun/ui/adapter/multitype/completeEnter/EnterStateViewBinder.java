/*
 * Binds an EnterState item to a RadioButton row, labelled with the state's name and checked when
 * the item is selected. A click only passes the item to the listener; the binder never changes the
 * item's selected flag itself. So after a rebind the button shows whatever flag the listener left
 * on the item.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.completeEnter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectEnterStateListener;
import com.syladex.wuyeyun.model.completeEnter.EnterState;

import me.drakeet.multitype.ItemViewBinder;

public class EnterStateViewBinder extends ItemViewBinder<EnterState, EnterStateViewBinder.ViewHolder> {
    SelectEnterStateListener listener;

    public EnterStateViewBinder(SelectEnterStateListener selectEnterStateListener) {

        listener = selectEnterStateListener;
    }

    @NonNull
    @Override
    protected EnterStateViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_enter_state, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final EnterState enterState) {
        holder.mRBtnState.setText(enterState.getStateName());
        // Setting the check on every bind resets a recycled button to this item's flag instead of
        // the previous item's.
        holder.mRBtnState.setChecked(enterState.isSelect());
        holder.mRBtnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The closure captures the item bound here, so a recycled button reports its
                // current item and not an older one.
                listener.onSuccess(enterState);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton mRBtnState;

        ViewHolder(View itemView) {
            super(itemView);
            mRBtnState = itemView.findViewById(R.id.rBtnState);
        }
    }
}
