/*
 * Tests the camera list reached from the government data tab and its two video screens, live
 * monitoring and playback, with the EZOpenSDK in use. openList clears the SDK token, opens the
 * list through the data tab, and waits for two cameras and for a token handed to the SDK.
 * tapCamera and open start a screen from its intent and fire the surface callbacks by hand.
 * playing() reads the include_player view turning INVISIBLE as the sign that video is running. The
 * tests cover live stop and start with orientation and sound, error texts for an unknown device
 * and a bad token, and playback's required start and end times.
 */
package com.belvovex.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.monitor.MonitorActivity;
import com.belvovex.activity.playback.PlaybackActivity;
import com.belvovex.fragment.data.DataFragmentTest;
import com.videogo.openapi.EZOpenSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

public class VideoMonitorActivityTest extends AppTest {

    /** From the government data tab's video entry: the camera list, loaded, with the EZ token handed to the SDK. */
    private static VideoMonitorActivity openList() {
        // Clearing the token first means the non-null check below can only pass once the list has
        // set it.
        EZOpenSDK.getInstance().setAccessToken(null);
        // DataFragmentTest.openDataTab logs in with these credentials and returns the home
        // activity with the data tab shown.
        Activity home = DataFragmentTest.openDataTab("13800000003", "super123");
        home.findViewById(R.id.ll_video_number).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoMonitorActivity.class.getName(), intent.getComponent().getClassName());
        VideoMonitorActivity list = Robolectric.buildActivity(VideoMonitorActivity.class, intent).setup().get();
        RecyclerView cameras = list.findViewById(R.id.recycler_view);
        // The SDK's static accessToken field is read by reflection, as the sign that the list has
        // passed its token on.
        waitUntil(() -> cameras.getChildCount() == 2 && ReflectionHelpers.getStaticField(EZOpenSDK.class, "accessToken") != null);
        return list;
    }

    /** Taps a button of a listed camera and opens the screen it starts. */
    private static <A extends Activity> A tapCamera(VideoMonitorActivity list, int position, int button, Class<A> screen) {
        RecyclerView cameras = list.findViewById(R.id.recycler_view);
        cameras.getChildAt(position).findViewById(button).performClick();
        // The intent the click queued on the list is taken and used to build the screen.
        return open(screen, shadowOf(list).getNextStartedActivity());
    }

    /** Opens a video screen and creates its surface: the live view starts playing then, playback makes its player. */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        SurfaceView video = activity.findViewById(R.id.video_player);
        // Robolectric's fake holder stores the callbacks without calling them, so each one gets
        // surfaceCreated here with the view's own holder.
        for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(video.getHolder());
        }
        return activity;
    }

    private static boolean playing(Activity screen) {
        // The check is for INVISIBLE exactly, so GONE or VISIBLE both count as not playing.
        return screen.findViewById(R.id.include_player).getVisibility() == View.INVISIBLE;
    }

    private static String errorTip(Activity screen) {
        // Error texts arrive after an asynchronous attempt to play, so the tip is polled until
        // visible before its text is read.
        waitUntil(() -> screen.findViewById(R.id.tv_error_tip).getVisibility() == View.VISIBLE);
        return ((TextView) screen.findViewById(R.id.tv_error_tip)).getText().toString();
    }

    @Test
    public void listedCameraPlaysLive() {
        VideoMonitorActivity list = openList();
        assertEquals("摄像头编号：E10000001", ((TextView) ((RecyclerView) list.findViewById(R.id.recycler_view))
                .getChildAt(0).findViewById(R.id.tv_camera_number)).getText().toString());
        MonitorActivity monitor = tapCamera(list, 0, R.id.tv_live, MonitorActivity.class);
        // The label and the project value share one TextView, separated by a newline.
        assertEquals("项目名称\n天府花园小区", ((TextView) monitor.findViewById(R.id.tv_project_name)).getText().toString());
        waitUntil(() -> playing(monitor));
        assertTrue(monitor.findViewById(R.id.btn_fullscreen).isEnabled());
        // while playing, the orientation helper lets the screen follow the sensor; stopping locks it to portrait again
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, monitor.getRequestedOrientation());
        monitor.findViewById(R.id.btn_start_or_stop).performClick();
        // After stopping, the start icon is shown over the video.
        assertEquals(View.VISIBLE, monitor.findViewById(R.id.img_video_start).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, monitor.getRequestedOrientation());
        // started again, on a new player: the sound stays on, as the user left it
        monitor.findViewById(R.id.btn_start_or_stop).performClick();
        waitUntil(() -> playing(monitor));
        // Read after the new player is running, so a sound setting reset on restart would show up
        // here.
        assertFalse(((Checkable) monitor.findViewById(R.id.btn_voice)).isChecked());
    }

    @Test
    public void unknownCameraOrBadTokenShowsTheErrorText() {
        VideoMonitorActivity list = openList();
        // The address has the same ezopen form as the listed camera's, with only the device serial
        // differing.
        Intent unknown = new Intent(list, MonitorActivity.class).putExtra("key_params_1", "ezopen://open.ys7.com/E19999999/1.live");
        assertEquals("设备不存在", errorTip(open(MonitorActivity.class, unknown)));

        Intent known = new Intent(list, MonitorActivity.class).putExtra("key_params_1", "ezopen://open.ys7.com/E10000001/1.live");
        MonitorActivity monitor = open(MonitorActivity.class, known);
        waitUntil(() -> playing(monitor));
        // Stopping first makes the next start open a new session, which uses the replaced token.
        monitor.findViewById(R.id.btn_start_or_stop).performClick();
        EZOpenSDK.getInstance().setAccessToken("at.unknown");
        monitor.findViewById(R.id.btn_start_or_stop).performClick();
        assertEquals("token错误", errorTip(monitor));
    }

    @Test
    public void listedCameraPlaysBackTheChosenRange() {
        PlaybackActivity playback = tapCamera(openList(), 1, R.id.tv_playback, PlaybackActivity.class);
        playback.findViewById(R.id.tv_start_play).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        Calendar start = Calendar.getInstance();
        // The start time is one day back from now and keeps the current hour and minute.
        start.add(Calendar.DAY_OF_MONTH, -1);
        pick(playback, R.id.tv_start_time, start);
        playback.findViewById(R.id.tv_start_play).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // the end picker opens at the latest time allowed, now
        pick(playback, R.id.tv_end_time, null);
        playback.findViewById(R.id.tv_start_play).performClick();
        waitUntil(() -> playing(playback));
        // The start-or-stop button is unchecked while playback runs.
        assertFalse(((Checkable) playback.findViewById(R.id.btn_start_or_stop)).isChecked());
        // paused and played again: the sound stays on, as the user left it
        playback.findViewById(R.id.btn_start_or_stop).performClick();
        playback.findViewById(R.id.btn_start_or_stop).performClick();
        waitUntil(() -> playing(playback));
        assertFalse(((Checkable) playback.findViewById(R.id.btn_voice)).isChecked());
    }

    /** Opens the time picker of a field, sets the date and time (or keeps the shown one) and confirms. */
    private static void pick(Activity screen, int field, Calendar time) {
        screen.findViewById(field).performClick();
        // The picker opened by the field click is the latest AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (time != null) {
            // The pickers are found by type inside the dialog window instead of by id.
            View window = dialog.getWindow().getDecorView();
            ((DatePicker) find(window, DatePicker.class)).updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH),
                    time.get(Calendar.DAY_OF_MONTH));
            ((TimePicker) find(window, TimePicker.class)).setHour(time.get(Calendar.HOUR_OF_DAY));
            ((TimePicker) find(window, TimePicker.class)).setMinute(time.get(Calendar.MINUTE));
        }
        // Confirming and then idling the main looper lets the dialog's handler write the field
        // before the next click reads it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match of the type, or null when no view matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
