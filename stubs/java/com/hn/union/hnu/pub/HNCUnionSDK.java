// Stand-in for the union SDK: no sign-in, billing or analytics service is reached. Sign-in
// answers a guest, pay answers unpaid, there are no missing orders, subscriptions or custom
// data, and quit asks in an AlertDialog. Each call logs one line under the tag HNCUnionSDK.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HNCUnionSDK {

    private static final String TAG = "HNCUnionSDK";

    // The guest signed in by login, made once per run.
    private static final String GUEST_ID = UUID.randomUUID().toString();

    private static void log(String line) {
        Log.i(TAG, line);
    }

    public static void onMainActivityCreate(Activity activity) {
        log("onMainActivityCreate " + activity.getClass().getSimpleName());
    }

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        log("requestCustomData: none");
        listener.onFail("no channel custom data");
    }

    public static void login(Activity activity, IHNELoginResultListener listener) {
        log("login: guest " + GUEST_ID);
        listener.onSuccess(new UserInfo(GUEST_ID, "guest"));
    }

    public static void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener listener) {
        String answer = "unpaid: payCode=" + payInfo.getPayCode() + " cpOrderId=" + payInfo.getCpOrderId();
        log("pay " + answer);
        listener.onFailure(answer);
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        log("checkMissingOrders: none");
        listener.onFailure("no missing orders");
    }

    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        List<EPSubscriptionInfo> none = Collections.emptyList();
        log("querySubscriptionStatus: " + none);
        listener.onSuccess(none);
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        List<EPSubscriptionInfo> none = Collections.emptyList();
        log("querySubscriptionRecords: " + none);
        listener.onSuccess(none);
    }

    public static void jumpSpecialArea(Activity activity) {
        log("jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> params) {
        log("reportUserGameInfoData " + params);
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        log("onEventObject " + eventId + " " + map);
    }

    public static void onEventValue(Context context, String eventId, Map<String, Object> map, int du) {
        log("onEventValue " + eventId + " " + map + " " + du);
    }

    public static void quit(Activity activity, final IHNQuitResultListener listener) {
        log("quit: asking");
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> {
                    log("quit: confirmed");
                    listener.onQuit();
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    log("quit: cancelled");
                    listener.onCancel();
                })
                .show();
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent " + intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log("onConfigurationChanged " + newConfig.orientation);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
