/*
 * Receives any broadcast it is registered for and only writes a verbose log entry; it reads
 * nothing from the intent.
 */
package cn.zalverix.app.util.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 广播接受器
 */

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("broadcast", "aaaaaaaaaaa");
    }
}
