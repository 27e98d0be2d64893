/*
 * Connects the game's Lua layer to the SQwan SDK. Two seconds after onCreate it initialises the
 * SDK, retrying until it succeeds, and registers the switch-account, screenshot, back-to-login and
 * real-name listeners. SDK results go back to Lua through GameHelper.callLuaFunction. The fields
 * isChange, switchData, saveLoginData and isRealName are shared between the listeners and login(),
 * which uses them to choose between a fresh SDK login, a changeAccount call, or replaying stored
 * "token#gid#pid" data once. Lua calls pay, submitExtraData and callFunc with '#'-separated
 * strings read by index, and most Activity callbacks, plus startActivity, getResources and
 * getClassLoader, are forwarded to SQwanCore.
 */
package com.game.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.Toast;

import com.game.core.GameHelper;
import com.social.sdk.SocialApi;
import com.social.sdk.common.listener.ShareListener;
import com.social.sdk.common.util.LogUtils;
import com.social.sdk.platform.PlatformType;
import com.social.sdk.share.media.ShareImageMedia;
import com.sqwan.msdk.SQwanCore;
import com.sqwan.msdk.api.SQAppConfig;
import com.sqwan.msdk.api.SQResultListener;
import com.sqwan.msdk.api.tool.IScreenshotListener;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class GameSdkActivity extends GameSdkNotchActivity {
	private Object mLock = new Object();

	private Bitmap mScreenCaptureBitmap;
	/**
	 * Bound to the thread that constructs the activity; initSdk uses it to schedule its retry
	 * after a failed init.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Stays empty until getConfig or a successful login fills it, and getChannel reports "999"
	 * while it is empty.
	 */
	private String channelName = "";
	// 支付的扩展参数(Base64)
	private String payData;

	/**
	 * Filled only by getConfig, after the SDK has initialised successfully.
	 */
	private SQAppConfig config;
	// 登录信息
	private String switchData;
	/**
	 * Last successful login string; login() replays it only when isRealName is false, and clears
	 * it after the replay.
	 */
	private String saveLoginData;

	private String appkey = "YOUR_APP_KEY";

	/**
	 * Set by switchAccount; the next login() calls changeAccount instead of login and then resets
	 * it, so one switch request leads to one changeAccount call.
	 */
	private boolean isChange = false;

	private boolean isInit = false;

	/**
	 * Starts true and is set false only when the real-name check reports failure; the shown code
	 * never sets it back to true.
	 */
	private boolean isRealName = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Init and listener registration run together 2000 ms after creation on the creating
		// thread's looper, so the listeners are registered before init finishes and do not wait
		// for its result.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				initSdk();
				setSwictchListener();
				setScreenListener();
				setRestartLogin();
				setAuthResultListener();	
			}
		}, 2000);
	}

	// sdk初使化
	private void initSdk() {
		// On failure init is retried 2 s later, with no limit, until it succeeds.
		// Config, extension SDKs and the Lua "sdkBackInit" call happen only after success.
		SQwanCore.getInstance().init(this, appkey, new SQResultListener() {
			@Override
			public void onSuccess(Bundle bundle) {
				// Config is read here because getAppConfig is only called after init succeeds;
				// channelName then becomes gameid|partner until a login replaces it.
				getConfig();
				initExtendSdk();
				initGetui();
				GameHelper.callLuaFunction("sdkBackInit", 0, "");
			}

			@Override
			public void onFailture(int errCode, String errMsg) {
				// A failed init is retried every 2000 ms with no attempt limit, so a failure that
				// keeps happening causes endless retries on mHandler.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						initSdk();
					}
				}, 2000);
			}
		});
	}


	/**
	 * 设置实名认证结果监听器
	 */
	public void setAuthResultListener() {
		// Only a failure matters: it marks the real-name check as failed and asks Lua to switch
		// account, so a later login() can replay saveLoginData instead of opening a new SDK login.
		SQwanCore.getInstance().performFeature(GameSdkActivity.this, "authResultCheck", null, new SQResultListener() {
			@Override
			public void onSuccess(Bundle result) {
			}

			@Override
			public void onFailture(int code, String msg) {
				isRealName = false;
				GameHelper.callLuaFunction("sdkBackSwitchAccount", 2, "sdk用户切换账号");
			}
		});
	}

	private void getConfig() {
		config = SQwanCore.getInstance().getAppConfig();
		String gameid = config.getGameid();
		String partner = config.getPartner();
		config.getRefer();
		// For example, gameid "1001" and partner "1" give channelName "1001|1".
		channelName = gameid + "|" + partner;
	}

	private void setRestartLogin() {
		// A request from the SDK to go back to the login screen goes through switchAccount(),
		// which tells Lua and sets isChange, so the next login() calls changeAccount.
		SQwanCore.getInstance().setBackToGameLoginListener(new SQResultListener() {
			
			@Override
			public void onSuccess(Bundle bundle) {
				switchAccount();
			}
			
			@Override
			public void onFailture(int code, String message) {
				
			}
		});
	}
	/**
	 * 账号切换监听
	 */
	private void setSwictchListener() {
		SQwanCore.getInstance().setSwitchAccountListener(new SQResultListener() {

			@Override
			public void onSuccess(Bundle bundle) {
				String userString = bundle.getString("token");
				String userId = bundle.getString("gid");
				String channel = bundle.getString("pid");
				// Built as token#gid#pid, for example "tk#42#7". It is kept rather than sent at
				// once, and login() delivers it to Lua through sdkBackLogin37 the next time it
				// runs, then clears it.
				switchData = userString  + "#" + userId + "#" + channel;
				GameHelper.callLuaFunction("sdkBackSwitchAccount", 2, "sdk用户切换账号");
			}

			@Override
			public void onFailture(int code, String message) {

			}
		});
	}
	private void setScreenListener() {
		SQwanCore.getInstance().setScreenshotListener(new IScreenshotListener() {
			@Override
			public Bitmap createScreenshot() {
				// Lua is asked to save a photo, and the bitmap field is returned right after that
				// call; this method does not refresh the bitmap itself.
				GameHelper.callLuaFunction("take37SavePhoto", 0, "");
				return mScreenCaptureBitmap;
			}
		});
	}

	private void login37() {
		SQwanCore.getInstance().login(this, new SQResultListener() {
			@Override
			public void onSuccess(Bundle data) {
				String userString = data.getString("token");
				String userId = data.getString("gid");
				String channel = data.getString("pid");
				
				// Lua receives the same token#gid#pid layout as switchData, so its handling of
				// sdkBackLogin37 is the same for fresh logins and replays.
				String loginData = userString  + "#" + userId + "#" + channel;
				// Kept so login() can replay it after a failed real-name check.
				saveLoginData = loginData;
				
				// Replaces the gameid|partner value from getConfig, so after a login getChannel
				// reports gid|pid, for example "42|7".
				channelName = userId + "|" + channel;
				// 登录成功回调
				GameHelper.callLuaFunction("sdkBackLogin37", 1, loginData);
			}

			@Override
			public void onFailture(int code, String msg) {
				// The SDK's failure message is shown to the player before Lua is told to start the
				// login again.
				Toast.makeText(GameSdkActivity.this, msg, Toast.LENGTH_LONG).show();
					// 登录失败，通知游戏重新登录
					GameHelper.callLuaFunction("sdkBackLogin", 0, "sdk登录失败，请重新登录");
			}
			});
	
	}

	private void switchAccount37() {
		// changeAccount is posted to the UI thread because login() can be called from the Lua
		// side.
		runOnUiThread(new Runnable() {
			public void run() {
				// A failed change asks Lua to log in again, as a failed login does.
				SQwanCore.getInstance().changeAccount(GameSdkActivity.this, new SQResultListener() {
					@Override
					public void onSuccess(Bundle data) {
						String userString = data.getString("token");
						String userId = data.getString("gid");
						String channel = data.getString("pid");
						
						String loginData = userString  + "#" + userId + "#" + channel;
						// 登录回调
						GameHelper.callLuaFunction("sdkBackLogin37", 1, loginData);
					}

					@Override
					public void onFailture(int code, String msg) {
						GameHelper.callLuaFunction("sdkBackLogin", 0, "sdk登录失败，请重新登录");
					}
				});
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back events that dispatchKeyEvent passes on, such as repeats with a repeat count above
		// zero, end up here and also open the exit dialog.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
			handleKeyBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * 接管Activity回调按钮
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			handleKeyBack();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	private void handleKeyBack() {
		// Only success ends the process, through System.exit; a failure leaves the game running
		// with nothing else done.
		SQwanCore.getInstance().showExitDailog(GameSdkActivity.this, new SQResultListener() {
			@Override
			public void onSuccess(Bundle result) {
				// SDK 退出对话框时调用
				// 游戏需接收退出事件，调用 super.onBackPressed() 或 System.exit(0) 关闭游戏
				System.exit(0);
			}

			@Override
			public void onFailture(int code, String msg) {
			}
		});
	}

	public void onBackPressed() {
		// The default back handling runs first, and then Lua is asked to show its own exit dialog.
		super.onBackPressed();
		// 通知游戏弹出退出对话框
		systemExit();
	}

	private void systemExit() {
		GameHelper.callLuaFunction("sdkBackGamePopExitDialog", 0, "退出游戏");
	}

	@Override
	public void switchAccount() {
		// 账号切换
		GameHelper.callLuaFunction("sdkBackSwitchAccount", 2, "sdk用户切换账号");
		// Set after Lua has been told, so the login() that Lua triggers in response uses
		// changeAccount.
		isChange = true;
	}

	@Override
	public void login() {
		// Checked in priority order: a pending switch request, then stored switchData, then saved
		// login data after a failed real-name check, and otherwise a fresh SDK login on the UI
		// thread. Each stored value is cleared once it has been used, so it is replayed at most
		// once.
		if(isChange) {
			switchAccount37();
			isChange = false;
		}else {
			if(null != switchData) {
				GameHelper.callLuaFunction("sdkBackLogin37", 1, switchData);
				switchData = null;
			}else {
				// Both conditions must hold; while isRealName stays true, login() goes to login37
				// even if saveLoginData is set.
				if(null != saveLoginData && !isRealName) {
					GameHelper.callLuaFunction("sdkBackLogin37", 1, saveLoginData);
					saveLoginData = null;
				}else{
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							login37();
						}
					});
				}
			}
			
		}
		
	}

	@Override
	public void submitExtraData(String datas) {
		// Expects at least 13 '#'-separated fields: field 0 is the numeric type, fields 1–10 and
		// 12 fill the map, and field 11 is not read. Fewer fields throw
		// ArrayIndexOutOfBoundsException, and a non-numeric type throws NumberFormatException.
		String[] data = datas.split("#");
		int type = Integer.parseInt(data[0]);
		HashMap<String, String> roleInfo = new HashMap<String, String>();
		roleInfo.put("serverId", data[1]);
		roleInfo.put("serverName", data[2]);
		roleInfo.put("serverTime", data[12]);
		roleInfo.put("roleId", data[3]);
		roleInfo.put("roleName", data[4]);
		roleInfo.put("roleLevel", data[5]);
		roleInfo.put("balance", data[6]);
		roleInfo.put("partyName", data[7]);
		roleInfo.put("vipLevel", data[8]);
		roleInfo.put("roleCTime", data[9]);
		roleInfo.put("roleLevelMTime", data[10]);
		// Type 2 reports role creation, 3 role login and 4 a level change; any other type builds
		// the map but sends nothing.
		if (type == 2) {
			// 角色创建上传数据
			SQwanCore.getInstance().creatRoleInfo(roleInfo);
		}else if (type == 3) {
			// 角色登录上传数据
			SQwanCore.getInstance().submitRoleInfo(roleInfo);
		}else if (type == 4) {
			SQwanCore.getInstance().upgradeRoleInfo(roleInfo);
		}
	}
	@Override
	public void pay(String data) {
		// Needs at least 10 '#'-separated fields. Field 5 is Base64-encoded and fields 8 and 9
		// must parse as ints. The split happens on the calling thread, so bad input throws before
		// anything is posted.
		final String[] infos = data.split("#");
		// Stored in a field that the posted runnable reads later, so a second pay() call before
		// the first one runs would replace this value.
		payData = encodeToString(infos[5]);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SQwanCore.getInstance().pay(GameSdkActivity.this, infos[0], infos[1], infos[2], infos[3], infos[4], payData,
						infos[6], infos[7],Integer.parseInt(infos[8]),Integer.parseInt(infos[9]), 10, new SQResultListener() {
                            @Override
                            public void onSuccess(Bundle result) {
                            }

                            @Override
                            public void onFailture(int code, String msg) {

                            }
                        });
			}
		});

	}
	private static String encodeToString(String input) {
		byte[] data = null;
		try {
			// UTF-8 is always supported on Android, so this catch is not expected to run; if it
			// did, the method would return "". A null input throws NullPointerException.
			data = input.getBytes("UTF-8");
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
		}
		// Base64.DEFAULT wraps lines and ends with a newline, so "abc" encodes to "YWJj\n".
		return data == null ? "" : Base64.encodeToString(data, Base64.DEFAULT);
	}

	@Override
	public String callFunc(String func, String value, int value_int,float value_float, String value_string) {
		// Names not matched here are passed to callCommonFunc, and this method always returns "",
		// so results reach Lua only through callbacks.
		if (func.equals("openWebView")) {
			showWebView(value);
		}else if(func.equals("showRightAge")) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Called with a null listener, so nothing reports back.
					SQwanCore.getInstance().performFeature(GameSdkActivity.this, "showAgeAppropriate", null, null);
				}
			});
		}else if(func.equals("getRightAge")) {
			// The icon arrives later and asynchronously through the ageCodeFromAndroid Lua call,
			// not through this method's return value.
			setIcon();
		}else if(func.equals("showInterim")){
			SQwanCore.getInstance().showUAgreement(this);
		}else if(func.equals("showRadioDialog")) {
			showRadioDialog();
			
		}else if (func.equals("leaveRadio")) {
			leaveRadio();
		}else {
			callCommonFunc(func, value, value_int, value_float, value_string);
		}		
		return "";
	}

	/**
	 * 注册直播退出回调
	 */
	private void setRadioExitListener() {
		SQwanCore.getInstance().setLiveshowDestroyCallback(new SQResultListener() {

			@Override
			public void onSuccess(Bundle data) {
				GameHelper.callLuaFunction("sdkShowRadioView", 0, "关闭直播");
			}

			@Override
			public void onFailture(int code, String msg) {}
		});
	}
	private void setRadioVoiceChangeListener() {
		SQwanCore.getInstance().setLiveshowVoiceChangeCallback(new SQResultListener() {
			
			@Override
			public void onSuccess(Bundle bundle) {
				// isResume true tells Lua to show the live view (1) and false to hide it (0),
				// which matches what the exit and join callbacks send.
				boolean flag = bundle.getBoolean("isResume");
				if (flag) {
					GameHelper.callLuaFunction("sdkShowRadioView", 1, "打开直播");
				}else {
					GameHelper.callLuaFunction("sdkShowRadioView", 0, "关闭直播");
				}
				
			}
			
			@Override
			public void onFailture(int code, String msg) {
			}
		});
	}
	/**
	 * True until the first showRadioDialog call, so the exit and voice listeners are registered
	 * once, however many times the room is joined.
	 */
	private boolean activityVedio = true;
	private void showRadioDialog() {
		if(activityVedio) {
			setRadioExitListener();
			setRadioVoiceChangeListener();
			activityVedio = false;
		}
		SQwanCore.getInstance().joinLiveshowRoom(null, new SQResultListener() {
			
			@Override
			public void onSuccess(Bundle bundle) {
				GameHelper.callLuaFunction("sdkShowRadioView", 1, "打开直播");
			}
			
			@Override
			public void onFailture(int code, String msg) {
				
			}
		});
	} 
	private void leaveRadio() {
		 SQwanCore.getInstance().leaveLiveshowRoom(null, new SQResultListener() {
			
			@Override
			public void onSuccess(Bundle bundle) {
				
			}
			
			@Override
			public void onFailture(int code, String msg) {
				
			}
		});
	}
	public void setIcon() {
		SQwanCore.getInstance().performFeature(this, "age_appropriate_icon", null, new SQResultListener() {

			@Override
			public void onSuccess(Bundle data) {
				String imgStr = data.getString("age_appropriate_icon");
				// A null or empty icon string is still forwarded as "", so Lua always gets an
				// answer when the call succeeds.
				if (!TextUtils.isEmpty(imgStr)) {
					GameHelper.callLuaFunction("ageCodeFromAndroid", 0, imgStr);
				} else {
					GameHelper.callLuaFunction("ageCodeFromAndroid", 0, "");
				}
			}

			@Override
			public void onFailture(int code, String msg) {
			}
		});
	}
	
	public  void showWebView(final String gameUrl){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SQwanCore.getInstance().showSQWebDialog(gameUrl);
			}
		});

	}

	@Override
	public String getChannel() {
		// For example, before init succeeds this returns "999", and after a login with gid 42 and
		// pid 7 it returns "42|7".
		if(channelName.equals("")) {
			return "999";
		}else {
			return channelName;
		}
}

	@Override
	public boolean isSwitchAccount() {
		return true;
	}


	@Override
	public String getSubChannel() {
		return "";
	}


	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// The SDK is told about the intent before the normal start runs; the same order is used in
		// startActivity.
		SQwanCore.getInstance().startActivityForResult(intent, requestCode);
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	public ClassLoader getClassLoader() {
		// The SDK receives the default class loader and returns the one the activity uses;
		// getResources works the same way.
		return SQwanCore.getInstance().getClassLoader(super.getClassLoader());
	}

	@Override
	public void startActivity(Intent intent) {
		SQwanCore.getInstance().startActivity(intent);
		super.startActivity(intent);
	}

	@Override
	public Resources getResources() {
		return SQwanCore.getInstance().getResources(super.getResources());
	}

	@Override
	protected void onStart() {
		super.onStart();
		SQwanCore.getInstance().onStart();
		// Focus is reported to the SDK as gained on every start, before the window actually gets
		// focus.
		onWindowFocusChanged(true);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SQwanCore.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SQwanCore.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SQwanCore.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SQwanCore.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SQwanCore.getInstance().onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SQwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SQwanCore.getInstance().onNewIntent(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		SQwanCore.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SQwanCore.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		SQwanCore.getInstance().onWindowFocusChanged(hasFocus);
	}
    private Bitmap readBitMap(Context context, int resId){
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and drops alpha, which
        // halves the decoded memory.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        return BitmapFactory.decodeStream(is,null,opt);
    }

    private void share() {
    	
    	// Nothing happens when WeChat is not installed; otherwise the wx_appid meta-data decides
    	// between sharing through SocialApi and simply opening WeChat.
    	if (!checkInstallWX()) {
            //微信没有安装，手机没有安装微信
            return;
        }
    	

        if (supportWx()) {
            ShareImageMedia shareImageMedia = new ShareImageMedia();
            SocialApi.getInstance().share(this, PlatformType.WECHAT_CIRCLE, shareImageMedia, new ShareListener() {
                @Override
                public void onSuccess(PlatformType shareMedia) {
                    //分享成功
                }

                @Override
                public void onFailure(PlatformType shareMedia, String msg) {
                    //分享失败
                }

                @Override
                public void onCancel(PlatformType shareMedia) {
                    //取消分享
                }
            });
        } else {
            startWXApp();
        }
    }

    /**
     * 没有微信参数时，直接打开微信
     */
    private void startWXApp() {
        //获取微信启动intent
        PackageManager packageManager = getPackageManager();
        try {
            // When WeChat has no launch intent this is null, and the NullPointerException at
            // getComponent is caught below, so the player sees the failure toast.
            Intent wxIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
			Intent launchIntent = new Intent(Intent.ACTION_MAIN);
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			launchIntent.setComponent(wxIntent.getComponent());
			startActivity(launchIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "打开微信失败", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean supportWx() {
        try {
            // A missing meta-data bundle or key makes this fail or return empty, and both cases
            // mean false, so the caller falls back to startWXApp.
            String wxid = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("wx_appid");
            return !TextUtils.isEmpty(wxid);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("未找到微信参数");
            return false;
        }
    }

    private boolean checkInstallWX() {
        return SocialApi.getInstance().isInstall(PlatformType.WECHAT);
    }

	/**
	 * 创建个推intent。
	 *
	 * @return intent uri
	 */
	@Override
	public String getGetuiIntent() {
		PackageInfo pi = null;
		try {
			// Uses the activity's own package, so the resulting intent points back into this app.
			pi = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String packageName = pi.packageName;
		Intent intent = new Intent();
		intent.setPackage(packageName);// 要启动的包名
		// Points at this activity by its fully qualified class name, so renaming or moving the
		// class also requires changing this string.
		intent.setComponent(new ComponentName(packageName, "com.game.sdk.GameSdkActivity"));//要启动的指定类名
		intent.putExtra("stringType", "string");
		intent.putExtra("booleanType", true);
		intent.putExtra("doubleType", 1.0d);
		intent.putExtra("floatType", 1.0f);
		intent.putExtra("longType", 1L);
		intent.putExtra("intType", 1);
		// 要跳转界面自定义的唯一action
		intent.setAction("android.intent.action.oppopush");

		// URI_INTENT_SCHEME turns the component, action and typed extras into one intent: URI
		// string that Intent.parseUri can rebuild.
		return intent.toUri(Intent.URI_INTENT_SCHEME);
	}
}
