package com.cz.EightKLiveTv.API;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients: the fixed config server and the panel whose URL the config returns.
 */
public class APIClient {
    /**
     * Read once when the class loads; setting the system property afterwards leaves BASE_URL
     * unchanged.
     */
    public static String BASE_URL = System.getProperty("eightk.baseUrl", "http://127.0.0.1:8089/api/");

    public static Retrofit getBaseClient() {
        return build(BASE_URL);
    }

    /**
     * baseUrl must end in "/", or Retrofit.Builder throws IllegalArgumentException.
     */
    public static Retrofit dynamicClient(String baseUrl) {
        return build(baseUrl);
    }

    /**
     * Each call builds a new Gson and Retrofit; nothing is cached between calls.
     */
    private static Retrofit build(String baseUrl) {
        // Lenient parsing accepts JSON that strict Gson rejects, such as unquoted names.
        Gson gson = new GsonBuilder().setLenient().create();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // callbacks on the main thread, as Retrofit does by itself on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
