package com.gc.vtms.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.gc.vtms.cn.base.BaseRecyclerAdapter;
import com.gc.vtms.cn.bean.GeneralDataBean;
import com.gc.vtms.cn.bean.TaskBean;
import com.gc.vtms.cn.bean.TaskInfoList;
import com.gc.vtms.cn.ui.CheckOrderExActivity;
import com.gc.vtms.cn.ui.CheckOrderReturnActivity;
import com.gc.vtms.cn.ui.DistributionListActivity;
import com.gc.vtms.cn.ui.GeneralDataActivity;
import com.gc.vtms.cn.ui.OrderExceptionActivity;
import com.gc.vtms.cn.ui.OrderInfoHistoryActivity;
import com.gc.vtms.cn.ui.OrderInfoNewActivity;
import com.gc.vtms.cn.ui.OrderReturnActivity;
import com.gc.vtms.cn.ui.TaskHistoryActivity;
import com.gc.vtms.cn.ui.TaskListActivity;
import com.gc.vtms.cn.ui.TaskListHistoryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.Predicate;

public class OrderTest extends AppTestCase {

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};

    @Test
    public void orderIsViewedWithGoodsAndAdvancedStepByStep() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        OrderInfoNewActivity order = openOrder(home());
        assertEquals("上海市浦东新区外高桥保税区富特北路211号", text(order, R.id.startplace));
        assertEquals("钱晓燕", text(order, R.id.endlinkername));
        click(order, R.id.rb_goods);
        RecyclerView goods = (RecyclerView) order.findViewById(R.id.goods_recyclerview);
        assertEquals(View.VISIBLE, goods.getVisibility());
        assertEquals(2, goods.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("线路板", text(goods.findViewHolderForAdapterPosition(1).itemView, R.id.goodsname));

        // button, status shown, location fix ("ask": the first fix asks for the permissions, as the system does)
        String[][] steps = {{"接  单", "待接单", ""}, {"提货确认", "待提货", "ask"}, {"到达装货地", "待到达装货地", ""},
                {"送达确认", "待送达", "fix"}, {"到达卸货地", "待到达卸货地", ""}, {"签  收", "待签收", ""}};
        for (String[] step : steps) {
            assertEquals(step[0], text(order, R.id.btn_receipt));
            assertEquals(step[1], text(order, R.id.ordertype));
            click(order, R.id.btn_receipt);
            confirm();
            if (step[2].equals("ask")) {
                ShadowActivity.PermissionsRequest request = shadowOf(order).getLastRequestedPermission();
                assertEquals(Arrays.asList(LOCATION), Arrays.asList(request.requestedPermissions));
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
                int granted = PackageManager.PERMISSION_GRANTED;
                order.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{granted, granted, granted});
            }
            waitFor(() -> !step[1].equals(text(order, R.id.ordertype)));
            assertToast("操作成功");
            JsonObject saved = transport("102");
            assertEquals(step[2].isEmpty() ? "" : "31.2304", saved.get("latitude").getAsString());
            assertEquals(step[2].isEmpty() ? "" : "121.4737", saved.get("longitude").getAsString());
        }
        assertEquals("已完成", text(order, R.id.ordertype));
        assertEquals(View.GONE, order.findViewById(R.id.btn_receipt).getVisibility());
        assertEquals("提交回单", text(order, R.id.btn_submit_ex));
    }

    @Test
    public void finishedOrderIsViewedWithItsReceiptsAndExceptions() {
        HomeActivity home = home();
        click(home, R.id.nav_item_currrent);
        shown(home).getView().findViewById(R.id.text_right).performClick();
        TaskHistoryActivity history = awaitStarted(home, TaskHistoryActivity.class);
        openItem(history, R.id.task_recyclerview, item -> "0998".equals(((TaskBean.DataBean) item).getTaskId()));
        TaskListHistoryActivity steps = awaitStarted(history, TaskListHistoryActivity.class);
        openItem(steps, R.id.task_recyclerview, item -> "106".equals(((TaskInfoList.DataBean) item).getId()));
        OrderInfoHistoryActivity order = awaitStarted(steps, OrderInfoHistoryActivity.class);
        waitFor(() -> text(order, R.id.orderno).equals("订单号: SO202611250019"));
        assertEquals("已完成", text(order, R.id.ordertype));
        assertEquals("昆山开发区前进东路579号", text(order, R.id.endplace));
        click(order, R.id.rb_goods);
        assertEquals(1, ((RecyclerView) order.findViewById(R.id.goods_recyclerview)).getAdapter().getItemCount());

        click(order, R.id.btn_receipt);
        CheckOrderReturnActivity receipts = awaitStarted(order, CheckOrderReturnActivity.class);
        assertEquals(View.GONE, receipts.findViewById(R.id.text_right).getVisibility());
        View receipt = firstItem(receipts, R.id.ex_recyclerview);
        assertEquals("顺丰速运", text(receipt, R.id.expressname));
        assertEquals("SF1302876543210", text(receipt, R.id.orderno));

        click(order, R.id.btn_submit_ex);
        CheckOrderExActivity exceptions = awaitStarted(order, CheckOrderExActivity.class);
        assertEquals(View.GONE, exceptions.findViewById(R.id.text_right).getVisibility());
        assertEquals("异常类型：货物破损", text(firstItem(exceptions, R.id.ex_recyclerview), R.id.extype));
    }

    @Test
    public void viaPointsOpenTheChosenMapApp() {
        OrderInfoNewActivity order = openOrder(home());
        installPackage("com.baidu.BaiduMap");
        installPackage("com.autonavi.minimap");

        click(order, R.id.addrlistlay);
        DistributionListActivity points = awaitStarted(order, DistributionListActivity.class);
        View point = firstItem(points, R.id.addr_recyclerview);
        assertEquals("昆山市花桥镇绿地大道188号中转仓", text(point, R.id.addrname));
        assertEquals("吴斌", text(point, R.id.addrpeople));
        point.findViewById(R.id.addrname).performClick();
        choose(0);
        Intent baidu = shadowOf(points).getNextStartedActivity();
        assertTrue(baidu.getDataString().startsWith("baidumap://map/marker?location=31.308162,121.108437&"));

        click(order, R.id.startplace);
        choose(1);
        Intent amap = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, amap.getAction());
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertTrue(amap.getDataString().startsWith("androidamap://viewMap?"));
    }

    @Test
    public void receiptIsSubmittedWithPhotoAndCheckedExpressFields() throws Exception {
        HomeActivity home = home();
        for (int i = 0; i < 6; i++) {
            post("updateTastStatus", "taskId", "102", "latitude", "", "longitude", "");
        }
        OrderInfoNewActivity order = openOrder(home);
        assertEquals("提交回单", text(order, R.id.btn_submit_ex));
        click(order, R.id.btn_submit_ex);
        ActivityController<CheckOrderReturnActivity> list = startController(order, CheckOrderReturnActivity.class);
        CheckOrderReturnActivity receipts = list.get();
        waitFor(() -> receipts.findViewById(R.id.tasktip).getVisibility() == View.VISIBLE);
        assertEquals("暂无回单", text(receipts, R.id.tasktip));
        click(receipts, R.id.text_right);
        ActivityController<OrderReturnActivity> formController = startController(receipts, OrderReturnActivity.class);
        OrderReturnActivity form = formController.get();
        list.pause().stop();

        click(form, R.id.btn_commit);
        assertToast("请填写快递公司");
        type(form, R.id.expressname, "顺丰速运");
        click(form, R.id.btn_commit);
        assertToast("请填写快递单号");
        click(form, R.id.boxname);
        assertFalse(form.findViewById(R.id.orderno).isEnabled());
        assertEquals("", text(form, R.id.expressname));
        click(form, R.id.btn_commit);
        assertToast("请上传图片");
        click(form, R.id.boxname);
        type(form, R.id.expressname, "顺丰速运");
        type(form, R.id.orderno, "sf1302876549999");
        type(form, R.id.et_remark, "回单原件已寄出");
        form = takePhotoRecreated(formController);
        click(form, R.id.btn_commit);
        assertToast("提交成功");
        assertTrue(form.isFinishing());

        list.restart().resume();
        waitFor(() -> ((RecyclerView) receipts.findViewById(R.id.ex_recyclerview)).getAdapter().getItemCount() == 1);
        View receipt = firstItem(receipts, R.id.ex_recyclerview);
        assertEquals("是", text(receipt, R.id.isexpress));
        assertEquals("顺丰速运", text(receipt, R.id.expressname));
        assertEquals("SF1302876549999", text(receipt, R.id.orderno));
        assertEquals("回单原件已寄出", text(receipt, R.id.et_remark));
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.lay_re).getVisibility());
    }

    @Test
    public void exceptionIsReportedWithTypeAndPhoto() throws Exception {
        HomeActivity home = home();
        post("updateTastStatus", "taskId", "102", "latitude", "", "longitude", "");
        OrderInfoNewActivity order = openOrder(home);
        assertEquals("提交订单异常", text(order, R.id.btn_submit_ex));
        click(order, R.id.btn_submit_ex);
        ActivityController<CheckOrderExActivity> list = startController(order, CheckOrderExActivity.class);
        CheckOrderExActivity exceptions = list.get();
        waitFor(() -> exceptions.findViewById(R.id.tasktip).getVisibility() == View.VISIBLE);
        assertEquals("暂无订单异常", text(exceptions, R.id.tasktip));
        click(exceptions, R.id.text_right);
        ActivityController<OrderExceptionActivity> formController = startController(exceptions, OrderExceptionActivity.class);
        list.pause().stop();

        click(formController.get(), R.id.btn_commit);
        assertToast("请选择异常类型");
        OrderExceptionActivity form = takePhotoRecreated(formController);
        click(form, R.id.extype);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(GeneralDataActivity.class.getName(), pick.intent.getComponent().getClassName());
        GeneralDataActivity picker = start(GeneralDataActivity.class, pick.intent);
        assertEquals("订单异常类型", text(picker, R.id.text_title));
        openItem(picker, R.id.gd_recyclerview, item -> "货物短少".equals(((GeneralDataBean.DataBean) item).getParaName()));
        assertEquals(5, ((RecyclerView) picker.findViewById(R.id.gd_recyclerview)).getAdapter().getItemCount());
        click(picker, R.id.text_right);
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("货物短少", text(form, R.id.extype));

        type(form, R.id.et_remark, "少了3箱线路板");
        click(form, R.id.btn_commit);
        assertToast("提交成功");
        assertTrue(form.isFinishing());

        list.restart().resume();
        waitFor(() -> ((RecyclerView) exceptions.findViewById(R.id.ex_recyclerview)).getAdapter().getItemCount() == 1);
        View exception = firstItem(exceptions, R.id.ex_recyclerview);
        assertEquals("异常类型：货物短少", text(exception, R.id.extype));
        assertEquals("少了3箱线路板", text(exception, R.id.et_remark));
        assertEquals(View.VISIBLE, exception.findViewById(R.id.lay_re).getVisibility());
    }

    /** Current tasks, task 1001, its order step 102. */
    private static OrderInfoNewActivity openOrder(HomeActivity home) {
        click(home, R.id.nav_item_currrent);
        View tab = shown(home).getView();
        clickItem((RecyclerView) tab.findViewById(R.id.task_recyclerview), item -> "1001".equals(((TaskBean.DataBean) item).getTaskId()));
        TaskListActivity steps = awaitStarted(home, TaskListActivity.class);
        openItem(steps, R.id.task_recyclerview, item -> "102".equals(((TaskInfoList.DataBean) item).getId()));
        OrderInfoNewActivity order = awaitStarted(steps, OrderInfoNewActivity.class);
        waitFor(() -> text(order, R.id.orderno).equals("订单号: SO202612080026"));
        return order;
    }

    private static void openItem(Activity screen, int listId, Predicate<Object> match) {
        clickItem((RecyclerView) screen.findViewById(listId), match);
    }

    /** Waits for the list to hold a matching item and clicks it. */
    private static void clickItem(RecyclerView list, Predicate<Object> match) {
        int[] position = {-1};
        waitFor(() -> {
            BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (match.test(adapter.getItem(i))) {
                    position[0] = i;
                    return list.findViewHolderForAdapterPosition(i) != null;
                }
            }
            return false;
        });
        list.findViewHolderForAdapterPosition(position[0]).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first row of the screen's record list, once loaded. */
    private static View firstItem(Activity screen, int listId) {
        RecyclerView list = (RecyclerView) screen.findViewById(listId);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Starts the screen the activity started and keeps its controller, to bring it back later. */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the map app in the choice dialog, which lists both. */
    private static void choose(int which) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView items = dialog.getListView();
        assertEquals(2, items.getAdapter().getCount());
        assertEquals("百度地图", items.getAdapter().getItem(0).toString());
        assertEquals("高德地图", items.getAdapter().getItem(1).toString());
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void installPackage(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The order step as the server keeps it. */
    private static JsonObject transport(String id) {
        return post("getTransportAllByTastTypeAndId", "taskId", id, "tastType", "2").getAsJsonObject("data");
    }

    /** Asks the server with the driver's token; fails unless the server answers success. */
    private static JsonObject post(String path, String... params) {
        JsonObject reply = JsonParser.parseString(serverPost(path, params)).getAsJsonObject();
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
        return reply;
    }
}
