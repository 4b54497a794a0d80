package com.cz.EightKLiveTv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.API.APIClient;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** What the screen tests share: the stand-in server, a chosen playlist, and waiting on the main looper. */
public final class TestSupport {
    /**
     * One server for every test in this JVM, started on first use and never stopped, so all tests
     * share its port.
     */
    private static StubServer server;

    /** The stand-in server (started once), with the config client pointed at it. */
    public static StubServer server() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port; url() reads back the one it chose.
            server = StubServer.start(0);
        }
        // Set on every call, not only at start, so the backend client points here even if BASE_URL
        // was changed since.
        APIClient.BASE_URL = server.url() + "/api/";
        return server;
    }

    /** Saves a panel account as the chosen Xtream playlist, in the form AdapterPlayList saves it. */
    public static void usePlaylist(Context ctx, String username, String password) throws Exception {
        String base = server().url() + "/";
        SharedPrefs.save(ctx, "url", base + "player_api.php?username=" + username + "&password=" + password);
        SharedPrefs.save(ctx, "base", base);
        SharedPrefs.save(ctx, "username", username);
        SharedPrefs.save(ctx, "password", password);
        SharedPrefs.save(ctx, "playerListType", "xc");
        SharedPrefs.save(ctx, "playListId", 1);
    }

    /** Runs the main looper (and lets background work go on) until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The main looper is paused under Robolectric: idling it runs posted and delayed
            // callbacks, and the sleep gives HTTP and player threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /** The texts of the rows a list has laid out (each row's TextView with the given id), in order. */
    public static List<String> rows(RecyclerView list, int textId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows that have been laid out are read; rows scrolled off screen are missing.
            names.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    /** The texts of all a list's rows, once every row is laid out. */
    public static List<String> names(RecyclerView list, int textId) throws InterruptedException {
        // This works only when every row fits on screen; otherwise the child count never reaches
        // the item count and the wait times out.
        waitUntil(() -> list.getChildCount() == list.getAdapter().getItemCount());
        return rows(list, textId);
    }

    /** The text of the activity's TextView with this id, or null when it has none. */
    public static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
