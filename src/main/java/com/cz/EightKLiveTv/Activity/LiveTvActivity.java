/*
 * Plays one live TV stream in a full-screen activity, with a background image from cached
 * settings. onCreate inflates the view binding, then init reads the channel passed in the
 * launching intent, builds the stream URL from values in SharedPrefs and hands a MediaItem to the
 * player owned by the AndExoPlayerView. setupUI then loads the background image from a JSON
 * response cached in SharedPrefs. Both the back button and the on-screen back arrow release that
 * player before the activity closes.
 */
package com.cz.EightKLiveTv.Activity;

import androidx.appcompat.app.AppCompatActivity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.databinding.ActivityLiveTvBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.potyvideo.library.AndExoPlayerView;

import java.util.Collections;
import java.util.HashMap;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

public class LiveTvActivity extends AppCompatActivity {
    ActivityLiveTvBinding binding;
    /**
     * Channel sent by the caller; only its stream_id is read here, to build the stream URL.
     */
    MDLIveTv mdlIveTv;

    private void setupUI() {
        // The cached JSON may be absent; Gson returns null for a null string, and the guard below
        // then skips the image load.
        String movieTvResponse = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        CustomBaseUrlResponse response = gson.fromJson(movieTvResponse, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());

        if (response != null && response.getUserdetails() != null && response.getUserdetails().getHomepageIcons() != null && response.getUserdetails().getHomepageIcons().size() != 0) {
            // Only the first homepage icon entry is used, and its bgImg is joined to the server's
            // base URL with a slash.
            HomepageIcon homeIconSetting = response.getUserdetails().getHomepageIcons().get(0);
            if (homeIconSetting != null)
                Glide.with(this).load(response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homeIconSetting.getBgImg()).placeholder(R.drawable.bg).error(R.drawable.bg).into(binding.imgBg);
        }
    }

    public void init() {
        mdlIveTv = new MDLIveTv("", "", "", "", 0);
        // The player is released before finish so playback stops at once instead of waiting for
        // the activity to be torn down.
        binding.imgBack.setOnClickListener(v -> {
            this.binding.andExoPlayerView.releasePlayer();
            LiveTvActivity.this.finish();
        });
        // Replaces the empty placeholder set above; if the intent has no "data" extra this becomes
        // null and the URL line below throws.
        mdlIveTv = getIntent().getParcelableExtra("data");


        // Layout is base/live//username/password/stream_id.ts; for example base B, user u,
        // password p and stream 5 give B/live//u/p/5.ts.
        String url = SharedPrefs.getString(this, "base") + "/live//" + SharedPrefs.getString(this, "username") + "/" + SharedPrefs.getString(this, "password") + "/" + mdlIveTv.stream_id + ".ts";
        HashMap<String, String> headers = new HashMap<String, String>();
        AndExoPlayerView andExoPlayerView = binding.andExoPlayerView;
        // Pick the media type from the file extension of the stream URL
        int lastIndexOf = url.lastIndexOf(".", url.length() - 1);
        String extension;
        // A URL without any dot falls through to the last branch, since "unknown" matches no known
        // extension.
        if (lastIndexOf == -1) {
            extension = "unknown";
        } else {
            // With the URL built above the text after the last dot is "ts" (B/live//u/p/5.ts gives
            // "ts"), so the last branch runs.
            extension = url.substring(lastIndexOf + 1, url.length());
        }
        String lowerCase = extension.toLowerCase();
        MediaItem mediaItem;
        if (lowerCase.equals("mp4")) {
            MediaItem.Builder configBuilder = new MediaItem.Builder();
            configBuilder.setDrmLicenseRequestHeaders(ImmutableMap.copyOf(headers));
            // Every live offset and playback speed field is passed as unset.
            mediaItem = configBuilder.setMediaId("").setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder().build()).setUri(Uri.parse(url)).setMimeType("application/mp4").setStreamKeys(Collections.emptyList()).setSubtitleConfigurations(ImmutableList.of()).setLiveConfiguration(new MediaItem.LiveConfiguration(C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, C.RATE_UNSET, C.RATE_UNSET)).setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(MediaItem.RequestMetadata.EMPTY).build();
        } else {
            if (lowerCase.equals("m3u8")) {
                MediaItem.Builder configBuilder = new MediaItem.Builder();
                configBuilder.setDrmLicenseRequestHeaders(ImmutableMap.copyOf(headers));
                // HLS playlists get their own MIME type and default live settings from the
                // builder.
                mediaItem = configBuilder.setMediaId("").setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder().build()).setUri(Uri.parse(url)).setMimeType("application/x-mpegURL").setStreamKeys(Collections.emptyList()).setSubtitleConfigurations(ImmutableList.of()).setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().build()).setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(MediaItem.RequestMetadata.EMPTY).build();
            } else if (lowerCase.equals("mp3")) {
                MediaItem.Builder configBuilder = new MediaItem.Builder();
                configBuilder.setDrmLicenseRequestHeaders(ImmutableMap.copyOf(headers));


                mediaItem = configBuilder.setMediaId("").setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder().build()).setUri(Uri.parse(url)).setMimeType("application/mp4").setStreamKeys(Collections.emptyList()).setSubtitleConfigurations(ImmutableList.of()).setLiveConfiguration(new MediaItem.LiveConfiguration(C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, C.RATE_UNSET, C.RATE_UNSET)).setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(MediaItem.RequestMetadata.EMPTY).build();
            } else {
                MediaItem.Builder configBuilder = new MediaItem.Builder();
                configBuilder.setDrmLicenseRequestHeaders(ImmutableMap.copyOf(headers));


                // A null MIME type leaves the player to infer the container from the URI itself.
                mediaItem = configBuilder.setMediaId("").setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder().build()).setUri(Uri.parse(url)).setMimeType(null).setStreamKeys(Collections.emptyList()).setSubtitleConfigurations(ImmutableList.of()).setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().build()).setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(MediaItem.RequestMetadata.EMPTY).build();
            }
        }
        PlayerView playerView = andExoPlayerView.getPlayerView();
        // The player belongs to the AndExoPlayerView; it is attached to that view's PlayerView so
        // video appears on screen.
        ExoPlayer player = andExoPlayerView.player;
        playerView.setPlayer(player);
        // Autoplay follows the flag kept on the AndExoPlayerView rather than a fixed value.
        player.setPlayWhenReady(andExoPlayerView.playWhenReady);
        // Passing true resets the playback position, so the new stream starts from its default
        // position.
        player.setMediaItems(Collections.singletonList(mediaItem), true);
        // prepare must follow setMediaItems; it starts loading the stream, and playback begins
        // once buffered if playWhenReady is set.
        player.prepare();

    }

    /**
     * Acts on the window's decor view, so the flags cover the whole window.
     */
    public void fullScreenCAll() {
        View decorView = getWindow().getDecorView();
        // Hides the navigation bar until the user swipes it back.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public void onBackPressed() {
        // Release comes before the superclass call so the player is freed while the binding is
        // still valid.
        this.binding.andExoPlayerView.releasePlayer();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and setupUI, since both read views from it.
        binding = ActivityLiveTvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        setupUI();
    }
}
