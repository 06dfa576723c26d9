package cl.quaravel.autoventa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import cl.quaravel.autoventa.db.DBWrapper;
import cl.quaravel.autoventa.db.DaoSession;
import cl.quaravel.autoventa.view.activities.ExpenseTakePhotoActivity;
import cl.quaravel.autoventa.view.activities.LoginActivity_;

import com.google.zxing.BarcodeFormat;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.ApiStub;

/**
 * Runs the app from its launcher against the API stand-in: each test gets a fresh server (seed data), database and
 * session. The server keeps one port per run, because the app reads its address once.
 */
@RunWith(AppTestRunner.class)
public abstract class JobTest {
    private static final String PORT = "autoventa.test.port";

    protected ApiStub api;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        api = ApiStub.start(Integer.getInteger(PORT, 0));
        System.setProperty(PORT, String.valueOf(new URL(api.baseUrl()).getPort()));
        System.setProperty("autoventa.api.host", api.baseUrl());
        System.setProperty("autoventa.s3.scheme", "http");
        // what a new install starts with: no cached database session, no session user, a bus nobody listens to
        set(AVDao.class, "session", null);
        set(AVDao_.class, "instance_", null);
        set(SessionHelperBean_.class, "instance_", null);
        set(DBWrapper.class, "db", null);
        set(DBWrapper.class, "daoSession", null);
        set(SessionHelper.class, "sessionUser", null);
        set(BusFactory.class, "bus", new Bus(ThreadEnforcer.ANY));
    }

    @After
    public void stopApp() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        api.stop();
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static DaoSession db() {
        return new AVDao(RuntimeEnvironment.getApplication()).getSession();
    }

    /** Logs in from the launcher and returns the home it opens, once the home's first data sync is done. */
    protected Activity login(String email, String password) {
        LoginActivity_ login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity_.class));
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        waitFor(login::isFinishing);
        Activity home = startNext(login);
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        if (error != null && error.isShowing()) fail(shadowOf(error).getMessage().toString());
        return home;
    }

    /** Starts (created, resumed, visible) the activity an intent names. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one asked to start last. */
    protected <T extends Activity> T startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from, next);
        return start(next);
    }

    /** Runs what is posted to the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (background work, the network) or fails after 30 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    protected static void returnTo(Activity parent, Activity child) {
        idle();
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(shadowOf(parent).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The user leaves the given screen and comes back to it. */
    protected static void reshown(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        idle();
    }

    /** The device's GPS gives fixes at the given place (so a screen gets one once it asks) until the condition holds. */
    protected static void located(double latitude, double longitude, BooleanSupplier until) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        waitFor(() -> {
            here.setTime(System.currentTimeMillis());
            shadowOf(manager).simulateLocation(here);
            idle();
            return until.getAsBoolean();
        });
    }

    /** The camera screen the given screen opened takes a photo of a code showing the text and hands it back. */
    protected void photographed(Activity from, String seen) throws Exception {
        CameraSees.code(BarcodeFormat.QR_CODE, seen);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ExpenseTakePhotoActivity camera = startNext(from);
        waitFor(() -> camera.getImageCapture() != null);
        camera.findViewById(R.id.take_photo).performClick();
        waitFor(camera::isFinishing);
        returnTo(from, camera);
    }
}
