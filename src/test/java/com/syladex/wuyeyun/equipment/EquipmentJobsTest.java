/*
 * Drives the equipment and meter-reading screens end to end under Robolectric, logged in and
 * talking to the test server. Helpers act for the user's hand. scan feeds a result into the
 * equipment grid as the scanner screen would return it, pick chooses in a picker dialog, and
 * enterReading types a reading into a meter's dialog. groupOf and rowOf read the meter list's flat
 * item list. Tests wait on the main looper for server replies before asserting on text or toasts.
 */
package com.syladex.wuyeyun.equipment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syladex.wuyeyun.AppTest;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.model.meter.Meter;
import com.syladex.wuyeyun.ui.activity.energy_read.EnergyReadListActivity;
import com.syladex.wuyeyun.ui.activity.energy_read.EnergyWriteListActivity;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentActivity;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentDetailsActivity;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentInspectionActivity;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentListDetailsActivity;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentMaintainActivity;
import com.syladex.wuyeyun.ui.activity.equipment.EquipmentRepairActivity;
import com.syladex.wuyeyun.ui.activity.main.MainActivity;
import com.syladex.wuyeyun.ui.activity.scan.ScanActivity;
import com.syladex.wuyeyun.ui.presenter.equipment.EquipmentDetailsAtPresenter;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the work page shows the 设备 and 能耗抄表 tiles without scrolling. */
@Config(qualifiers = "h1000dp")
public class EquipmentJobsTest extends AppTest {

