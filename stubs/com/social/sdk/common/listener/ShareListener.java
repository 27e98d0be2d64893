// Stand-in for the social share SDK's share listener.
package com.social.sdk.common.listener;

import com.social.sdk.platform.PlatformType;

public interface ShareListener {
    void onSuccess(PlatformType platform);

    void onFailure(PlatformType platform, String msg);

    void onCancel(PlatformType platform);
}
