// Stand-in for the social share SDK's image content.
package com.social.sdk.share.media;

public class ShareImageMedia {
}
