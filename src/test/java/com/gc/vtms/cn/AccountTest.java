package com.gc.vtms.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.ui.ChangePwdActivity;
import com.gc.vtms.cn.ui.CostFragment;
import com.gc.vtms.cn.ui.CurrentFragment;
import com.gc.vtms.cn.ui.LoginActivity;
import com.gc.vtms.cn.ui.MessageFragment;
import com.gc.vtms.cn.ui.MessageInfoActivity;
import com.gc.vtms.cn.ui.MileageActivity;
import com.gc.vtms.cn.ui.UserCenterFragment;
import com.gc.vtms.cn.ui.UserInfoActivity;
import com.gc.vtms.cn.ui.UserSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class AccountTest extends AppTestCase {

    @Test
    public void loginRefusesEmptyAndWrongPassword() {
        LoginActivity login = launch();
        type(login, R.id.et_login_username, "driver1");
        click(login, R.id.bt_login_submit);
        assertToast(login.getString(R.string.login_input_password_empty));
        type(login, R.id.et_login_pwd, "654321");
        click(login, R.id.bt_login_submit);
        assertToast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void longPressOnVersionSetsServerAddress() {
        LoginActivity login = launch();
        login.findViewById(R.id.tv_version).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        assertEquals("127.0.0.1:" + server.getPort(), input.getText().toString());
        input.setText("127.0.0.1:9");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("127.0.0.1:9", BaseApplication.getString("host", ""));
    }

    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void mileagePromptAfterLoginSavesMileageWithPhoto() throws Exception {
        HomeActivity home = login("driver1", "123456");
        Intent prompt = awaitIntent(home, MileageActivity.class);
        assertEquals("128456.7", prompt.getStringExtra("mileage"));
        ActivityController<MileageActivity> controller = Robolectric.buildActivity(MileageActivity.class, prompt).setup();
        assertEquals("", BaseApplication.getString("isfirst", null));

        MileageActivity mileage = takePhotoRecreated(controller);
        Field imagePath = MileageActivity.class.getDeclaredField("imagePath");
        imagePath.setAccessible(true);
        waitFor(() -> imagePath.get(mileage) != null);

        type(mileage, R.id.mileage, "");
        click(mileage, R.id.bt_submit);
        assertToast("请填写里程");
        type(mileage, R.id.mileage, "128500");
        click(mileage, R.id.bt_submit);
        assertEquals(4, shadowOf(mileage).getResultCode());

        shadowOf(home).receiveResult(prompt, 4, shadowOf(mileage).getResultIntent());
        assertToast("提交成功");
        String saved = serverPost("getMileageByDriverId");
        assertTrue(saved, saved.contains("\"actualMileage\":\"128500\"") && saved.contains("\"photo\":\"upload/"));
    }

    @Test
    public void homeTabsShowTheirListsFromTheServer() {
        HomeActivity home = home();
        assertTrue(shown(home) instanceof CurrentFragment);
        assertListFilled(shown(home), R.id.task_recyclerview);
        click(home, R.id.nav_item_cost);
        assertTrue(shown(home) instanceof CostFragment);
        assertListFilled(shown(home), R.id.cost_recyclerview);
        click(home, R.id.nav_item_old);
        assertTrue(shown(home) instanceof MessageFragment);
        assertListFilled(shown(home), R.id.msg_recyclerview);
        click(home, R.id.nav_item_user_center);
        assertTrue(shown(home) instanceof UserCenterFragment);
        assertEquals("我的", text(shown(home).getView(), R.id.text_title));
    }

    static RecyclerView assertListFilled(Fragment fragment, int listId) {
        RecyclerView list = (RecyclerView) fragment.getView().findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void messageListOpensOneMessage() {
        HomeActivity home = home();
        click(home, R.id.nav_item_old);
        RecyclerView list = assertListFilled(shown(home), R.id.msg_recyclerview);
        item(list, 0).findViewById(R.id.more).performClick();
        MessageInfoActivity info = awaitStarted(home, MessageInfoActivity.class);
        assertEquals(text(item(list, 0), R.id.content), text(info, R.id.content));
        assertTrue(text(info, R.id.msgfrom).startsWith("发送人："));
    }

    @Test
    public void userCentreSettingsShowPersonalInfo() {
        UserSettingActivity settings = settings(home());
        click(settings, R.id.userinfo);
        UserInfoActivity info = awaitStarted(settings, UserInfoActivity.class);
        waitFor(() -> "张建国".equals(text(info, R.id.username)));
        assertEquals("沪D52831", text(info, R.id.carno));
    }

    static UserSettingActivity settings(HomeActivity home) {
        click(home, R.id.nav_item_user_center);
        shown(home).getView().findViewById(R.id.text_right).performClick();
        return awaitStarted(home, UserSettingActivity.class);
    }

    @Test
    public void changedPasswordWorksAtNextLoginAndOldOneNoLonger() {
        UserSettingActivity settings = settings(home());
        click(settings, R.id.changepwd);
        ChangePwdActivity change = awaitStarted(settings, ChangePwdActivity.class);
        type(change, R.id.et_old_pwd, "654321");
        type(change, R.id.et_new_pwd, "abc789");
        type(change, R.id.et_confirm_pwd, "abc789");
        click(change, R.id.btn_submit);
        assertToast("原密码错误");
        assertFalse(change.isFinishing());
        type(change, R.id.et_old_pwd, "123456");
        click(change, R.id.btn_submit);
        assertToast("修改成功");
        assertTrue(change.isFinishing());

        LoginActivity login = launch();
        type(login, R.id.et_login_username, "driver1");
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.bt_login_submit);
        assertToast("用户名或密码错误");
        login("driver1", "abc789");
    }

    @Test
    public void logoutReturnsToLoginWithTokenCleared() {
        UserSettingActivity settings = settings(home());
        click(settings, R.id.btn_logout);
        awaitStarted(settings, LoginActivity.class);
        assertEquals("", BaseApplication.getString("token", null));
        assertTrue(settings.isFinishing());
    }
}