    private EquipmentActivity scan(String code) {
        // Grants camera and storage permissions before the grid opens, so the scan tap runs with
        // them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        EquipmentActivity grid = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
        grid.findViewById(R.id.ivRight).performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());
        // Answering with the started intent itself ties the result to the grid's request; the
        // extras carry a success type and the scanned text.
        shadowOf(grid).receiveResult(started, Activity.RESULT_OK, new Intent()
                .putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, code));
        return grid;
    }

    /** Picks an entry of the picker dialog shown last and confirms it. */
    private void pick(int position) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The options are the first ListView found in the dialog's window.
        ListView options = findList(picker.getWindow().getDecorView());
        // The position is passed as the item id too.
        options.performItemClick(options.getChildAt(position), position, position);
        // The choice takes effect through the finish button, after the row is selected.
        picker.findViewById(R.id.tv_finish).performClick();
    }

    /** The group label (本月未抄 / 本月已抄) the meter is listed under. */
    private static String groupOf(EnergyWriteListActivity write, String meterno) {
        List<?> items = ((MultiTypeAdapter) write.getRvContent().getAdapter()).getItems();
        String group = null;
        // Items are headers (String), each followed by its meters, so the last header seen is the
        // meter's group. For ["A", m1, "B", m2], m2 is under "B". The result is null if the meter
        // is missing or comes before any header.
        for (Object o : items) {
            if (o instanceof String) group = (String) o;
            else if (meterno.equals(((Meter) o).getMeterno())) return group;
        }
        return null;
    }

    private static int rowOf(EnergyWriteListActivity write, String meterno) {
        List<?> items = ((MultiTypeAdapter) write.getRvContent().getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Meter && meterno.equals(((Meter) items.get(i)).getMeterno())) return i;
        }
        // -1 when no meter has that number.
        return -1;
    }

    private void enterReading(EnergyWriteListActivity write, String meterno, String degrees) {
        ((View) findText(write, "表号：" + meterno).getParent()).performClick();
        // The dialog opened by tapping the row is the latest one, so it is taken before anything
        // else can open another.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etThisdegrees)).setText(degrees);
        dialog.findViewById(R.id.tvSure).performClick();
    }

    @Test
    public void looksUpEquipmentByTypeAndSeesItsDetails() {
        loginAs("zhangsan");
        EquipmentActivity grid = next(tapTile("设备"), EquipmentActivity.class);
        // The grid fills from the server asynchronously, so the checks first wait for a known
        // subtype.
        waitUntil(() -> findText(grid, "客梯") != null);
        assertNotNull(findText(grid, "给排水"));
        // 本地搜索只留下名称含关键字的子类型, 清空后恢复分组
        ((EditText) grid.findViewById(R.id.etSearch)).setText("水泵");
        // Waiting for a subtype to disappear shows that the filter has run.
        waitUntil(() -> findText(grid, "客梯") == null);
        assertNotNull(findText(grid, "生活水泵"));
        assertNotNull(findText(grid, "消防水泵"));
        ((EditText) grid.findViewById(R.id.etSearch)).setText("");
        waitUntil(() -> findText(grid, "客梯") != null);

        findText(grid, "客梯").performClick();
        EquipmentListDetailsActivity list = next(grid, EquipmentListDetailsActivity.class);
        // The list loads after the screen opens, so the test waits for the first item before
        // checking the others.
        waitUntil(() -> findText(list, "1号客梯-DT-0101-阳光小区1栋电梯井") != null);
        assertNotNull(findText(list, "2号客梯-DT-0201-阳光小区2栋电梯井"));
        assertNull("绿地小区的电梯不在张三的小区", findText(list, "A座客梯-DT-2101-绿地小区A座电梯井"));

        ((View) findText(list, "1号客梯-DT-0101-阳光小区1栋电梯井").getParent()).performClick();
        EquipmentDetailsActivity details = next(list, EquipmentDetailsActivity.class);
        assertNotNull(findText(details, "状态(正常)"));
        assertEquals("名称: 1号客梯", text(details, R.id.tvEquipmentname));
        assertEquals("品牌型号: 三菱 ELENESSA", text(details, R.id.tvEquipmenttype));
        assertEquals("供货单位:上海三菱电梯有限公司", text(details, R.id.tvSupplyunit));
        assertEquals("供货联系人:陈经理", text(details, R.id.tvSupplycontacts));
        assertEquals("供货联系电话:021-58880001", text(details, R.id.tvSupplyphone));
        assertEquals("保养单位:安达电梯维保", text(details, R.id.tvMaintainunit));
        View more = details.findViewById(R.id.llMoreContent);
        // The extra details start hidden, and each tvShowHide tap flips them.
        assertEquals(View.GONE, more.getVisibility());
        details.findViewById(R.id.tvShowHide).performClick();
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("收起", text(details, R.id.tvShowHide));
        details.findViewById(R.id.tvShowHide).performClick();
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void scanningAnEquipmentCodeOpensItsDetails() {
        loginAs("zhangsan");
        EquipmentDetailsActivity details = next(scan("SB_4"), EquipmentDetailsActivity.class);
        // Waits on the name, because details load after the screen opens.
        waitUntil(() -> text(details, R.id.tvEquipmentname).equals("名称: 生活水泵"));
        assertEquals("设备编号: SB-0301", text(details, R.id.tvEquipmentcode));
        assertEquals("安装地址: 地下室泵房\n所属楼盘:阳光小区", text(details, R.id.tvAddress));
    }

    @Test
    public void codesThatAreNoEquipmentAreRefused() {
        loginAs("zhangsan");
        scan("SB_1a");
        waitForToast("该二维码不是设备二维码");
        // scan returns the grid, so an empty next-started-activity shows that the refused code
        // opened nothing.
        assertNull(shadowOf(scan("XJ_5")).getNextStartedActivity());
        waitForToast("该二维码不是设备二维码");
        // 二维码格式对, 设备不存在: 服务器报错, 记录按钮无从查起
        EquipmentDetailsActivity details = next(scan("SB_99"), EquipmentDetailsActivity.class);
        waitForToast("设备不存在");
        // With no equipment loaded, the record button only toasts.
        details.findViewById(R.id.tvRepair).performClick();
        waitForToast("数据不存在");
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void showsAnEquipmentsRecords() {
        loginAs("zhangsan");
        // Opens the details screen directly with equipment id "1", skipping the grid and the list.
        EquipmentDetailsActivity details = Robolectric.buildActivity(EquipmentDetailsActivity.class,
                new Intent().putExtra(EquipmentDetailsAtPresenter.EQUIPMENTID, "1")).setup().get();
        // Record taps need the loaded equipment, as codesThatAreNoEquipmentAreRefused shows, so
        // the test waits for it first.
        waitUntil(() -> text(details, R.id.tvEquipmentname).equals("名称: 1号客梯"));

        // Every record screen starts from the same details screen, and next reads the one started
        // last.
        details.findViewById(R.id.tvInspection).performClick();
        EquipmentInspectionActivity inspections = next(details, EquipmentInspectionActivity.class);
        waitUntil(() -> findText(inspections, "巡检单号:XJ-2024-0002") != null);
        assertNotNull(findText(inspections, "巡检人:王五"));

        details.findViewById(R.id.tvRepair).performClick();
        EquipmentRepairActivity repairs = next(details, EquipmentRepairActivity.class);
        waitUntil(() -> findText(repairs, "维修人:王五") != null);
        assertNull("2号梯的维修不在1号梯的记录里", findText(repairs, "维修人:张三"));

        details.findViewById(R.id.tvMaintain).performClick();
        EquipmentMaintainActivity maintains = next(details, EquipmentMaintainActivity.class);
        waitUntil(() -> findText(maintains, "保养单号:BY-2024-0001") != null);
        assertNotNull(findText(maintains, "执行人员:张三"));
    }

    @Test
    public void readsARoomMeterAndItMovesToRead() {
        // Stores building ids 1 and 2 for user 12 directly on the server before the app logs in.
        server.dispatch("SaveUserBuild", "{\"userid\":12,\"buildid\":\"1,2\"}");
        loginAs("zhangsan");
        MainActivity main = tapTile("能耗抄表");
        // The tile opens a picker first, and choosing its first entry starts the read list.
        pick(0);
        EnergyReadListActivity read = next(main, EnergyReadListActivity.class);
        assertNotNull(findText(read, "阳光小区抄表"));

        read.findViewById(R.id.llHouseElectricMeter).performClick();
        // Tapping room meters with no building chosen warns first and then opens the building
        // picker, which the next line waits for.
        waitForToast("请先选择楼栋");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(0);
        assertTrue(text(read, R.id.tvSelectBuild).startsWith("1栋"));
        EnergyWriteListActivity write = next(read, EnergyWriteListActivity.class);
        waitUntil(() -> findText(write, "表号：DB-1111") != null);
        assertNotNull(findText(write, "房间区域电表"));
        assertNull("水表和2栋的表不在此列", findText(write, "表号：SB-1111"));
        assertEquals("本月未抄", groupOf(write, "DB-1112"));
        // recycle binds one holder to DB-1111 and then to DB-1113, as scrolling would, so any text
        // left from the first bind would still show in tvAddress.
        assertEquals("没有地址的表在复用的行上也不显示别的表的地址", "", ((TextView) recycle(write.getRvContent(),
                rowOf(write, "DB-1111"), rowOf(write, "DB-1113")).findViewById(R.id.tvAddress)).getText().toString());
        // 被拒收的读数不记在表上: 另一块表保存后重新分组, 它仍在未抄
        enterReading(write, "DB-1112", "800");
        // The server refuses 800 because the last reading is 860, and its message comes back as a
        // toast.
        waitForToast("本次抄表度数不能小于上次抄表数860");

        enterReading(write, "DB-1111", "");
        // An empty reading is stopped with a toast and the dialog stays open, so the same dialog
        // is reused below.
        waitForToast("请输入本次抄表度数");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etThisdegrees)).setText("1300.5");
        dialog.findViewById(R.id.tvSure).performClick();
        waitForToast("水电表度数保存成功");
        // A saved reading moves its meter under the read group when the list is regrouped, while
        // the refused meter stays put.
        assertEquals("本月已抄", groupOf(write, "DB-1111"));
        assertEquals("本月未抄", groupOf(write, "DB-1112"));
        // Asks the server directly for buildid 11's room electric meters and reads thisdegrees of
        // the first one listed, to confirm that the reading was stored.
        assertEquals("1300.5", server.dispatch("GetMetersList", "{\"userid\":12,\"buildid\":11,\"metertype\":\"1\",\"metercategory\":\"2\"}")
                .getJSONArray("data").getJSONObject(0).getString("thisdegrees"));
    }

    @Test
    public void aRefusedReadingLeavesTheMeterToReadAgain() {
        loginAs("zhangsan");
        // Opens the read list directly with BUILDID and BUILD extras, without the tile and its
        // picker.
        EnergyReadListActivity read = Robolectric.buildActivity(EnergyReadListActivity.class,
                new Intent().putExtra("BUILDID", "1").putExtra("BUILD", "阳光小区")).setup().get();
        // 公共表不必选楼栋: 列出所选小区的公共表
        read.findViewById(R.id.llPublicWaterMeter).performClick();
        EnergyWriteListActivity write = next(read, EnergyWriteListActivity.class);
        waitUntil(() -> findText(write, "表名：小区绿化水表") != null);
        // Three items means two group headers and one meter, so both headers show even when one
        // group is empty.
        assertEquals("两个分组标签加一块表", 3, ((MultiTypeAdapter) write.getRvContent().getAdapter()).getItems().size());

        // 小于上次读数: 服务器拒收, 表仍未抄, 可重新录入
        ((View) findText(write, "表名：小区绿化水表").getParent()).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etThisdegrees)).setText("700");
        dialog.findViewById(R.id.tvSure).performClick();
        // 700 is below the last reading of 780, so the server refuses it.
        waitForToast("本次抄表度数不能小于上次抄表数780");
        assertEquals("本月未抄", groupOf(write, "GS-01"));
        ((View) findText(write, "表名：小区绿化水表").getParent()).performClick();
        // After a refusal, tapping the meter opens a fresh entry dialog.
        assertNotNull("表可再点开录入", ShadowDialog.getLatestDialog().findViewById(R.id.etThisdegrees));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etThisdegrees)).setText("800");
        // 800 is not below 780, so this reading saves.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        waitForToast("水电表度数保存成功");
        assertEquals("本月已抄", groupOf(write, "GS-01"));
    }
}
