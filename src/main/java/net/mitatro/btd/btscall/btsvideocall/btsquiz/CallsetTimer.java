/*
 * Lets the user pick a clock time for a fake voice call and sets a service alarm that starts
 * MyAlarmBTS2. onCreate loads a banner ad and seeds the TimePicker and the hour and minute fields
 * with the current time; the picker listener then keeps those fields current. Submit turns the
 * picked time into a wait in seconds and sets an RTC_WAKEUP alarm. The start button opens
 * Callactivity2 straight away. Unlike CallVideosetTimer, it asks for no permission and loads no
 * interstitial.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CallsetTimer extends Activity {
    public TimePicker timePicker;
    public AdView adView;
    public int hour;
    public int minute;
    public long waitSeconds;
    public PendingIntent pintent ;
    public StartAppAd startAppAd = new StartAppAd(this);

    /**
     * No zero padding, so 7:3 becomes 7:3:00, which the HH:mm:ss parser still reads as 07:03:00.
     */
    public static String formatTime(CallsetTimer timer){
        return timer.hour + ":" + timer.minute + ":00";
    }
    @Override
    public void onBackPressed() {
        startAppAd.showAd();
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_call_set__timer);
        adView = (AdView) findViewById(R.id.ad_banner_call_set_timer);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        final Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        timePicker = (TimePicker) findViewById(R.id.timercalls);
        // setHour and setMinute exist only from API 23 (M); older devices use setCurrentHour and
        // setCurrentMinute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.timePicker.setCurrentHour(this.hour);
            this.timePicker.setCurrentMinute(this.minute);
        } else {
            this.timePicker.setHour(this.hour);
            this.timePicker.setMinute(this.minute);
        }
        // Keeps hour and minute, which formatTime reads, in step with the picker.
        this.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener(){

            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                CallsetTimer.this.hour = hourOfDay;
                CallsetTimer.this.minute = minute;
            }
        });
        Button startButton = (Button) findViewById(R.id.startccalltimer);
        Button submitButton = (Button) findViewById(R.id.btnsubmitcall);
        // HH is the hour in 24-hour format (0-23)

        submitButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                // Neither string has a date, so both parse onto the same day and only the time of
                // day is compared: now 22:10:45 and picked 23:00 give 2955 s.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                Calendar calendar = Calendar.getInstance();
                String currentTime = simpleDateFormat.format(calendar.getTime());
                // converting String to date
                String pickedTime = CallsetTimer.formatTime(CallsetTimer.this);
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
                // Any earlier time of day gives a negative wait, and so does the current minute
                // once its seconds are past. In that case only the message is shown and no alarm
                // is set.
                if(waitSeconds<0) {
                    Toast.makeText( CallsetTimer.this ,getString(R.string.select_at_last_one_minute),Toast.LENGTH_LONG).show();
                }
                else {

                    Intent intent = new Intent(CallsetTimer.this, MyAlarmBTS2.class);
                    // The same intent and request code 0 give back the same PendingIntent, so a
                    // new submit replaces the pending alarm instead of adding one.
                    pintent = PendingIntent.getService(CallsetTimer.this, 0, intent, 0);
                    AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTimeInMillis(System.currentTimeMillis());
                    // The wait is added to the real current time, so the alarm fires at the picked
                    // minute, give or take the milliseconds dropped when formatting now.
                    calendar2.add(Calendar.SECOND, (int) waitSeconds);
                    alarm.set(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), pintent);

                    // A wait of 2955 s is shown as 00:49:15.
                    Toast.makeText(CallsetTimer.this,"You will receive a  call after : " +
                            String.format("%02d:%02d:%02d", waitSeconds / 3600, waitSeconds / 60 % 60, waitSeconds % 60),Toast.LENGTH_SHORT).show();}
            }
        });



        startButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CallsetTimer.this, Callactivity2.class);
                CallsetTimer.this.startActivity(intent);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        adView.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The StartApp ad is paused with the screen and resumed in onResume.
        startAppAd.onPause();
        adView.a();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        adView.a();
    }
    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();
    }
}
