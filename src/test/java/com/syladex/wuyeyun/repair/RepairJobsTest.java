package com.syladex.wuyeyun.repair;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.activity.repair.RepairDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RepairJobsTest extends AppTest {

    // ---- helpers: screens are opened with the Intents the app builds ----

    private Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private Activity next(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Clicks the first view showing the text (or its clickable parent), once it is there. */
    private void click(View root, String text) {
        waitUntil(() -> findText(root, text) != null);
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** Hands the screen the result of the screen it started for a result. */
    private void returnTo(Activity caller, Activity callee) {
        waitUntil(callee::isFinishing);
        ShadowActivity s = shadowOf(callee);
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, s.getResultCode(), s.getResultIntent());
    }

    /** Answers the photo picker's request with the given files. */
    private void pickPhotos(Activity a, File... files) {
        Intent result = new Intent();
        result.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
        for (int i = 1; i < files.length; i++) result.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[i])));
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, result);
    }

    private File photo(Activity a, String name, int seed) throws Exception {
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) seed});
        return f;
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private JSONObject bill(String billid) {
        return server.find("repairs", "billid", billid);
    }

    private Activity detail(String billid) throws Exception {
        Activity d = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RepairDetailActivity.class).putExtra("BILLID", billid));
        waitUntil(() -> !"".equals(text(d, R.id.tvProgress)));
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The state shown and which of the four action panels is visible (-1: none). */
    private static String panel(Activity d) {
        int[] ids = {R.id.llState0, R.id.llState1, R.id.llState2, R.id.llState3};
        int shown = -1;
        for (int i = 0; i < 4; i++) if (d.findViewById(ids[i]).getVisibility() == View.VISIBLE) shown = i;
        return text(d, R.id.tvProgress) + shown;
    }

    private void waitForPanel(Activity d, String expected) {
        waitUntil(() -> expected.equals(panel(d)));
    }

    // ---- jobs ----

    @Test
    public void publishesACustomerAreaRepairWithTwoPhotos() throws Exception {
        loginAs("zhangsan");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "发布报修");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "客户区域");
        Activity types = next(main);
        click(types, "水电");
        Activity form = next(types);
        assertEquals("水电", text(form, R.id.tvBarTitle));

        form.findViewById(R.id.btnLogin).performClick();
        waitForToast("请选择小区");

        form.findViewById(R.id.tvSelectArea).performClick();
        Activity area = open(shadowOf(form).peekNextStartedActivityForResult().intent);
        for (String level : new String[]{"阳光小区", "1栋", "1单元", "101室"}) click(area, level);
        returnTo(form, area);
        assertEquals("阳光小区", text(form, R.id.tvSelectArea));
        assertEquals("1栋1单元101室", text(form, R.id.etAddress));

        RecyclerView photos = form.findViewById(R.id.recyclerView);
        photos.getChildAt(0).findViewById(R.id.ivImage).performClick();
        File p1 = photo(form, "a.png", 1), p2 = photo(form, "b.png", 2);
        pickPhotos(form, p1, p2);
        ((EditText) form.findViewById(R.id.etContent)).append("卫生间漏水");
        form.findViewById(R.id.btnLogin).performClick();
        waitForToast("提交成功");
        assertTrue(form.isFinishing());

        JSONObject saved = bill("1004");
        assertEquals("未派单", saved.getString("state"));
        assertEquals("1111", saved.getString("addressid"));
        assertEquals("1", saved.getString("buildid"));
        assertEquals("业主:赵业主卫生间漏水", saved.getString("content"));
        assertEquals("1", saved.getString("regiontype"));
        assertArrayEquals(Files.readAllBytes(p1.toPath()), fetch(saved.getString("image1")));
        assertArrayEquals(Files.readAllBytes(p2.toPath()), fetch(saved.getString("image2")));
    }

    @Test
    public void publicAreaFormAsksForEachFieldAndFilesOther() throws Exception {
        loginAs("zhangsan");
        Activity types = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.syladex.wuyeyun.ui.activity.repair_publish.RepairActivity.class).putExtra("REPAIRAREA", "1").putExtra("REGIONNAME", "公共区域"));
        click(types, "其他");
        Activity form = next(types);
        form.findViewById(R.id.tvSelectArea).performClick();
        Activity area = open(shadowOf(form).peekNextStartedActivityForResult().intent);
        click(area, "阳光小区");
        returnTo(form, area);
        form.findViewById(R.id.btnLogin).performClick();
        waitForToast("请输入地址");
        ((EditText) form.findViewById(R.id.etAddress)).setText("3栋电梯厅");
        form.findViewById(R.id.btnLogin).performClick();
        waitForToast("请输入维修内容");
        ((EditText) form.findViewById(R.id.etContent)).setText("灯坏了");
        form.findViewById(R.id.btnLogin).performClick();
        waitForToast("提交成功");
        JSONObject saved = bill("1004");
        assertEquals("1", saved.getString("addressid"));
        assertEquals("", saved.getString("regiontype"));
        Activity d = detail("1004");
        assertEquals("公共区域: 其他", text(d, R.id.tvRepairArea));
        assertEquals("阳光小区 3栋电梯厅", text(d, R.id.tvAddress));
    }
}
