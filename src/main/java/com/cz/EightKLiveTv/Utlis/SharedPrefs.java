package com.cz.EightKLiveTv.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.cz.EightKLiveTv.Model.ResumeVideoModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The app's key/value settings, plus the list of resume positions of watched videos (kept as one
 * JSON array).
 */
public class SharedPrefs {

    private static final String PREFS_NAME = "EightKLiveTv_prefs";
    private static final String KEY_RESUME_VIDEOS = "resume_videos";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key gives "", never null.
        return getPrefs(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key) {
        // A missing key gives 0.
        return getPrefs(context).getInt(key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPrefs(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static void save(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every setting, the resume positions included.
     */
    public static void clearData(Context context) {
        // Only this preference file is wiped. The language in LocaleHelper and the lists in TinyDB
        // live in other files and survive.
        getPrefs(context).edit().clear().apply();
    }

    /**
     * Index of the saved resume entry with the same stream id and URL as model, or -1 if there is
     * none.
     */
    public static int find(Context context, ResumeVideoModel model) {
        // Every call reads and parses the whole JSON array again.
        ArrayList<ResumeVideoModel> list = getResumeList(context);
        for (int i = 0; i < list.size(); i++) {
            ResumeVideoModel saved = list.get(i);
            // Both the stream id and the URL must match, so the same stream at another URL counts
            // as a separate entry.
            if (saved.streamId == model.streamId && Objects.equals(saved.url, model.url)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The saved resume entry at index, or null when there is no entry at that index.
     */
    public static ResumeVideoModel finds(Context context, int index) {
        ArrayList<ResumeVideoModel> list = getResumeList(context);
        if (index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Replaces the resume entry at index, or appends model when index is -1.
     */
    public static void save(Context context, int index, ResumeVideoModel model) {
        // index must come from find on the current list. An index past the end, for example after
        // clearData, throws IndexOutOfBoundsException.
        ArrayList<ResumeVideoModel> list = getResumeList(context);
        if (index == -1) {
            list.add(model);
        } else {
            list.set(index, model);
        }
        // apply writes to disk in the background, but the in-memory prefs update at once, so the
        // next read sees the new list.
        getPrefs(context).edit().putString(KEY_RESUME_VIDEOS, new Gson().toJson(list)).apply();
    }

    private static ArrayList<ResumeVideoModel> getResumeList(Context context) {
        String json = getPrefs(context).getString(KEY_RESUME_VIDEOS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type that generic erasure would lose, so Gson builds
        // ResumeVideoModel objects.
        ArrayList<ResumeVideoModel> list = new Gson().fromJson(json, new TypeToken<ArrayList<ResumeVideoModel>>() {
        }.getType());
        // Gson returns null for an empty or "null" JSON string. An empty list is used instead.
        return list != null ? list : new ArrayList<>();
    }
}
