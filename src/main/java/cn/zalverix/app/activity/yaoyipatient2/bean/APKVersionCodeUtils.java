/*
 * Reads this app's own version code and version name from the PackageManager, falling back to 0 or
 * an empty string when the lookup fails.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 当前应用的版本号、版本名
 */
public class APKVersionCodeUtils {

    /**
     * 版本号
     */
    public static int getVersionCode(Context mContext) {
        // Stays 0 if the lookup throws, so callers see 0 for an unknown version.
        int versionCode = 0;
        try {
            // Flag 0 asks for no extra package details, only the basic info that holds the version
            // fields.
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 版本名
     */
    public static String getVerName(Context context) {
        // Starts empty and is returned as it is if the package lookup fails.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
