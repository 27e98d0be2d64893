// Stand-in for the social share SDK's logger.
package com.social.sdk.common.util;

import android.util.Log;

public class LogUtils {
    public static void e(String msg) {
        Log.d("LogUtils", "e " + msg);
    }
}
