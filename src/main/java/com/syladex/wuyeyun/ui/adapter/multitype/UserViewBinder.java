/*
 * Binds a stored user to a row: the user name followed by the company name in smaller,
 * hint-coloured text, and the login name below. A row tap and a trash icon both report to one
 * listener. The company is looked up on each bind from PropertyCompany.getData2() using the user's
 * iptype as a string key. Tapping the row sends the user id; tapping the trash sends the row's
 * adapter position at click time.
 */
package com.syladex.wuyeyun.ui.adapter.multitype;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.entity.User;
import com.syladex.wuyeyun.listener.SelectUserListener;
import com.syladex.wuyeyun.model.PropertyCompany;

import me.drakeet.multitype.ItemViewBinder;

public class UserViewBinder extends ItemViewBinder<User, UserViewBinder.ViewHolder> {

    SelectUserListener listener;

    public UserViewBinder(SelectUserListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_user, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final User user) {
        // String.valueOf turns the numeric iptype into the map key, e.g. iptype 3 looks up "3".
        PropertyCompany propertyCompany = PropertyCompany.getData2().get(String.valueOf(user.getIptype()));
        SpannableStringBuilder builder = new SpannableStringBuilder(
                user.username + " " +
                        propertyCompany.getName());
        // Company name after the user name is shown smaller and in the hint colour
        builder.setSpan(new AbsoluteSizeSpan(45), user.username.length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans start one past the user name to skip the joining space. For username "abc"
        // and company "XY" the builder is "abc XY", and the spans cover 4 to 6. The size span
        // above is 45 pixels, since AbsoluteSizeSpan(int) takes px.
        builder.setSpan(new ForegroundColorSpan(holder.mTvName.getContext().getResources().getColor(R.color.color_text_hint)), user.username.length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.mTvName.setText(builder);
        holder.mTvAddress.setText(user.getLoginUsername());
        holder.mLlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap sends the id read straight from the entity's field.
                listener.onSuccess(user.id);
            }
        });
        holder.mIvTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the icon is tapped, not at bind time, so it follows
                // the row after earlier rows move. It is RecyclerView.NO_POSITION (-1) while the
                // adapter is mid-update.
                listener.onTrash(holder.getAdapterPosition());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlBtn;
        TextView mTvName;
        TextView mTvAddress;
        ImageView mIvTrash;

        ViewHolder(View itemView) {
            super(itemView);
            mLlBtn = itemView.findViewById(R.id.llBtn);
            mTvName = itemView.findViewById(R.id.tvName);
            mTvAddress = itemView.findViewById(R.id.tvAddress);
            mIvTrash = itemView.findViewById(R.id.ivTrash);
        }
    }
}
