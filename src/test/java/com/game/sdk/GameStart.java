/*
 * Shared launch and read-back helpers for the Robolectric tests, plus a runnable start. launch
 * builds whichever activity the manifest names as launcher, runs it through setup and then idles
 * the main looper. answerInit then fills the SDK stub's app config and fires the init listener.
 * logs and lua read back what the stubs wrote to ShadowLog.
 */
package com.game.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQAppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the game activity from the manifest's launcher intent, lets 2 s pass and answers the
 * SDK init as the SDK would. Run it with `mvn -q test -Dtest=GameStart`; the log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @SuppressWarnings("unchecked")
    static ActivityController<GameSdkActivity> launch() throws ClassNotFoundException {
        // Drops listeners left by an earlier test on the shared singleton, so a test can never
        // fire a stale one.
        SQwanCore.getInstance().listeners.clear();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is looked up from the manifest at run time, so the cast below holds only while
        // the launcher is GameSdkActivity or a subclass of it.
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the SDK has seen onStart
        // and onResume before any test acts.
        ActivityController<GameSdkActivity> game = Robolectric.buildActivity((Class<GameSdkActivity>) type, intent).setup();
        // Runs anything posted with a delay of up to 2 s after launch before the caller continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return game;
    }

    static void answerInit(String gameid, String partner) {
        // Set before the listener fires, so anything the init answer reads from the config finds
        // it.
        SQwanCore.getInstance().appConfig = new SQAppConfig(gameid, partner, "refer");
        SQwanCore.getInstance().listeners.get("init").onSuccess(new Bundle());
    }

    /** What reached the stand-in logging under this tag, in order. */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The Lua calls so far, as "function code#msg". */
    static List<String> lua() {
        List<String> calls = new ArrayList<>();
        for (String message : logs("Cocos2dxLuaJavaBridge")) {
            // The prefix must match the bridge stub's log text exactly, or substring cuts at the
            // wrong place.
            calls.add(message.substring("callLuaGlobalFunctionWithString ".length()));
        }
        return calls;
    }

    @Test
    public void start() throws Exception {
        // Echoes every log line to stdout as it is written.
        ShadowLog.stream = System.out;
        launch();
        answerInit("1001", "1");
    }
}
