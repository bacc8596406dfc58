package com.gc.vtms.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.ui.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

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
    public void errorPageInsteadOfAnAnswerIsShownAsAFailure() throws Exception {
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        proxy.start();
        try {
            BaseApplication.putString("host", "127.0.0.1:" + proxy.getAddress().getPort());
            LoginActivity login = launch();
            type(login, R.id.et_login_username, "driver1");
            type(login, R.id.et_login_pwd, "123456");
            click(login, R.id.bt_login_submit);
            assertToast("服务器返回的数据无法解析");
            assertNull(shadowOf(login).getNextStartedActivity());
        } finally {
            proxy.stop(0);
        }
    }

    @Test
    public void driverLogsInAndReachesHome() {
        HomeActivity home = login("driver1", "123456");
        assertTrue(home.findViewById(R.id.fl_content) != null);
    }
}
