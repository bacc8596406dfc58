package com.gc.vtms.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.gc.vtms.cn.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    @Test
    public void launcherOpensLoginAndRefusesEmptyUserName() {
        LoginActivity login = launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_login_username).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_login_pwd).getVisibility());
        type(login, R.id.et_login_pwd, "123456");
        click(login, R.id.bt_login_submit);
        assertEquals(login.getString(R.string.login_input_username_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void driverLogsInAndReachesHome() {
        HomeActivity home = login("driver1", "123456");
        assertTrue(home.findViewById(R.id.fl_content) != null);
    }
}
