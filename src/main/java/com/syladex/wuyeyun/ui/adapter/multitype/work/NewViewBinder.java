/*
 * Fills a ViewFlipper with one title row per entry of a NewsList and keeps it cycling through
 * them. The static field mFilpper remembers the flipper most recently bound, so the static
 * onResume, onPause and onDestroy methods can start, stop or release it from a screen's lifecycle
 * without holding a holder. instance() hands out one shared binder until onDestroy clears it. A
 * tap on the flipper passes the holder's adapter position to the listener.
 */
package com.syladex.wuyeyun.ui.adapter.multitype.work;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.listener.AdapterListener;
import com.syladex.wuyeyun.model.work.NewsList;

import me.drakeet.multitype.ItemViewBinder;

public class NewViewBinder extends ItemViewBinder<NewsList, NewViewBinder.ViewHolder> {

    /**
     * Last flipper bound by any instance; it is shared by every binder and holder so the lifecycle
     * calls reach the one on screen.
     */
    private static ViewFlipper mFilpper;
    AdapterListener listener;
    private static NewViewBinder newViewBinder;

    /**
     * Creates the shared binder lazily under the class lock, so concurrent callers get the same
     * object.
     */
    public static NewViewBinder instance() {
        synchronized (NewViewBinder.class) {
            if (newViewBinder == null) {
                newViewBinder = new NewViewBinder();
            }
            return newViewBinder;
        }
    }

    public NewViewBinder() {
    }

    public NewViewBinder(AdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_viewflipper, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewsList news) {
        // A rebound or recycled holder drops its old titles before this item's are added.
        holder.mFilpper.removeAllViews();
        // Each title gets its own inflated row; an empty list leaves the flipper with no children.
        for (int i = 0; i < news.getNews().size(); i++) {
            View view = LayoutInflater.from(holder.mFilpper.getContext()).inflate(R.layout.item_new, null);
            TextView textView = view.findViewById(R.id.tvNewTitle);
            textView.setText(news.getNews().get(i).getTitle());
            holder.mFilpper.addView(view);
        }
        // 开始轮播
        if (mFilpper == holder.mFilpper && !mFilpper.isFlipping()) {
            mFilpper.startFlipping();
        } else {
            holder.mFilpper.startFlipping();
            mFilpper = holder.mFilpper;
        }
        holder.mFilpper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Restarts the remembered flipper only if one is bound and stopped; after onDestroy it does
     * nothing.
     */
    public static void onResume() {
        if(mFilpper != null && !mFilpper.isFlipping()){
            mFilpper.startFlipping();
        }
    }

    public static void onPause(){
        if(mFilpper != null && mFilpper.isFlipping()){
            mFilpper.stopFlipping();
        }
    }

    public static void onDestroy() {
        // Clearing both fields lets instance() build a fresh binder on its next call.
        mFilpper = null;
        newViewBinder = null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ViewFlipper mFilpper;

        ViewHolder(View itemView) {
            super(itemView);
            mFilpper = itemView.findViewById(R.id.filpper);
        }
    }

}
