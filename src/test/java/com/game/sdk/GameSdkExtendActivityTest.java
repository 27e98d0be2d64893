/*
 * Tests for the crash, push and performance reporting that the activity chain wires up, each read
 * from the log lines its stub writes under its own tag. CrashReport starts only when
 * READ_PHONE_STATE is granted, while SYMonitorCrash and the push manager start on every init
 * answer. The performance manager waits until both device id and resource version are known.
 * Crashes are thrown on a spare thread and followed through SYMonitorCrash's handler into the
 * activity's crash callback.
 */
package com.game.sdk;

import static com.game.sdk.GameStart.answerInit;
import static com.game.sdk.GameStart.launch;
import static com.game.sdk.GameStart.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sy.perfermence.PerformanceDataManager;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSdkExtendActivityTest {
    private static final String PERFMATE = "PerformanceDataManager";

    /**
     * Throws on a separate thread so the uncaught exception goes to the default handler that
     * SYMonitorCrash installed instead of failing the test thread. join waits until the callback
     * has logged.
     */
    private static void crash(GameSdkActivity game) throws InterruptedException {
        Thread thread = new Thread(game::testJavaCrash);
        thread.start();
        thread.join();
    }

    @Test
    public void initStartsHitbugAndPushButBuglyOnlyWithPhoneState() throws Exception {
        launch();
        answerInit("1001", "1");
        // Without the phone-state permission CrashReport never starts, and nothing goes to the
        // performance manager yet.
        assertTrue(logs("CrashReport").isEmpty());
        assertEquals(List.of("init YOUR_PRODUCT_ID", "setDefaultCrashHandleCallback"), logs("SYMonitorCrash"));
        assertEquals(List.of("initialize com.game.sdk"), logs("PushManager"));
        assertTrue(logs(PERFMATE).isEmpty());
    }

    @Test
    public void buglyStartsWithPhoneStateAndHitbugAfterIt() throws Exception {
        // Granting the permission before launch is what turns CrashReport on; it starts with
        // isDebug false.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        launch();
        answerInit("1001", "1");
        assertEquals(List.of("initCrashReport YOUR_BUGLY_APP_ID false"), logs("CrashReport"));
        assertEquals("init YOUR_PRODUCT_ID", logs("SYMonitorCrash").get(0));
    }

    @Test
    public void crashReachesHitbugWithTheLuaStackOnlyWhenLong() throws Exception {
        GameSdkActivity game = launch().get();
        answerInit("1001", "1");
        // This shorter stack is left out of the report, which shows up as an empty s1.
        Cocos2dxHelper.luaCallStack = "main.lua:10";
        crash(game);
        // This traceback is passed on whole as s1.
        Cocos2dxHelper.luaCallStack = "stack traceback: main.lua:10";
        crash(game);
        List<String> crashes = logs("GameActivity").stream().filter(line -> line.startsWith("crashCallBack")).toList();
        assertEquals(2, crashes.size());
        // The callback receives the Java stack trace as s and the false flag that the stub's
        // uncaughtException passes.
        assertTrue(crashes.get(0).startsWith("crashCallBack: false, s: java.lang.NullPointerException"));
        assertTrue(crashes.get(0).endsWith(", s1: "));
        assertTrue(crashes.get(1).endsWith(", s1: stack traceback: main.lua:10"));
    }

    @Test
    public void hitbugUserAndLuaErrors() throws Exception {
        GameSdkActivity game = launch().get();
        game.callFunc("setHitbugUserId", "u1", 0, 0, "");
        game.callFunc("hitbugReportLuaException", "attempt to index nil", 0, 0, "main.lua:3");
        // The user id goes to both SYMonitorCrash's account id and the performance manager. A Lua
        // error is sent with value as both name and message, and value_string as the stack.
        assertEquals(List.of("setAccountId u1", "sendErrorMessage attempt to index nil attempt to index nil main.lua:3"),
                logs("SYMonitorCrash"));
        assertEquals(List.of("setUserId u1"), logs(PERFMATE));
    }

    @Test
    public void perfmateInitsOnceDeviceAndVersionAreSetAndStartsOnItsAnswer() throws Exception {
        GameSdkActivity game = launch().get();
        game.callFunc("setResVersion", "1.2.0", 0, 0, "");
        // A resource version alone starts nothing.
        assertTrue(logs(PERFMATE).isEmpty());
        game.callFunc("setDeviceId", "dev1", 0, 0, "");
        // Once setDeviceId completes the pair, initConfig runs with both values. start follows the
        // init answer even when that answer reports failure.
        PerformanceDataManager.getInstance().initCompletion.callBack(false, "offline", null);
        assertEquals(List.of("initConfig YOUR_PRODUCT_ID dev1 1.2.0", "start"), logs(PERFMATE));
    }

    @Test
    public void perfmateCallsReachTheSdkAndUnknownNamesAreLogged() throws Exception {
        GameSdkActivity game = launch().get();
        game.callFunc("startPerfmate", "", 0, 0, "");
        game.callFunc("stopPerfmate", "", 0, 0, "");
        game.callFunc("beginWithTag", "load", 0, 0, "");
        game.callFunc("endWithTag", "load", 0, 0, "");
        // postNetworkLatency takes its number from value_int, not value.
        game.callFunc("postNetworkLatency", "", 42, 0, "");
        game.callFunc("insertGameInfo", "{\"level\":3}", 0, 0, "");
        game.callFunc("shareToFriends", "", 0, 0, "");
        assertEquals(List.of("start", "stop", "beginWithTag load", "endWithTag load", "postNetworkLatency 42",
                "insertGameInfo {\"level\":3}"), logs(PERFMATE));
        // An unknown name is only logged under the GameActivity tag, prefixed callCommonFunc_todo.
        assertTrue(logs("GameActivity").contains("callCommonFunc_todo: shareToFriends"));
    }
}
