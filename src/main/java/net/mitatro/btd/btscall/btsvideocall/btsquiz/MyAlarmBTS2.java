/*
 * All the work is in onStartCommand: it launches Callactivity2 and stops at once.
 * FLAG_ACTIVITY_NEW_TASK is needed because a service has no task to start an activity in.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the alarm that the timer screen sets. It opens the incoming call screen in a new task and
 * stops itself.
 */
public class MyAlarmBTS2 extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent callIntent = new Intent(this, Callactivity2.class);
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);
        stopSelf();
        // Not sticky, so the system does not restart the service after its process dies.
        return START_NOT_STICKY;
    }
}
