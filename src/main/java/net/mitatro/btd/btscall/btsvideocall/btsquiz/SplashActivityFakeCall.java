/*
 * Startup splash that checks whether a mobile or Wi-Fi network is connected, sets up the StartApp
 * SDK with its own splash turned off, and then takes one of two paths. Offline, it shows a "No
 * Internet" dialog whose text animates with dots, in a timer loop that never ends. Online, it
 * waits three seconds and opens Main_Activity. Both paths store their timer in countDownTimer so
 * onDestroy can cancel it.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import btsquiz.app.core.ui.common.support.sdk.AppSdkHelper;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class SplashActivityFakeCall extends Activity {
    /**
     * Recomputed on every onCreate from the current network state.
     */
    public boolean connected;
    /**
     * Counts the dots added to the offline message. It runs from 1 to 4 and then wraps back to 1.
     */
    public int dotCount = 1;
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connected = false;
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // mobile or wifi connection
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Either network being CONNECTED is enough; if both lookups return null, the app treats
        // itself as offline.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            connected = true;
        } else {
            connected = false;
        }

        // The SDK is set up and its splash disabled before the layout is set and before either
        // timer starts.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        setContentView(R.layout.splash_screen);
        if (!connected) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDiaLogTheme);
            View showDiaLog = LayoutInflater.from(this).inflate(
                    R.layout.xao_lone,
                    (LinearLayout) findViewById(R.id.containerDialog)
            );
            // The text view belongs to the inflated dialog layout, the same xao_lone layout that
            // the quiz uses for its end dialog.
            final TextView internetState = (TextView) showDiaLog.findViewById(R.id.internetState);
            internetState.setTextSize(20);
            // The base text is kept so the fourth tick can reset it, removing the dots.
            String message = "No Internet Connetion. Please, Checking Your Connection";
            internetState.setText(message);
            alertDialog.setView(showDiaLog);
            final AlertDialog dialog = alertDialog.create();
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // The timer restarts itself from onFinish, so it loops until onDestroy cancels it.
            // With a 1000/1000 timer, each run ticks once right at start.
            countDownTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Trace from dotCount 1: the 1st run adds ".", the 2nd adds "..", the 3rd adds
                    // "...", and the 4th resets the text and sets dotCount back to 1.
                    if (dotCount <= 3) {
                        internetState.setText(internetState.getText() + ".");
                        dotCount++;
                    } else {
                        internetState.setText(message);
                        dotCount = 1;
                    }
                }

                @Override
                public void onFinish() {
                    // The dialog first appears after about one second; show() is called again on
                    // every later loop.
                    dialog.show();
                    this.start();
                }
            }.start();

        } else {
            // Online path: after 3000 ms the home screen opens and the splash finishes, so Back
            // does not return to it.
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    startActivity(new Intent(SplashActivityFakeCall.this, Main_Activity.class));
                    finish();
                }
            }.start();
        }
        // The legacy helper runs only up to Android 9. Its exceptions are ignored, so the splash
        // flow above is unaffected.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            try {
                AppSdkHelper.initLegacySupport();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both branches assign countDownTimer, so it is set here. Cancelling stops the offline
        // loop and any pending launch of Main_Activity.
        countDownTimer.cancel();
    }
}
