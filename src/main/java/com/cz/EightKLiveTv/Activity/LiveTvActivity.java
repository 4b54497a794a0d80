package com.cz.EightKLiveTv.Activity;

import Q1.t_2;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import c3.X_2;
import c3.c0_2;

import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.databinding.ActivityLiveTvBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.potyvideo.library.AndExoPlayerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import k1.H0_2;
import k1.W_2;
import k1.Y_2;
import k1.Z;
import k1.a0_2;
import k1.b0_2;
import k1.d0_2;
import k1.g0_2;
import k1.i0;

public class LiveTvActivity extends e.k_2 {
    ActivityLiveTvBinding binding;
    MDLIveTv mdlIveTv;

    private void setupUI() {
        String movieTvResponse = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        CustomBaseUrlResponse response = gson.fromJson(movieTvResponse, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());

        if (response != null && response.getUserdetails() != null && response.getUserdetails().getHomepageIcons() != null && response.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homeIconSetting = response.getUserdetails().getHomepageIcons().get(0);
            if (homeIconSetting != null)
                ((l0.h_2) ((l0.h_2) l0.b_2.c(this).b(this).f(response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homeIconSetting.getBgImg()).i(R.drawable.bg)).e(R.drawable.bg)).w(binding.imgBg);
        }
    }

    public void init() {
        mdlIveTv = new MDLIveTv("", "", "", "", 0);
        binding.imgBack.setOnClickListener(v -> {
            this.binding.andExoPlayerView.b();
            LiveTvActivity.this.finish();
        });
        // The extra must hold a MDLIveTv under the key "data"; a missing extra leaves mdlIveTv
        // null and the stream_id read below throws, so the placeholder built above never reaches
        // the URL.
        mdlIveTv = getIntent().getParcelableExtra("data");


        String url = "http://stream.example:7070/live//YOUR_USERNAME/YOUR_PASSWORD/" + mdlIveTv.stream_id + ".ts";
        HashMap<String, String> headers = new HashMap<String, String>();
        AndExoPlayerView andExoPlayerView = binding.andExoPlayerView;
        andExoPlayerView.getClass();
        e4.b_2.e("source", url);
        int ignoredValue = R3.b_2.a;
        // Pick the media type from the file extension of the stream URL
        int lastIndexOf = url.lastIndexOf(".", k4.e_2.X(url));
        String extension;
        if (lastIndexOf == -1) {
            extension = "unknown";
        } else {
            extension = url.substring(lastIndexOf + 1, url.length());
            e4.b_2.d("this as java.lang.String\u2026ing(startIndex, endIndex)", extension);
        }
        String lowerCase = extension.toLowerCase();
        e4.b_2.d("(this as java.lang.String).toLowerCase()", lowerCase);
        // Kept false, so each check below passes only when configBuilder.b is null or
        // configBuilder.a is set.
        boolean fallback = false;
        a0_2 noConfig = null;
        g0_2 mediaItem;
        if (lowerCase.equals("mp4")) {
            String mediaId = "";
            List emptyList = Collections.emptyList();
            X_2 emptyCollection = X_2.u;
            Z configBuilder = new Z();
            d0_2 defaultRequest = d0_2.s;

            Uri uri = Uri.parse(url);
            configBuilder.c = c0_2.a(headers);
            k2.a_2.m(configBuilder.b == null || configBuilder.a != null ? true : fallback);
            // The long values are -(2^63 - 1) and the floats are the negative float maximum; both
            // are passed as the unset marker for every live offset and playback speed field.
            mediaItem = new g0_2(mediaId, new Y_2(new W_2()), uri != null ? new k1.c0_2(uri, "application/mp4", configBuilder.a != null ? new a0_2(configBuilder) : noConfig, emptyList, null, emptyCollection, null) : null, new b0_2((long) -9223372036854775807L, (long) -9223372036854775807L, (long) -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), i0.W, defaultRequest);
        } else {
            if (lowerCase.equals("m3u8")) {
                String mediaId = "";


                List emptyList = Collections.emptyList();
                X_2 emptyCollection = X_2.u;
                Z configBuilder = new Z();
                configBuilder.c = c0_2.a(headers);
                d0_2 defaultRequest = d0_2.s;
                Uri uri = Uri.parse(url);
                k2.a_2.m(configBuilder.b == null || configBuilder.a != null ? true : fallback);
                // HLS playlists are tagged "application/x-mpegURL" so the player can pick the HLS
                // path without sniffing the content.
                mediaItem = new g0_2(mediaId, new Y_2(new W_2()), uri != null ? new k1.c0_2(uri, "application/x-mpegURL", configBuilder.a != null ? new a0_2(configBuilder) : noConfig, emptyList, null, emptyCollection, null) : null, new t_2().a(), i0.W, defaultRequest);
            } else if (lowerCase.equals("mp3")) {
                String mediaId = "";


                List emptyList = Collections.emptyList();
                X_2 emptyCollection = X_2.u;
                Z configBuilder = new Z();
                configBuilder.c = c0_2.a(headers);
                d0_2 defaultRequest = d0_2.s;
                Uri uri = Uri.parse(url);

                k2.a_2.m(configBuilder.b == null || configBuilder.a != null ? true : fallback);

                // MP3 input is tagged "application/mp4" here, the same MIME type as the mp4
                // branch.
                mediaItem = new g0_2(mediaId, new Y_2(new W_2()), uri != null ? new k1.c0_2(uri, "application/mp4", configBuilder.a != null ? new a0_2(configBuilder) : noConfig, emptyList, null, emptyCollection, null) : null, new b0_2((long) -9223372036854775807L, (long) -9223372036854775807L, (long) -9223372036854775807L, -3.4028235E38f, -3.4028235E38f), i0.W, defaultRequest);
            } else {
                String mediaId = "";


                List emptyList = Collections.emptyList();
                X_2 emptyCollection = X_2.u;
                Z configBuilder = new Z();
                configBuilder.c = c0_2.a(headers);
                d0_2 defaultRequest = d0_2.s;
                Uri uri = Uri.parse(url);
                k2.a_2.m(configBuilder.b == null || configBuilder.a != null ? true : fallback);


                // A null MIME type leaves the format for the player to detect from the stream
                // itself.
                mediaItem = new g0_2(mediaId, new Y_2(new W_2()), uri != null ? new k1.c0_2(uri, null, configBuilder.a != null ? new a0_2(configBuilder) : noConfig, emptyList, null, emptyCollection, null) : null, new t_2().a(), i0.W, defaultRequest);
            }
        }
        // The view is bound to the player before the item is set, and prepare runs last, after the
        // item list is in place.
        PlayerView playerView = andExoPlayerView.getPlayerView();
        H0_2 player = andExoPlayerView.J;
        playerView.setPlayer(player);
        player.setPlayWhenReady(andExoPlayerView.K);
        // The true argument resets position and state, so the list holds only this one stream.
        player.j(Collections.singletonList(mediaItem), true);
        player.prepare();

    }

    public void fullScreenCAll() {
        View decorView = getWindow().getDecorView();
        // 4098 is SYSTEM_UI_FLAG_HIDE_NAVIGATION (2) plus SYSTEM_UI_FLAG_IMMERSIVE (4096), which
        // hides the navigation bar until the user swipes it back.
        decorView.setSystemUiVisibility(4098);
    }

    public void onBackPressed() {
        // Stops the player before the activity closes, matching the back button in the layout.
        this.binding.andExoPlayerView.b();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveTvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot_2());
        // init runs before setupUI; both need binding, so it must be inflated first.
        init();
        setupUI();
    }
}
