package com.gc.vtms.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.ui.BoxInfoActivity;
import com.gc.vtms.cn.ui.BoxInfoHistoryActivity;
import com.gc.vtms.cn.ui.GeneralDataActivity;
import com.gc.vtms.cn.ui.OperateBoxActivity;
import com.gc.vtms.cn.ui.OperateBoxHistoryActivity;
import com.gc.vtms.cn.ui.OrderInfoHistoryActivity;
import com.gc.vtms.cn.ui.OrderInfoNewActivity;
import com.gc.vtms.cn.ui.PreviewPhotoActivity;
import com.gc.vtms.cn.ui.TaskHistoryActivity;
import com.gc.vtms.cn.ui.TaskListActivity;
import com.gc.vtms.cn.ui.TaskListHistoryActivity;
import com.gc.vtms.cn.util.CommonUtils;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TaskBoxTest extends AppTestCase {

    @Test
    public void currentTasksRefreshAndHistoryTasks() throws Exception {
        HomeActivity home = home();
        click(home, R.id.nav_item_currrent);
        View current = shown(home).getView();
        RecyclerView tasks = filled(current, R.id.task_recyclerview, 2);
        assertEquals("调度号: DD202612090011", text(item(tasks, 0), R.id.taskno));
        assertEquals("调度号: DD202612080003", text(item(tasks, 1), R.id.taskno));

        // every step of task 1002 finished on the server: a pull on the list shows it gone
        for (String step : new String[]{"103", "104", "104", "104", "104"}) {
            assertTrue(serverPost("updateTastStatus", "taskId", step, "latitude", "", "longitude", "").contains("\"success\":true"));
        }
        pull((SwipeRefreshLayout) current.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> tasks.getAdapter().getItemCount() == 1);
        assertEquals("调度号: DD202612080003", text(item(tasks, 0), R.id.taskno));

        current.findViewById(R.id.text_right).performClick();
        TaskHistoryActivity history = awaitStarted(home, TaskHistoryActivity.class);
        RecyclerView finished = filled(history.findViewById(android.R.id.content), R.id.task_recyclerview, 2);
        assertEquals("调度号: DD202612090011", text(item(finished, 0), R.id.taskno));
        assertEquals("调度号: DD202611250007", text(item(finished, 1), R.id.taskno));
    }

    @Test
    public void taskStepsOpenBoxesAndOrders() {
        HomeActivity home = home();
        TaskListActivity steps = currentSteps(home, 1);
        RecyclerView list = filled(steps.findViewById(android.R.id.content), R.id.task_recyclerview, 2);
        assertEquals("背箱", text(item(list, 0), R.id.box_name));
        assertEquals("待接单", text(item(list, 0), R.id.box_type));
        assertEquals("SO202612080026", text(item(list, 1), R.id.orderno));
        assertEquals(View.VISIBLE, steps.findViewById(R.id.btn_cost).getVisibility());
        item(list, 0).performClick();
        Intent box = awaitIntent(steps, BoxInfoActivity.class);
        assertEquals("101", box.getStringExtra("id"));
        assertEquals("1", box.getStringExtra("type"));
        assertEquals("背箱", box.getStringExtra("title"));
        item(list, 1).performClick();
        Intent order = awaitIntent(steps, OrderInfoNewActivity.class);
        assertEquals("102", order.getStringExtra("id"));
        assertEquals("2", order.getStringExtra("type"));

        TaskListHistoryActivity done = historySteps(home);
        RecyclerView doneList = filled(done.findViewById(android.R.id.content), R.id.task_recyclerview, 2);
        assertEquals("CSNU6634120", text(item(doneList, 0), R.id.boxno));
        assertEquals("SO202611250019", text(item(doneList, 1), R.id.orderno));
        item(doneList, 0).performClick();
        assertEquals("105", awaitIntent(done, BoxInfoHistoryActivity.class).getStringExtra("id"));
        item(doneList, 1).performClick();
        assertEquals("106", awaitIntent(done, OrderInfoHistoryActivity.class).getStringExtra("id"));
    }

    @Test
    public void boxStepIsAcceptedAndItsBoxSubmitted() throws Exception {
        HomeActivity home = home();
        TaskListActivity steps = currentSteps(home, 1);
        RecyclerView list = filled(steps.findViewById(android.R.id.content), R.id.task_recyclerview, 2);
        item(list, 0).performClick();
        ActivityController<BoxInfoActivity> boxController = Robolectric.buildActivity(BoxInfoActivity.class, awaitIntent(steps, BoxInfoActivity.class)).setup();
        BoxInfoActivity box = boxController.get();
        waitFor(() -> "待接单".equals(text(box, R.id.boxstatus)));
        assertEquals("外高桥五期码头堆场", text(box, R.id.stationno));
        assertEquals("接单", text(box, R.id.btn_receipt));
        assertEquals(View.GONE, box.findViewById(R.id.btn_look_box).getVisibility());

        click(box, R.id.btn_receipt);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertToast("接单成功");
        waitFor(() -> "待背箱".equals(text(box, R.id.boxstatus)));
        assertEquals(View.VISIBLE, box.findViewById(R.id.btn_look_box).getVisibility());

        grantCamera();
        click(box, R.id.btn_look_box);
        ActivityController<OperateBoxActivity> operateController = startController(box, OperateBoxActivity.class);
        type(operateController.get(), R.id.box_no, "TGHU");
        type(operateController.get(), R.id.box_nonum, "1234567");
        OperateBoxActivity operate = takePhotoRecreated(operateController);

        click(operate, R.id.boxtype);
        Intent pick = awaitIntent(operate, GeneralDataActivity.class);
        assertEquals("箱型", pick.getStringExtra("title"));
        GeneralDataActivity picker = start(GeneralDataActivity.class, pick);
        RecyclerView types = filled(picker.findViewById(android.R.id.content), R.id.gd_recyclerview, 4);
        assertEquals("45尺高柜", text(item(types, 3), R.id.paramname));
        item(types, 3).performClick();
        click(picker, R.id.text_right);
        shadowOf(operate).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("45尺高柜", text(operate, R.id.boxtype));

        filled(operate.findViewById(android.R.id.content), R.id.img_recyclerview, 1);
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "gccache").list().length);
        type(operate, R.id.et_remark, "箱门铅封完好");
        click(operate, R.id.btn_commit);
        assertToast("提交成功");
        assertTrue(operate.isFinishing());

        boxController.pause().resume();
        waitFor(() -> "箱号: TGHU1234567".equals(text(box, R.id.boxinfono)));
        assertEquals("45HQ", text(box, R.id.boxinfostate));
        click(box, R.id.btn_look_box);
        OperateBoxActivity again = awaitStarted(box, OperateBoxActivity.class);
        assertEquals("TGHU", text(again, R.id.box_no));
        assertEquals("1234567", text(again, R.id.box_nonum));
        assertEquals("45尺高柜", text(again, R.id.boxtype));
        assertEquals("箱门铅封完好", text(again, R.id.et_remark));
        filled(again.findViewById(android.R.id.content), R.id.img_recyclerview, 1);
    }

    @Test
    public void finishedBoxStepIsReadOnly() {
        OperateBoxHistoryActivity operate = finishedBox(home());
        View content = operate.findViewById(android.R.id.content);
        assertEquals("CSNU6634120", text(content, R.id.box_no));
        assertFalse(operate.findViewById(R.id.box_no).isEnabled());
        assertEquals("20尺普柜", text(content, R.id.boxtype));
        assertEquals("箱体完好", text(content, R.id.et_remark));
        assertFalse(operate.findViewById(R.id.et_remark).isEnabled());
        assertEquals(View.GONE, operate.findViewById(R.id.iv_add).getVisibility());
        assertEquals(0, ((RecyclerView) operate.findViewById(R.id.img_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void uploadedPhotoOpensInPreview() throws Exception {
        HomeActivity home = home();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "box.jpg");
        writePhoto(photo);
        Request<String> upload = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/savePhoto", RequestMethod.POST);
        upload.add("token", BaseApplication.getString("token", ""));
        upload.add("photo", new FileBinary(photo));
        upload.add("id", "105");
        upload.add("remark", "");
        Matcher stored = Pattern.compile("\"data\":\"(upload/[^\"]+)\"").matcher(upload.execute().get());
        assertTrue(stored.find());
        assertTrue(serverPost("updateFilePathByApp", "taskId", "105", "containerNo", "CSNU6634120", "containerType", "20GP",
                "filePath", stored.group(1), "remarks", "箱体完好").contains("\"success\":true"));

        OperateBoxHistoryActivity operate = finishedBox(home);
        RecyclerView photos = filled(operate.findViewById(android.R.id.content), R.id.img_recyclerview, 1);
        item(photos, 0).findViewById(R.id.iv_img).performClick();
        Intent open = awaitIntent(operate, PreviewPhotoActivity.class);
        assertEquals(CommonUtils.getServerUrl() + "/app/imagePicView?token=" + BaseApplication.getString("token", "")
                + "&path=" + stored.group(1), open.getStringExtra("name"));
        PreviewPhotoActivity preview = start(PreviewPhotoActivity.class, open);
        waitFor(() -> preview.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        View photoView = preview.findViewById(R.id.photoview);
        assertEquals(View.VISIBLE, photoView.getVisibility());

        float[] before = new float[9];
        float[] after = new float[9];
        ((ImageView) photoView).getImageMatrix().getValues(before);
        pinch(photoView);
        ((ImageView) photoView).getImageMatrix().getValues(after);
        assertTrue(after[Matrix.MSCALE_X] > 1.5f * before[Matrix.MSCALE_X]);
        assertFalse(preview.isFinishing());
        long time = SystemClock.uptimeMillis();
        photoView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photoView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.isFinishing());
    }

    /** Two fingers put down on the view and spread apart, then lifted. */
    private static void pinch(View view) {
        long time = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i].x = 150;
        }
        at[0].y = 180;
        at[1].y = 220;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, pointerDown, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        for (int step = 1; step <= 15; step++) {
            at[0].y = 180 - 10 * step;
            at[1].y = 220 + 10 * step;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 + 20 * step, MotionEvent.ACTION_MOVE, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, pointerUp, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 410, MotionEvent.ACTION_UP, 1, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView filled(View root, int listId, int count) {
        RecyclerView list = (RecyclerView) root.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The steps of the current task at the position of the first tab's list. */
    private static TaskListActivity currentSteps(HomeActivity home, int position) {
        RecyclerView tasks = filled(shown(home).getView(), R.id.task_recyclerview, 2);
        item(tasks, position).performClick();
        return awaitStarted(home, TaskListActivity.class);
    }

    /** The steps of the finished task, reached through the history of the first tab. */
    private static TaskListHistoryActivity historySteps(HomeActivity home) {
        shown(home).getView().findViewById(R.id.text_right).performClick();
        TaskHistoryActivity history = awaitStarted(home, TaskHistoryActivity.class);
        RecyclerView tasks = filled(history.findViewById(android.R.id.content), R.id.task_recyclerview, 1);
        item(tasks, 0).performClick();
        return awaitStarted(history, TaskListHistoryActivity.class);
    }

    /** The finished box step's submitted box, read only. */
    private static OperateBoxHistoryActivity finishedBox(HomeActivity home) {
        TaskListHistoryActivity steps = historySteps(home);
        item(filled(steps.findViewById(android.R.id.content), R.id.task_recyclerview, 2), 0).performClick();
        BoxInfoHistoryActivity box = awaitStarted(steps, BoxInfoHistoryActivity.class);
        waitFor(() -> "箱号: CSNU6634120".equals(text(box, R.id.boxinfono)));
        assertEquals("已完成", text(box, R.id.boxstatus));
        assertEquals(View.GONE, box.findViewById(R.id.btn_receipt).getVisibility());
        click(box, R.id.btn_look_box);
        return awaitStarted(box, OperateBoxHistoryActivity.class);
    }

    /**
     * Pulls the list down by hand, further than the refresh distance; the spinner then animates into place and
     * refreshes when its animation ends, which needs a drawn frame: that end is delivered here.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        long time = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 610; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time + 620, MotionEvent.ACTION_UP, x, 610, 0));
        assertTrue(layout.isRefreshing());
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                animationEnd.invoke(layout.getChildAt(i));
            }
        }
    }
}
