// Stand-in for the social share SDK: no WeChat here, so no platform is installed; share keeps its listener.
package com.social.sdk;

import android.app.Activity;
import android.util.Log;

import com.social.sdk.common.listener.ShareListener;
import com.social.sdk.platform.PlatformType;
import com.social.sdk.share.media.ShareImageMedia;

public class SocialApi {
    private static final SocialApi INSTANCE = new SocialApi();
    public ShareListener shareListener;

    public static SocialApi getInstance() {
        return INSTANCE;
    }

    public boolean isInstall(PlatformType platform) {
        Log.d("SocialApi", "isInstall " + platform);
        return false;
    }

    public void share(Activity activity, PlatformType platform, ShareImageMedia media, ShareListener listener) {
        Log.d("SocialApi", "share " + platform);
        shareListener = listener;
    }
}
