/*
 * Base class for Robolectric tests of the whole app. The backend starts once per test class, and
 * each test begins with fresh backend data, cleared static state and an RxJava error hook whose
 * records fail the test afterwards. The static helpers then drive the app as a user would: logging
 * in, pumping the main looper until a condition holds, providing a camera and its photo, drawing a
 * stroke, inspecting view trees and lists, and following the activities a screen starts.
 */
package com.belvovex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvovex.backend.BackendServer;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.reponsitory.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the backend stand-in runs in-process on the port the app's settings name, with its seed data
 * reloaded before each test; the app itself is started by Robolectric from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before the tests of each subclass, so all of a class's tests share the same
        // server.
        BackendServer.start();
    }

    /** Errors that reached RxJava's global handler, each of which ends the app on a device. */
    private final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The app's singletons that hold the application, its preferences or its database session. */
    private static final String[] SINGLETONS = {"util.SharedParamsUtil", "util.AliOssUtil", "util.LocationUtil",
            "bean.ConditionsParams", "bean.table.SystemMsgManager", "bean.table.MaintainInfoManager",
            "bean.table.OperationLocalManager", "bean.table.MaintainLocalManager"};

    /**
     * Each test has a new application, but classes stay loaded between tests: the singletons (and FileProvider's cache of
     * the folders it shares) are dropped so that they are made again on this test's application, and the screens of the
     * last test are let go from the event bus and the activity stack, as on a fresh start.
     */
    @Before
    public void resetBackendAndSingletons() throws ReflectiveOperationException {
        // The backend data is restored first, so this test starts from the same data whatever
        // earlier tests changed.
        BackendServer.reset();
        // The handler is static but the list belongs to this test instance, so the handler is
        // pointed at the new list before every test.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        for (String name : SINGLETONS) {
            // Each listed class must have a static field named instance; a wrong class name throws
            // ClassNotFoundException and fails the test setup.
            ReflectionHelpers.setStaticField(Class.forName("com.belvovex." + name), "instance", null);
        }
        // These three are private static fields looked up by name, so renaming any of them breaks
        // the setup.
        ReflectionHelpers.<Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        ReflectionHelpers.<java.util.Collection<?>>getStaticField(com.belvovex.common.EventBus.class, "eventCallbackList").clear();
        ReflectionHelpers.<java.util.Collection<?>>getStaticField(com.belvovex.common.ActivityManager.class, "mActivityStack").clear();
    }

    @After
    public void appDidNotCrash() {
        if (!crashes.isEmpty()) {
            // Only the first recorded error becomes the cause; any others stay in the list.
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /** Logs in through the app's own service and stores the user as the login screen does. */
    public static UserInfoEntity loginAs(String phone, String password) {
        Map<String, okhttp3.RequestBody> params = new HashMap<>();
        // Each value is sent as its raw string in a body labelled as JSON.
        params.put("mobile", okhttp3.RequestBody.create(phone, okhttp3.MediaType.parse("application/json; charset=utf-8")));
        params.put("password", okhttp3.RequestBody.create(password, okhttp3.MediaType.parse("application/json; charset=utf-8")));
        // blockingFirst waits on the test thread for the service's first emission, so no looper
        // pumping is needed here.
        UserInfoEntity user = NetworkManager.INSTANCE.getMainService().login(params).blockingFirst().getResult();
        UserInfoEntity.saveUserInfo(user);
        return user;
    }

    /** Runs the main looper until the condition holds (requests run on Rx's io threads and come back on the main looper). */
    public static void waitUntil(BooleanSupplier condition) {
        // Checks every 20 ms for up to 15000 ms, then ends in an AssertionError; waitUntil(() ->
        // true) only idles the main looper once, and tests use it to flush posted work.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling runs the main-thread tasks that the io threads have posted so far.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A camera app on the device, answering the capture intent. */
    public static void installCamera() {
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registering this activity for ACTION_IMAGE_CAPTURE means that resolving a capture intent
        // finds an activity; without it, the package manager finds none.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The camera answers the screen's capture request: a photo where the request says, then RESULT_OK. */
    public static void answerCapture(Activity screen, android.content.Intent capture) throws java.io.IOException {
        // The request must carry EXTRA_OUTPUT, or the next line throws a NullPointerException.
        android.net.Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The photo goes into the screen's external Pictures folder under the URI's last path
        // segment, so the app's URI must name a file in that folder.
        java.io.File file = new java.io.File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                output.getLastPathSegment());
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers RESULT_OK with no data intent, so the screen has to read the photo from the
        // file it asked for.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Draws one stroke with a finger on the view (the signature pad). */
    public static void drawStroke(View pad) {
        long t = android.os.SystemClock.uptimeMillis();
        // All three events share down time t; on AutographView they give moveTo(10,10), a curve to
        // (35,25) and a line to (90,80), and they set isSigned.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 90, 80, 0));
    }

    /** The list shows rows of data, not its loading, empty or error view. */
    public static boolean hasRows(androidx.recyclerview.widget.RecyclerView list) {
        // The data check fails while the adapter holds no items, whatever empty or loading view it
        // shows, and the child check fails until layout has produced rows.
        return list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                && !((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                && list.getChildCount() > 0;
    }

    /** The list binds this record into the row at this position again, in the same row view, as when scrolling reuses it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View rebind(androidx.recyclerview.widget.RecyclerView list, int position, Object record) {
        // With no item animator, the change is applied to the existing row view instead of being
        // animated as a swap between holders.
        list.setItemAnimator(null);
        ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).setData(position, record);
        ShadowLooper.idleMainLooper();
        // getChildAt(position) is that row only while the list is scrolled to the top, with row 0
        // as the first child.
        return list.getChildAt(position);
    }

    /** The dialog fragment currently shown by the activity, or null. */
    public static DialogFragment shownDialog(FragmentActivity activity) {
        // Idling first runs any pending fragment transactions, so a dialog that was just shown is
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /** All texts shown in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only each text view's own visibility is checked, so a visible text inside a gone parent
        // is still listed; buttons and edit texts count too, since they are text views.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first text view in a view tree showing exactly this text, or null. */
    public static View withText(View view, String text) {
        // Matches the text exactly and ignores visibility, returning the first match in
        // depth-first order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the text view with this id in a view tree. */
    public static String text(View root, int id) {
        // The id must exist under root and belong to a text view, or this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the tab titles of the screen's indicator in turn, as a user going from tab to tab. */
    public static void tapTabs(Activity activity, String... titles) {
        for (String title : titles) {
            // A title that isn't found gives null here and then a NullPointerException; the looper
            // is idled after each tap so that the tab switch runs before the next tap.
            withText(activity.findViewById(com.belvovex.R.id.magic_indicator), title).performClick();
            waitUntil(() -> true);
        }
    }

    /**
     * Takes the next started activity off the shadow's queue, so a second call sees the one after
     * it; gives null when nothing was started or the intent names no component.
     */
    public static <A extends Activity> Class<?> nextStarted(A activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent.getComponent().getClassName());
    }

    /** Creates the activity that {@code from} started last. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Activity from) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        // setup takes the new activity from creation through resume, using the very intent that
        // was started, so its extras arrive.
        return Robolectric.buildActivity((Class<A>) classOf(intent.getComponent().getClassName()), intent).setup().get();
    }

    /**
     * Turns a missing class into an AssertionError, so callers need not declare the checked
     * exception.
     */
    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
