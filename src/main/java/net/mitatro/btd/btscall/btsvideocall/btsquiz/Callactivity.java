/*
 * Shows a fake call screen with a looping sound that ends by itself or through the end-call
 * button. A runnable swaps the constructor's placeholder MediaPlayer for the real sound after 1 s.
 * A second runnable closes the screen at 19.5 s. Both go through one main-thread Handler, which
 * onDestroy clears.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class Callactivity extends Activity {
    public Button endCallButton;
    public MediaPlayer mMediaPlayer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The empty player lets stop and release be called before the delayed sound has been created.
     */
    public Callactivity() {
        mMediaPlayer = new MediaPlayer();
    }

    @Override
    public void onBackPressed() {
        mMediaPlayer.stop();
        super.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_call_activ);
        endCallButton = (Button) findViewById(R.id.endcall);

        // Sound starts after 1 s, unless the call has already been ended. With the 19.5 s close
        // below, it plays about 18.5 s.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                // The placeholder is released before it is replaced, so it is not left holding
                // resources.
                mMediaPlayer.release();
                mMediaPlayer = MediaPlayer.create(Callactivity.this, R.raw.untitled);
                mMediaPlayer.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
                mMediaPlayer.setLooping(true);
                mMediaPlayer.start();
            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMediaPlayer.stop();
                finish();
            }
        }, 19500);

        endCallButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                mMediaPlayer.stop();
                finish();
            }
        });
        // Swaps the pressed and normal backgrounds; returning false lets the click listener still
        // end the call.
        endCallButton.setOnTouchListener(new View.OnTouchListener(){

            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    endCallButton.setBackgroundResource(R.drawable.endcall);
                }
                else {
                    if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) return false;
                    endCallButton.setBackgroundResource(R.drawable.hendcall);
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the handler keeps the delayed start and close from running on a destroyed
        // screen, and does so before the player is released.
        handler.removeCallbacksAndMessages(null);
        mMediaPlayer.release();
    }
}
