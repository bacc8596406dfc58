package com.gc.vtms.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.MiantenanceInfo;
import com.gc.vtms.cn.ui.ApplyHistoryActivity;
import com.gc.vtms.cn.ui.GeneralDataActivity;
import com.gc.vtms.cn.ui.HolidayApplyActivity;
import com.gc.vtms.cn.ui.MaintenanceApplyActivity;
import com.gc.vtms.cn.ui.MaintenanceHomeActivity;
import com.gc.vtms.cn.ui.PayListActivity;
import com.gc.vtms.cn.ui.PeccancyActivity;
import com.gc.vtms.cn.ui.PenaltiesRecodActivity;
import com.gc.vtms.cn.ui.UploadInfoActivity;
import com.gc.vtms.cn.util.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AdminTest extends AppTestCase {

    private static final String THIS_MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());
    private static final String LAST_MONTH = CommonUtils.previousMonth(THIS_MONTH);

    @Test
    public void paySlipsByMonthExpandToTheirDetails() {
        PayListActivity pay = open(home(), R.id.item_pay, PayListActivity.class);
        ExpandableListView list = (ExpandableListView) pay.findViewById(R.id.pay_list);
        waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("时间: " + LAST_MONTH, text(list.getChildAt(0), R.id.paytime));
        assertEquals("时间: " + CommonUtils.previousMonth(LAST_MONTH), text(list.getChildAt(1), R.id.paytime));

        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isGroupExpanded(0));
        assertEquals("实发工资: ￥7020.10", text(list.getChildAt(0), R.id.payroll));
        assertEquals(" ￥4500", text(list.getChildAt(1), R.id.paybase));
        assertEquals(" ￥150", text(list.getChildAt(1), R.id.payrelay));
        assertEquals(" ￥93.40", text(list.getChildAt(1), R.id.paytax));
    }

    @Test
    public void peccancyIsHandledWithAPhotoAndARemark() throws Exception {
        grantCamera();
        HomeActivity home = home();
        PeccancyActivity peccancy = open(home, R.id.item_wz, PeccancyActivity.class);
        assertEquals(THIS_MONTH, text(peccancy, R.id.select_time));
        RecyclerView records = (RecyclerView) peccancy.findViewById(R.id.pay_recyclerview);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        View record = item(records, 0);
        assertEquals("违章时间:" + THIS_MONTH + "-02 14:18:00", text(record, R.id.pecctime));
        assertEquals("处理", text(record, R.id.upimage));

        record.findViewById(R.id.upimage).performClick();
        UploadInfoActivity upload = takePhotoRecreated(startController(peccancy, UploadInfoActivity.class));
        assertEquals("违章处理", text(upload, R.id.text_title));
        assertTrue(((String) adapterItem((RecyclerView) upload.findViewById(R.id.img_recyclerview), 0)).startsWith("upload/"));
        type(upload, R.id.et_remark, "已在交管12123缴纳罚款");
        click(upload, R.id.btn_commit);
        assertToast("提交成功");
        assertTrue(upload.isFinishing());

        peccancy.finish();
        PeccancyActivity again = open(home, R.id.item_wz, PeccancyActivity.class);
        RecyclerView handled = (RecyclerView) again.findViewById(R.id.pay_recyclerview);
        waitFor(() -> handled.getAdapter().getItemCount() == 1);
        View handledRecord = item(handled, 0);
        assertEquals("已处理", text(handledRecord, R.id.upimage));
        assertFalse(handledRecord.findViewById(R.id.upimage).isEnabled());
    }

    @Test
    public void penaltiesByMonthBackAndForward() {
        PenaltiesRecodActivity penalties = open(home(), R.id.item_jc, PenaltiesRecodActivity.class);
        RecyclerView records = (RecyclerView) penalties.findViewById(R.id.pen_recyclerview);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("安全奖励", text(item(records, 0), R.id.petype));

        click(penalties, R.id.select_before);
        assertEquals(CommonUtils.previousMonth(THIS_MONTH), text(penalties, R.id.select_time));
        waitFor(() -> "违章处罚".equals(text(item(records, 0), R.id.petype)));
        assertEquals("扣款200元", text(item(records, 0), R.id.peaction));

        click(penalties, R.id.select_next);
        assertEquals(THIS_MONTH, text(penalties, R.id.select_time));
        waitFor(() -> "安全奖励".equals(text(item(records, 0), R.id.petype)));
    }

    @Test
    public void maintenancePhotosAreUploadedForARecord() throws Exception {
        grantCamera();
        ActivityController<MaintenanceHomeActivity> controller = openController(home(), R.id.item_wb, MaintenanceHomeActivity.class);
        MaintenanceHomeActivity maintenance = controller.get();
        RecyclerView records = (RecyclerView) maintenance.findViewById(R.id.pay_recyclerview);
        waitFor(() -> records.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, item(records, 0).findViewById(R.id.upimage).getVisibility());
        View arranged = item(records, 1);
        assertEquals("已安排", text(arranged, R.id.motstate));

        arranged.findViewById(R.id.upimage).performClick();
        UploadInfoActivity upload = awaitStarted(maintenance, UploadInfoActivity.class);
        assertEquals("上传", text(upload, R.id.text_title));
        click(upload, R.id.btn_commit);
        assertToast("缺少参数 filePath");
        assertFalse(upload.isFinishing());
        takePhoto(upload);
        assertTrue(((String) adapterItem((RecyclerView) upload.findViewById(R.id.img_recyclerview), 0)).startsWith("upload/"));
        type(upload, R.id.et_remark, "已更换左前轮胎");
        click(upload, R.id.btn_commit);
        assertToast("提交成功");
        assertTrue(upload.isFinishing());

        controller.pause().resume();
        waitFor(() -> ((MiantenanceInfo.DataBean) adapterItem(records, 1)).getFilePath().startsWith("upload/"));
        assertEquals("已更换左前轮胎", ((MiantenanceInfo.DataBean) adapterItem(records, 1)).getRemarks());
    }

    @Test
    public void maintenanceApplicationNeedsARemarkAndThenShowsInTheList() {
        ActivityController<MaintenanceHomeActivity> controller = openController(home(), R.id.item_wb, MaintenanceHomeActivity.class);
        MaintenanceHomeActivity maintenance = controller.get();
        RecyclerView records = (RecyclerView) maintenance.findViewById(R.id.pay_recyclerview);
        waitFor(() -> records.getAdapter().getItemCount() == 2);

        click(maintenance, R.id.text_right);
        MaintenanceApplyActivity apply = awaitStarted(maintenance, MaintenanceApplyActivity.class);
        click(apply, R.id.btn_commit);
        assertToast("请填写维保说明");
        assertFalse(apply.isFinishing());
        assertEquals("维保类别", text(pick(apply, R.id.category, GeneralDataActivity.class, "维修"), R.id.text_title));

        type(apply, R.id.et_remark, "空调不制冷");
        click(apply, R.id.btn_commit);
        assertToast("提交成功");
        assertTrue(apply.isFinishing());

        controller.pause().resume();
        waitFor(() -> records.getAdapter().getItemCount() == 3);
        View applied = null;
        for (int i = 0; i < 3; i++) {
            if ("维保说明: 空调不制冷".equals(text(item(records, i), R.id.mottype))) {
                applied = item(records, i);
            }
        }
        assertEquals("待审核", text(applied, R.id.motstate));
        assertTrue(serverPost("getMiantenanceRecordAll", "monthDate", THIS_MONTH).contains("\"motCategory\":\"WB2\",\"motType\":\"空调不制冷\""));
    }

    @Test
    public void leaveHistoryByMonthAndALeaveApplied() {
        ActivityController<ApplyHistoryActivity> controller = openController(home(), R.id.item_vacation, ApplyHistoryActivity.class);
        ApplyHistoryActivity history = controller.get();
        RecyclerView leaves = (RecyclerView) history.findViewById(R.id.pay_recyclerview);
        waitFor(() -> leaves.getAdapter().getItemCount() == 1);
        assertEquals("请假类别：年假", text(item(leaves, 0), R.id.leavetype));
        click(history, R.id.select_before);
        waitFor(() -> "请假类别：事假".equals(text(item(leaves, 0), R.id.leavetype)));
        assertEquals("请假时间：" + LAST_MONTH + "-20," + LAST_MONTH + "-21", text(item(leaves, 0), R.id.starttime));
        click(history, R.id.select_next);
        waitFor(() -> "请假类别：年假".equals(text(item(leaves, 0), R.id.leavetype)));

        click(history, R.id.text_right);
        HolidayApplyActivity apply = awaitStarted(history, HolidayApplyActivity.class);
        click(apply, R.id.type);
        Intent pick = awaitIntent(apply, GeneralDataActivity.class);
        GeneralDataActivity picker = start(GeneralDataActivity.class, pick);
        assertEquals("请假类型", text(picker, R.id.text_title));
        RecyclerView types = (RecyclerView) picker.findViewById(R.id.gd_recyclerview);
        waitFor(() -> types.getAdapter().getItemCount() == 4);
        item(types, 1).performClick();
        click(picker, R.id.text_right);
        ShadowActivity pickerShadow = shadowOf(picker);
        shadowOf(apply).receiveResult(pick, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("病假", text(apply, R.id.type));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(apply, R.id.applytimeend, yesterday);
        type(apply, R.id.et_apply_reason, "发烧");
        click(apply, R.id.btn_commit);
        assertToast("开始时间不能晚于结束时间");
        assertFalse(apply.isFinishing());

        Calendar today = Calendar.getInstance();
        pickDate(apply, R.id.applytimeend, today);
        click(apply, R.id.btn_commit);
        assertToast("提交成功");
        assertTrue(apply.isFinishing());

        controller.pause().resume();
        waitFor(() -> leaves.getAdapter().getItemCount() == 2);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());
        boolean found = false;
        for (int i = 0; i < 2; i++) {
            found |= ("请假时间：" + day).equals(text(item(leaves, i), R.id.starttime))
                    && "请假类别：病假".equals(text(item(leaves, i), R.id.leavetype));
        }
        assertTrue(found);
    }

    /**
     * The home screen once its first tab has shown the driver's tasks: a tab that is left before its list
     * answers has its views unbound, and the late answer then fails in CurrentFragment's handler.
     */
    /** Opens the user centre tab and one of its items; returns the screen it starts. */
    private static <T extends Activity> T open(HomeActivity home, int itemId, Class<T> type) {
        return start(type, clickUserCenterItem(home, itemId, type));
    }

    /** As open, keeping the controller so that the screen can be paused and resumed as Android does on return. */
    private static <T extends Activity> ActivityController<T> openController(HomeActivity home, int itemId, Class<T> type) {
        return Robolectric.buildActivity(type, clickUserCenterItem(home, itemId, type)).setup();
    }

    private static Intent clickUserCenterItem(HomeActivity home, int itemId, Class<? extends Activity> type) {
        click(home, R.id.nav_item_user_center);
        View userCenter = shown(home).getView();
        userCenter.findViewById(itemId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return awaitIntent(home, type);
    }

    private static Object adapterItem(RecyclerView recycler, int position) {
        return ((BaseRecyclerAdapter<?>) recycler.getAdapter()).getItem(position);
    }

    private static void pickDate(Activity activity, int id, Calendar date) {
        click(activity, id);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()), text(activity, id));
    }
}
