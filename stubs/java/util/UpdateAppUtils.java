// Stands in for util.UpdateAppUtils (UpdateAppUtils 1.x, not on Maven Central): compares the
// server's version with the app's, asks in a dialog, downloads the apk from apkPath into the app's
// files (with a progress dialog if asked) and offers it to the system installer. Declining an
// optional update sends the ordered broadcast NEXT_LOGIN_BROADCAST.
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateAppUtils {
    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Activity progressActivity;
    private boolean showProgress;
    private int checkBy = 1001;
    private String apkPath;
    private String serverVersionName;
    private int serverVersionCode;
    private boolean force;
    private String updateInfo;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils showProgressDialog(Activity activity, boolean show) {
        progressActivity = activity;
        showProgress = show;
        return this;
    }

    /** 1001 compares version names, 1002 version codes (names still, if no server code is given). */
    public UpdateAppUtils checkBy(int checkBy) {
        this.checkBy = checkBy;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils isForce(boolean force) {
        this.force = force;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    public void update() {
        PackageInfo info;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (Exception e) {
            return;
        }
        boolean newer = checkBy == 1002 && serverVersionCode > 0
                ? serverVersionCode > info.versionCode
                : serverVersionName != null && !serverVersionName.equals(info.versionName);
        if (!newer) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(updateInfo)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        // declining an optional update lets the login go on: it waits for this broadcast
        if (!force) builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.sendOrderedBroadcast(new Intent("NEXT_LOGIN_BROADCAST").setPackage(activity.getPackageName()), null);
            }
        });
        builder.show();
    }

    private void download() {
        final ProgressDialog progress = showProgress && progressActivity != null ? new ProgressDialog(progressActivity) : null;
        if (progress != null) {
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMessage("正在下载");
            progress.setMax(100);
            progress.setCancelable(false);
            progress.show();
        }
        final File apk = new File(activity.getFilesDir(), "update.apk");
        new Thread() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(apkPath).openConnection();
                    long total = conn.getContentLength();
                    long done = 0;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (progress != null) main.post(new Runnable() {
                                @Override
                                public void run() {
                                    progress.setProgress(percent);
                                }
                            });
                        }
                    }
                    ok = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean downloaded = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progress != null) progress.dismiss();
                        if (downloaded) {
                            install(apk);
                        } else {
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }.start();
    }

    /** From Android 7 the apk goes out through the app's FileProvider (authority package + ".provider"). */
    private void install(File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
