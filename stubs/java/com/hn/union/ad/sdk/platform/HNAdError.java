// Stand-in for the ad SDK's error: the stand-in HNAd never fails, so it carries nothing.
package com.hn.union.ad.sdk.platform;

public class HNAdError {
}
