/*
 * Turns one activity's window full-screen flag on or off.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.view.WindowManager;

public class Utils {

    /**
     * 设置或取消窗口全屏
     *
     * @param activity   当前Activity
     * @param fullScreen true为全屏
     */
    public static void changeFullScreen(Activity activity, boolean fullScreen) {
        // The mask limits setFlags to FLAG_FULLSCREEN, so a value of 0 clears only that flag.
        activity.getWindow().setFlags(fullScreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : 0,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
