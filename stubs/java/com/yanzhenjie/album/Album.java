// Stands in for com.yanzhenjie.album.Album (album 1.x; Central serves only the 2.x API): the system
// image picker, and the picked images as file paths.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Album {
    private static Context context;
    private static int maxCount = 1;

    /** Opens the system picker; the colours were for the library's own screen and go unused. */
    public static void startAlbum(Activity activity, int requestCode, int count, int toolbarColor, int statusBarColor) {
        context = activity.getApplicationContext();
        maxCount = Math.max(count, 1);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked images as file paths, at most the count asked for. */
    public static List<String> parseResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<String> paths = new ArrayList<>();
        // The library's own album screen stops the user at count images. Here the system picker
        // sets no limit, since EXTRA_ALLOW_MULTIPLE only allows picking several, so any picks past
        // maxCount are dropped and the first ones kept.
        for (int i = 0; i < uris.size() && i < maxCount; i++) {
            paths.add(toPath(uris.get(i), i));
        }
        return paths;
    }

    /** A file Uri's path; for a content Uri its MediaStore file, else a copy in the cache dir. */
    private static String toPath(Uri uri, int index) {
        if (context == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).canRead()) {
                return c.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        File copy = new File(context.getCacheDir(), "album_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return uri.getPath();
        }
    }
}
