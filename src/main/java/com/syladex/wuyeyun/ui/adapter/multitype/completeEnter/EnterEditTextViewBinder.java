/*
 * Binds an EnterEditText item to a one-field EditText row in a MultiType list, showing its hint
 * and current value and writing every edit back into the item. The holder keeps the watcher from
 * its last bind, so onBindViewHolder can detach it, set the new text, and then attach a fresh
 * watcher tied to the item now bound. Each change stores the whole text in the item and then hands
 * the item to the listener, so the caller is told on every keystroke.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.completeEnter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.SelectEnterEditTextListener;
import com.syladex.wuyeyun.model.completeEnter.EnterEditText;

import me.drakeet.multitype.ItemViewBinder;

public class EnterEditTextViewBinder extends ItemViewBinder<EnterEditText, EnterEditTextViewBinder.ViewHolder> {
    /**
     * Called from the watcher with no null check, so it must be set whenever the user can type.
     */
    SelectEnterEditTextListener listener;

    public EnterEditTextViewBinder(SelectEnterEditTextListener selectEnterEditTextListener) {

        listener = selectEnterEditTextListener;
    }

    @NonNull
    @Override
    protected EnterEditTextViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.item_enter_edittext, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final EnterEditText enterEditText) {
        holder.mEtContent.setHint(enterEditText.getHintValue());
        // The previous item's watcher goes first, so a recycled view neither writes this item's text
        // into that item nor reports to it; an empty value clears the old text.
        holder.mEtContent.removeTextChangedListener(holder.mTextWatcher);
        holder.mEtContent.setText(enterEditText.getValue());
        // The watcher is attached only after setText, so filling the field during bind does not
        // call onSuccess; storing it in mTextWatcher lets the next bind remove it.
        holder.mEtContent.addTextChangedListener(holder.mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the full field text rather than the changed span in the arguments; typing
                // "c" after "ab" stores "abc".
                enterEditText.setValue(holder.mEtContent.getText().toString());
                listener.onSuccess(enterEditText);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        EditText mEtContent;
        /**
         * The watcher attached by the most recent bind, held only so the next bind can detach it.
         */
        TextWatcher mTextWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            mEtContent = itemView.findViewById(R.id.etContent);
        }
    }
}
