/*
 * Broadcast receiver that logs when an instance is constructed and shows a short toast for every
 * broadcast it receives, without reading the intent.
 */
package cn.zalverix.app.activity.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public class MyReceiver2 extends BroadcastReceiver {
    public MyReceiver2() {
        Log.v("receiver_wallpaper", "wallpaper receiver online");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Hero Never Die", Toast.LENGTH_SHORT).show();

    }
}
