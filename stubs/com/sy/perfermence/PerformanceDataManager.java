// Stand-in for the performance reporting SDK: logs each call and keeps the init Completion for the caller to answer.
package com.sy.perfermence;

import android.content.Context;
import android.util.Log;

import com.sy.perfermence.callback.Completion;
import com.sy.perfermence.callback.ResultCallback;

public class PerformanceDataManager {
    private static final PerformanceDataManager INSTANCE = new PerformanceDataManager();
    public Completion initCompletion;

    public static PerformanceDataManager getInstance() {
        return INSTANCE;
    }

    private static void log(String text) {
        Log.d("PerformanceDataManager", text);
    }

    public void initConfig(Context context, String productId, String deviceId, String resVer, Completion completion) {
        log("initConfig " + productId + " " + deviceId + " " + resVer);
        initCompletion = completion;
    }

    public void start() {
        log("start");
    }

    public void stop() {
        log("stop");
    }

    public void setUserId(String userId) {
        log("setUserId " + userId);
    }

    public void insertGameInfo(String info, ResultCallback callback) {
        log("insertGameInfo " + info);
    }

    public void beginWithTag(String tag) {
        log("beginWithTag " + tag);
    }

    public void endWithTag(String tag) {
        log("endWithTag " + tag);
    }

    public void postNetworkLatency(int latency) {
        log("postNetworkLatency " + latency);
    }
}
