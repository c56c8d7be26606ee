/*
 * Stand-in for QBadgeView's Badge (q.rorbin.badgeview), which no registry serves:
 * a count badge shown over a target view; every setter returns the badge.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /** 0 隐藏，负数显示圆点，大于 99 显示 "99+" */
    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeGravity(int gravity);

    Badge stroke(int color, float width, boolean isDpValue);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge bindTarget(View view);
}
