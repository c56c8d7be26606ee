/*
 * Builds, in code and with no layout file, a row of a 24dp icon and a text field, and lets the
 * caller put it into one of several modes. The modes are single-line input, a single-line picker
 * whose clicks the caller handles on getEtValue(), multi-line input with a length cap, or, through
 * setValue, a fixed value shown read-only. Each mode call sets the icon and hint itself, so it can
 * be the only setup call, and getText hands back the field's trimmed text.
 */
package com.syladex.wuyeyun.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 输入/选择框：左边图标，右边输入框。可输入、点击选择（点击事件由调用方加在 getEtValue() 上）或只读显示。
 */
public class InputSelectBoxView extends LinearLayout {

    private ImageView mIvIcon;
    private EditText mEtValue;

    public InputSelectBoxView(Context context) {
        this(context, null);
    }

    public InputSelectBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputSelectBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The same 10dp serves as the outer padding and as the gap between the icon and the field.
        int padding = dp(10);
        setPadding(padding, padding, padding, padding);

        mIvIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = padding;
        addView(mIvIcon, iconParams);

        mEtValue = new EditText(context);
        mEtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 gives the field all the width left after the padding, the icon and
        // its margin.
        addView(mEtValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * 单行输入
     */
    public void setDate(int iconRes, String hint) {
        setDate(iconRes, hint, false);
    }

    /**
     * isSelect 为 true 时不可输入，点击输入框进行选择
     */
    public void setDate(int iconRes, String hint, boolean isSelect) {
        mIvIcon.setImageResource(iconRes);
        mEtValue.setHint(hint);
        mEtValue.setSingleLine(true);
        if (isSelect) {
            setReadOnly();
        }
    }

    /**
     * 多行输入，最多 maxLength 个字，输入框最小高度 heightDp（dp）
     */
    public void setDate(int iconRes, String hint, int maxLength, int heightDp) {
        mIvIcon.setImageResource(iconRes);
        mEtValue.setHint(hint);
        mEtValue.setSingleLine(false);
        mEtValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Top-start gravity keeps the text in the top corner when heightDp makes the field taller
        // than its text.
        mEtValue.setGravity(Gravity.TOP | Gravity.START);
        // The new array replaces any filters set before; with maxLength 200, typing stops at 200
        // characters and longer pasted text is cut to 200.
        mEtValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The minimum height is given in dp and converted here, so it scales with screen density.
        mEtValue.setMinHeight(dp(heightDp));
    }

    /**
     * 只读显示 value，value 为空时显示 emptyText
     */
    public void setValue(int iconRes, String emptyText, String value) {
        mIvIcon.setImageResource(iconRes);
        mEtValue.setHint(emptyText);
        // Null shows as empty text, so the hint emptyText appears in its place.
        mEtValue.setText(value == null ? "" : value);
        setReadOnly();
    }

    public EditText getEtValue() {
        return mEtValue;
    }

    /**
     * 输入内容（去掉首尾空格），不为 null
     */
    public String getText() {
        return mEtValue.getText().toString().trim();
    }

    public void setText(String text) {
        mEtValue.setText(text);
    }

    // 不可输入、不获取焦点，第一次点击即触发点击事件
    private void setReadOnly() {
        // A null key listener stops keyboard input, while setText from code still works.
        mEtValue.setKeyListener(null);
        mEtValue.setFocusable(false);
        mEtValue.setFocusableInTouchMode(false);
        mEtValue.setCursorVisible(false);
    }

    private int dp(int value) {
        // The cast truncates toward zero: dp(10) at density 2.625 is 26.25, so 26 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
