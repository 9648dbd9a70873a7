/*
 * Drives GameMainActivity as the page would and checks it by the log lines that it and the SDK
 * classes under stubs write. Before each test, launch resets the two static video timers and
 * starts the activity through GameStart.launch. It then fetches the JavaToJs object registered on
 * the static webview, keeps the launch's log lines apart and clears the log, so each assertion
 * sees only the lines its own calls produced. Tests run on the main looper's thread, so the
 * bridge's runOnUiThread runs inline and results can be checked at once. Only work the code posts,
 * such as after a dialog click, needs idle.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.qq.e.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** The jobs of GameMainActivity, started as Android starts it and worked through the page's bridge. */
@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {

    /** Turns System.exit into an exception; not instrumented, as it runs inside System's own calls. */
    @DoNotInstrument
    static class ExitTrap extends SecurityManager {
        /**
         * Allows every other permission, so installing this manager and restoring the old one
         * still work.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The status goes into the message, so the back test can check that exit was called
            // with 0.
            throw new SecurityException("exit " + status);
        }
    }

    /**
     * Kept so the lifecycle test can drive the same activity through pause, stop, destroy and the
     * rest.
     */
    private ActivityController<? extends Activity> controller;
    private GameMainActivity activity;
    private JavaToJs page;
    /**
     * Log lines written during launch, saved before the clear for the launch test to inspect.
     */
    private List<ShadowLog.LogItem> launched;

    @Before
    public void launch() throws Exception {
        // These timers are static, so values from an earlier test's video calls could stay behind.
        // Zeroing them lets this test's first show call pass the three-second gate.
        GameMainActivity.mRewardVideoTime = 0;
        GameMainActivity.mFullVideoTime = 0;
        controller = GameStart.launch();
        activity = (GameMainActivity) controller.get();
        // The same object the page reaches as window.JavaToJs, so calling it stands in for the
        // page's script.
        page = (JavaToJs) shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs");
        launched = ShadowLog.getLogs();
        ShadowLog.clear();
    }

    /**
     * Keeps only the messages written under one tag, in the order they were logged.
     */
    private static List<String> logs(List<ShadowLog.LogItem> items, String tag) {
        return items.stream().filter(item -> item.tag.equals(tag)).map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> logs(String tag) {
        return logs(ShadowLog.getLogs(), tag);
    }

    /**
     * Counts exact matches only, so a line with extra text after it does not count.
     */
    private static long count(String tag, String line) {
        return logs(tag).stream().filter(line::equals).count();
    }

    /**
     * Runs every task due now on the main looper, such as work posted by dialog button clicks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // region Launch and the page

    @Test
    public void launchShowsThePageFullScreenJoinedToTheSdkWithAdsPreloadedAndSignedIn() {
        assertSame(activity.findViewById(R.id.wv), GameMainActivity.webview);
        assertEquals("file:///android_asset/web/index.html", shadowOf(GameMainActivity.webview).getLastLoadedUrl());
        assertTrue(GameMainActivity.webview.getSettings().getJavaScriptEnabled());
        assertSame(GameMainActivity.j2j, shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs"));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The order matters: the SDK is told of the activity before custom data is asked for.
        assertEquals(List.of("onMainActivityCreate GameMainActivity", "requestCustomData: none"),
                logs(launched, "HNCUnionSDK").subList(0, 2));
        // The SDK's onFail message is what the activity logs when there is no channel custom data.
        assertTrue(logs(launched, "GameMainActivity").contains("no channel custom data"));
        // All six are loaded during launch, so each must already be ready before the page asks to
        // show it.
        for (HNAd ad : List.of(activity.interstitialAd, activity.interstitialAd2, activity.interstitialAd3,
                activity.interstitialAd4, activity.rewardVideoAd, activity.fullVideoAd)) {
            assertTrue(ad.isReady());
        }
        assertTrue(logs(launched, "GameMainActivity").stream().anyMatch(line -> line.startsWith("UserInfo{")));
    }

    @Test
    public void everyBridgeCallOfThePageIsAJavascriptInterfaceMethodAndBack() throws Exception {
        String html;
        try (InputStream in = activity.getAssets().open("web/index.html")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Set<String> called = new TreeSet<>();
        // Collects each name written as JavaToJs.name( in the page, whether or not it is reached
        // at run time.
        Matcher call = Pattern.compile("JavaToJs\\.(\\w+)\\(").matcher(html);
        while (call.find()) {
            called.add(call.group(1));
        }
        Set<String> bridged = new TreeSet<>();
        for (Method method : JavaToJs.class.getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                bridged.add(method.getName());
            }
        }
        // Comparing the sets catches both a page call with no bridge method and a bridge method
        // the page never calls.
        assertEquals(bridged, called);
        assertTrue(html.contains("function onJavaSend(code)"));
    }

    // endregion

    // region Ads

    @Test
    public void bannersShowAndHideEachOnItsOwnSlot() {
        // Trace for a hidden, unloaded banner: showing loads it, sets it visible and shows it,
        // while hiding only sets it invisible. The second block repeats this for the other slot.
        page.setBannerShow1(true);
        page.setBannerShow1(false);
        assertEquals(List.of("BANNER 1000002647 loadAd: ready", "BANNER 1000002647 setVisibility true",
                "BANNER 1000002647 showAd: shown", "BANNER 1000002647 setVisibility false"), logs("HNAd"));
        ShadowLog.clear();
        page.setBannerShow(true);
        page.setBannerShow(false);
        assertEquals(List.of("BANNER 1000002588 loadAd: ready", "BANNER 1000002588 setVisibility true",
                "BANNER 1000002588 showAd: shown", "BANNER 1000002588 setVisibility false"), logs("HNAd"));
    }

    @Test
    public void bannerRequestsAreKeptPerBannerAppliedOnReadyAndClearedByDismissal() {
        page.setBannerShow(true);
        page.setBannerShow1(true);
        // The listener is private in the HNAd under stubs, so it is read by reflection to fire
        // callbacks by hand.
        IHNAdListener banner1 = ReflectionHelpers.getField(activity.bannerAd1, "listener");
        // A dismissal clears only banner1's shown flag; the other banner's request stays on.
        banner1.onAdDismissed();
        assertFalse(activity.mBannerIsShow1);
        assertTrue(activity.mBannerIsShow);
        ShadowLog.clear();
        // Once the flag is cleared, banner1 turning ready applies visibility false, not true. The
        // other banner's ready applies its own kept true.
        banner1.onAdReady();
        assertEquals(List.of("BANNER 1000002647 setVisibility false"), logs("HNAd"));
        ShadowLog.clear();
        ReflectionHelpers.<IHNAdListener>getField(activity.bannerAd, "listener").onAdReady();
        assertEquals(List.of("BANNER 1000002588 setVisibility true"), logs("HNAd"));
    }

    @Test
    public void interstitialsShowWhenReadyAndReloadTheirOwnSlot() {
        page.showInterstitialAd();
        page.showInterstitialAd2();
        page.showInterstitialAd3();
        page.showInterstitialAd4();
        // Trace per slot: the ad is ready from launch, so showAd logs no load of its own. Playing
        // through dismisses it, and the activity reloads it, giving exactly one shown line and one
        // load line.
        for (String slot : List.of("1000002592", "1000002643", "1000002644", "1000002645")) {
            assertEquals(1, count("HNAd", "INTERSTITIAL " + slot + " showAd: shown"));
            assertEquals(1, count("HNAd", "INTERSTITIAL " + slot + " loadAd: ready"));
        }
        assertTrue(activity.interstitialAd4.isReady());
    }

    @Test
    public void anInterstitialThatIsNotReadyIsOnlyLoaded() {
        // With ready false, only a load is expected, so the activity must check isReady rather
        // than call showAd. The HNAd under stubs would have loaded and then shown.
        ReflectionHelpers.setField(activity.interstitialAd2, "ready", false);
        page.showInterstitialAd2();
        assertEquals(List.of("INTERSTITIAL 1000002643 loadAd: ready"), logs("HNAd"));
    }

    @Test
    public void rewardVideoSendsTheRewardThenTheCloseToThePageAndReloads() {
        page.showRewardVideoAd();
        // The HNAd under stubs calls onAdReward before onAdDismissed, so code 11 is sent before 10
        // and onJavaSend(10) is the last script run.
        assertEquals(List.of("send 11", "send 10"), logs("JavaToJs"));
        assertEquals("onJavaSend(10)", shadowOf(GameMainActivity.webview).getLastEvaluatedJavascript());
        assertTrue(activity.rewardVideoAd.isReady());
        ShadowLog.clear();
        page.loadRewardVideoAd();
        assertEquals(List.of("REWARDVIDEO 1000002591 loadAd: ready"), logs("HNAd"));
    }

    @Test
    public void rewardVideoIgnoresCallsWithinThreeSecondsOfAnAttemptEvenOneThatOnlyReloaded() {
        // Trace: at time 0 the first call finds the ad not ready and only loads it. A second call
        // at once is ignored. At 3000 ms a call is still ignored, and at 3001 ms one shows. The
        // gate therefore needs more than 3000 ms since the last attempt, even one that only
        // loaded.
        ReflectionHelpers.setField(activity.rewardVideoAd, "ready", false);
        page.showRewardVideoAd();
        page.showRewardVideoAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        page.showRewardVideoAd();
        assertEquals(List.of("REWARDVIDEO 1000002591 loadAd: ready"), logs("HNAd"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        page.showRewardVideoAd();
        assertEquals(1, count("HNAd", "REWARDVIDEO 1000002591 showAd: shown"));
    }

    @Test
    public void fullVideoPlaysOnceWithinThreeSecondsAndReloads() {
        // The second call falls inside three seconds and is dropped, so one show and play-through
        // are logged, then the reload.
        page.showFullVideoAd();
        page.showFullVideoAd();
        assertEquals(List.of("FULLVIDEO 1000002586 showAd: shown", "FULLVIDEO 1000002586 played through",
                "FULLVIDEO 1000002586 loadAd: ready"), logs("HNAd"));
        ShadowLog.clear();
        page.loadFullVideoAd();
        assertEquals(List.of("FULLVIDEO 1000002586 loadAd: ready"), logs("HNAd"));
    }

    @Test
    public void feedsShowThroughTheirLoadAndHide() {
        // Each feed shows once and is set visible once. Hiding the first feed is the last line.
        page.setFeedShow(true);
        page.setFeedShow2(true);
        page.setFeedShow3(true);
        page.setFeedShow(false);
        for (String slot : List.of("1000002587", "1000002646", "1000002600")) {
            assertEquals(1, count("HNAd", "FEED " + slot + " showAd: shown"));
            assertEquals(1, count("HNAd", "FEED " + slot + " setVisibility true"));
        }
        assertEquals("FEED 1000002587 setVisibility false", logs("HNAd").get(logs("HNAd").size() - 1));
        ShadowLog.clear();
        // A feed already shown is only set visible again: no new load or show.
        page.setFeedShow2(true);
        assertEquals(List.of("FEED 1000002646 setVisibility true"), logs("HNAd"));
    }

    @Test
    public void infeedShowsThroughItsLoadAndHides() {
        page.setInfeedShow(true);
        page.setInfeedShow(false);
        // The double space is the type, an empty slot id, then the message.
        assertEquals(List.of("INFEED  loadAd: ready", "INFEED  setVisibility true", "INFEED  showAd: shown",
                "INFEED  setVisibility false"), logs("HNAd"));
        assertFalse(activity.mInfeedIsShow);
    }

    // endregion

    // region Sign-in, pay and the rest of the SDK

    @Test
    public void loginLogsTheSignedInUser() {
        page.login();
        List<String> lines = logs("GameMainActivity");
        assertEquals("login onSuccess ", lines.get(0));
        // The user id must be a 36-character UUID, and the name is guest.
        assertTrue(lines.get(1).matches("UserInfo\\{userId=[-0-9a-f]{36}, userName=guest}"));
    }

    @Test
    public void payIsAnsweredUnpaidForTest1AndAnOrderIdOfTheTime() {
        page.pay();
        String line = logs("GameMainActivity").get(0);
        // A 22-digit order id is made for each pay call, and the failure message reaches the
        // activity's log.
        assertTrue(line, line.matches("pay onFailure errMsg=unpaid: payCode=test1 cpOrderId=\\d{22}"));
    }

    @Test
    public void orderIdsAreSeventeenTimeDigitsAndAFiveDigitSuffix() {
        Set<String> ids = new TreeSet<>();
        for (int i = 0; i < 200; i++) {
            String id = GameMainActivity.getOrderIdByTime();
            assertTrue(id, id.matches("\\d{22}"));
            ids.add(id);
        }
        // At least 191 distinct ids out of 200 allows a few repeats when calls share a time
        // reading and the suffix repeats.
        assertTrue(ids.size() > 190);
    }

    @Test
    public void missingOrdersAreAskedForAndTheAnswerLogged() {
        page.checkMissingOrders();
        assertEquals(List.of("checkMissingOrders: none"), logs("HNCUnionSDK"));
        assertEquals(List.of("checkMissingOrders onFailure errMsg=no missing orders"), logs("GameMainActivity"));
    }

    @Test
    public void specialAreaIsJumpedTo() {
        page.jumpSpecialArea();
        assertEquals(List.of("jumpSpecialArea"), logs("HNCUnionSDK"));
    }

    @Test
    public void roleReportSendsTheEightRoleFields() {
        page.reportUserGameInfoData();
        // The expected text fixes the map's iteration order as well as its eight empty-valued
        // keys.
        assertEquals(List.of("reportUserGameInfoData {chapter=, areaId=, pointValue=, areaName=, roleId=, roleName=, combatValue=, roleLevel=}"),
                logs("HNCUnionSDK"));
    }

    @Test
    public void eventsReachTheSdkWithTheirIdsObjectAndValue() {
        page.onEvent("level_up");
        page.onEventObject("shop");
        page.onEventValue("gold", 25);
        // onEventObject always sends the map {ss=1}, and onEventValue sends an empty map with the
        // page's number.
        assertEquals(List.of("onEvent level_up", "onEventObject shop {ss=1}", "onEventValue gold {} 25"), logs("HNCUnionSDK"));
    }

    @Test
    public void subscriptionStatusAndRecordsAreQueried() {
        page.querySubscriptionStatus();
        page.querySubscriptionRecords();
        assertEquals(List.of("querySubscriptionStatus: []", "querySubscriptionRecords: []"), logs("HNCUnionSDK"));
    }

    @Test
    public void backAsksToQuitCancelStaysAndConfirmFinishesAndExits() {
        // Only the key-down of Back asks to quit; a key-up alone reaches the SDK with nothing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(logs("HNCUnionSDK").isEmpty());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancel leaves the activity running.
        idle();
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SecurityManager before = System.getSecurityManager();
        // The confirm click only posts the exit, so the trap is installed before idle runs it.
        // Trace: idle throws SecurityException with exit 0, then finally restores the previous
        // manager so later tests are not trapped.
        System.setSecurityManager(new ExitTrap());
        try {
            assertEquals("exit 0", assertThrows(SecurityException.class, GameMainActivityTest::idle).getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // finish happened before System.exit was reached.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdkAndTheNamedAds() {
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.pause().stop().restart().start().resume().newIntent(new Intent()).configurationChange(landscape);
        controller.saveInstanceState(new Bundle());
        // The controller does not drive these two callbacks, so they are called directly.
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[]{"p"}, new int[]{0});
        controller.pause().stop().destroy();
        List<String> sdk = logs("HNCUnionSDK");
        for (String call : List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onConfigurationChanged", "onActivityResult", "onRequestPermissionsResult", "onDestroy")) {
            // startsWith is used because several lines carry arguments after the callback name.
            assertTrue(call, sdk.stream().anyMatch(line -> line.startsWith(call)));
        }
        List<String> ads = logs("HNAd");
        for (String call : List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
                "onConfigurationChanged", "onSaveInstanceState", "onDestroy")) {
            // These ads were not loaded in this test's run before the lifecycle calls logged, so
            // their slot prints null. onSaveInstanceState is checked on ads only.
            for (String ad : List.of("BANNER null ", "INTERSTITIAL 1000002592 ", "REWARDVIDEO 1000002591 ",
                    "FULLVIDEO 1000002586 ", "FEED null ", "INFEED null ")) {
                assertTrue(ad + call, ads.stream().anyMatch(line -> line.startsWith(ad + call)));
            }
        }
    }

    @Test
    public void metaDataIsReadWithItsDefaultsAndBranches() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("channel", "hn");
        metaData.putString("blank", "");
        metaData.putInt("version", 3);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        // The branches pinned: a string is returned and an int becomes its text "3". A missing key
        // or blank value gives the default, while an empty key, a null context or absent metadata
        // give "" instead.
        assertEquals("hn", GameMainActivity.getMetaDataFromApplication(context, "channel", "d"));
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(context, "missing", "d"));
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(context, "blank", "d"));
        assertEquals("3", GameMainActivity.getMetaDataFromApplication(context, "version", "d"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(context, "", "d"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(null, "channel", "d"));
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = null;
        assertEquals("", GameMainActivity.getMetaDataFromApplication(context, "channel", "d"));
    }

    // endregion
}
