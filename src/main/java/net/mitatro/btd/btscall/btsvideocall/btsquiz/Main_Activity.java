/*
 * Home screen that connects its buttons to the quiz, call, video call, privacy, share and rate
 * screens, and loads a banner ad once in onCreate. Back is guarded by a custom quit dialog. The
 * quitDialogCount field decides whether Back asks first or closes at once. The first Back shows
 * the dialog and raises the count to 1. "No" lowers it back to 0. If the dialog is closed any
 * other way, the count stays at 1, so the next Back finishes without asking.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Main_Activity extends Activity {
    public AdView adView;
    public Button rateButton, shareButton, startQuizButton, callButton, privacyButton, callVideoButton;
    /**
     * 0 means the next Back shows the quit dialog; any other value means the next Back finishes
     * directly.
     */
    public int quitDialogCount = 0;

    @Override
    public void onBackPressed() {
        if (quitDialogCount == 0) {
            //Dialog
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDiaLogTheme);
            //Hiển thị Dialog
            View showDiaLog = LayoutInflater.from(this).inflate(
                    R.layout.wanna_quit,
                    (LinearLayout) findViewById(R.id.wanna_quit)
            );
            // Both buttons are looked up in the inflated dialog view, not in the activity layout,
            // because they only exist there.
            Button btnNo = (Button) showDiaLog.findViewById(R.id.btnNO);
            Button btnYes = (Button) showDiaLog.findViewById(R.id.btnYes);
            builder.setView(showDiaLog);
            final AlertDialog alertDialog = builder.create();
            // Taps outside the dialog do not close it, so the user has to choose an answer.
            alertDialog.setCanceledOnTouchOutside(false);
            if (alertDialog.getWindow() != null) {
                // A transparent window background leaves only the inflated layout's own shape
                // visible.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            //Tạo chức năng cho từng button
            alertDialog.show();

            // The listeners are attached after show(); this works because the buttons only respond
            // once the user taps them.
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    // Restores the count to 0 so the next Back asks again.
                    quitDialogCount--;
                }
            });
            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    finish();
                }
            });
            // Raised as soon as the dialog is shown, which is before the user answers.
            quitDialogCount++;

        } else {
            // Reached when the count is not 0, for example after the dialog was dismissed without
            // tapping "No".
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups below depend on this layout being set first.
        setContentView(R.layout.activity_main_fakecall);


        //khoi tao ket noi tu java => layout
        startQuizButton = (Button) findViewById(R.id.start_quiz);
        callButton = (Button) findViewById(R.id.startcallmain);
        callVideoButton = (Button) findViewById(R.id.callvideo);
        shareButton = (Button) findViewById(R.id.shareappmain);
        rateButton = (Button) findViewById(R.id.rateappmain);
        privacyButton = (Button) findViewById(R.id.prvacy_pilocy);
        //Chuyen sang Activity Privacy Policy
       privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Activity.this, Privacy_Policy_Activity.class));
            }
        });

        // The quiz opens through the guide splash screen, which then starts QuizActivity on its
        // own.
        startQuizButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Activity.this, GuildeSplashActivity.class));
            }
        });
        callVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Activity.this, CallVideosetTimer.class));
            }
        });
        //Bat dau Call Feature
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_Activity.this, CallsetTimer.class));
            }
        });
        //Chuc nang nhan vao nut share
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myintent = new Intent(Intent.ACTION_SEND);
                myintent.setType("text/plain");
                // The Play Store link is built from the running package name, so it always points
                // to this app's own listing.
                String shareSubBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                myintent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                myintent.putExtra(Intent.EXTRA_TEXT, "Enjoy whit " + getString(R.string.app_name) + "\n " + shareSubBody);
                // The chooser lets the user pick the target app for the text/plain share intent.
                startActivity(Intent.createChooser(myintent, "choose one"));
            }
        });
        //chuc nang nhan vao nut Rate
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the market: scheme first, which only a store app can handle.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

                } catch (ActivityNotFoundException ex) {
                    // When no app handles market:, the same listing is opened as a web page
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        //Ads Banner
        adView = findViewById(R.id.adbanner_main_activity);
        // Loaded once per onCreate; the lifecycle methods below each call adView.a().
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onPause() {
        super.onPause();
        adView.a();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        adView.a();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.a();
    }


}
