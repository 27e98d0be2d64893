// Stand-in for Bugly's crash report SDK, whose servers can't be reached here: init is only logged.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.d("CrashReport", "initCrashReport " + appId + " " + isDebug);
    }
}
