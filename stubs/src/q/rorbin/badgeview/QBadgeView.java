/*
 * Stand-in for QBadgeView (q.rorbin.badgeview), which no registry serves: a small red badge
 * drawn over a corner of its target view (through the overlay of the target's parent, so the
 * layout is left as it is). 0 hides it, a negative number shows a dot, above 99 shows "99+".
 * The shown text is also the view's content description.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Resizes and moves itself over its target on each target layout change and each setter call, and
 * draws a rounded red pill, or a circle when the text is empty.
 */
public class QBadgeView extends View implements Badge {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private View mTarget;
    private String mText = "";
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mPadding;

    private final OnLayoutChangeListener mTargetLayoutListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            layoutOverTarget();
        }
    };

    public QBadgeView(Context context) {
        super(context);
        mBgPaint.setColor(0xFFE84E40);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(0);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mPadding = dp(5);
        // Hidden until setBadgeNumber gets a nonzero number, and drawn without a shadow until
        // setShowShadow(true), while the library shows its shadow by default.
        setVisibility(GONE);
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mText = badgeNum < 0 ? "" : badgeNum > 99 ? "99+" : String.valueOf(badgeNum);
        setContentDescription(mText);
        setVisibility(badgeNum == 0 ? GONE : VISIBLE);
        layoutOverTarget();
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        layoutOverTarget();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        mStrokePaint.setColor(color);
        mStrokePaint.setStrokeWidth(isDpValue ? dp(width) : width);
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            mBgPaint.setShadowLayer(dp(1), 0, dp(1), 0x55000000);
        } else {
            mBgPaint.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mPadding = isDpValue ? dp(padding) : padding;
        layoutOverTarget();
        return this;
    }

    /**
     * 把角标放到目标视图父布局的浮层上，随目标布局变化而移动
     */
    @Override
    public Badge bindTarget(View view) {
        if (mTarget != null) {
            mTarget.removeOnLayoutChangeListener(mTargetLayoutListener);
            if (mTarget.getParent() instanceof ViewGroup) {
                ((ViewGroup) mTarget.getParent()).getOverlay().remove(this);
            }
        }
        mTarget = view;
        mTarget.addOnLayoutChangeListener(mTargetLayoutListener);
        layoutOverTarget();
        return this;
    }

    private void layoutOverTarget() {
        if (mTarget == null) {
            return;
        }
        if (getParent() == null && mTarget.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTarget.getParent()).getOverlay().add(this);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int h = mText.isEmpty() ? (int) dp(8) : (int) (fm.descent - fm.ascent + 2 * mPadding);
        int w = mText.isEmpty() ? h : Math.max(h, (int) (mTextPaint.measureText(mText) + 2 * mPadding));
        int hGravity = Gravity.getAbsoluteGravity(mGravity, mTarget.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vGravity = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
        int left = hGravity == Gravity.LEFT ? mTarget.getLeft()
                : hGravity == Gravity.RIGHT ? mTarget.getRight() - w
                : (mTarget.getLeft() + mTarget.getRight() - w) / 2;
        int top = vGravity == Gravity.TOP ? mTarget.getTop()
                : vGravity == Gravity.BOTTOM ? mTarget.getBottom() - h
                : (mTarget.getTop() + mTarget.getBottom() - h) / 2;
        layout(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mStrokePaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float radius = mRect.height() / 2;
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        if (mStrokePaint.getStrokeWidth() > 0) {
            canvas.drawRoundRect(mRect, radius, radius, mStrokePaint);
        }
        if (!mText.isEmpty()) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float x = (getWidth() - mTextPaint.measureText(mText)) / 2;
            float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mText, x, y, mTextPaint);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
