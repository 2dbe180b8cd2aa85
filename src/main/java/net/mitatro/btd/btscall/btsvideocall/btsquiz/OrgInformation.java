package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import d.c.a.p.c$c$d;
import d.c.a.z.a_2;
import d.c.a.z.b_2;
import d.c.a.z.i_2;

/**
 * Empty screen that only hosts an interstitial. It closes on the listener callbacks below, on an
 * ad click, when restarted, or when no ad is ready within five seconds.
 */
public class OrgInformation extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty_activity);
        // AdinCube app key
        try{
            i_2.b = "YOUR_ADINCUBE_APP_KEY";
            i_2.a_5 = true;
            i_2.c = null;
        }
        catch (Throwable error){
            Object[] logArgs = {error};
            b_2.a(b_2.a_2.ERROR, "AdinCube.setAppKey", logArgs);
            a_2.a("AdinCube.setAppKey", (d.c.a.q.e.b_2) null, error);
        }
        d.c.a.a_2 adEventListener= new d.c.a.a_2() {
            @Override
            public void a(String s) {
                finish();
            }

            @Override
            public void b() {

            }

            @Override
            public void c() {
                finish();
            }



            @Override
            public void onAdClicked() {
                finish();
            }

            @Override
            public void a() {

            }
        };
        // interstitial event listener
        try{
            c$c$d.a().a = adEventListener;
        }catch (Throwable error){
            Object[] logArgs = {error};
            b_2.a(b_2.a_2.ERROR, "AdinCube.Interstitial.setEventListener", logArgs);
            a_2.a("AdinCube.Interstitial.setEventListener", (d.c.a.q.e.b_2) null, error);
        }

        d.c.a.m.b_2.c().a(OrgInformation.this);

        // Polls about once a second for up to five seconds. The first tick fires right at start().
        // The ad is shown on the first tick that reports it ready.
        CountDownTimer countDownTimer= new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (d.c.a.m.b_2.c().b(OrgInformation.this))
                {
                    d.c.a.m.b_2.c().c(OrgInformation.this);
                    // cancel() inside onTick stops further ticks and skips onFinish.
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        }.start();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example after the ad closes, ends it.
        finish();
    }
}
