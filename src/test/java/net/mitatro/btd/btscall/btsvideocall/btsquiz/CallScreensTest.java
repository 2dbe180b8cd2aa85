/*
 * Exercises the three call screens under Robolectric with a long fake media length and a fake
 * front camera. VideoCallActivity is driven through ringing, accept, refuse, the camera and mic
 * toggles, its timeouts and the end button. Callactivity2 is driven through its volume and Back
 * keys and its accept and reject buttons. Callactivity is driven through its end button's touch
 * states and its self-closing timer. Each deadline is checked by idling just short of it and then
 * just past it.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import static net.mitatro.btd.btscall.btsvideocall.btsquiz.AppStartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

/** Jobs 6 (video call), 10 (incoming call) and 11 (mock call). */
@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    /**
     * Runs before each test. The toggles are static fields, so they are reset here; otherwise one
     * test's state would leak into the next.
     */
    @Before
    public void host() {
        // Sounds last longer than any test: Robolectric idles a short looping clip without end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
        // A front-facing camera at index 0 is registered so the screen finds one to open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        VideoCallActivity.videoToggle = 0;
        VideoCallActivity.micToggle = 0;
    }

    /**
     * Builds the call screen with an optional BTS_name extra, lets 200 ms pass for the ring to
     * start, and fails early if the ring is not playing.
     */
    static VideoCallActivity ringing(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class);
        if (name != null) intent.putExtra("BTS_name", name);
        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class, intent).setup().get();
        idle(200);
        assertTrue(call.ringPlayer.isPlaying());
        return call;
    }

    /**
     * Reads the URI last given to the video view, through Robolectric's shadow.
     */
    static String videoOf(VideoCallActivity call) {
        return shadowOf((VideoView) call.findViewById(R.id.videoview)).getVideoURIString();
    }

    /**
     * Builds the android.resource URI expected for a raw resource: the package name, a slash and
     * the resource id. getIdentifier returns 0 for an unknown name, so such a URI ends in /0.
     */
    static String raw(String name) {
        return "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/"
                + RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "raw",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * Returns the drawable resource id the view's background was inflated from, so icon swaps can
     * be compared by id.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void acceptPlaysTheMembersVideoAndEndClosesAfterTheAd() {
        VideoCallActivity call = ringing("V");
        // Accept must stop the ring, hide the ringing controls, show the in-call ones and start
        // the member's clip. The name V maps to raw a.
        call.acceptButton.performClick();
        assertFalse(call.ringPlayer.isPlaying());
        assertEquals(View.GONE, call.repeatLayout.getVisibility());
        assertEquals(View.VISIBLE, call.cancelLayout.getVisibility());
        assertEquals(raw("a"), videoOf(call));
        // End does not close the screen at once. The screen finishes only after the main looper
        // runs.
        call.findViewById(R.id.endcallvideo).performClick();
        assertFalse(call.isFinishing());
        idle(0);
        assertTrue(call.isFinishing());
    }

    @Test
    public void acceptWithoutNamePlaysOneOfTheVideos() {
        VideoCallActivity call = ringing(null);
        call.acceptButton.performClick();
        // Without a name the clip is one of four. The /0 check rules out an unresolved resource
        // id.
        assertTrue(Arrays.asList(raw("a"), raw("b"), raw("e"), raw("ww")).contains(videoOf(call)));
        assertFalse(videoOf(call).endsWith("/0"));
    }

    @Test
    public void endClosesWhenNoAdLoads() {
        VideoCallActivity call = ringing("RM");
        call.findViewById(R.id.endcallvideo).performClick();
        // A failure is passed straight to the ad listener to simulate an ad that does not load.
        // The screen must finish in response.
        call.interstitialAd.listener.onAdFailedToLoad(3);
        assertTrue(call.isFinishing());
    }

    @Test
    public void ringPausesWithTheScreenAndTheCameraIsReleasedOnClose() {
        // A second front camera is registered at index 1, in addition to index 0 from host.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        ActivityController<VideoCallActivity> screen = Robolectric.buildActivity(VideoCallActivity.class).setup();
        VideoCallActivity call = screen.get();
        idle(200);
        // Pause must stop the ring and resume must restart it, so the sound follows the screen's
        // visibility.
        screen.pause();
        assertFalse(call.ringPlayer.isPlaying());
        screen.resume();
        assertTrue(call.ringPlayer.isPlaying());
        call.acceptButton.performClick();
        assertNotNull(call.primaryCamera);
        // Destroying the screen must clear primaryCamera.
        screen.pause().stop().destroy();
        assertNull(call.primaryCamera);
    }

    @Test
    public void unknownNameThrowsOnAccept() {
        VideoCallActivity call = ringing("Nobody");
        // Only names the screen knows map to a video. Any other name is expected to raise
        // IllegalStateException on accept.
        assertThrows(IllegalStateException.class, () -> call.acceptButton.performClick());
    }

    @Test
    public void refuseClosesAtOnce() {
        VideoCallActivity call = ringing("RM");
        // Refuse stops the ring and finishes the screen with no ad step in between.
        call.refuseButton.performClick();
        assertFalse(call.ringPlayer.isPlaying());
        assertTrue(call.isFinishing());
    }

    @Test
    public void cameraAndMicTogglesSwapTheirIcons() {
        VideoCallActivity call = ringing("Jimin");
        // secondaryCamera is already set while ringing, before any accept.
        assertNotNull(call.secondaryCamera);
        call.acceptButton.performClick();
        View video = call.findViewById(R.id.mutevideocall);
        View mic = call.findViewById(R.id.mutemicvideo);
        // The video icon starts as vcallh and each click swaps it. The main video view is VISIBLE
        // after the first click and INVISIBLE after the second, so the toggle repeats every two
        // clicks.
        assertEquals(R.drawable.vcallh, background(video));
        video.performClick();
        assertEquals(R.drawable.vcall, background(video));
        assertEquals(View.VISIBLE, call.mainVideoView.getVisibility());
        video.performClick();
        assertEquals(R.drawable.vcallh, background(video));
        assertEquals(View.INVISIBLE, call.mainVideoView.getVisibility());
        // The mic icon swaps between mich_02 and mic_02 in the same two-click cycle.
        mic.performClick();
        assertEquals(R.drawable.mich_02, background(mic));
        mic.performClick();
        assertEquals(R.drawable.mic_02, background(mic));
    }

    @Test
    public void unansweredRingStopsAfterTenSeconds() {
        VideoCallActivity call = ringing("JungKook");
        // 200 ms from ringing plus 9700 ms is 9900 ms, and the ring still plays. 100 ms more
        // reaches 10000 ms, when the ring stops and the screen finishes.
        idle(9700);
        assertTrue(call.ringPlayer.isPlaying());
        idle(100);
        assertFalse(call.ringPlayer.isPlaying());
        assertTrue(call.isFinishing());
    }

    @Test
    public void answeredCallEndsThirtySecondsAfterAccept() {
        VideoCallActivity call = ringing("RM");
        // Five seconds pass before accept, and the 30 s limit counts from accept: the screen is
        // open at 29900 ms and finished 100 ms later.
        idle(5000);
        call.acceptButton.performClick();
        idle(29900);
        assertFalse(call.isFinishing());
        idle(100);
        assertTrue(call.isFinishing());
    }

    @Test
    public void incomingCallRingsAcceptsAndRejects() {
        Callactivity2 call = Robolectric.buildActivity(Callactivity2.class).setup().get();
        idle(200);
        assertTrue(call.mMediaPlayer2.isPlaying());
        // A volume key while ringing silences the ring but leaves the screen open.
        call.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(call.mMediaPlayer2.isPlaying());
        assertFalse(call.isFinishing());
        // Accept hides line2, shows the chronometer and starts the in-call sound in mMediaPlayer3.
        call.acceptButton.performClick();
        assertEquals(View.GONE, call.line2.getVisibility());
        assertEquals(View.VISIBLE, call.chronometer.getVisibility());
        assertTrue(call.mMediaPlayer3.isPlaying());
        call.rejectButton.performClick();
        assertFalse(call.mMediaPlayer3.isPlaying());
        assertTrue(call.isFinishing());
    }

    @Test
    public void incomingCallVolumeUpSilencesAndBackCloses() {
        Callactivity2 call = Robolectric.buildActivity(Callactivity2.class).setup().get();
        idle(200);
        // Volume up silences the ring as volume down does. Back then closes the screen.
        call.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(call.mMediaPlayer2.isPlaying());
        call.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(call.isFinishing());
    }

    @Test
    public void mockCallPlaysLoopingAndEndButtonSwapsImageAndCloses() {
        Callactivity call = Robolectric.buildActivity(Callactivity.class).setup().get();
        // By 1000 ms the mock call's sound is playing and set to loop.
        idle(1000);
        assertTrue(call.mMediaPlayer.isPlaying());
        assertTrue(call.mMediaPlayer.isLooping());
        long now = SystemClock.uptimeMillis();
        // Touch events are sent by hand to check the pressed look: ACTION_DOWN shows hendcall and
        // ACTION_UP restores endcall.
        call.endCallButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(R.drawable.hendcall, background(call.endCallButton));
        call.endCallButton.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(R.drawable.endcall, background(call.endCallButton));
        // Stopping the sound and closing happen on the next looper turn after the up event.
        idle(0);
        assertFalse(call.mMediaPlayer.isPlaying());
        assertTrue(call.isFinishing());
    }

    @Test
    public void mockCallEndedInItsFirstSecondStaysSilent() {
        Callactivity call = Robolectric.buildActivity(Callactivity.class).setup().get();
        // Ending the call before its sound starts must keep the sound from starting, even once the
        // start delay has passed.
        call.endCallButton.performClick();
        idle(1000);
        assertFalse(call.mMediaPlayer.isPlaying());
    }

    @Test
    public void mockCallClosesItselfAfterNineteenAndAHalfSeconds() {
        Callactivity call = Robolectric.buildActivity(Callactivity.class).setup().get();
        // 19400 ms is just before the 19.5 s limit, and 100 ms more crosses it.
        idle(19400);
        assertFalse(call.isFinishing());
        idle(100);
        assertTrue(call.isFinishing());
    }
}
