/*
 * Drives the two timer screens and two alarm services under Robolectric, checking the toasts, the
 * alarm left in the shadowed AlarmManager and the next activity started. middayZone shifts the
 * default zone before each test, and restoreZone puts back the one saved in zone. pick sets a
 * screen's TimePicker and the screen derives waitSeconds from it. expectAlarmFor and waitText then
 * check the alarm and the toast against that same value.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import static net.mitatro.btd.btscall.btsvideocall.btsquiz.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TimePicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

/** Jobs 7 (video call timer), 8 (call timer) and 9 (the alarms). */
@RunWith(RobolectricTestRunner.class)
public class TimersTest {
    TimeZone zone = TimeZone.getDefault();

    @Before
    public void middayZone() {
        // A zone where it is now about noon, so a pick two minutes either way stays today, and
        // never UTC itself, so a wait printed as a moment of the day would show a shifted hour.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // At 03:xx UTC the offset is +9, making it 12:xx local; at 20:xx UTC it is -8. At 12:xx
        // UTC an offset of 0 would mean UTC itself, so +1 is used and gives 13:xx.
        int offset = utcHour == 12 ? 1 : 12 - utcHour;
        // %+d keeps the sign, giving IDs like GMT+9 or GMT-8 that TimeZone parses; an unsigned
        // GMT9 would fall back to GMT.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Seconds are dropped: at 12:30:40, a pick of 2 sets 12:32, which is an 80-second wait.
     */
    static void pick(TimePicker picker, int minutesFromNow) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, minutesFromNow);
        picker.setHour(at.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(at.get(Calendar.MINUTE));
    }

    /**
     * The 5-second slack covers the time that passes between scheduling and this check.
     */
    static void expectAlarmFor(Class<? extends Service> service, long seconds) {
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(shadowOf(alarm.operation).isService());
        assertEquals(service.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - seconds * 1000) < 5000);
    }

    /** The wait as the toasts show it; the picks here stay within the hour. */
    static String waitText(long seconds) {
        // 95 seconds gives 00:01:35.
        return String.format("00:%02d:%02d", seconds / 60, seconds % 60);
    }

    @Test
    public void deniedCameraClosesVideoTimer() {
        CallVideosetTimer timer = Robolectric.buildActivity(CallVideosetTimer.class).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(timer).getLastRequestedPermission().requestedPermissions[0]);
        // Answers the camera request as refused; the screen must toast and close.
        timer.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Required permission 'CAMERA' ", ShadowToast.getTextOfLatestToast());
        assertTrue(timer.isFinishing());
    }

    @Test
    public void videoTimerRefusesEarlierTimeAndSchedulesLaterOne() {
        // Granted before setup so the screen does not ask for the camera and stays open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CallVideosetTimer timer = Robolectric.buildActivity(CallVideosetTimer.class).setup().get();
        assertFalse(timer.isFinishing());
        // A time in the past is refused with a toast and no alarm.
        pick(timer.timePicker, -2);
        timer.findViewById(R.id.submitvideocall).performClick();
        assertEquals(timer.getString(R.string.select_at_last_one_minute), ShadowToast.getTextOfLatestToast());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        pick(timer.timePicker, 2);
        timer.findViewById(R.id.submitvideocall).performClick();
        // Because pick rounds down to the minute, a two-minute pick waits more than 60 and at most
        // 120 seconds.
        assertTrue(timer.waitSeconds > 60 && timer.waitSeconds <= 120);
        expectAlarmFor(MyAlarmBTS.class, timer.waitSeconds);
        assertEquals("You will receive a video call after : " + waitText(timer.waitSeconds), ShadowToast.getTextOfLatestToast());
        timer.findViewById(R.id.startccallvideotimer).performClick();
        assertEquals(VideoCallActivity.class.getName(), next(timer));
    }

    @Test
    public void callTimerSchedulesLaterTimeAndStartsCallNow() {
        CallsetTimer timer = Robolectric.buildActivity(CallsetTimer.class).setup().get();
        pick(timer.timePicker, 3);
        timer.findViewById(R.id.btnsubmitcall).performClick();
        expectAlarmFor(MyAlarmBTS2.class, timer.waitSeconds);
        assertEquals("You will receive a  call after : " + waitText(timer.waitSeconds), ShadowToast.getTextOfLatestToast());
        timer.findViewById(R.id.startccalltimer).performClick();
        assertEquals(Callactivity2.class.getName(), next(timer));
    }

    @Test
    public void firedAlarmsOpenTheirCallScreens() {
        // Each row pairs an alarm service with the screen it must open.
        Class<?>[][] pairs = {{MyAlarmBTS.class, VideoCallActivity.class}, {MyAlarmBTS2.class, Callactivity2.class}};
        for (Class<?>[] pair : pairs) {
            // Starts the service once, as a fired alarm would.
            Service service = Robolectric.buildService(pair[0].asSubclass(Service.class)).create().startCommand(0, 1).get();
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(pair[1].getName(), opened.getComponent().getClassName());
            // A service has no activity task to join, so the launch needs FLAG_ACTIVITY_NEW_TASK.
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // The service must stop itself after launching the screen.
            assertTrue(shadowOf(service).isStoppedBySelf());
        }
    }
}
