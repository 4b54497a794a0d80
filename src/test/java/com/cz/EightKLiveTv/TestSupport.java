package com.cz.EightKLiveTv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cz.EightKLiveTv.API.APIClient;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** What the screen tests share: the stand-in server, a chosen playlist, and waiting on the main looper. */
public final class TestSupport {
    private static StubServer server;

    /** The stand-in server (started once), with the config client pointed at it. */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }
}
