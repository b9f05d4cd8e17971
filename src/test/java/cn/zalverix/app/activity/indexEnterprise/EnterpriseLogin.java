/*
 * Helpers for the enterprise tests. One logs in the seed enterprise 13800000002 by posting the
 * login form to the StubServer and saves the user from the answer to the local database. The
 * others write a blank 400x400 PNG to a temporary file and wrap it in the result the picture
 * selector returns.
 */
package cn.zalverix.app.activity.indexEnterprise;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;

import com.wildma.pictureselector.PictureBean;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cn.zalverix.app.service.db.DBService;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Logs the seed enterprise in against the stub server, as the login screen does, and builds picker results. */
public class EnterpriseLogin {

    public static void login() throws Exception {
        // The form sends the account as code and the password as password, the two fields the
        // login request is checked against.
        Request request = new Request.Builder().url("http://203.0.113.10:8090/api/pat/app/login")
                .post(new FormBody.Builder().add("code", "13800000002").add("password", "123456").build()).build();
        // The call runs synchronously and the whole answer body is read as a string, so this
        // blocks until the server replies.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        // Only the answer's data object is saved as the current user.
        DBService.saveUserInfo2DB(new JSONObject(body).getJSONObject("data"), RuntimeEnvironment.getApplication());
    }

    /** A 400x400 PNG picture file. */
    public static File picture() throws Exception {
        File file = File.createTempFile("crop", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A new ARGB_8888 bitmap is blank, and PNG is lossless, so the quality of 80 has no
            // effect.
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 80, out);
        }
        return file;
    }

    /** The result the picture selector gives for a cropped 400x400 picture. */
    public static Intent croppedPicture() throws Exception {
        // The Parcel is filled in the order PictureBean's CREATOR reads it: the path, a null
        // parcelable, then the int 1.
        Parcel parcel = Parcel.obtain();
        parcel.writeString(picture().getPath());
        parcel.writeParcelable(null, 0);
        parcel.writeInt(1);
        // Rewinds the Parcel to its start, so the CREATOR reads the values just written instead of
        // reading past their end.
        parcel.setDataPosition(0);
        return new Intent().putExtra("picture_result", PictureBean.CREATOR.createFromParcel(parcel));
    }
}
