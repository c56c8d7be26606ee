/*
 * Evaluates quadratic and cubic Bézier curves in Bernstein form at parameter t. At t = 0.5 the
 * quadratic weights are 0.25, 0.5 and 0.25, so p0 (0,0), p1 (10,10) and p2 (20,0) give (10,5).
 */
package com.syladex.wuyeyun.utils;

import android.graphics.PointF;

public class BezierUtil {

    public static PointF CalculateBezierPointForQuadratic(float t, PointF p0, PointF p1, PointF p2) {
        PointF point = new PointF();
        float temp = 1 - t;
        point.x = (float) (Math.pow(temp, 2) * p0.x + 2 * t * temp * p1.x + Math.pow(t, 2) * p2.x);
        point.y = (float) (Math.pow(temp, 2) * p0.y + 2 * t * temp * p1.y + Math.pow(t, 2) * p2.y);
        return point;
    }




    /**
     * At t = 0.5 the cubic weights are 0.125, 0.375, 0.375 and 0.125. A t outside 0 to 1
     * extrapolates past the end points.
     */
    public static PointF CalculateBezierPointForCubic(float t, PointF p0, PointF p1, PointF p2, PointF p3) {
        PointF point = new PointF();
        float temp = 1 - t;
        point.x = (float) (p0.x * Math.pow(temp, 3) + 3 * p1.x * t * Math.pow(temp, 2) + 3 * p2.x * Math.pow(t, 2) * temp + p3.x * Math.pow(t, 3));
        point.y = (float) (p0.y * Math.pow(temp, 3) + 3 * p1.y * t * Math.pow(temp, 2) + 3 * p2.y * Math.pow(t, 2) * temp + p3.y * Math.pow(t, 3));
        return point;
    }

}
