package com.gc.vtms.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gc.vtms.cn.app.BaseApplication;
import com.gc.vtms.cn.util.CommonUtils;
import com.gc.vtms.server.VtmsServer;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.gc.vtms.cn.ui.LoginActivity;
import com.gc.vtms.cn.ui.MileageActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Starts the stand-in server and points the app at it; helpers to drive the screens as a driver does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected VtmsServer server;

    @Before
    public void startServer() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the storage root of the first test; ButterKnife's click guard may be left off by a failed one
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = VtmsServer.start(0);
        BaseApplication.putString("host", "127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The item view at the position, after laying the list out. */
    protected static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Asks the stand-in server directly, with the logged-in driver's token; returns the reply's JSON. */
    protected static String serverPost(String path, String... keysAndValues) {
        Request<String> request = NoHttp.createStringRequest(CommonUtils.getServerUrl() + "/app/" + path, RequestMethod.POST);
        request.add("token", BaseApplication.getString("token", ""));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            request.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        return request.execute().get();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The tab shown on the home screen. */
    protected static Fragment shown(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    /** Camera and storage permissions, granted as on a device. */
    protected static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Takes a picture with the camera the screen starts: a real JPEG where the screen asked, then RESULT_OK;
     * a screen that lists its pictures is waited for until it lists one more.
     */
    protected static void takePhoto(Activity screen) throws Exception {
        RecyclerView images = (RecyclerView) screen.findViewById(R.id.img_recyclerview);
        int count = images == null ? 0 : images.getAdapter().getItemCount();
        Intent camera = openCamera(screen);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        awaitPhotos(screen, count + 1);
    }

    /**
     * As takePhoto, but Android destroys and recreates the screen while the camera app is in front, as it may
     * when memory is low; the picture arrives at the new screen, which is returned.
     */
    protected static <T extends Activity> T takePhotoRecreated(ActivityController<T> controller) throws Exception {
        Intent camera = openCamera(controller.get());
        T screen = controller.recreate().get();
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        awaitPhotos(screen, 1);
        return screen;
    }

    /** Taps the add-picture button and writes the picture that the camera would, where the screen asked. */
    private static Intent openCamera(Activity screen) throws Exception {
        grantCamera();
        click(screen, R.id.iv_add);
        Intent camera = awaitIntent(screen, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePhoto(new File(Environment.getExternalStorageDirectory(), output.getPath().replace("/external_storage_root", "")));
        return camera;
    }

    private static void awaitPhotos(Activity screen, int count) {
        RecyclerView images = (RecyclerView) screen.findViewById(R.id.img_recyclerview);
        if (images != null) {
            waitFor(() -> images.getAdapter().getItemCount() == count);
        }
    }

    /** A camera-sized picture, noisy enough to be over the size that the compression leaves alone. */
    protected static void writePhoto(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        Random random = new Random(7);
        for (int y = 0; y < 600; y += 2) {
            for (int x = 0; x < 800; x += 2) {
                bitmap.setPixel(x, y, random.nextInt());
            }
        }
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    /** Waits until the toast shown last has the expected text. */
    protected static void assertToast(String expected) {
        try {
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Opens the picker from the field, chooses the named item, confirms and hands the result back; returns the picker. */
    protected static <T extends Activity> T pick(Activity screen, int field, Class<T> type, String name) {
        click(screen, field);
        Intent intent = awaitIntent(screen, type);
        T picker = start(type, intent);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.gd_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        int position = 0;
        while (!name.equals(text(item(list, position), R.id.paramname))) {
            position++;
        }
        item(list, position).performClick();
        click(picker, R.id.text_right);
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, text(screen, field));
        return picker;
    }

    /** Waits for the activity to start another one (of the type, where given); returns its intent. */
    protected static Intent awaitIntent(Activity from, Class<? extends Activity> type) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (type != null) {
            assertEquals(type.getName(), next[0].getComponent().getClassName());
        }
        return next[0];
    }

    /** Waits for the activity to start another one and starts that one as Android would. */
    protected static <T extends Activity> T awaitStarted(Activity from, Class<T> type) {
        return start(type, awaitIntent(from, type));
    }

    /** As awaitStarted, keeping the controller, so that the screen can be paused, resumed or recreated. */
    protected static <T extends Activity> ActivityController<T> startController(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, awaitIntent(from, type)).setup();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Logs in through LoginActivity, started from the launcher intent, and returns the home screen. */
    protected static HomeActivity login(String user, String password) {
        LoginActivity login = launch();
        type(login, R.id.et_login_username, user);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.bt_login_submit);
        HomeActivity home = awaitStarted(login, HomeActivity.class);
        assertNotNull(BaseApplication.getString("token", null));
        return home;
    }

    /** Logs in as driver1; the mileage prompt that follows a login is left unopened. */
    protected static HomeActivity home() {
        HomeActivity home = login("driver1", "123456");
        awaitIntent(home, MileageActivity.class);
        return home;
    }

    protected static LoginActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.gc.vtms.cn");
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return start(LoginActivity.class, intent);
    }
}
