// Stands in for the wildma PictureSelector's own picking screen (not on Maven Central): starts the
// system picker, crops the picked image if asked, and returns a PictureBean as "picture_result".
// A cancelled pick returns no data.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // This stub goes straight to the system gallery picker, so the camera path never runs;
            // the library's own screen first offers a choice between taking a photo and picking
            // from the album.
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri uri = data.getData();
        String path = getIntent().getBooleanExtra("cut", false) ? crop(uri) : null;
        PictureBean bean = new PictureBean(path, uri, path != null);
        setResult(RESULT_OK, new Intent().putExtra("picture_result", bean));
        finish();
    }

    /** Cuts the centre to the asked aspect, scales it to the asked size, saves it; null on failure. */
    private String crop(Uri uri) {
        Intent in = getIntent();
        int width = in.getIntExtra("width", 0), height = in.getIntExtra("height", 0);
        int ax = in.getIntExtra("aspectX", 1), ay = in.getIntExtra("aspectY", 1);
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            Bitmap src = BitmapFactory.decodeStream(is);
            if (src == null) return null;
            int w = src.getWidth(), h = src.getHeight();
            if ((long) w * ay > (long) h * ax) {
                w = h * ax / ay;
            } else {
                h = w * ay / ax;
            }
            Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
            if (width > 0 && height > 0) cropped = Bitmap.createScaledBitmap(cropped, width, height, true);
            File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
