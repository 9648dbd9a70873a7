/*
 * Hosts a game page in a WebView and connects it to HNCUnionSDK for login, payment, analytics,
 * subscription queries, quitting and a set of HNAd ads. onCreate must run first, because it stores
 * the activity in the static mGameMainActivity, which every static method below dereferences
 * without a null check. onCreate also starts the SDK, builds the ad objects, starts login and
 * builds the WebView. Show and hide requests for banner, feed and infeed ads are recorded in
 * per-ad flags, and the matching ad listener reapplies a flag when its ad becomes ready. Lifecycle
 * and system callbacks are forwarded to the SDK and to the ad objects in a fixed order.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;
import com.qq.e.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameMainActivity extends Activity {

    public static final String TAG = GameMainActivity.class.getSimpleName();

    /**
     * Static handle to the running activity, assigned in onCreate. Every static ad, pay, login and
     * analytics helper reads it, so any call made before onCreate throws a NullPointerException. A
     * newer instance overwrites the handle, and nothing in this class clears it.
     */
    public static GameMainActivity mGameMainActivity;

    /**
     * Wanted visibility for each banner, feed and infeed ad. The set*Show methods write these
     * flags, and the ad's onAdReady listener passes the flag back into the same setter. A show
     * request made before the ad finished loading therefore takes effect once it loads.
     * onAdDismissed resets the flag to false, so a later ready event does not show the ad again.
     */
    public boolean mBannerIsShow;
    public boolean mBannerIsShow1;
    public boolean mFeedIsShow;
    public boolean mFeedIsShow2;
    public boolean mFeedIsShow3;
    public boolean mInfeedIsShow;

    /**
     * Wall-clock time in milliseconds of the last accepted showRewardVideoAd or showFullVideoAd
     * call. Zero means no call has been accepted yet. The fields are static, so the three-second
     * gate is shared across activity instances.
     */
    public static long mRewardVideoTime = 0;
    public static long mFullVideoTime = 0;

    /**
     * Each field holds one HNAd, created once in initAd and guarded there by a null check. Each
     * field is paired with the id string that its own helpers pass to loadAd or showAd.
     */
    public HNAd bannerAd = null;
    public HNAd bannerAd1 = null;
    public HNAd interstitialAd = null;
    public HNAd interstitialAd2 = null;
    public HNAd interstitialAd3 = null;
    public HNAd interstitialAd4 = null;
    public HNAd rewardVideoAd = null;
    public HNAd fullVideoAd = null;
    public HNAd feedAd = null;
    public HNAd feedAd2 = null;
    public HNAd feedAd3 = null;
    public HNAd infeedAd = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before webview(), which looks up R.id.wv in this layout;
        // without it findViewById would return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);
        // Assigned before initAd, login and webview, because those calls and the static helpers
        // they reach read mGameMainActivity.
        mGameMainActivity = this;
        // A.9.1.9接入注意点：游戏MainActivity oncreate方法中，必须添加上下面的代码
        HNCUnionSDK.onMainActivityCreate(this);

        // A.9.5.2接入注意点：游戏MainActivity oncreate中，必须添加上下面的代码,用于请求SDK渠道自定义数据
        requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "custom data str : " + s);
            }

            @Override
            public void onFail(String s) {
                Log.i(TAG, s);
            }
        });

        // Ads are created before login and before the WebView is built. The rewarded-video
        // listener calls j2j, which webview() assigns at the end of this method, so that listener
        // relies on webview() having run before its callbacks arrive.
        initAd();
        login();
        // Builds the WebView and sets j2j. The page it loads can then reach the static helpers in
        // this class through the JavaScript bridge.
        webview();
        // 窗口全屏设置
        Utils.changeFullScreen(this, true);
    }

    // region Ad

    /**
     * A.9.1.9.12	调用请求渠道自定义数据方法
     *
     * @param activity 当前Activity
     * @param listener 自定义渠道数据回调接口，用于返回渠道自定义的数据
     */
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        // Thin pass-through so that callers outside the activity can ask the SDK for
        // channel-defined data. The data arrives only through the listener; onCreate's listener
        // just logs the result or the failure.
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    /**
     * 统一SDK，测试统一SDK的接口都在“接入统一SDK-->SDK功能”下面。
     *
     * @param view
     */
    public void onTestClick(View view) {
    }

    /**
     * 初始化各类广告
     */
    public void initAd() {
        // Banner, feed and infeed ads are only constructed here and are not loaded. Their first
        // request comes from setBannerShow, setFeedShow or setInfeedShow when asked to show and
        // the ad is not ready yet. Interstitials, the rewarded video and the full video, by
        // contrast, are loaded right away below.
        if (bannerAd == null) {
            bannerAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // When the banner becomes ready, the last requested visibility is applied. If
                    // setBannerShow(true) ran while the ad was still loading, the banner appears
                    // now; if it was hidden meanwhile, it stays hidden.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Clearing the flag keeps a later onAdReady from showing a banner the user has
                    // just closed.
                    mBannerIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);

        }
        // Second banner, independent of the first, with its own flag mBannerIsShow1 and its own
        // setter and loader.
        if (bannerAd1 == null) {
            bannerAd1 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    setBannerShow1(mBannerIsShow1);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    mBannerIsShow1 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }
        // Each of the four interstitials follows the same cycle: it is loaded right after
        // construction, and it is reloaded in onAdDismissed. This way showInterstitialAd* usually
        // finds it ready on the next call.
        if (interstitialAd == null) {
            interstitialAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reloads as soon as the ad is closed, using the same id string as the initial
                    // load, so the next show does not have to wait.
                    if (interstitialAd != null)
                        interstitialAd.loadAd("1000002592");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            // Starts the first load now, so the ad can be ready by the time the game first asks
            // for it.
            interstitialAd.loadAd("1000002592");
        }
        if (interstitialAd2 == null) {
            interstitialAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd2 != null)
                        interstitialAd2.loadAd("1000002643");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd2.loadAd("1000002643");
        }

        if (interstitialAd3 == null) {
            interstitialAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd3 != null)
                        interstitialAd3.loadAd("1000002644");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward3");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd3.loadAd("1000002644");
        }

        if (interstitialAd4 == null) {
            interstitialAd4 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd4 != null)
                        interstitialAd4.loadAd("1000002645");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward4");
                }
            }, HNAdType.INTERSTITIAL);
            interstitialAd4.loadAd("1000002645");
        }

        // The rewarded video is loaded at once through loadRewardVideoAd. That helper reads the
        // static mGameMainActivity, which onCreate set before calling initAd.
        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Passes 10 to j2j on dismissal, then reloads. j2j is assigned in webview(),
                    // so this line needs webview() to have run before the ad is closed.
                    j2j.send(10);
                    if (rewardVideoAd != null)
                        rewardVideoAd.loadAd("1000002591");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // Passes 11 to j2j when the SDK reports the reward. This is a separate value
                    // from the dismissal value 10, so the page can tell the two events apart.
                    j2j.send(11);
                }
            }, HNAdType.REWARDVIDEO);
            // Same id string as the reload in onAdDismissed and the one used by showRewardVideoAd.
            loadRewardVideoAd();
        }

        // The full-screen video follows the interstitial pattern: it is loaded at creation and
        // reloaded after each dismissal.
        if (fullVideoAd == null) {
            fullVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    if (fullVideoAd != null)
                        fullVideoAd.loadAd("1000002586");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            fullVideoAd.loadAd("1000002586");
        }

        // Three feed ads are kept in separate fields. Each has its own flag, setter and show
        // helper, and they differ only in the id string.
        if (feedAd == null) {
            feedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Reapplies the requested feed visibility once content is ready, following the
                    // same deferred-show pattern as the banners.
                    setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Resets the wanted state, so a later ready event does not redisplay a feed
                    // the user dismissed.
                    mFeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }
        if (feedAd2 == null) {
            feedAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    setFeedShow2(mFeedIsShow2);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow2 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }
        if (feedAd3 == null) {
            feedAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    setFeedShow3(mFeedIsShow3);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    mFeedIsShow3 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        // The infeed ad uses the same deferred-show scheme as the banners and feeds, through
        // mInfeedIsShow and setInfeedShow.
        if (infeedAd == null) {
            infeedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "infeed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.INFEED);
        }
    }

    /**
     * 加载Feed广告
     */
    public static void loadFeedAd() {
        Log.i(TAG, "加载feed广告---->");
        // Despite the method's name, this calls showAd rather than loadAd. setFeedShow uses it
        // when the feed is not ready yet, and the listener's onAdReady later applies mFeedIsShow.
        if (null != mGameMainActivity.feedAd) {
            mGameMainActivity.feedAd.showAd("1000002587");
        }
    }

    public static void loadFeedAd2() {
        Log.i(TAG, "加载feed广告---->");
        if (null != mGameMainActivity.feedAd2) {
            mGameMainActivity.feedAd2.showAd("1000002646");
        }
    }

    public static void loadFeedAd3() {
        Log.i(TAG, "加载feed广告---->");
        if (null != mGameMainActivity.feedAd3) {
            mGameMainActivity.feedAd3.showAd("1000002600");
        }
    }

    /**
     * 设置Feed广告的显示/隐藏
     */
    public static void setFeedShow(boolean visible) {
        // The flag is written before the null check, so the request is remembered even when feedAd
        // does not exist yet. A true value while the ad is not ready starts a request through
        // loadFeedAd. Once the ad is ready, onAdReady calls back into this method, which then
        // finds isReady true and just sets the visibility. A false value only hides the ad; no
        // load is started.
        mGameMainActivity.mFeedIsShow = visible;
        if (null != mGameMainActivity.feedAd) {
            Log.i(TAG, "设置feed广告Visibility：" + visible);
            if (visible) {
                if (mGameMainActivity.feedAd.isReady())
                    mGameMainActivity.feedAd.setVisibility(true);
                else
                    loadFeedAd();
            } else {
                mGameMainActivity.feedAd.setVisibility(false);
            }
        }
    }

    /**
     * 设置Feed广告的显示/隐藏
     */
    public static void setFeedShow2(boolean visible) {
        // Same logic as setFeedShow, but applied to feedAd2 and mFeedIsShow2.
        mGameMainActivity.mFeedIsShow2 = visible;
        if (null != mGameMainActivity.feedAd2) {
            Log.i(TAG, "设置feed广告Visibility：" + visible);
            if (visible) {
                if (mGameMainActivity.feedAd2.isReady())
                    mGameMainActivity.feedAd2.setVisibility(true);
                else
                    loadFeedAd2();
            } else {
                mGameMainActivity.feedAd2.setVisibility(false);
            }
        }
    }

    /**
     * 设置Feed广告的显示/隐藏
     */
    public static void setFeedShow3(boolean visible) {
        // Same logic as setFeedShow, but applied to feedAd3 and mFeedIsShow3.
        mGameMainActivity.mFeedIsShow3 = visible;
        if (null != mGameMainActivity.feedAd3) {
            Log.i(TAG, "设置feed广告Visibility：" + visible);
            if (visible) {
                if (mGameMainActivity.feedAd3.isReady())
                    mGameMainActivity.feedAd3.setVisibility(true);
                else
                    loadFeedAd3();
            } else {
                mGameMainActivity.feedAd3.setVisibility(false);
            }
        }
    }

    // 加载全屏视频广告
    public static void loadFullVideoAd() {
        // Only starts a load. Showing is left to showFullVideoAd, which also loads when the ad is
        // not ready.
        if (null != mGameMainActivity.fullVideoAd) {
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd("1000002586");
        }
    }

    // 显示全屏视频广告
    public static void showFullVideoAd() {
        // 距上次调用不足3秒时不处理
        long curTime = System.currentTimeMillis();
        // Three-second debounce. Suppose the last accepted call was at t = 10000 ms. A call at
        // 12000 ms gives a difference of 2000, which is not above 3000, so it is ignored. A call
        // at 13001 ms gives 3001, so it is accepted and becomes the new mark. Zero lets the very
        // first call through.
        if (0 == mFullVideoTime || curTime - mFullVideoTime > 3 * 1000) {
            // The mark is updated before the readiness check. A call that only triggers a load
            // still starts a new three-second window, so an immediate retry is ignored.
            mFullVideoTime = curTime;

            if (null != mGameMainActivity.fullVideoAd) {
                // Shows if ready; otherwise starts a load and does not show. Once the load
                // completes, the caller has to call again, after the debounce window, to actually
                // show the ad.
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    mGameMainActivity.fullVideoAd.showAd("1000002586");
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    mGameMainActivity.fullVideoAd.loadAd("1000002586");
                }
            }
        }
    }

    // 加载激励视频广告
    public static void loadRewardVideoAd() {
        if (null != mGameMainActivity.rewardVideoAd) {
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd("1000002591");
        }
    }

    // 显示激励视频广告
    public static void showRewardVideoAd() {
        // 距上次调用不足3秒时不处理
        long curTime = System.currentTimeMillis();
        // Same three-second gate as showFullVideoAd, but using its own timestamp. Full-video and
        // rewarded-video calls therefore do not block each other.
        if (0 == mRewardVideoTime || curTime - mRewardVideoTime > 3 * 1000) {
            mRewardVideoTime = curTime;
            if (null != mGameMainActivity.rewardVideoAd) {
                // If the ad is not ready, the call only starts a load. The reward and dismissal
                // values for j2j come later from the listener, not from this method.
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd("1000002591");
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd.loadAd("1000002591");
                }
            }
        }
    }

    /**
     * A.9.2.2.1.3	加载和展示插屏广告
     */
    public static void showInterstitialAd() {
        // No debounce here. A ready interstitial is shown; otherwise a load starts, and a later
        // call is needed to show it. showInterstitialAd2 through showInterstitialAd4 repeat this
        // for their own ad and id string.
        if (null != mGameMainActivity.interstitialAd) {
            if (mGameMainActivity.interstitialAd.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd.showAd("1000002592");
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd.loadAd("1000002592");
            }
        }
    }

    public static void showInterstitialAd2() {
        if (null != mGameMainActivity.interstitialAd2) {
            if (mGameMainActivity.interstitialAd2.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd2.showAd("1000002643");
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd2.loadAd("1000002643");
            }
        }
    }

    /**
     * interstitialAd3
     */
    public static void showInterstitialAd3() {
        if (null != mGameMainActivity.interstitialAd3) {
            if (mGameMainActivity.interstitialAd3.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd3.showAd("1000002644");
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd3.loadAd("1000002644");
            }
        }
    }

    /**
     * interstitialAd4
     */
    public static void showInterstitialAd4() {
        if (null != mGameMainActivity.interstitialAd4) {
            if (mGameMainActivity.interstitialAd4.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd4.showAd("1000002645");
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd4.loadAd("1000002645");
            }
        }
    }

    /**
     * 加载Banner广告
     */
    public static void loadBanner() {
        // Called by setBannerShow when the banner is not ready. It asks the SDK to show, and the
        // listener's onAdReady then applies mBannerIsShow.
        if (null != mGameMainActivity.bannerAd) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd("1000002588");
        }
    }

    /**
     * 设置Banner广告的显示/隐藏
     */
    public static void setBannerShow(boolean visible) {
        // Records the wanted state even when bannerAd is null. A true value while the ad is not
        // ready goes through loadBanner, and the ready callback re-enters this method with the
        // stored flag. A false value only hides the banner.
        mGameMainActivity.mBannerIsShow = visible;
        if (null != mGameMainActivity.bannerAd) {
            Log.i(TAG, "设置banner广告Visibility：" + visible);
            if (visible) {
                if (mGameMainActivity.bannerAd.isReady())
                    mGameMainActivity.bannerAd.setVisibility(true);
                else
                    loadBanner();
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    /**
     * 加载Banner广告
     */
    public static void loadBanner1() {
        // Loader for the second banner. It is called from setBannerShow1 when bannerAd1 is not
        // ready.
        if (null != mGameMainActivity.bannerAd1) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd1.showAd("1000002647");
        }
    }

    /**
     * 设置Banner广告的显示/隐藏
     */
    public static void setBannerShow1(boolean visible) {
        // Same deferred-show logic as setBannerShow, applied to bannerAd1 and mBannerIsShow1.
        mGameMainActivity.mBannerIsShow1 = visible;
        if (null != mGameMainActivity.bannerAd1) {
            Log.i(TAG, "设置banner广告Visibility：" + visible);
            if (visible) {
                if (mGameMainActivity.bannerAd1.isReady())
                    mGameMainActivity.bannerAd1.setVisibility(true);
                else
                    loadBanner1();
            } else {
                mGameMainActivity.bannerAd1.setVisibility(false);
            }
        }
    }

    /**
     * 加载贴片广告
     */
    public static void loadInfeedAd() {
        // Unlike the other show helpers, this one passes an empty id string to showAd.
        if (null != mGameMainActivity.infeedAd) {
            Log.i(TAG, "展示贴片广告---->");
            mGameMainActivity.infeedAd.showAd("");
        }
    }

    /**
     * 设置贴片广告的显示/隐藏
     */
    public static void setInfeedShow(boolean visible) {
        // Same deferred-show logic as setBannerShow, applied to infeedAd and mInfeedIsShow.
        mGameMainActivity.mInfeedIsShow = visible;
        if (null != mGameMainActivity.infeedAd) {
            Log.i(TAG, "设置infeed广告Visibility：" + visible);
            if (visible) {
                if (mGameMainActivity.infeedAd.isReady())
                    mGameMainActivity.infeedAd.setVisibility(true);
                else
                    loadInfeedAd();
            } else {
                mGameMainActivity.infeedAd.setVisibility(false);
            }
        }
    }
    // endregion Ad

    // region Pay

    /**
     * A.9.2.2.2	调起支付界面
     * 功能描述：调起支付界面
     * 接口含义：调用该功能后，将调起充值界面；游戏CP开发人员负责监听“充值结果”，根据回调结果调用CP自己的发货接口。
     */
    public static void pay() {

        /**
         * 调起支付界面：填写PayInfo参数类
         */
        PayInfo payinfo = new PayInfo();
        //设置CP订单号
        payinfo.setCpOrderId(getOrderIdByTime());
        // todo 此处的计费点请改为在外网后台配置的计费点
        payinfo.setPayCode("test1");

        /**
         * 使用方法参考：调起支付界面，回调函数IHNEPayResultListener
         */
        HNCUnionSDK.pay(mGameMainActivity, payinfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    // 根据时间生成订单号
    public static String getOrderIdByTime() {
        // The time stamp is 17 digits: 4 for the year, then 2 each for month, day, hour, minute
        // and second, then 3 for milliseconds. Five random digits are appended, giving 22
        // characters in total.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        SecureRandom r = new SecureRandom();

        // SecureRandom supplies the suffix, so two orders created in the same millisecond are
        // unlikely to share an id.
        int rand = r.nextInt();
        // The remainder keeps the sign of the input. For example, -1234567 gives -34567, and
        // Integer.MIN_VALUE gives -83648. The magnitude is always below 100000, so the negation on
        // the next line cannot overflow.
        rand = rand % 100000;
        // Turns a negative remainder into a non-negative one, so the suffix always lies between 0
        // and 99999.
        rand = rand < 0 ? -rand : rand;
        String time = df.format(new Date());
        // %05d left-pads with zeros. A value of 42 becomes "00042" and 34567 stays "34567", so the
        // id length is fixed at 22.
        return String.format("%s%05d",time,rand);
    }

    /**
     * 查询缺失订单
     */
    public static void checkMissingOrders() {
        // Asks the SDK for paid orders that were never delivered. Each one is reported through
        // onSuccess, which here only logs the PaymentResultInfo.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }

    // endregion Pay

    // region User

    /**
     * A.9.1.1	调起登录界面
     * 功能描述：调起登录界面
     * 接口含义：调用本方法后，将打开登录界面，进行用户登录操作，登录成功后返回用户信息。
     */
    public static void login() {
        // Called from onCreate right after initAd. It therefore needs mGameMainActivity, which
        // onCreate has already set.
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                // userInfo may be null on success, so it is checked before being logged.
                if (null != userInfo) {
                    Log.i(TAG, userInfo.toString());

                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String userId = userInfo.getUserId();
                    }
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String userName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }

    // endregion User

    // region Setting

    /**
     * 跳转专区
     */
    public static void jumpSpecialArea() {
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    // endregion Setting

    // region App

    /**
     * A.9.1.6	上报用户角色信息
     * 功能描述：上报用户角色信息数据
     * 接口含义：上报用户角色信息数据，数据内容请参考表1的数据项。
     * <p>
     * 注意：因为游戏需要上报用户角色信息到各平台，所以需要调用此方法进行数据上报。成功上报数据后，符合条件的玩家将参与各平台展开的活动。
     */
    public static void reportUserGameInfoData() {
        // All eight keys are always sent, each with an empty value here. The caller would fill in
        // real role data before reporting.
        Map<String, String> params = new HashMap<>();
        params.put("roleId", ""); // 游戏角色id
        params.put("roleName", ""); // 角色名称
        params.put("roleLevel", ""); // 等级
        params.put("areaId", ""); // 所在游戏区id
        params.put("areaName", ""); // 所在游戏区名
        params.put("chapter", ""); // 所在游戏章节关卡
        params.put("combatValue", ""); // 战斗力
        params.put("pointValue", ""); // 手游平台三级行为积分值

        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, params);
    }

    /**
     * A.9.1.7	友盟统计分析
     * 功能描述：打点操作
     * 接口含义：使用友盟打点
     *
     * @param eventId 事件id
     */
    public static void onEvent(String eventId) {
        // Forwards a plain event id to the SDK's analytics, without parameters.
        HNCUnionSDK.onEvent(mGameMainActivity, eventId);
    }

    /**
     * 功能描述：带参数点击
     * 接口含义：使用友盟打点
     *
     * @param eventId 事件id
     */
    public static void onEventObject(String eventId) {
        // Sends the event together with a one-entry map mapping "ss" to "1". The map is rebuilt on
        // every call.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ss", "1");
        HNCUnionSDK.onEventObject(mGameMainActivity, eventId, map);
    }

    /**
     * 带数值的自定义事件
     *
     * @param eventId 事件id
     * @param du      事件数值
     */
    public static void onEventValue(String eventId, int du) {
        // Sends an empty attribute map together with the numeric value du.
        Map<String, Object> map = new HashMap<String, Object>();
        HNCUnionSDK.onEventValue(mGameMainActivity, eventId, map, du);
    }

    /**
     * A.9.1.10	查询当前用户的当前所有有效包周期订阅关系
     * 功能描述：调用当前SDK，查询当前用户的当前所有有效包周期订阅关系
     * 接口含义：调用当前SDK，查询当前用户的当前所有有效包周期订阅关系
     */
    public static void querySubscriptionStatus() {
        // Walks every returned subscription and calls its getters. The values are not stored, so
        // this only shows which fields are available. A null list is skipped.
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                if (null != list) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo info = list.get(i);
                        info.getPayCode();
                        info.isSubsValid();
                        info.getPurchaseTime();
                        info.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                Log.i(TAG, s);
            }
        });
    }

    /**
     * A.9.1.11	查询当前用户的所有历史包周期订阅记录
     * 功能描述：调用当前SDK，查询当前用户的所有历史包周期订阅记录
     * 接口含义：调用当前SDK，查询当前用户的所有历史包周期订阅记录
     */
    public static void querySubscriptionRecords() {
        // Same walk as querySubscriptionStatus, but over the full history. isSubsValid is not read
        // here.
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                if (null != list) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo info = list.get(i);
                        info.getPayCode(); // 计费代码
                        info.getPurchaseTime();
                        info.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                Log.i(TAG, s);
            }
        });
    }

    // endregion App

    // region QUIT

    /**
     * A.9.2.1.3	应用退出
     * 功能描述：提供退出接口
     * 接口含义：当游戏退出时直接调用该接口
     * 使用方法参考：退出接口，退出回调接口IHNQuitResultListener。
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of the back key is intercepted. The matching ACTION_UP and all
        // other keys fall through to super.dispatchKeyEvent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i(TAG, "调用退出接口---->");
            // Quitting is handed to the SDK's quit flow. Only its onQuit callback ends the game;
            // onCancel leaves the activity running.
            HNCUnionSDK.quit(this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                    // 下面处理退出游戏相关结束代码...
                    finish();
                    // After finish(), the process is killed and System.exit follows, so nothing
                    // else in the process keeps running after the user confirms.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);

                }

                @Override
                public void onCancel() {

                }
            });
            // Returning true consumes the back press, so the activity does not close by itself
            // while the SDK's quit flow is open.
            return true;
        }

        // Keys other than back-down keep their normal handling.
        return super.dispatchKeyEvent(event);
    }

    // endregion QUIT

    // region Life Cycle

    @Override
    protected void onStart() {
        // The SDK is notified first, then the ad objects. Only bannerAd, interstitialAd,
        // rewardVideoAd, fullVideoAd, feedAd and infeedAd get this callback here. The same six are
        // used in onRestart, onResume, onPause, onStop, onNewIntent, onSaveInstanceState and
        // onConfigurationChanged.
        super.onStart();
        // A.9.1.9.1	游戏Activity周期回调SDK中Activit周期方法
        HNCUnionSDK.onStart(this);
        if (null != bannerAd)
            bannerAd.onStart();
        if (null != interstitialAd)
            interstitialAd.onStart();
        if (null != rewardVideoAd)
            rewardVideoAd.onStart();
        if (null != fullVideoAd)
            fullVideoAd.onStart();
        if (null != feedAd)
            feedAd.onStart();
        if (null != infeedAd)
            infeedAd.onStart();
    }

    @Override
    protected void onRestart() {
        // Same order as onStart: first the SDK, then the six ads listed there, each guarded by a
        // null check.
        super.onRestart();
        // A.9.1.9.1	游戏Activity周期回调SDK中Activit周期方法
        HNCUnionSDK.onRestart(this);
        if (null != bannerAd)
            bannerAd.onRestart();
        if (null != interstitialAd)
            interstitialAd.onRestart();
        if (null != rewardVideoAd)
            rewardVideoAd.onRestart();
        if (null != fullVideoAd)
            fullVideoAd.onRestart();
        if (null != feedAd)
            feedAd.onRestart();
        if (null != infeedAd)
            infeedAd.onRestart();
    }

    @Override
    protected void onResume() {
        // The SDK resumes first, then the six ads.
        super.onResume();
        // A.9.1.9.1	游戏Activity周期回调SDK中Activit周期方法
        HNCUnionSDK.onResume(this);
        if (null != bannerAd)
            bannerAd.onResume();
        if (null != interstitialAd)
            interstitialAd.onResume();
        if (null != rewardVideoAd)
            rewardVideoAd.onResume();
        if (null != fullVideoAd)
            fullVideoAd.onResume();
        if (null != feedAd)
            feedAd.onResume();
        if (null != infeedAd)
            infeedAd.onResume();
    }

    @Override
    protected void onPause() {
        // The SDK pauses first, then the six ads.
        super.onPause();
        // A.9.1.9.1	游戏Activity周期回调SDK中Activit周期方法
        HNCUnionSDK.onPause(this);
        if (null != bannerAd)
            bannerAd.onPause();
        if (null != interstitialAd)
            interstitialAd.onPause();
        if (null != rewardVideoAd)
            rewardVideoAd.onPause();
        if (null != fullVideoAd)
            fullVideoAd.onPause();
        if (null != feedAd)
            feedAd.onPause();
        if (null != infeedAd)
            infeedAd.onPause();
    }

    @Override
    protected void onStop() {
        // The SDK stops first, then the six ads.
        super.onStop();
        // A.9.1.9.1	游戏Activity周期回调SDK中Activit周期方法
        HNCUnionSDK.onStop(this);
        if (null != bannerAd)
            bannerAd.onStop();
        if (null != interstitialAd)
            interstitialAd.onStop();
        if (null != rewardVideoAd)
            rewardVideoAd.onStop();
        if (null != fullVideoAd)
            fullVideoAd.onStop();
        if (null != feedAd)
            feedAd.onStop();
        if (null != infeedAd)
            infeedAd.onStop();
    }

    /**
     * Unlike the other lifecycle methods, all twelve ad fields are destroyed here, and only after
     * the SDK's onDestroy. super.onDestroy runs last, once the ads have released their resources.
     */
    @Override
    protected void onDestroy() {
        // A.9.1.9.1	游戏Activity周期回调SDK中Activit周期方法
        HNCUnionSDK.onDestroy(this);
        if (null != bannerAd)
            bannerAd.onDestroy();
        if (null != interstitialAd)
            interstitialAd.onDestroy();
        if (null != rewardVideoAd)
            rewardVideoAd.onDestroy();
        if (null != fullVideoAd)
            fullVideoAd.onDestroy();
        if (null != feedAd)
            feedAd.onDestroy();
        if (null != infeedAd)
            infeedAd.onDestroy();
        if (null != bannerAd1)
            bannerAd1.onDestroy();
        if (null != interstitialAd2)
            interstitialAd2.onDestroy();
        if (null != interstitialAd3)
            interstitialAd3.onDestroy();
        if (null != interstitialAd4)
            interstitialAd4.onDestroy();
        if (null != feedAd2)
            feedAd2.onDestroy();
        if (null != feedAd3)
            feedAd3.onDestroy();
        super.onDestroy();
    }

    // A.9.1.9.2	onNewIntent回调
    // 说明：当Activity的启动模式设置为singleTask时，需在MainActivity中添加onNewIntent回调
    @Override
    protected void onNewIntent(Intent intent) {
        // Only reached for a running instance, for example under a singleTask launch mode. The
        // intent is forwarded to the SDK and to the six ads.
        super.onNewIntent(intent);
        // A.9.1.9.1	游戏Activity周期回调SDK中Activit周期方法
        HNCUnionSDK.onNewIntent(this, intent);
        if (null != bannerAd)
            bannerAd.onNewIntent(intent);
        if (null != interstitialAd)
            interstitialAd.onNewIntent(intent);
        if (null != rewardVideoAd)
            rewardVideoAd.onNewIntent(intent);
        if (null != fullVideoAd)
            fullVideoAd.onNewIntent(intent);
        if (null != feedAd)
            feedAd.onNewIntent(intent);
        if (null != infeedAd)
            infeedAd.onNewIntent(intent);
    }

    /**
     * A.9.1.9.3	onSaveInstanceState回调
     * 说明：若配置了“配置屏幕方向”或“配置屏幕处理切换”中的任一项，则需在MainActivity中添加onSaveInstanceState回调
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The super call comes first, so the activity's own state is saved before the six ads add
        // theirs to the same Bundle. The SDK is not notified here.
        super.onSaveInstanceState(outState);
        if (null != bannerAd)
            bannerAd.onSaveInstanceState(outState);
        if (null != interstitialAd)
            interstitialAd.onSaveInstanceState(outState);
        if (null != rewardVideoAd)
            rewardVideoAd.onSaveInstanceState(outState);
        if (null != fullVideoAd)
            fullVideoAd.onSaveInstanceState(outState);
        if (null != feedAd)
            feedAd.onSaveInstanceState(outState);
        if (null != infeedAd)
            infeedAd.onSaveInstanceState(outState);
    }

    /**
     * A.9.1.9.4	onConfigurationChanged回调
     * 说明：若配置了“配置屏幕方向”或“配置屏幕处理切换”中的任一项，则需在MainActivity中添加onConfigurationChanged回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The new configuration goes to the SDK and to the six ads after the framework has applied
        // it.
        super.onConfigurationChanged(newConfig);
        // A.9.1.9.1	游戏Activity周期回调SDK中Activit周期方法
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
        if (null != bannerAd)
            bannerAd.onConfigurationChanged(newConfig);
        if (null != interstitialAd)
            interstitialAd.onConfigurationChanged(newConfig);
        if (null != rewardVideoAd)
            rewardVideoAd.onConfigurationChanged(newConfig);
        if (null != fullVideoAd)
            fullVideoAd.onConfigurationChanged(newConfig);
        if (null != feedAd)
            feedAd.onConfigurationChanged(newConfig);
        if (null != infeedAd)
            infeedAd.onConfigurationChanged(newConfig);
    }

    /**
     * A.9.1.9.5	onActivityResult回调
     * 说明：若有apk将在MainActivity退出后安装，则需在MainActivity中添加onActivityResult回调。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the SDK receives activity results; the ad objects are not notified.
        super.onActivityResult(requestCode, resultCode, data);
        // A.9.1.9.1	游戏Activity周期回调SDK中Activit周期方法
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    /**
     * 当前应用如果是安卓6.0系统之上，应用必须遵循安卓6.0的权限设计要求，才能正常使用该应用
     * <p>
     * CP必须在Activity中的onRequestPermissionsResult的回调中加一句话 【HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions,
     * grantResults);】
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Permission results are passed to the SDK after the framework handles them. No ad object
        // receives them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A.9.1.9.1	游戏Activity周期回调SDK中Activit周期方法
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
    }

    /**
     * 获取Application节点下用户配置的自定义数据
     *
     * @param context      上下文，最好是Application
     * @param metaDataName 节点名称
     * @param defaultValue 默认值
     * @return 获取Application节点下用户配置的自定义数据
     */
    public static String getMetaDataFromApplication(Context context, String metaDataName, String defaultValue) {
        // The result stays empty when context is null or metaDataName is empty, and also when any
        // exception is caught below. The default value is used only when the key is absent or maps
        // to an empty String.
        String rlt = "";
        if (context != null && !TextUtils.isEmpty(metaDataName)) {
            try {
                // GET_META_DATA is needed, or appInfo.metaData is not filled in.
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (null != appInfo) {
                    // If the manifest has no meta-data at all, the bundle is null. The next line
                    // then throws, the catch block takes it, and the method returns the empty
                    // string.
                    Bundle bundle = appInfo.metaData;
                    Object o = bundle.get(metaDataName);
                    // An absent key yields defaultValue, so a caller passing "x" as default gets
                    // "x".
                    if (null == o) {
                        rlt = defaultValue;
                    } else {
                        // An empty String value is treated as absent. A non-String value such as
                        // an integer 5 is stringified to "5" by String.valueOf.
                        if (o instanceof String && ((String) o).isEmpty()) {
                            rlt = defaultValue;
                        } else {
                            rlt = String.valueOf(o);
                        }
                    }
                }

            } catch (Exception e) {
                // A PackageManager lookup failure or a null bundle ends up here. It is printed and
                // swallowed, so callers must handle the empty-string result.
                e.printStackTrace();
            }
        }
        return rlt;
    }
    // endregion Life Cycle

    // region H5
    public static WebView webview;
    /**
     * Static bridge object, assigned only inside webview(). The rewarded-video listener sends to
     * it, so it stays null until webview() has run.
     */
    public static JavaToJs j2j;

    @SuppressLint("JavascriptInterface")
    public void webview() {
        // Requires setContentView with the layout containing R.id.wv, which onCreate does first.
        final WebView wv = findViewById(R.id.wv);
        // WebView启用JavaScript执行。默认的是false。
        WebSettings webSettings = wv.getSettings();
        // JavaScript must be on, or the page cannot call the object registered under the name
        // "JavaToJs" below.
        webSettings.setJavaScriptEnabled(true);
        // 开启localStorage:
        webSettings.setDomStorageEnabled(true);
        // 设置是否支持图文并茂,允许webView从网络加载图片：
        webSettings.setLoadsImagesAutomatically(true);
        // 使WebView支持JS中的window.open方法：
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许跨域访问H5文件 setAllowFileAccessFromFileURLs
        try {
            Method method = null;
            // The setter is looked up by name and invoked reflectively, and only on API 16 and
            // above. Below that a toast is shown instead. Each reflective failure is caught and
            // printed, and setup continues either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                method = wv.getSettings().getClass().getMethod("setAllowFileAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wv.getSettings(), true);
                }
            } else {
                Toast.makeText(GameMainActivity.mGameMainActivity, "sdk版本太低", Toast.LENGTH_LONG).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Loads the bundled page from the app's assets, the same folder where
        // getMetaDataFromApplication's callers keep nothing else shown here.
        wv.loadUrl("file:///android_asset/web/index.html");//加载本地数据
        // The override defers to the base implementation. Link navigation therefore stays inside
        // this WebView.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 返回false表示使用WebView进行跳转
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // Registers j2j under the JavaScript name "JavaToJs", which lets the page reach the Java
        // side. The same object is kept in the static j2j, so ad callbacks can push values back to
        // the page.
        wv.addJavascriptInterface(j2j = new JavaToJs(), "JavaToJs");//一个是java对象(操作交互类)，另外一个是给对象起的名称
        // The configured view is also kept in the static field webview, so code outside this
        // method can reach it.
        webview = wv;
    }
    //endregion H5
}
