// Stands in for com.yanzhenjie.album.util.AlbumUtils (album 1.x; Central serves only the 2.x API):
// the system camera, writing its photo into the given file.
package com.yanzhenjie.album.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class AlbumUtils {
    /** From Android 7 the file goes out through the app's FileProvider (authority package + ".provider"). */
    public static void startCamera(Activity activity, int requestCode, File outFile) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", outFile)
                : Uri.fromFile(outFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
