package com.cz.EightKLiveTv.Utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps lists of strings (the hidden category names) in SharedPreferences, one JSON array per key.
 */
public class TinyDB {

    private static final String PREFS_NAME = "TinyDB";

    private final SharedPreferences preferences;

    public TinyDB(Context appContext) {
        // Uses its own preference file, so SharedPrefs.clearData leaves these lists in place.
        preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The list stored under key, or an empty list when nothing is stored there.
     */
    public ArrayList<String> getListString(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken tells Gson the element type despite erasure. A null result from empty JSON
        // becomes an empty list.
        ArrayList<String> list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void putListString(String key, ArrayList<String> stringList) {
        // The whole list is rewritten each time, so callers read it, change it and put it back.
        preferences.edit().putString(key, new Gson().toJson(stringList)).apply();
    }
}
