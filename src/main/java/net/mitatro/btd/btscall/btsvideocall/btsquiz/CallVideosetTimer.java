/*
 * Lets the user pick a clock time for a fake video call and sets a service alarm for it. onCreate
 * asks for the camera permission, loads a banner and an interstitial ad, and seeds the TimePicker
 * and the hour and minute fields with the current time; the picker listener keeps those fields
 * current. The submit button turns them into a wait in seconds and sets an RTC_WAKEUP alarm that
 * starts MyAlarmBTS. The start button opens VideoCallActivity at once.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CallVideosetTimer extends Activity {
    public TimePicker timePicker;
    public AdView bannerAd;
    public int hour;
    public int minute;
    public long waitSeconds;
    public PendingIntent pintent ;
    public StartAppAd startAppAd = new StartAppAd(this);
    public InterstitialAd interstitialAd;

    /**
     * Builds H:M:00 without zero padding, for example 9:5:00; the HH:mm:ss parser in the submit
     * handler still reads this as nine hours and five minutes.
     */
    public static String formatTime(CallVideosetTimer timer){
        return timer.hour + ":" + timer.minute + ":00";
    }
    @Override
    public void onBackPressed() {
        // The StartApp ad is shown before the normal back handling closes the screen.
        startAppAd.showAd();
        super.onBackPressed();
    }
    /**
     * When all of these are already granted, this same array is passed to
     * onRequestPermissionsResult with matching all-granted results.
     */
    public static final String[] requiredPermissions =
            new String[]{Manifest.permission.CAMERA};
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_call_video_set__timer);

        // If the permission is already held, this returns through onRequestPermissionsResult at
        // once; otherwise the system dialog answers later.
        requestCameraPermission();
        bannerAd = findViewById(R.id.adbanner_callvideo_set_timer);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
        final Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        timePicker = (TimePicker)findViewById(R.id.timervideo);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // setHour and setMinute exist only from API 23 (M); older devices need the deprecated
        // setCurrentHour and setCurrentMinute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.timePicker.setCurrentHour(this.hour);
            this.timePicker.setCurrentMinute(this.minute);
        }
        else {
            this.timePicker.setHour(this.hour);
            this.timePicker.setMinute(this.minute);
        }
        // formatTime reads hour and minute, so without this listener submit would always use the
        // time the screen opened.
        this.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener(){

            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                CallVideosetTimer.this.hour = hourOfDay;
                CallVideosetTimer.this.minute = minute;
            }
        });
        Button startButton = (Button) findViewById(R.id.startccallvideotimer);
        startButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CallVideosetTimer.this, VideoCallActivity.class);
                CallVideosetTimer.this.startActivity(intent);
            }
        });
        Button submitButton = (Button)findViewById(R.id.submitvideocall);
        // HH is the hour in 24-hour format (0-23)

        submitButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                // Both strings are parsed with the same pattern and no date, so both land on the
                // same day and only the time of day is compared: now 14:30:20 and picked 15:00
                // give 1780 s. A time earlier in the day, or the current minute once its seconds
                // have passed, gives a negative wait and only the message.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                String currentTime = simpleDateFormat.format(calendar.getTime());
                // converting String to date
                String pickedTime = CallVideosetTimer.formatTime(CallVideosetTimer.this);
                Date pickedDate = null;
                Date currentDate = null;
                try{
                    currentDate = simpleDateFormat.parse(currentTime);
                    pickedDate = simpleDateFormat.parse(pickedTime);
                }
                catch (ParseException parseException){
                    parseException.printStackTrace();
                }
                //Comparing dates
                long difference = pickedDate.getTime() - currentDate.getTime();
                waitSeconds = difference / 1000;
                if(waitSeconds<0) {
                    Toast.makeText( CallVideosetTimer.this ,getString(R.string.select_at_last_one_minute),Toast.LENGTH_LONG).show();
                }
                else {

                    Intent intent = new Intent(CallVideosetTimer.this, MyAlarmBTS.class);
                    // The same intent and request code 0 give back the same PendingIntent, so a
                    // second submit replaces the alarm set earlier rather than adding one.
                    pintent = PendingIntent.getService(CallVideosetTimer.this, 0, intent, 0);
                    AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTimeInMillis(System.currentTimeMillis());
                    // The wait is added to the real current time: 1780 s from 14:30:20.6 fires at
                    // about 15:00:00.6.
                    calendar2.add(Calendar.SECOND, (int) waitSeconds);
                    alarm.set(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), pintent);

                   // Splits the wait into hours, minutes and seconds: 1780 s shows as 00:29:40.
                   Toast.makeText(CallVideosetTimer.this,"You will receive a video call after : " +
                           String.format("%02d:%02d:%02d", waitSeconds / 3600, waitSeconds / 60 % 60, waitSeconds % 60),Toast.LENGTH_SHORT).show();}
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        bannerAd.a();
    }


    @Override
    public void onPause() {
        super.onPause();
        bannerAd.a();
    }

    /**
     * Request code 1 matches requestCameraPermission. Results are scanned from the end, and the
     * first denial shows a message and closes the screen. A cancelled request gives empty arrays,
     * so the loop does nothing and the screen stays open.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] results) {
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                for (int index = permissions.length - 1; index >= 0; --index) {
                    if (results[index] != PackageManager.PERMISSION_GRANTED) {
                        // Exit the activity if one permission was not granted.
                        Toast.makeText(this, "Required permission 'CAMERA' ", Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        bannerAd.a();
    }
    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }
    /**
     * Collects only the permissions not yet granted, so the dialog asks for those alone. With none
     * missing, it builds an all-granted result, so both cases end in onRequestPermissionsResult.
     */
    public void requestCameraPermission() {
        List<String> permissionsWeNeed = new ArrayList<String>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this,
                    permission)!= PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prepare the request
                permissionsWeNeed.add(permission);
            }
        }
        if (permissionsWeNeed.isEmpty()) {
            // We have all permissions, act as if we just completed a requested permission check
            int[] grantResults = new int[requiredPermissions.length];
            Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
            onRequestPermissionsResult(1, requiredPermissions, grantResults);
        } else {
            // Request permission(s)
            ActivityCompat.requestPermissions(this, permissionsWeNeed.toArray(
                    new String[permissionsWeNeed.size()]), 1);
        }
    }
}
