/*
 * Shows a fake incoming call that rings, can be accepted or rejected, and closes by itself. A
 * handler starts the ring after 200 ms, and a 10 s countdown silences it. A 66.5 s countdown stops
 * both players and closes the screen. Accepting hides the button row, starts a chronometer and a
 * looping call sound, and restarts the long countdown. onDestroy cancels both countdowns, clears
 * the handler and releases both players.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;

public class Callactivity2 extends Activity {
    public Button acceptButton;
    public Button rejectButton;
    public Chronometer chronometer;
    public MediaPlayer mMediaPlayer2;
    public MediaPlayer mMediaPlayer3;
    public LinearLayout line2;
    public CountDownTimer timer,ct;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Placeholder players let stop, isPlaying and release run on both fields before the real
     * sounds are created.
     */
    public Callactivity2() {
        mMediaPlayer2 = new MediaPlayer();
        mMediaPlayer3 = new MediaPlayer();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_callactiv2);
        acceptButton = (Button) findViewById(R.id.acceptcell);
        rejectButton = (Button) findViewById(R.id.refcall);
        line2 = (LinearLayout) findViewById(R.id.Lineraccep);

        // The ring starts after 200 ms, unless the screen has closed by then. Accept removes it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                mMediaPlayer2.release();
                mMediaPlayer2 = MediaPlayer.create(Callactivity2.this, R.raw.ring);
                mMediaPlayer2.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
                mMediaPlayer2.setLooping(true);
                mMediaPlayer2.start();
            }
        }, 200);

        // onTick is empty; only onFinish matters, and it silences an unanswered ring after 10 s
        // while the screen stays open.
        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mMediaPlayer2.stop();
            }

        }.start();
        // Closes the screen 66.5 s after it opens, or 66.5 s after acceptance, since accept
        // restarts it.
        ct = new CountDownTimer(66500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                mMediaPlayer2.stop();
                mMediaPlayer3.stop();
                finish();
            }

        }.start();

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the handler keeps the ring from starting if accept comes within the
                // first 200 ms.
                handler.removeCallbacksAndMessages(null);
                mMediaPlayer2.stop();
                // Restarting ct measures the 66.5 s from acceptance rather than from opening. It is
                // cancelled first, so only one countdown runs on.
                ct.cancel();
                ct.start();

                timer.cancel();
                line2.setVisibility(View.GONE);
                chronometer = (Chronometer)findViewById(R.id.chronometerd);
                chronometer.setVisibility(View.VISIBLE);
                // Setting the base to now makes the chronometer count from zero at the moment of
                // acceptance.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();

                mMediaPlayer3.release();
                mMediaPlayer3 = MediaPlayer.create(Callactivity2.this, R.raw.call1);
                mMediaPlayer3.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
                mMediaPlayer3.setLooping(true);
                mMediaPlayer3.start();
            }
        });

        rejectButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                mMediaPlayer2.stop();
                // The call sound is stopped only if it is playing, which happens only after
                // accept.
                if (mMediaPlayer3.isPlaying()) {
                    mMediaPlayer3.stop();
                }
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Both volume keys only silence the ring.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mMediaPlayer2.stop();
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mMediaPlayer2.stop();
        }
        // Back stops both sounds and finishes here, and the key still goes on to the default
        // handling. Volume keys also fall through, so they change the volume as well as silencing
        // the ring.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mMediaPlayer2.stop();
            mMediaPlayer3.stop();
            finish();
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both countdowns are cancelled so their onFinish cannot run after the screen is gone.
        timer.cancel();
        ct.cancel();
        handler.removeCallbacksAndMessages(null);
        mMediaPlayer2.release();
        mMediaPlayer3.release();
    }
}
