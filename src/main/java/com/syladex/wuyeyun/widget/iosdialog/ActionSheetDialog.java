/*
 * Builds a bottom sheet dialog entirely in code. It is a rounded white panel with an optional
 * title and a scrollable column of options, plus a separate rounded cancel button below it.
 * builder() must run before setTitle and show, because it creates the title view, the option
 * column and the Dialog. addSheetItem only records items in a list, which show turns into rows
 * each time it is called. Tapping an option or cancel dismisses the dialog.
 */
package com.syladex.wuyeyun.widget.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syladex.wuyeyun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿 iOS 底部选择框：标题、若干选项、取消。
 * 用法：new ActionSheetDialog(mContext).builder().setTitle(..).addSheetItem(..).show()
 */
public class ActionSheetDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTvTitle;
    private LinearLayout mLlContent;
    /**
     * Keeps options in the order added; it is read at show(), so items added after show appear on
     * the next show.
     */
    private final List<SheetItem> mSheetItemList = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.mContext = context;
    }

    /**
     * 创建对话框：全屏宽、底部显示
     */
    public ActionSheetDialog builder() {
        // 8dp is both the space around the panel and the gap above the cancel button.
        int margin = dp(8);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        LinearLayout sheet = new LinearLayout(mContext);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(roundBackground());
        root.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Hidden until setTitle is called, so a sheet without a title has no empty top row.
        mTvTitle = createRow("", Color.GRAY, 13);
        mTvTitle.setVisibility(View.GONE);
        sheet.addView(mTvTitle);

        // Options sit in a ScrollView so that a list taller than the window can scroll.
        ScrollView scrollView = new ScrollView(mContext);
        mLlContent = new LinearLayout(mContext);
        mLlContent.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mLlContent);
        sheet.addView(scrollView);

        TextView tvCancel = createRow("取消", Color.parseColor("#037BFF"), 18);
        tvCancel.setBackground(roundBackground());
        // Uses mDialog, which is assigned further down in this method, before any click can
        // happen.
        tvCancel.setOnClickListener(v -> mDialog.dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = margin;
        root.addView(tvCancel, cancelParams);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background lets the root padding show as space around the
            // rounded panel and button.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity with x and y at 0 and width MATCH_PARENT places the sheet on the
            // bottom edge across the full width.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
        return this;
    }

    /**
     * 添加选项，点击时回调 listener.onClick(which)，which 为选项序号（从 1 开始），并关闭对话框
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        mSheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        setSheetItems();
        mDialog.show();
    }

    private void setSheetItems() {
        // Clearing first keeps repeated show() calls from adding each option again.
        mLlContent.removeAllViews();
        // Counts from 1 so that the first option reports which = 1; the list itself is read at i -
        // 1.
        for (int i = 1; i <= mSheetItemList.size(); i++) {
            final int index = i;
            final SheetItem item = mSheetItemList.get(i - 1);
            // A null color falls back to Orange, the enum's only value.
            int textColor = item.color == null ? SheetItemColor.Orange.color : item.color.color;
            TextView textView = createRow(item.name, textColor, 18);
            textView.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onClick(index);
                }
                // Dismisses after the callback, and also when the item has no listener.
                mDialog.dismiss();
            });
            mLlContent.addView(textView);
        }
    }

    private TextView createRow(String text, int textColor, int textSizeSp) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setGravity(Gravity.CENTER);
        // The 45dp minimum gives every row the same tap height whatever its text size.
        textView.setMinHeight(dp(45));
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private GradientDrawable roundBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(8));
        return drawable;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * 选项文字颜色
     */
    public enum SheetItemColor {
        /**
         * ARGB value with full alpha.
         */
        Orange(0xFFFF8C00);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
