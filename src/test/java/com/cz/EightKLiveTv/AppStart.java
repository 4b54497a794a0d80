package com.cz.EightKLiveTv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cz.EightKLiveTv.API.APIClient;
import com.cz.EightKLiveTv.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

import stub.StubServer;

/**
 * Starts the app: the stand-in server (port 8089 or -Dstub.port), then the launcher under Robolectric, whose main
 * looper runs for -Dstart.seconds (default 20). It follows every activity the app starts and prints the screen's
 * name and visible texts each time they change. Halfway it presses the remote's OK on the focused view (Splash's
 * Okay), as a person would. Not a test: the default test run leaves it out; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Integer.getInteger reads a system property, not an environment variable, so without
        // -Dstub.port the stub listens on 8089.
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 8089));
        // Set before the launcher is built so that every request made during its setup goes to the
        // stub.
        APIClient.BASE_URL = server.url() + "/api/";
        // Robolectric's device has no ANDROID_ID (the app's "MAC") and is a touch screen; a TV has an id and a D-pad.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5eed0a7d3c1f2b94");
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String shown = "";
        // Each step advances 50 ms, giving 20 steps per second. The default of 20 seconds is 400
        // steps.
        int steps = Integer.getInteger("start.seconds", 20) * 20;
        for (int i = 0; i < steps; i++) {
            // The real sleep gives the stub and the app's background threads time to answer.
            // idleFor then runs main-looper work due within the same 50 ms.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Consumes at most one started intent per step. The new screen is built from that
            // intent, so its extras reach it.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            View focused = screen.getWindow().getDecorView().findFocus();
            // Happens once, at step steps/2 (step 200 of 400 by default), and is skipped if
            // nothing has focus at that moment.
            if (i == steps / 2 && focused != null) {
                focused.performClick();
            }
            StringBuilder texts = new StringBuilder("--- " + screen.getClass().getSimpleName());
            collect(screen.getWindow().getDecorView(), texts);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
            if (!texts.toString().equals(shown)) {
                System.out.println(shown = texts.toString());
            }
        }
        server.stop();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.append("\n    ").append(((TextView) view).getText().toString().replace("\n", "\n    "));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
