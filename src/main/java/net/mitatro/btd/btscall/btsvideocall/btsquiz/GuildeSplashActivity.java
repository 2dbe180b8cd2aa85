package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;

/**
 * Guide screen shown before the quiz. It opens QuizActivity either when Skip is tapped or after
 * five seconds, whichever happens first.
 */
public class GuildeSplashActivity extends Activity {
    public ImageButton skipButton;
    public boolean skipped = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guilde_splash);
        //khai báo intent Activity
        final Intent intent = new Intent(this, QuizActivity.class);
        //button Skip
        skipButton = (ImageButton) findViewById(R.id.btn_skip);
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
                finish();
                skipped = true;
            }
        });
        //time count Down cho layout huong dan
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // The timer is not cancelled on Skip or Back. The flag and the finishing check stop
                // it from opening QuizActivity again after Skip, or after the user has left.
                if (!skipped && !isFinishing()) {
                    startActivity(intent);
                    finish();
                }
            }
        }.start();

    }
}
