/*
 * Imitates an incoming video call. onCreate opens the front camera preview on the second surface
 * and starts two countdowns: ringing ends after 10 s and the whole call after 30 s. After 200 ms a
 * looping ring plays. Each way out goes through setupInterstitialAd, whose listener finishes the
 * activity when the ad closes or fails to load. Accepting stops the ring and restarts the 30 s
 * countdown. It then moves the front camera to the main surface and plays a raw video chosen by
 * the "BTS_name" extra, or at random. Button state is held in the static counters videoToggle and
 * micToggle and read by parity, so it carries over between instances in one process.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VideoCallActivity extends Activity implements SurfaceHolder.Callback {

    public SurfaceView mainVideoView;
    public Camera primaryCamera;
    public Camera secondaryCamera;
    public SurfaceHolder mainHolder;
    /**
     * Set true when a preview starts in toggleVideoCamera, openSecondCamera or the video button,
     * and cleared by both release methods; the reopen branches run only while it is false.
     */
    public boolean primaryCameraActive = true;
    /**
     * Read only for its parity, which picks the mic icon; it is static, so it keeps its value for
     * later instances of this screen.
     */
    public static int micToggle = 0;
    public SurfaceView secondVideoView;
    public SurfaceHolder secondHolder;
    public LinearLayout repeatLayout, cancelLayout, imageLayout, cameraLayout, videoLayout;
    public Button acceptButton, refuseButton;
    /**
     * No code in this class assigns it after it is initialised, so the secondary branch of
     * releaseAllCameras depends only on secondaryCamera being non-null.
     */
    public boolean secondaryCameraActive = true;
    /**
     * Static, so it starts at 0 only in a fresh process. An even value means the next video toggle
     * turns the camera off, and an odd value means it turns it back on.
     */
    public static int videoToggle;
    public CountDownTimer callTimer, ringTimer;
    /**
     * Blank placeholder, released and replaced by a player for the ring sound once the 200 ms
     * delay has passed.
     */
    public MediaPlayer ringPlayer = new MediaPlayer();
    public MediaPlayer voicePlayer = new MediaPlayer();
    /** Whether onPause paused a ringing ringPlayer, which onResume then starts again. */
    public boolean ringPaused;
    public InterstitialAd interstitialAd;
    public String btsName;

    //////////////
    // Methods  //
    //////////////

    //Sets up and displays the interstitial ad
    public final void setupInterstitialAd() {
        // Each call builds a new InterstitialAd and a new request, so the timers and the end and
        // refuse buttons can each start their own ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder()
                .build());

        // The screen closes from onAdClosed, or from onAdFailedToLoad when no ad can be had.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // Shows the ad only if it really finished loading when the load callback fires.
                if (interstitialAd.isLoaded())
                    interstitialAd.show();
            }

            public void onAdFailedToLoad(int errorCode) {
                finish();
            }

            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
    }

    //Ends the call
    public static void endCall(VideoCallActivity videoCallActivity) {
        // Ending the call does not close the screen by itself; the activity stays until the ad
        // closes or fails to load.
        videoCallActivity.setupInterstitialAd();
    }

    //Releases the cameras
    public static void releaseCameras(VideoCallActivity videoCallActivity) {
        videoCallActivity.releaseAllCameras();
    }

    /**
     * Post-increment returns the value before the change, for example 2 while the field becomes 3;
     * no caller here uses the result.
     */
    public static int incrementVideoToggle() {
        return videoToggle++;
    }

    // Switching the Camera on and Off //
    public final void toggleVideoCamera() {
        // Even count: release the cameras, hide the main surface and make the count odd. Odd
        // count: make it even, show the second surface and reopen the front camera only when
        // primaryCameraActive is false.
        if (videoToggle % 2 == 0){
            releaseAllCameras();
            mainVideoView.setVisibility(View.INVISIBLE);
            videoToggle++;
        } else {
            videoToggle++;
            secondVideoView.setVisibility(View.VISIBLE);
            if (primaryCameraActive == false) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                int numberCameras = Camera.getNumberOfCameras();

                // Every front-facing camera is tried in turn, so with several front cameras the
                // field ends up holding the last one that opened; an open that throws leaves the
                // field as it was.
                for (int m = 0; m < numberCameras; m++) {
                    Camera.getCameraInfo(m, info);

                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        try {
                            secondaryCamera = Camera.open(m);
                        } catch (RuntimeException exception) {}
                    }
                }
                if (secondaryCamera != null) {
                    try {
                        secondaryCamera.setPreviewDisplay(secondHolder);
                        secondaryCamera.startPreview();
                        primaryCameraActive = true;
                        // Rotates the preview by 90 degrees so it appears upright in portrait.
                        secondaryCamera.setDisplayOrientation(90);
                    } catch (IOException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }

    //Shutting down the cameras
    public final void releasePrimaryCamera() {
        // Acts only when a camera is held and the flag is set; nulling the field makes a second
        // call do nothing.
        if (primaryCamera != null && primaryCameraActive) {
            primaryCamera.stopPreview();
            primaryCamera.release();
            primaryCamera = null;
            primaryCameraActive = false;
        }
    }

    /**
     * Stops and releases secondaryCamera first and then primaryCamera, each guarded by a null
     * check and a flag, and nulls each released field so repeated calls do nothing.
     */
    public final void releaseAllCameras(){
        if (secondaryCamera != null && secondaryCameraActive) {
            secondaryCamera.stopPreview();
            secondaryCamera.release();
            secondaryCamera = null;
            primaryCameraActive = false;
        }
        if (primaryCamera != null && primaryCameraActive) {
            primaryCamera.stopPreview();
            primaryCamera.release();
            primaryCamera = null;
            primaryCameraActive = false;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back action finishes the activity; the timers are cancelled so that neither
        // onFinish can request an ad after leaving.
        super.onBackPressed();
        ringTimer.cancel();
        callTimer.cancel();
        ringPlayer.stop();
        voicePlayer.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video__call);


        // Null when the intent carries no such extra; in that case accepting plays a random video.
        btsName = getIntent().getStringExtra("BTS_name");

        final Button videoButton = findViewById(R.id.mutevideocall);
        final VideoView videoView = findViewById(R.id.videoview);
        final Button micButton = findViewById(R.id.mutemicvideo);
        Button endCallButton = findViewById(R.id.endcallvideo);
        acceptButton = findViewById(R.id.acceptcell);
        refuseButton = findViewById(R.id.refcall);
        imageLayout = findViewById(R.id.imagecall);
        repeatLayout = findViewById(R.id.rependliner);
        cameraLayout = findViewById(R.id.camlineri);
        cancelLayout = findViewById(R.id.canselliner);
        videoLayout = findViewById(R.id.vidvid);
        LinearLayout endCameraLayout = findViewById(R.id.camevv);


        mainVideoView = findViewById(R.id.cameravideo);
        mainHolder = mainVideoView.getHolder();
        mainHolder.addCallback(this);
        // setType is deprecated and ignored on API 11 and later, where the system manages the
        // buffers itself.
        mainHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The incoming-call video stays hidden until the call is accepted.
        videoView.setVisibility(View.GONE);

        secondVideoView = findViewById(R.id.cameravideo1);
        secondHolder =  secondVideoView.getHolder();
        secondHolder.addCallback(this);
        secondHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        Camera.CameraInfo frontCameraInformation = new Camera.CameraInfo();
        int numberCameras = Camera.getNumberOfCameras();

        for (int i = 0; i < numberCameras; i++) {
            Camera.getCameraInfo(i, frontCameraInformation);

            if (frontCameraInformation.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){

                try {
                    // Camera.open throws RuntimeException when the camera is busy or access is
                    // refused; the exception is swallowed, so the field stays null and the preview
                    // setup below is skipped.
                    secondaryCamera = Camera.open(i);
                } catch (RuntimeException exception) { }
            }
        }
        if (secondaryCamera != null){
            try {
                secondaryCamera.setPreviewDisplay(secondHolder);
                secondaryCamera.startPreview();
                secondaryCamera.setDisplayOrientation(90);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }

        // After 200 ms, unless the screen is closing, the ring starts and the camera is toggled
        // twice. From videoToggle 0, the first call releases the cameras and makes it 1. The
        // second call makes it 2 and reopens the front camera on secondHolder, but only if the
        // release cleared primaryCameraActive. The net change is +2, so the parity is unchanged.
        Handler ringingHandler = new Handler(Looper.getMainLooper());
        ringingHandler.postDelayed(new Runnable() {

            public void run() {
                if (isFinishing()) return;
                // Replaces the player created at field initialisation, which is released.
                ringPlayer.release();
                ringPlayer = MediaPlayer.create(VideoCallActivity.this, R.raw.ring);
                ringPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                ringPlayer.setLooping(true);
                ringPlayer.start();

                toggleVideoCamera();
                toggleVideoCamera();
            }
        }, 200);

        // If the call is not accepted within 10 s the ring stops and an ad is requested. The ring
        // itself starts about 200 ms after this timer, so it sounds for about 9.8 s.
        ringTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                ringPlayer.stop();
                setupInterstitialAd();
            }
        }.start();

        // Also started here, so even an unanswered screen has a 30 s limit; accepting restarts it.
        callTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                ringPlayer.stop();
                voicePlayer.stop();
                videoView.pause();
                setupInterstitialAd();
            }
        }.start();


        acceptButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both release helpers run before openSecondCamera reopens the front camera on
                // mainHolder. Trace in a fresh process: videoToggle is 2 after ringing and 3 after
                // this increment. The next video press takes the odd branch, makes the main
                // surface visible and skips reopening because openSecondCamera set the flag.
                releaseCameras(VideoCallActivity.this);
                videoLayout.setVisibility(View.GONE);
                secondVideoView.setVisibility(View.GONE);
                releasePrimaryCamera();
                mainVideoView.setVisibility(View.INVISIBLE);
                incrementVideoToggle();
                videoButton.setBackground(getResources().getDrawable(R.drawable.vcallh));
                ringPlayer.stop();
                // start() counts the full 30 s again, so the call lasts 30 s from acceptance and
                // not from the first ring. The running countdown is cancelled first, so that
                // onFinish runs once.
                callTimer.cancel();
                callTimer.start();
                ringTimer.cancel();
                cameraLayout.setVisibility(View.VISIBLE);
                cancelLayout.setVisibility(View.VISIBLE);
                repeatLayout.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                openSecondCamera();

                String memberVideo;
                if (btsName == null) {
                    // Shuffling a copy of the array and taking its first entry picks one name at
                    // random. getIdentifier turns that name into a raw resource ID and returns 0
                    // when no such resource exists.
                    String videoArray[] = getResources().getStringArray(R.array.videoBTS);
                    List<String> videoList = new ArrayList<>(Arrays.asList(videoArray));
                    Collections.shuffle(videoList);

                    int id = getResources().getIdentifier(videoList.get(0), "raw", getPackageName());
                    videoView.setVideoURI(Uri.parse("android.resource://"+getPackageName() + "/" + id));
                    videoView.start();
                } else {
                    // Maps four known names to raw video names; any other non-null name throws
                    // IllegalStateException out of the click handler.
                    switch (btsName) {
                        case "RM":
                            memberVideo = "b";
                            break;
                        case "Jimin":
                            memberVideo = "e";
                            break;
                        case "V":
                            memberVideo = "a";
                            break;
                        case "JungKook":
                            memberVideo = "ww";
                            break;
                        default:
                            throw new IllegalStateException("Unexpected value: " + btsName);
                    }

                    int videoId = getResources().getIdentifier(memberVideo, "raw", getPackageName());
                    videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + videoId));
                    videoView.start();
                    // Cleared so that a second press of accept picks a random video.
                    btsName = null;
                }

            }
        });

        refuseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ringPlayer.stop();
                voicePlayer.stop();
                // Requests an ad and then finishes at once; the ad listener calls finish again if
                // the ad later closes or fails.
                setupInterstitialAd();
                finish();
            }
        });

        endCallButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Stops the video before the ad request; the screen stays until the ad listener
                // finishes it.
                videoView.stopPlayback();
                videoView.pause();
                endCall(VideoCallActivity.this);
            }
        });

        videoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Even: release only primaryCamera, hide the main surface, and show the "off"
                // icon. Odd: show the surface, open the front camera on mainHolder if none is
                // active, and show the "on" icon.
                if(videoToggle %2 == 0){
                    releasePrimaryCamera();
                    mainVideoView.setVisibility(View.INVISIBLE);
                    incrementVideoToggle();
                    videoButton.setBackground(getResources().getDrawable(R.drawable.vcallh));
                }
                    else  {
                    incrementVideoToggle();
                    mainVideoView.setVisibility(View.VISIBLE);
                    if( primaryCameraActive == false){
                        Camera.CameraInfo frontCameraInformation = new Camera.CameraInfo();
                        int numberCameras = Camera.getNumberOfCameras();

                        for (int i = 0; i < numberCameras; i++) {
                            Camera.getCameraInfo(i, frontCameraInformation);

                            if (frontCameraInformation.facing == Camera.CameraInfo.CAMERA_FACING_FRONT){

                                try {
                                    primaryCamera = Camera.open(i);
                                } catch (RuntimeException exception) { }
                            }
                        }
                        if (primaryCamera != null){
                            try {
                                primaryCamera.setPreviewDisplay(mainHolder);
                                primaryCamera.startPreview();
                                primaryCameraActive = true;
                                primaryCamera.setDisplayOrientation(90);
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    videoButton.setBackground(getResources().getDrawable(R.drawable.vcall));

                }
            }
        });

        micButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only swaps the icon; nothing else in this class reads micToggle.
                if(micToggle %2 == 0){
                    micToggle++;
                    micButton.setBackground(getResources().getDrawable(R.drawable.mich_02));
                } else  {
                    micToggle++;
                    micButton.setBackground(getResources().getDrawable(R.drawable.mic_02));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both releases run; each one does nothing for a field that is already null. The players
        // are released last and cannot be used after this.
        releaseAllCameras();
        releasePrimaryCamera();
        ringPlayer.release();
        voicePlayer.release();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) { }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) { }

    // Opening and Connecting with Front Camera  //
    public void openSecondCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Starts at index 1, so camera 0 is never considered. With a back camera at 0 and a front
        // camera at 1, camera 1 is opened. The result goes into primaryCamera on mainHolder.
        for (int i = 1; i < (Camera.getNumberOfCameras()); i++) {

            Camera.getCameraInfo(i, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    primaryCamera = Camera.open(i);
                } catch (RuntimeException exception) { }
            }
        }

        if (primaryCamera != null){
            try {
                primaryCamera.setPreviewDisplay(mainHolder);
                primaryCamera.startPreview();
                primaryCameraActive = true;
                primaryCamera.setDisplayOrientation(90);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the accept button starts callTimer again, and ringTimer is never restarted, so
        // after a pause no timer ends the call. The ring pauses with the screen.
        callTimer.cancel();
        ringTimer.cancel();
        // Recorded so that onResume restarts the ring only if it was sounding at the moment of the
        // pause.
        ringPaused = ringPlayer.isPlaying();
        if (ringPaused) ringPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ringPaused) ringPlayer.start();
    }
}
