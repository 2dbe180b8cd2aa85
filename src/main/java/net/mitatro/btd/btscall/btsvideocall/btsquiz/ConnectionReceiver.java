/*
 * Broadcast receiver whose onReceive accepts any delivered intent and does nothing with it.
 */
package net.mitatro.btd.btscall.btsvideocall.btsquiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectionReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
    }

}
