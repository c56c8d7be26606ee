package com.syladex.wuyeyun;

import android.app.Application;
import android.graphics.PointF;

import com.syladex.wuyeyun.utils.BezierUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** 构建冒烟测试: Robolectric 读取本项目的资源包与清单, 并运行已提交的代码 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appResourcesAndCodeRun() {
        assertEquals("物业云", RuntimeEnvironment.getApplication().getString(R.string.app_name));
        PointF p = BezierUtil.CalculateBezierPointForQuadratic(0.5f, new PointF(0, 0), new PointF(2, 4), new PointF(4, 0));
        assertEquals(2f, p.x, 1e-4);
        assertEquals(2f, p.y, 1e-4);
    }
}
