/*
 * Exposes a fixed set of calls to the page's script and hands numeric result codes back to it.
 * Each annotated method forwards its arguments unchanged, inside runOnUiThread, to the
 * GameMainActivity static of the same name. send goes the other way and turns a code into a call
 * of the page's onJavaSend. Both directions read GameMainActivity's static activity and webview
 * fields, so the activity must set them before anything uses this object.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * H5页面与Java的桥：页面通过window.JavaToJs调用下面的方法，Java通过send把结果码交给页面的onJavaSend。
 * Page scripts call these methods on the WebView's bridge thread, so each one runs its static call
 * of GameMainActivity on the UI thread.
 */
public class JavaToJs {

    /**
     * Log tag for send's lines, "JavaToJs"; the tests filter on it to read the codes sent.
     */
    public static final String TAG = JavaToJs.class.getSimpleName();

    private static void runOnUiThread(Runnable action) {
        // The static activity is read at each call; while it is null this throws
        // NullPointerException on the caller's thread. Activity.runOnUiThread runs the action at
        // once when already on the UI thread and posts it otherwise.
        GameMainActivity.mGameMainActivity.runOnUiThread(action);
    }

    /**
     * 把结果码交给页面：10 激励视频关闭，11 激励视频发放奖励
     */
    public void send(final int code) {
        runOnUiThread(() -> {
            Log.i(TAG, "send " + code);
            // WebView calls must run on its UI thread, hence the wrapper. The code is joined into
            // script text, so send(11) evaluates onJavaSend(11), and the null callback drops the
            // script's return value.
            GameMainActivity.webview.evaluateJavascript("onJavaSend(" + code + ")", null);
        });
    }

    /**
     * Only annotated methods are visible to the page, which is why send has no annotation. The
     * tests require the annotated names to match exactly the JavaToJs calls in web/index.html, so
     * adding or renaming one means changing the page as well.
     */
    @JavascriptInterface
    public void login() {
        runOnUiThread(GameMainActivity::login);
    }

    @JavascriptInterface
    public void setBannerShow(final boolean visible) {
        runOnUiThread(() -> GameMainActivity.setBannerShow(visible));
    }

    @JavascriptInterface
    public void setBannerShow1(final boolean visible) {
        runOnUiThread(() -> GameMainActivity.setBannerShow1(visible));
    }

    @JavascriptInterface
    public void showInterstitialAd() {
        runOnUiThread(GameMainActivity::showInterstitialAd);
    }

    @JavascriptInterface
    public void showInterstitialAd2() {
        runOnUiThread(GameMainActivity::showInterstitialAd2);
    }

    @JavascriptInterface
    public void showInterstitialAd3() {
        runOnUiThread(GameMainActivity::showInterstitialAd3);
    }

    @JavascriptInterface
    public void showInterstitialAd4() {
        runOnUiThread(GameMainActivity::showInterstitialAd4);
    }

    @JavascriptInterface
    public void loadRewardVideoAd() {
        runOnUiThread(GameMainActivity::loadRewardVideoAd);
    }

    @JavascriptInterface
    public void showRewardVideoAd() {
        runOnUiThread(GameMainActivity::showRewardVideoAd);
    }

    @JavascriptInterface
    public void loadFullVideoAd() {
        runOnUiThread(GameMainActivity::loadFullVideoAd);
    }

    @JavascriptInterface
    public void showFullVideoAd() {
        runOnUiThread(GameMainActivity::showFullVideoAd);
    }

    @JavascriptInterface
    public void setFeedShow(final boolean visible) {
        runOnUiThread(() -> GameMainActivity.setFeedShow(visible));
    }

    @JavascriptInterface
    public void setFeedShow2(final boolean visible) {
        runOnUiThread(() -> GameMainActivity.setFeedShow2(visible));
    }

    @JavascriptInterface
    public void setFeedShow3(final boolean visible) {
        runOnUiThread(() -> GameMainActivity.setFeedShow3(visible));
    }

    @JavascriptInterface
    public void setInfeedShow(final boolean visible) {
        runOnUiThread(() -> GameMainActivity.setInfeedShow(visible));
    }

    @JavascriptInterface
    public void pay() {
        runOnUiThread(GameMainActivity::pay);
    }

    @JavascriptInterface
    public void checkMissingOrders() {
        runOnUiThread(GameMainActivity::checkMissingOrders);
    }

    @JavascriptInterface
    public void jumpSpecialArea() {
        runOnUiThread(GameMainActivity::jumpSpecialArea);
    }

    @JavascriptInterface
    public void reportUserGameInfoData() {
        runOnUiThread(GameMainActivity::reportUserGameInfoData);
    }

    @JavascriptInterface
    public void onEvent(final String eventId) {
        runOnUiThread(() -> GameMainActivity.onEvent(eventId));
    }

    @JavascriptInterface
    public void onEventObject(final String eventId) {
        runOnUiThread(() -> GameMainActivity.onEventObject(eventId));
    }

    @JavascriptInterface
    public void onEventValue(final String eventId, final int du) {
        runOnUiThread(() -> GameMainActivity.onEventValue(eventId, du));
    }

    @JavascriptInterface
    public void querySubscriptionStatus() {
        runOnUiThread(GameMainActivity::querySubscriptionStatus);
    }

    @JavascriptInterface
    public void querySubscriptionRecords() {
        runOnUiThread(GameMainActivity::querySubscriptionRecords);
    }
}
