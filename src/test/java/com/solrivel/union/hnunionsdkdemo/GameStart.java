package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * The start: launches the manifest's launcher activity under Robolectric as Android would, prints
 * every Log line, then plays the player's part from the property taps, a comma-separated list:
 * "name" or "name:arg:arg" calls that method of the page's JavaToJs object, "back" presses and
 * releases Back, "ok" and "cancel" click the shown dialog's buttons. Run it with
 * mvn -q test-compile exec:exec -Dtaps=...
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    /** Starts the activity that the manifest names as MAIN/LAUNCHER, as the launcher does. */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Null if the manifest names no MAIN/LAUNCHER activity, which then fails with
        // NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and makes the activity visible, as a real launch does.
        return Robolectric.buildActivity(activity, intent).setup();
    }

    @Test
    public void start() throws Exception {
        // Prints every Log line, including the stub SDK's, to standard output.
        ShadowLog.stream = System.out;
        Activity activity = launch().get();
        Object bridge = shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs");
        // With no taps property the list is one empty tap, which is skipped, as are empty entries
        // between commas.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("> " + tap);
            // Arguments are split on ":", so none can contain a colon.
            String[] parts = tap.split(":");
            switch (parts[0]) {
                case "back":
                    // Down asks to quit; up follows only to mirror a real key press.
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "ok":
                case "cancel":
                    // Needs a shown dialog; without one this throws NullPointerException.
                    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                    dialog.getButton("ok".equals(parts[0]) ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
                    break;
                default:
                    call(bridge, parts);
            }
            // Runs posted work, such as dialog clicks or exit, before the next tap.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void call(Object bridge, String[] parts) throws Exception {
        for (Method method : bridge.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Matches by name and argument count; the first such method wins.
            if (method.getName().equals(parts[0]) && types.length == parts.length - 1) {
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    String arg = parts[i + 1];
                    // Any boolean text other than "true", ignoring case, gives false; a bad int
                    // throws NumberFormatException.
                    args[i] = types[i] == boolean.class ? Boolean.parseBoolean(arg) : types[i] == int.class ? Integer.parseInt(arg) : arg;
                }
                method.invoke(bridge, args);
                return;
            }
        }
        throw new IllegalArgumentException("JavaToJs has no method " + String.join(":", parts));
    }
}
