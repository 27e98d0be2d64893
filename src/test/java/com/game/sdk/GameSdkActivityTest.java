/*
 * Robolectric tests that launch GameSdkActivity through GameStart.launch and then play the SDK's
 * part by hand. Each SQwanCore stub call leaves a log line and keeps its listener under its name,
 * and a test fires that listener with a success Bundle or a failure code. Results are read back in
 * order, both as SDK call logs and as the Lua calls the bridge stub logged. Every test relies on
 * launch clearing the shared singleton's listeners, and on Robolectric clearing the shadow log
 * between tests.
 */
package com.game.sdk;

import static com.game.sdk.GameStart.answerInit;
import static com.game.sdk.GameStart.launch;
import static com.game.sdk.GameStart.logs;
import static com.game.sdk.GameStart.lua;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.sqwan.msdk.SQwanCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSdkActivityTest {
    /**
     * Lua message with code 2 that appears whenever the account is marked as switched. This
     * happens through Lua's switchAccount, the SDK's back-to-login or switch-account listener, or
     * a failed real-name check.
     */
    private static final String SWITCHED = "sdkBackSwitchAccount 2#sdk用户切换账号";
    private final SQwanCore sdk = SQwanCore.getInstance();

    /**
     * Builds the success Bundle that a login or account change returns; the activity forwards
     * token, gid and pid to Lua in that order, joined by "#".
     */
    private static Bundle account(String token, String gid, String pid) {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("gid", gid);
        bundle.putString("pid", pid);
        return bundle;
    }

    /**
     * Counts exact log lines, so the argument text must match Arrays.deepToString output, for
     * example "init [YOUR_APP_KEY]".
     */
    private int sdkCalls(String call) {
        return Collections.frequency(logs("SQwanCore"), call);
    }

    @Test
    public void launchReachesTheSdkAndInitAnswersLua() throws Exception {
        GameSdkActivity game = launch().get();
        assertTrue(logs("SQwanCore").containsAll(
                List.of("onStart []", "onWindowFocusChanged [true]", "onResume []", "init [YOUR_APP_KEY]")));
        // The cutout mode comes from GameSdkNotchActivity, so this checks that the launcher
        // activity inherits it.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                game.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // Before the init answer the channel is "999". After it, the channel is gameid and partner
        // from the app config joined by "|", here "1001|1".
        assertEquals("999", game.getChannel());
        answerInit("1001", "1");
        assertEquals(List.of("sdkBackInit 0#"), lua());
        assertEquals("1001|1", game.getChannel());
    }

    @Test
    public void failedInitIsAskedAgain() throws Exception {
        launch();
        // A failed init is not reported to Lua; the activity retries it instead.
        sdk.listeners.get("init").onFailture(1, "timeout");
        assertEquals(1, sdkCalls("init [YOUR_APP_KEY]"));
        // Advancing the main looper by 2 s runs the delayed retry; without this the count stays at
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, sdkCalls("init [YOUR_APP_KEY]"));
        assertTrue(lua().isEmpty());
    }

    @Test
    public void loginAnswersLuaAndSetsTheChannel() throws Exception {
        GameSdkActivity game = launch().get();
        game.login();
        sdk.listeners.get("login").onSuccess(account("tok", "12", "7"));
        // Success sends code 1 with token#gid#pid to sdkBackLogin37 and sets the channel from gid
        // and pid, giving "12|7".
        assertEquals(List.of("sdkBackLogin37 1#tok#12#7"), lua());
        assertEquals("12|7", game.getChannel());
        // A second normal login calls the SDK again rather than reusing the earlier result.
        game.login();
        assertEquals(2, sdkCalls("login []"));
    }

    @Test
    public void failedLoginToastsAndAsksLuaToLogInAgain() throws Exception {
        launch().get().login();
        sdk.listeners.get("login").onFailture(1, "denied");
        // The SDK's own failure text goes to a toast, while Lua gets code 0 with a fixed message.
        assertEquals("denied", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("sdkBackLogin 0#sdk登录失败，请重新登录"), lua());
    }

    @Test
    public void backToLoginSwitchesAccountAndTheNextLoginChangesItOnce() throws Exception {
        GameSdkActivity game = launch().get();
        sdk.listeners.get("setBackToGameLoginListener").onSuccess(new Bundle());
        // With the switch flag set, login goes to changeAccount instead of the SDK's login, which
        // is why the login count below is 0.
        game.login();
        sdk.listeners.get("changeAccount").onSuccess(account("t2", "13", "8"));
        assertEquals(List.of(SWITCHED, "sdkBackLogin37 1#t2#13#8"), lua());
        assertEquals(0, sdkCalls("login []"));
        // The flag is used up by that one change, so this login calls the plain login and
        // changeAccount stays at 1.
        game.login();
        assertEquals(1, sdkCalls("changeAccount []"));
        assertEquals(1, sdkCalls("login []"));
    }

    @Test
    public void failedAccountChangeAsksLuaToLogInAgain() throws Exception {
        GameSdkActivity game = launch().get();
        // Lua's switchAccount sets the same flag, so this login becomes changeAccount; its failure
        // gives Lua the same code-0 message as a failed login.
        game.switchAccount();
        game.login();
        sdk.listeners.get("changeAccount").onFailture(1, "cancelled");
        assertEquals(List.of(SWITCHED, "sdkBackLogin 0#sdk登录失败，请重新登录"), lua());
    }

    @Test
    public void accountSwitchedInTheSdkIsHandedToLuaOnce() throws Exception {
        GameSdkActivity game = launch().get();
        sdk.listeners.get("setSwitchAccountListener").onSuccess(account("t3", "14", "9"));
        // An account switched inside the SDK is held and handed to this login without an SDK call.
        // The next login calls the SDK, so login [] counts 1.
        game.login();
        game.login();
        assertEquals(List.of(SWITCHED, "sdkBackLogin37 1#t3#14#9"), lua());
        assertEquals(1, sdkCalls("login []"));
    }

    @Test
    public void savedLoginIsReplayedOnceAfterAFailedRealNameCheck() throws Exception {
        GameSdkActivity game = launch().get();
        game.login();
        sdk.listeners.get("login").onSuccess(account("tok", "12", "7"));
        // After this failure the activity keeps the last login and marks a switch. The next login
        // replays the kept login to Lua, and the one after calls the SDK again, so there are 2 SDK
        // logins in total.
        sdk.listeners.get("authResultCheck").onFailture(1, "not verified");
        game.login();
        game.login();
        assertEquals(List.of("sdkBackLogin37 1#tok#12#7", SWITCHED, "sdkBackLogin37 1#tok#12#7"), lua());
        assertEquals(2, sdkCalls("login []"));
    }

    @Test
    public void roleDataIsUploadedByType() throws Exception {
        GameSdkActivity game = launch().get();
        // Types 1, 2 and 3 map to create, submit and upgrade, and type 4 uploads nothing. The "#"
        // fields fill the role map in order, and the twelfth field ("x") is dropped.
        for (int type = 1; type <= 4; type++) {
            game.submitExtraData(type + "#s1#Server#r1#Hero#30#100#Guild#5#1600#1700#x#1800");
        }
        // The stub logs the role map through a TreeMap, so the keys appear sorted.
        String role = " [{balance=100, partyName=Guild, roleCTime=1600, roleId=r1, roleLevel=30, roleLevelMTime=1700,"
                + " roleName=Hero, serverId=s1, serverName=Server, serverTime=1800, vipLevel=5}]";
        List<String> uploads = logs("SQwanCore").stream().filter(call -> call.contains("RoleInfo")).toList();
        assertEquals(List.of("creatRoleInfo" + role, "submitRoleInfo" + role, "upgradeRoleInfo" + role), uploads);
    }

    @Test
    public void payHandsTheOrderToTheSdkAndStaysUnpaid() throws Exception {
        launch().get().pay("o1#p1#Gems#s1#Server#ext#r1#Hero#30#600");
        // The ten fields reach the SDK in order. The extend field arrives in the re-encoded form
        // spelled out here, ending in a newline, and a ratio of 10 is appended that the input does
        // not carry.
        assertEquals(1, sdkCalls("pay [o1, p1, Gems, s1, Server, ZXh0\n, r1, Hero, 30, 600, 10]"));
        // No pay result reaches Lua because nothing answers the pay listener.
        assertTrue(lua().isEmpty());
    }

    @Test
    public void gameCallsReachTheSdk() throws Exception {
        GameSdkActivity game = launch().get();
        // openWebView passes value to the web dialog and still returns "". showRightAge becomes
        // performFeature with null data, showInterim opens the user agreement, and leaveRadio
        // leaves the live room with null data.
        assertEquals("", game.callFunc("openWebView", "https://example.com", 0, 0, ""));
        game.callFunc("showRightAge", "", 0, 0, "");
        game.callFunc("showInterim", "", 0, 0, "");
        game.callFunc("leaveRadio", "", 0, 0, "");
        assertTrue(logs("SQwanCore").containsAll(List.of("showSQWebDialog [https://example.com]",
                "performFeature [showAgeAppropriate, null]", "showUAgreement []", "leaveLiveshowRoom [null]")));
    }

    @Test
    public void ageIconReachesLua() throws Exception {
        launch().get().callFunc("getRightAge", "", 0, 0, "");
        Bundle icon = new Bundle();
        icon.putString("age_appropriate_icon", "12+");
        // The stub keys the listener by feature name, so getRightAge asked for the
        // age_appropriate_icon feature. An answer without that key gives Lua an empty message,
        // "0#".
        sdk.listeners.get("age_appropriate_icon").onSuccess(icon);
        sdk.listeners.get("age_appropriate_icon").onSuccess(new Bundle());
        assertEquals(List.of("ageCodeFromAndroid 0#12+", "ageCodeFromAndroid 0#"), lua());
    }

    @Test
    public void liveRoomListenersAreSetOnceAndTellLua() throws Exception {
        GameSdkActivity game = launch().get();
        game.callFunc("showRadioDialog", "", 0, 0, "");
        game.callFunc("showRadioDialog", "", 0, 0, "");
        // Repeated showRadioDialog calls join the room each time but register the destroy and
        // voice-change callbacks only once.
        assertEquals(1, sdkCalls("setLiveshowDestroyCallback []"));
        assertEquals(1, sdkCalls("setLiveshowVoiceChangeCallback []"));
        assertEquals(2, sdkCalls("joinLiveshowRoom [null]"));
        sdk.listeners.get("joinLiveshowRoom").onSuccess(new Bundle());
        sdk.listeners.get("setLiveshowVoiceChangeCallback").onSuccess(new Bundle());
        sdk.listeners.get("setLiveshowDestroyCallback").onSuccess(new Bundle());
        // Joining tells Lua code 1; the voice-change and destroy callbacks each tell it code 0.
        assertEquals(List.of("sdkShowRadioView 1#打开直播", "sdkShowRadioView 0#关闭直播", "sdkShowRadioView 0#关闭直播"), lua());
    }

    @Test
    public void channelsAndPushIntent() throws Exception {
        GameSdkActivity game = launch().get();
        assertEquals("", game.getSubChannel());
        // There is no sub-channel, and account switching is reported as supported.
        assertTrue(game.isSwitchAccount());
        // The push intent is an intent: URI that reopens this activity with the action and typed
        // extras checked below.
        Intent push = Intent.parseUri(game.getGetuiIntent(), Intent.URI_INTENT_SCHEME);
        assertEquals(new ComponentName("com.game.sdk", "com.game.sdk.GameSdkActivity"), push.getComponent());
        assertEquals("android.intent.action.oppopush", push.getAction());
        assertEquals("string", push.getStringExtra("stringType"));
        assertEquals(1, push.getIntExtra("intType", 0));
    }

    @Test
    public void backKeyOpensTheExitDialogAndBackPressTellsLua() throws Exception {
        GameSdkActivity game = launch().get();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key opens the SDK's exit dialog, while onBackPressed itself reports to Lua with
        // code 0.
        assertEquals(1, sdkCalls("showExitDailog []"));
        game.onBackPressed();
        assertEquals(List.of("sdkBackGamePopExitDialog 0#退出游戏"), lua());
    }

    @Test
    public void screenshotRequestTellsLua() throws Exception {
        launch();
        // The activity registered a screenshot listener at launch; calling it returns no bitmap
        // and asks Lua to take the photo instead.
        assertNull(sdk.screenshotListener.createScreenshot());
        assertEquals(List.of("take37SavePhoto 0#"), lua());
    }

    @Test
    public void activityEventsReachTheSdk() throws Exception {
        ActivityController<GameSdkActivity> controller = launch();
        GameSdkActivity game = controller.get();
        Intent intent = new Intent(game, GameSdkActivity.class);
        Configuration config = new Configuration();
        game.startActivity(intent);
        game.startActivityForResult(intent, 7);
        game.onActivityResult(7, Activity.RESULT_OK, null);
        game.onNewIntent(intent);
        // Each event reaches the SDK with its arguments as given; for example, RESULT_OK logs as
        // -1.
        game.onRequestPermissionsResult(3, new String[] {"android.permission.CAMERA"}, new int[] {0});
        game.onConfigurationChanged(config);
        // The controller steps drive pause through destroy; restart is valid here only because
        // stop comes first.
        controller.pause().stop().restart().destroy();
        assertTrue(logs("SQwanCore").containsAll(List.of("startActivity [" + intent + "]",
                "startActivityForResult [" + intent + ", 7]", "onActivityResult [7, -1, null]", "onNewIntent [" + intent + "]",
                "onRequestPermissionsResult [3, [android.permission.CAMERA], [0]]", "onConfigurationChanged [" + config + "]",
                "onPause []", "onStop []", "onRestart []", "onDestroy []")));
    }
}
