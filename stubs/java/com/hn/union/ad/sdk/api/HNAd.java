// Stand-in for the ad SDK's ad: no ad service is reached. Loading makes the ad ready at once;
// banner, feed and infeed stay shown until hidden, the other types play through at once.
// Each call logs one line under the tag HNAd.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {

    private static final String TAG = "HNAd";

    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready;
    private String slotId;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
        log("created for " + activity.getClass().getSimpleName());
    }

    public void loadAd(String slotId) {
        this.slotId = slotId;
        log("loadAd: ready");
        ready = true;
        listener.onAdReady();
    }

    public void showAd(String slotId) {
        if (!ready) {
            loadAd(slotId);
        }
        log("showAd: shown");
        listener.onAdShow();
        if (type == HNAdType.BANNER || type == HNAdType.FEED || type == HNAdType.INFEED) {
            return;
        }
        log("played through");
        if (type == HNAdType.REWARDVIDEO) {
            listener.onAdReward();
        }
        ready = false;
        listener.onAdDismissed();
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(boolean visible) {
        log("setVisibility " + visible);
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig.orientation);
    }

    private void log(String what) {
        Log.i(TAG, type + " " + slotId + " " + what);
    }
}
