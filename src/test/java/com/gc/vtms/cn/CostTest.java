package com.gc.vtms.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gc.vtms.cn.adapter.ImageAdapter;
import com.gc.vtms.cn.adapter.TaskAdapter;
import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.ui.CompanyDataActivity;
import com.gc.vtms.cn.ui.GeneralARAPActivity;
import com.gc.vtms.cn.ui.GeneralDataActivity;
import com.gc.vtms.cn.ui.PostCostActivity;
import com.gc.vtms.cn.ui.TaskCostActivity;
import com.gc.vtms.cn.ui.TaskHistoryActivity;
import com.gc.vtms.cn.ui.TaskListActivity;
import com.gc.vtms.cn.ui.TaskListHistoryActivity;
import com.gc.vtms.cn.util.CommonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CostTest extends AppTestCase {

    @Test
    public void costsTabListsSpecialCosts() {
        HomeActivity home = home();
        RecyclerView bills = costsTab(home);
        waitFor(() -> bills.getAdapter().getItemCount() == 2);
        View fuel = item(bills, 0);
        assertEquals("结算单位：上海东方国际物流有限公司", text(fuel, R.id.billcompany));
        assertEquals("加油费", text(fuel, R.id.billtype));
        assertEquals("应付", text(fuel, R.id.billarap));
        assertEquals("未审核", text(fuel, R.id.btype));
        assertEquals("320", text(fuel, R.id.billnum));
        assertEquals("￥7.85", text(fuel, R.id.price));
        assertEquals("￥2512", text(fuel, R.id.billtotal));
        assertEquals(View.GONE, fuel.findViewById(R.id.lay_re).getVisibility());
        View parking = item(bills, 1);
        assertEquals("停车费", text(parking, R.id.billtype));
        assertEquals("审核", text(parking, R.id.btype));
        assertEquals("财务 孙莉", text(parking, R.id.reviewer));
    }

    @Test
    public void taskCostsOfCurrentAndFinishedTask() {
        HomeActivity home = home();
        TaskCostActivity current = currentTaskCosts(home).get();
        waitFor(() -> current.findViewById(R.id.tasktip).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, current.findViewById(R.id.text_right).getVisibility());

        click(shown(home).getView(), R.id.text_right);
        TaskHistoryActivity history = awaitStarted(home, TaskHistoryActivity.class);
        RecyclerView tasks = (RecyclerView) history.findViewById(R.id.task_recyclerview);
        waitFor(() -> tasks.getAdapter().getItemCount() == 1);
        item(tasks, 0).performClick();
        TaskListHistoryActivity steps = awaitStarted(history, TaskListHistoryActivity.class);
        waitFor(() -> steps.findViewById(R.id.btn_cost).getVisibility() == View.VISIBLE);
        click(steps, R.id.btn_cost);
        TaskCostActivity finished = awaitStarted(steps, TaskCostActivity.class);
        RecyclerView bills = (RecyclerView) finished.findViewById(R.id.cost_recyclerview);
        waitFor(() -> bills.getAdapter().getItemCount() == 1);
        assertEquals("装卸费", text(item(bills, 0), R.id.billtype));
        assertEquals("应收", text(item(bills, 0), R.id.billarap));
        assertEquals(View.GONE, finished.findViewById(R.id.text_right).getVisibility());
    }

    @Test
    public void recordTaskCostWithPhoto() throws Exception {
        HomeActivity home = home();
        ActivityController<TaskCostActivity> costs = currentTaskCosts(home);
        click(costs.get(), R.id.text_right);
        ActivityController<PostCostActivity> form = startController(costs.get(), PostCostActivity.class);
        costs.pause().stop();

        PostCostActivity post = record(form, "昆山顺达货运代理有限公司", "应收", "过路费", "2", "12.5");
        assertEquals("25.0", text(post, R.id.et_total));
        assertTrue(post.isFinishing());

        costs.restart().start().resume();
        RecyclerView bills = (RecyclerView) costs.get().findViewById(R.id.cost_recyclerview);
        waitFor(() -> bills.getAdapter().getItemCount() == 1);
        assertBill(item(bills, 0), "昆山顺达货运代理有限公司", "过路费", "应收", "￥25.0");
    }

    @Test
    public void recordSpecialCostWithPhoto() throws Exception {
        HomeActivity home = home();
        costsTab(home);
        record(postFromCostsTab(home), "苏州工业园区华晟电子有限公司", "应付", "停车费", "1", "30");

        click(home, R.id.nav_item_currrent);
        RecyclerView tasks = (RecyclerView) shown(home).getView().findViewById(R.id.task_recyclerview);
        waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        RecyclerView bills = costsTab(home);
        waitFor(() -> bills.getAdapter().getItemCount() == 3);
        assertBill(item(bills, 0), "苏州工业园区华晟电子有限公司", "停车费", "应付", "￥30");
    }

    /**
     * Takes a photo for the cost form (while the camera is open, Android recreates the form), fills the form
     * through its pickers with today's date, and submits it; returns the form.
     */
    private static PostCostActivity record(ActivityController<PostCostActivity> form, String company, String arAp, String costName,
            String number, String price) throws Exception {
        PostCostActivity post = takePhotoRecreated(form);
        pick(post, R.id.company, CompanyDataActivity.class, company);
        pick(post, R.id.ar, GeneralARAPActivity.class, arAp);
        pick(post, R.id.costtype, GeneralDataActivity.class, costName);
        pickDate(post);
        type(post, R.id.et_number, number);
        type(post, R.id.et_price, price);
        click(post, R.id.btn_commit);
        assertToast("提交成功");
        return post;
    }

    /** The listed bill shows what was recorded, and its photo is served. */
    private static void assertBill(View bill, String company, String costName, String arAp, String total) throws Exception {
        assertEquals("结算单位：" + company, text(bill, R.id.billcompany));
        assertEquals(costName, text(bill, R.id.billtype));
        assertEquals(arAp, text(bill, R.id.billarap));
        assertEquals(total, text(bill, R.id.billtotal));
        assertPhotoServed(bill);
    }

    @Test
    public void recordCostRefusesMissingFields() throws Exception {
        HomeActivity home = home();
        costsTab(home);
        PostCostActivity post = postFromCostsTab(home).get();
        click(post, R.id.btn_commit);
        assertToast("请选择结算单位");
        pick(post, R.id.company, CompanyDataActivity.class, "上海东方国际物流有限公司");
        click(post, R.id.btn_commit);
        assertToast("请选择AR/AP");
        pick(post, R.id.ar, GeneralARAPActivity.class, "应付");
        click(post, R.id.btn_commit);
        assertToast("请选择结费用类别");

        click(post, R.id.costtype);
        Intent intent = awaitIntent(post, GeneralDataActivity.class);
        GeneralDataActivity names = start(GeneralDataActivity.class, intent);
        waitFor(() -> ((RecyclerView) names.findViewById(R.id.gd_recyclerview)).getAdapter().getItemCount() == 5);
        click(names, R.id.text_right);
        assertToast("您未选择费用名称");
        assertFalse(names.isFinishing());
        pick(post, R.id.costtype, GeneralDataActivity.class, "加油费");

        click(post, R.id.btn_commit);
        assertToast("请选择业务时间");
        pickDate(post);
        click(post, R.id.btn_commit);
        assertToast("请填写数量");
        type(post, R.id.et_number, "1");
        click(post, R.id.btn_commit);
        assertToast("请填写单价");
        type(post, R.id.et_price, "300");
        click(post, R.id.btn_commit);
        assertToast("请上传图片");
        takePhoto(post);
        click(post, R.id.btn_commit);
        assertToast("提交成功");
    }

    private static RecyclerView costsTab(HomeActivity home) {
        click(home, R.id.nav_item_cost);
        return (RecyclerView) shown(home).getView().findViewById(R.id.cost_recyclerview);
    }

    private static ActivityController<PostCostActivity> postFromCostsTab(HomeActivity home) {
        grantCamera();
        assertEquals("添加费用", text(shown(home).getView(), R.id.text_right));
        click(shown(home).getView(), R.id.text_right);
        return startController(home, PostCostActivity.class);
    }

    /** Current tab, task 1001, its step list, then its costs. */
    private static ActivityController<TaskCostActivity> currentTaskCosts(HomeActivity home) {
        RecyclerView tasks = (RecyclerView) shown(home).getView().findViewById(R.id.task_recyclerview);
        waitFor(() -> tasks.getAdapter().getItemCount() == 2);
        TaskAdapter adapter = (TaskAdapter) tasks.getAdapter();
        item(tasks, "1001".equals(adapter.getItem(0).getTaskId()) ? 0 : 1).performClick();
        TaskListActivity steps = awaitStarted(home, TaskListActivity.class);
        waitFor(() -> steps.findViewById(R.id.btn_cost).getVisibility() == View.VISIBLE);
        grantCamera();
        click(steps, R.id.btn_cost);
        ActivityController<TaskCostActivity> costs = Robolectric.buildActivity(TaskCostActivity.class,
                awaitIntent(steps, TaskCostActivity.class));
        costs.setup();
        return costs;
    }

    /** Today in the date dialog, now in the time dialog that follows. */
    private static void pickDate(PostCostActivity post) {
        click(post, R.id.costdate);
        for (int dialog = 0; dialog < 2; dialog++) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(text(post, R.id.costdate).matches(today + " \\d\\d:\\d\\d:00"));
    }

    /** The bill shows one photo, and the server serves it under the path it shows. */
    private static void assertPhotoServed(View bill) throws Exception {
        assertEquals(View.VISIBLE, bill.findViewById(R.id.lay_re).getVisibility());
        RecyclerView images = (RecyclerView) bill.findViewById(R.id.img_recyclerview);
        assertEquals(1, images.getAdapter().getItemCount());
        String path = ((ImageAdapter) images.getAdapter()).getItem(0);
        HttpURLConnection connection = (HttpURLConnection) new URL(CommonUtils.getServerUrl() + "/app/imagePicView?token="
                + BaseApplication.getString("token", "") + "&path=" + path).openConnection();
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }
}
