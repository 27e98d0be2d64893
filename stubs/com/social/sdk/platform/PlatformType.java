// Stand-in for the social share SDK's platforms.
package com.social.sdk.platform;

public enum PlatformType {
    WECHAT, WECHAT_CIRCLE
}
