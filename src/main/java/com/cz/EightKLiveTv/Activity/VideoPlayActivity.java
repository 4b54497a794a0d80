package com.cz.EightKLiveTv.Activity;

import M1.C_2;
import M1.j0_2;
import M1.p0_2;
import M1.q0_2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.S_2;
import androidx.recyclerview.widget.RecyclerView;

import c3.X_2;

import com.cz.EightKLiveTv.Adapter.SubtitleAudioTrackAdapter;
import com.cz.EightKLiveTv.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.EightKLiveTv.Model.ResumeVideoModel;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.Utils;
import com.cz.EightKLiveTv.databinding.ActivityVideoPlayBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import h2.p_2;
import h2.v_2;
import h2.y_2;
import h2.z_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import k1.A0_2;
import k1.B0_2;
import k1.E0_2;
import k1.G0_2;
import k1.K_2;
import k1.P0;
import k1.R0_2;
import k1.U_2;
import k1.W_2;
import k1.Y_2;
import k1.Z;
import k1.a0_2;
import k1.b0_2;
import k1.c0_2;
import k1.d0_2;
import k1.g0_2;
import k1.i0;
import k1.m_2;
import k1.o_2;
import k1.s0_2;
import k1.s_2;
import k1.t_2;
import k1.u0_2;
import k1.u_2;
import k1.v0_2;
import k1.w0_2;
import k1.w_2;
import k1.x0_2;
import k1.y0_2;
import k1.z0;

import l2.n;
import l2.x_2;

/**
 * Full-screen player for a single stream. The activity also implements the player interface w_2
 * itself. Those overrides, from setPlayWhenReady down, keep no state and return only 0, false or
 * null. Real playback goes through the separate simpleExoPlayer field.
 */
public class VideoPlayActivity extends e.k_2 implements w_2, DialogClickInteface {
    ActivityVideoPlayBinding binding;
    boolean isFullScreen=false;
    private Fragment fragment;
    private boolean isSubtitleEnable =false;
    private boolean isAudioEnable =false;
    private int selectedAudioTrack=0;
    private int selectedSubtitle=0;
    private String url;
    private int positonResumeIndex;
    private long startTime=0;

    private int stream_id;
    w_2 simpleExoPlayer;
    private p_2 trackSelector;
    private boolean isSellerLogin;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Immersive-sticky mode hides the navigation bar and lets it reappear only briefly after a
        // swipe.
        fullScreenCAll();
        init();
        setupUI();
    }

    /**
     * Builds a new track selector and player on every call. seek says whether to jump to startTime
     * before prepare.
     */
    private void initPLayer(boolean seek) {
        try {

            trackSelector = new p_2(this);
            h2.g_2 parametersBuilder = trackSelector.c();
            parametersBuilder.a = 256;
            parametersBuilder.b = 144;
            parametersBuilder.w = true;
            trackSelector.l(new h2.h_2(parametersBuilder)
            );

            s_2 playerBuilder = new s_2(this);
            p_2 selector = trackSelector;
            k2.a_2.m(!playerBuilder.t);
            playerBuilder.e = () -> selector;
            k2.a_2.m(!playerBuilder.t);
            playerBuilder.t = true;
            K_2 player = new K_2(playerBuilder, null);
            simpleExoPlayer = player;

            // url must already be set by init. trim() throws on null, and the outer catch then
            // only logs the error.
            String mediaUrl = url.trim();
            W_2 clippingBuilder = new W_2();
            Z drmBuilder = new Z();
            List streamKeys = Collections.emptyList();
            X_2 subtitleConfigurations = X_2.u;
            d0_2 requestMetadata = d0_2.s;
            Uri uri;
            if (mediaUrl == null) {
                uri = null;
            } else {
                uri = Uri.parse(mediaUrl);
            }
            // The same check is repeated before the configuration is built from drmBuilder.
            k2.a_2.m(drmBuilder.b == null || drmBuilder.a != null);
            c0_2 localConfiguration;
            if (uri != null) {
                localConfiguration = new c0_2(uri, null, drmBuilder.a != null ? new a0_2(drmBuilder) : null,
                        streamKeys, null, subtitleConfigurations, null);
            } else {
                localConfiguration = null;
            }
            player.x(Collections.singletonList(new g0_2("", new Y_2(clippingBuilder), localConfiguration,
                    new b0_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                            -3.4028235E38F), i0.W, requestMetadata)), true);
            // Play-when-ready is set before prepare, so playback starts as soon as the media is
            // ready.
            simpleExoPlayer.setPlayWhenReady(true);
            // Seeks only when both hold: a saved position exists, and the caller asked for it.
            // onClickYes passes true. onClickNo and the no-resume path pass false, so those start
            // at 0 even if startTime is set.
            if (startTime != 0&&seek) {
                simpleExoPlayer.seekTo(startTime);
            }
            simpleExoPlayer.prepare();

            simpleExoPlayer.addListener(new x0_2() {
                public void onAudioAttributesChanged(m1.d_2 audioAttributes) {}

                public void onAudioSessionIdChanged(int audioSessionId) {}

                @Override
                public void onAvailableCommandsChanged(v0_2 availableCommands) {}

                @Override
                public void onCues(X1.c_2 cueGroup) {}

                @Override
                public void onDeviceInfoChanged(m_2 deviceInfo) {}

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {}

                @Override
                public void onEvents(z0 player, w0_2 events) {}

                @Override
                public void onIsLoadingChanged(boolean isLoading) {}

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {}

                @Override
                @Deprecated
                public void onLoadingChanged(boolean isLoading) {}

                public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

                @Override
                public void onMediaItemTransition(g0_2 mediaItem, int reason) {}

                @Override
                public void onMediaMetadataChanged(i0 mediaMetadata) {}

                @Override
                public void onMetadata(C1.c_2 metadata) {}

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

                @Override
                public void onPlaybackParametersChanged(u0_2 playbackParameters) {}

                @Override
                public void onPlaybackStateChanged(int playbackState) {}

                @Override
                public void onPlaybackSuppressionReasonChanged(int reason) {}

                @Override
                public void onPlayerError(@NonNull s0_2 error) {
                    Log.d("TAG", "onPlayerError: "+error.getMessage());
                }

                @Override
                public void onPlayerErrorChanged(@Nullable s0_2 error) {
                    if (error != null) {
                        Log.d("TAG", "onPlayerError: "+error.getMessage());
                    }
                }

                @Override
                @Deprecated
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

                public void onPlaylistMetadataChanged(i0 mediaMetadata) {}

                @Override
                @Deprecated
                public void onPositionDiscontinuity(int reason) {}

                @Override
                public void onRenderedFirstFrame() {}

                @Override
                public void onRepeatModeChanged(int repeatMode) {}

                public void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

                public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

                @Override
                @Deprecated
                public void onSeekProcessed() {}

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

                @Override
                public void onSurfaceSizeChanged(int width, int height) {}

                @Override
                public void onTimelineChanged(P0 timeline, int reason) {}

                public void onTrackSelectionParametersChanged(y_2 parameters) {}

                @Override
                public void onTracksChanged(R0_2 tracks) {}

                @Override
                public void onVideoSizeChanged(x_2 videoSize) {}

                @Override
                public void onVolumeChanged(float volume) {}

                @Override
                @Deprecated
                public void onCues(List cues) {}

                @Override
                public void onPositionDiscontinuity(y0_2 oldPosition, y0_2 newPosition, int reason) {}
            });

            // The view is bound only after the player is fully set up. An exception earlier in the
            // method leaves the view with no player.
            binding.exoplayerView.setPlayer(simpleExoPlayer);
        } catch (Exception e) {
            Log.e("MainAcvtivity", " exoplayer error " + e.toString());
        }
    }


    private void setupUI() {
        String json = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
                CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(json, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        // Only the first homepage icon is used. Every step of the chain is null-checked, and an
        // empty list skips loading the image.
        if (customBaseUrlResponse!=null&&customBaseUrlResponse.getUserdetails()!=null&&customBaseUrlResponse.getUserdetails().getHomepageIcons()!=null&&customBaseUrlResponse.getUserdetails().getHomepageIcons().size()!=0) {
          HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon!=null) {
                // adult_bg is shown both as the placeholder and as the error image.
                l0.b_2.c(this).b(this)
                        .f(customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg())
                        .i(R.drawable.adult_bg).e(R.drawable.adult_bg).
                        w(binding.imgBg);

            }

        }

    }

    public void fullScreenCAll() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }


    private void enableFocusOFUI() {
    }

    private void disableFocusOFUI() {
    }

    @SuppressLint("WrongConstant")
    public void init() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position must be saved before stop and release, because it is read from the
                // player.
                saveTime();
                simpleExoPlayer.stop();
                simpleExoPlayer.release();
                finish();
            }
        });



        binding.exoplayerView.findViewById(R.id.exo_track_selection_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> subtitleTracks = new ArrayList<>();
                List<p0_2> subtitleTrackGroups = new ArrayList<>();
                subtitleTracks.add("Disable");


                h2.t_2 mappedTrackInfo = trackSelector.c;
                if (mappedTrackInfo != null) {
                    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.a; rendererIndex++) {
                        q0_2 trackGroups = mappedTrackInfo.c[rendererIndex];
                        if (trackGroups.q != 0) {
                            int trackType = mappedTrackInfo.b[rendererIndex];
                            // text tracks
                            if (trackType == 3) {

                                for (int i = 0; i < trackGroups.q; i++) {
                                    String language = null;
                                    p0_2 group = trackGroups.a(i);

                                    for (int z = 0; z < group.q; z++) {
                                        U_2[] group1 = group.t;

                                        U_2 trackindex = group1[z];


                                        // Any exception from building a Locale or label is
                                        // ignored. The label then falls back to the numbered name
                                        // below.
                                        try {
                                            if (!TextUtils.isEmpty(trackindex.s)) {
                                                Locale locale = new Locale(group1[z].s.toString());
                                                language = locale.getDisplayLanguage();
                                            }
                                            if (!TextUtils.isEmpty(group1[z].r)) {
                                                language = language + " " + group1[z].r;
                                            }
                                        } catch (Exception e) {
                                        }
                                        // Runs once for every format in the group, so the label
                                        // kept is the one from the last format. The number in the
                                        // fallback is the last format index plus one, giving
                                        // "Subtitle 1" for a one-format group with no usable
                                        // fields.
                                        if (TextUtils.isEmpty(language)) {
                                            language = "Subtitle " + (z + 1);
                                        }


                                    }
                                    subtitleTracks.add(language);
                                    subtitleTrackGroups.add(group);
                                }
                            }
                        }
                    }
                    // only the "Disable" entry is present
                    if (subtitleTracks.size()==1){
                        Utils.displayToast(VideoPlayActivity.this,"No Subtitle Found !");
                        return;
                    }
                    // The dialog takes 80% of the screen in each direction. For example, 1920x1080
                    // gives 1536x864, with the fraction truncated by the int cast.
                    int width = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.8);
                    int height = (int) ((getResources().getDisplayMetrics().heightPixels) * 0.8);

                    Dialog dialog = new Dialog(VideoPlayActivity.this);
                    dialog.setContentView(R.layout.options_popup);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(width, height);
                    ImageView imgPoster = dialog.findViewById(R.id.imgPoster);
                    TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                    RecyclerView recyclerViewLocations = dialog.findViewById(R.id.recyclerViewLocations);
                    View btnClose_cast = dialog.findViewById(R.id.btnClose_cast);
                    View btnAdd_cast = dialog.findViewById(R.id.btnAdd_cast);
                    txtTitle.setText("Subtitle");
                    try {
                        // The poster reuses the background bitmap only when imgBg holds a
                        // BitmapDrawable. Otherwise the exception is swallowed and the layout's
                        // own image stays.
                        imgPoster.setImageBitmap(((BitmapDrawable)binding.imgBg.getDrawable()).getBitmap());
                    }catch (Exception e){

                    }
                    // When subtitles are off, the highlighted row is forced back to 0 ("Disable"),
                    // whatever was picked earlier.
                    if (!isSubtitleEnable){
                        selectedSubtitle=0;
                    }
                    // A one-element array, so the anonymous listeners can both change and read the
                    // pending choice. A tap applies it at once. btnAdd_cast applies whatever temp
                    // holds, which is the dialog's starting row if nothing was tapped.
                    final int[] temp = {selectedSubtitle};
                    recyclerViewLocations.setAdapter(new SubtitleAudioTrackAdapter(VideoPlayActivity.this, subtitleTracks, selectedSubtitle, new SubtitleAudioTrackAdapter.OptionsInterface() {

                        @Override
                        public void onClick(Integer integer) {
                            temp[0] = integer;
                            selectedSubtitle = temp[0];
                            if (selectedSubtitle == 0) {
                                h2.g_2 parametersBuilder = trackSelector.c();
                                parametersBuilder.h(2, true);
                                trackSelector.l(new h2.h_2(parametersBuilder));
                                isSubtitleEnable=false;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_track_selection_view)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                            } else {
                                // The builder starts from the selector's current parameters, so
                                // other settings are kept when subtitles are turned on.
                                h2.g_2 parametersBuilder = new h2.g_2(trackSelector.f());
                                parametersBuilder.h(2, false);
                                // The value passed on is the label built for this row, such as a
                                // display language name, not the raw value of field s. Row 0 never
                                // reaches this branch.
                                String preferredLanguage = subtitleTracks.get(selectedSubtitle);
                                parametersBuilder.s = preferredLanguage == null ? h2.x_2.b(new String[0]) : h2.x_2.b(new String[]{preferredLanguage});
                                h2.h_2 parameters = new h2.h_2(parametersBuilder);
                                trackSelector.k(parameters);
                                isSubtitleEnable=true;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_track_selection_view)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.main_color)));
                            }

                           dialog.dismiss();
                        }

                    }));
                    recyclerViewLocations.requestFocus();

                    btnClose_cast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }

                    });

                    btnAdd_cast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedSubtitle = temp[0];
                            if (selectedSubtitle == 0) {
                                h2.g_2 parametersBuilder = trackSelector.c();
                                parametersBuilder.h(2, true);
                                trackSelector.l(new h2.h_2(parametersBuilder));
                                isSubtitleEnable=false;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_track_selection_view)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                            } else {
                                h2.g_2 parametersBuilder = new h2.g_2(trackSelector.f());
                                parametersBuilder.h(2, false);
                                String preferredLanguage = subtitleTracks.get(selectedSubtitle);
                                parametersBuilder.s = preferredLanguage == null ? h2.x_2.b(new String[0]) : h2.x_2.b(new String[]{preferredLanguage});
                                h2.h_2 parameters = new h2.h_2(parametersBuilder);
                                trackSelector.k(parameters);
                                isSubtitleEnable=true;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_track_selection_view)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.main_color)));
                            }

                           dialog.dismiss();

                        }

                    });
                    dialog.show();

                }

            }
        });


        binding.exoplayerView.findViewById(R.id.exo_audio_track_selection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> subtitleTracks = new ArrayList<>();
                List<p0_2> subtitleTrackGroups = new ArrayList<>();
                subtitleTracks.add("Disable");
                h2.t_2 mappedTrackInfo = trackSelector.c;
                if (mappedTrackInfo != null) {
                    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.a; rendererIndex++) {
                        q0_2 trackGroups = mappedTrackInfo.c[rendererIndex];
                        if (trackGroups.q != 0) {
                            int trackType = mappedTrackInfo.b[rendererIndex];
                            // audio tracks
                            if (trackType == 1) {

                                for (int i = 0; i < trackGroups.q; i++) {
                                    String language = null;
                                    p0_2 group = trackGroups.a(i);

                                    for (int z = 0; z < group.q; z++) {
                                        U_2[] group1 = group.t;

                                        U_2 trackindex = group1[z];
                                        try {
                                            if (!TextUtils.isEmpty(trackindex.s)) {
                                                Locale locale = new Locale(group1[z].s.toString());
                                                language = locale.getDisplayLanguage();
                                            }
                                            if (!TextUtils.isEmpty(group1[z].r)) {
                                                language = language + " " + group1[z].r;
                                            }
                                        } catch (Exception e) {
                                        }
                                        // Same rule as for subtitles: the last format decides the
                                        // label, and the fallback gives "Audio Track 1" for a
                                        // one-format group.
                                        if (TextUtils.isEmpty(language)) {
                                            language = "Audio Track " + (z + 1);
                                        }

                                    }
                                    subtitleTracks.add(language);
                                    subtitleTrackGroups.add(group);
                                }
                            }
                        }
                    }
                    // Size 1 means only "Disable" is present, so there is no audio group to choose
                    // from.
                    if (subtitleTracks.size()==1){
                        Utils.displayToast(VideoPlayActivity.this,"No Any Other Audio Track Found");
                        return;
                    }

                    int width = (int) ((getResources().getDisplayMetrics().widthPixels) * 0.8);
                    int height = (int) ((getResources().getDisplayMetrics().heightPixels) * 0.8);

                    Dialog dialog = new Dialog(VideoPlayActivity.this);
                    dialog.setContentView(R.layout.options_popup);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(width, height);
                    ImageView imgPoster = dialog.findViewById(R.id.imgPoster);
                    TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                    RecyclerView recyclerViewLocations = dialog.findViewById(R.id.recyclerViewLocations);
                    View btnClose_cast = dialog.findViewById(R.id.btnClose_cast);
                    View btnAdd_cast = dialog.findViewById(R.id.btnAdd_cast);
                    txtTitle.setText("Audio Track");
                    try {
                        imgPoster.setImageBitmap(((BitmapDrawable)binding.imgBg.getDrawable()).getBitmap());
                    }catch (Exception e){

                    }
                    // When no audio override is active, the highlighted row is forced back to 0
                    // ("Disable").
                    if (!isAudioEnable){
                        selectedAudioTrack=0;
                    }
                    // Holds the pending audio choice for the anonymous listeners, as the subtitle
                    // dialog does.
                    final int[] temp = {selectedAudioTrack};
                    recyclerViewLocations.setAdapter(new SubtitleAudioTrackAdapter(VideoPlayActivity.this, subtitleTracks, selectedAudioTrack, new SubtitleAudioTrackAdapter.OptionsInterface() {
                        @Override
                        public void onClick(Integer integer) {
                            temp[0] = integer;
                            selectedAudioTrack = temp[0];
                            // Row 0 of the dialog list is the "Disable" entry, but
                            // subtitleTrackGroups has no entry for it, so the row index is shifted
                            // down by one. For example, tapping row 2 selects group 1.
                            int themselectedAudioTrack = selectedAudioTrack - 1;
                            if (selectedAudioTrack == 0) {
                                h2.g_2 parametersBuilder = trackSelector.c();
                                parametersBuilder.h(1, true);
                                trackSelector.l(new h2.h_2(parametersBuilder));
                                isAudioEnable=false;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_audio_track_selection)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                            } else {
                                // Starts from the current parameters and adds an override for the
                                // chosen group.
                                h2.g_2 parametersBuilder = new h2.g_2(trackSelector.f());
                                parametersBuilder.h(1, false);
                              h2.w_2 override = new h2.w_2(subtitleTrackGroups.get(themselectedAudioTrack));
                                parametersBuilder.e(override.q.s);
                                parametersBuilder.y.put(override.q, override);
                                h2.h_2 parameters = new h2.h_2(parametersBuilder);
                                trackSelector.k(parameters);
                                isAudioEnable=true;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_audio_track_selection)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.main_color)));
                            }

                           dialog.dismiss();

                        }

                    }));
                    recyclerViewLocations.requestFocus();

                    btnClose_cast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }

                    });

                    btnAdd_cast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedAudioTrack = temp[0];
                            // Same one-row shift as in the list callback: row 0 is "Disable" and
                            // has no matching group.
                            int themselectedAudioTrack = selectedAudioTrack - 1;
                            if (selectedAudioTrack == 0) {
                                h2.g_2 parametersBuilder = trackSelector.c();
                                parametersBuilder.h(1, true);
                                trackSelector.l(new h2.h_2(parametersBuilder));
                                isAudioEnable=false;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_audio_track_selection)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                            } else {
                                h2.g_2 parametersBuilder = new h2.g_2(trackSelector.f());
                                parametersBuilder.h(1, false);
                                h2.w_2 override = new h2.w_2(subtitleTrackGroups.get(themselectedAudioTrack));
                                parametersBuilder.e(override.q.s);
                                parametersBuilder.y.put(override.q, override);
                                h2.h_2 parameters = new h2.h_2(parametersBuilder);
                                trackSelector.k(parameters);
                                isAudioEnable=true;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_audio_track_selection)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.main_color)));
                            }

                            dialog.dismiss();

                        }

                    });
                    dialog.show();

                }
            }
        });

      binding.viewLeft.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(VideoPlayActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                   // Shows the controller only when it is missing or hidden. A tap never hides it.
                   i2.k_2 controller = binding.exoplayerView.z;
                    if (controller == null || !controller.e()) {
                        // The controller is not visible, so show it.
                        binding.exoplayerView.g(binding.exoplayerView.f()); // Show the controller.
                    }
                    return super.onSingleTapUp(e);
                }


                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Handle left double tap to seek backward
                    if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) {
                        // A 10 000 ms step back, applied only while playing. Double taps while
                        // paused do nothing.
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000); // Seek backward by 10 seconds
                    }

                    return super.onDoubleTap(e);
                }

            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("TEST", "Raw event: " + event.getAction() + ", (" + event.getRawX() + ", " + event.getRawY() + ")");
                gestureDetector.onTouchEvent(event);
                // Always returns true, so this view consumes every touch and the detector sees
                // full down/up sequences for double taps.
                return true;
            }
        });


        binding.viewRight.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(VideoPlayActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    i2.k_2 controller = binding.exoplayerView.z;
                    if (controller == null || !controller.e()) {
                        // The controller is not visible, so show it.
                        binding.exoplayerView.g(binding.exoplayerView.f()); // Show the controller.
                    }
                    return super.onSingleTapUp(e);
                }


                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Handle right double tap to seek forward
                    if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) {
                        // A 10 000 ms step forward, applied only while playing.
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000); // Seek forward by 10 seconds
                    }

                    return super.onDoubleTap(e);
                }

            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("TEST", "Raw event: " + event.getAction() + ", (" + event.getRawX() + ", " + event.getRawY() + ")");
                gestureDetector.onTouchEvent(event);
                // Consumes all touches, as on the left side, so double taps can be detected.
                return true;
            }
        });

        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        // Requires the "videoType" and "direct_source" string extras. getStringExtra gives null
        // when an extra is absent, and calling equalsIgnoreCase on null throws.
        if (getIntent().getStringExtra("videoType").equalsIgnoreCase("series")) {
         // A non-empty direct_source is used as is. An empty one builds
         // base/videoType/username/password/streamId + extension from stored values, for example
         // base/series/u/p/42.mkv.
         url = !getIntent().getStringExtra("direct_source").equalsIgnoreCase("") ? getIntent().getStringExtra("direct_source") : SharedPrefs.getString(this, "base") + "/" + getIntent().getStringExtra("videoType") + "/" + SharedPrefs.getString(this, "username") + "/" + SharedPrefs.getString(this, "password") + "/" + getIntent().getStringExtra("streamId") + getIntent().getStringExtra("extension");
            // A seller login always replaces the URL built above, including a direct_source one.
            if (isSellerLogin) {
             url = SharedPrefs.getString(this, "url") + "/series/" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID) + "/" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD) + "/" + getIntent().getStringExtra("streamId") + getIntent().getStringExtra("extension");
            }
            // -1 marks a missing id. In that case no resume lookup is made and startTime stays 0.
            int streamId = getIntent().getIntExtra("stream_id", -1);
            if (streamId!=-1){
                stream_id=streamId;
              // Only the stream id and the URL of this model carry meaning for the lookup. The 0
              // is a placeholder position.
              int index=  SharedPrefs.find(this,new ResumeVideoModel(streamId,0,url));
              positonResumeIndex=index;
                if (index!=-1){
                    ResumeVideoModel resumeVideoModel=   SharedPrefs.finds(this,index);
                    if (resumeVideoModel!=null){
                        startTime=resumeVideoModel.startTime;
                    }
                }
            }


        } else {
            // Movies put the int extra "stream_id" in the path, defaulting to 0. Series use the
            // string extra "streamId" instead.
            url = !getIntent().getStringExtra("direct_source").equalsIgnoreCase("") ? getIntent().getStringExtra("direct_source") : SharedPrefs.getString(this, "base") + "/" + getIntent().getStringExtra("videoType") + "/" + SharedPrefs.getString(this, "username") + "/" + SharedPrefs.getString(this, "password") + "/" + getIntent().getIntExtra("stream_id", 0) + getIntent().getStringExtra("extension");
            if (isSellerLogin) {
              url = SharedPrefs.getString(this, "url") + "/movie/" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID) + "/" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD) + "/" + getIntent().getIntExtra("stream_id", 0) + getIntent().getStringExtra("extension");
            }
            int streamId = getIntent().getIntExtra("stream_id", -1);
            if (streamId!=-1){
                stream_id=streamId;
                int index=  SharedPrefs.find(this,new ResumeVideoModel(streamId,0,url));
                positonResumeIndex=index;
                if (index!=-1){
                    ResumeVideoModel resumeVideoModel=   SharedPrefs.finds(this,index);
                    if (resumeVideoModel!=null){
                        startTime=resumeVideoModel.startTime;
                    }
                }
            }

        }

        // A saved non-zero position means the user is first asked whether to resume. The player is
        // only created once the dialog answers, through onClickYes or onClickNo. Without a saved
        // position it starts at once from the beginning.
        if (startTime!=0){
            showResumePlayDialog();

        }else {
            initPLayer(false);
        }

    }

    private void showResumePlayDialog() {
        try {
            disableFocusOFUI();
            // The answer comes back through DialogClickInteface as onClickYes or onClickNo.
            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Resume", "Resume playback from last position");
            S_2 fm = getSupportFragmentManager();
            androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
            // The resume dialog is placed in frameContainer under the tag "Resume".
            ft.j(binding.frameContainer.getId(), fragment, "Resume");
            ft.d(true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClickNo() {
        if (fragment != null) {
            S_2 fm = getSupportFragmentManager();
            androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
            // Removes the resume dialog and clears the reference, so a repeated call skips this
            // block. The player is still created.
            ft.i(fragment);
            ft.d(false);
            fragment = null;
            enableFocusOFUI();

        }
        initPLayer(false);
    }

    @Override
    public void onClickYes(String Type) {
        if (fragment != null) {
            Log.d("TAG", "dismissDialogs: " + fragment.getTag());
            S_2 fm = getSupportFragmentManager();
            androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
            // Same removal as in onClickNo, before the player is started with a seek.
            ft.i(fragment);
            ft.d(false);
            fragment = null;
            enableFocusOFUI();
        }


        initPLayer(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // D-pad center only shows the controller. It is consumed, so it never reaches the
            // default handling.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                i2.k_2 controller = binding.exoplayerView.z;
                if (controller == null || !controller.e()) {
                    // The controller is not visible, so show it.
                    binding.exoplayerView.g(binding.exoplayerView.f()); // Show the controller.
                }
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }


    }




    private void saveTime() {
        if (simpleExoPlayer.isPlaying()) {
            // A position is saved only after at least 10 000 ms (10 s) of playback, and only while
            // playing. A paused player saves nothing.
            if (simpleExoPlayer.getCurrentPosition() >= 10 * 1000) {
                // positonResumeIndex is whatever SharedPrefs.find returned in init, which is -1
                // when no entry matched.
                SharedPrefs.save(this, positonResumeIndex, new ResumeVideoModel(stream_id, simpleExoPlayer.getCurrentPosition(),url));
            }

        }

    }

    @Override
    public void onResume() {
        simpleExoPlayer.play();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the player while the activity is not in the foreground. onResume resumes it.
        simpleExoPlayer.pause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The time is saved before the player is released, for the same reason as the back button.
        saveTime();
        simpleExoPlayer.stop();
        simpleExoPlayer.release();
        super.onBackPressed();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {

    }

    @Override
    public boolean getPlayWhenReady() {
        return false;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getPlaybackState() {
        return 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getPlaybackSuppressionReason() {
        return 0;
    }

    @Nullable
    @Override
    public k1.n getPlayerError() {
        return null;
    }

    public void retry() {

    }

    @Override
    public void prepare() {

    }

    public void stop(boolean reset) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void release() {

    }

    public q0_2 getCurrentTrackGroups() {
        return null;
    }


    @Override
    public R0_2 getCurrentTracks() {
        return null;
    }

    public v_2 getCurrentTrackSelections() {
        return null;
    }

    @Override
    public i0 getMediaMetadata() {
        return null;
    }

    public i0 getPlaylistMetadata() {
        return null;
    }

    public void setPlaylistMetadata(i0 mediaMetadata) {

    }

    @Override
    public P0 getCurrentTimeline() {
        return null;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    public int getCurrentWindowIndex() {
        return 0;
    }

    public int getNextWindowIndex() {
        return 0;
    }

    public int getPreviousWindowIndex() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    public long getBufferedPosition() {
        return 0;
    }

    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public long getTotalBufferedDuration() {
        return 0;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }

    @Override
    public int getCurrentAdGroupIndex() {
        return 0;
    }

    @Override
    public int getCurrentAdIndexInAdGroup() {
        return 0;
    }

    public long getContentDuration() {
        return 0;
    }

    @Override
    public long getContentPosition() {
        return 0;
    }

    @Override
    public long getContentBufferedPosition() {
        return 0;
    }

    @Override
    public X1.c_2 getCurrentCues() {
        return null;
    }

    public u_2 getTextComponent() {
        return null;
    }

    public k1.v_2 getVideoComponent() {
        return null;
    }

    @Override
    public void addListener(x0_2 listener) {

    }

    @Override
    public void removeListener(x0_2 listener) {

    }

    public void setMediaItems(List<g0_2> mediaItems) {

    }

    public void setMediaItems(List<g0_2> mediaItems, boolean resetPosition) {
    }

    public void setMediaItems(List<g0_2> mediaItems, int startWindowIndex, long startPositionMs) {

    }

    public void setMediaItem(g0_2 mediaItem) {

    }

    public void setMediaItem(g0_2 mediaItem, boolean resetPosition) {

    }

    public void setMediaItem(g0_2 mediaItem, long startPositionMs) {

    }

    public void addMediaItem(g0_2 mediaItem) {

    }

    public void addMediaItems(List<g0_2> mediaItems) {

    }

    public void addMediaItem(int index, g0_2 mediaItem) {

    }

    public void addMediaItems(int index, List<g0_2> mediaItems) {

    }

    public void moveMediaItem(int currentIndex, int newIndex) {

    }

    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {

    }

    public void removeMediaItem(int index) {

    }

    public void removeMediaItems(int fromIndex, int toIndex) {

    }

    public void clearMediaItems() {

    }

    public void setShuffleOrder(j0_2 shuffleOrder) {

    }

    @Override
    public boolean isCommandAvailable(int command) {
        return false;
    }

    public boolean canAdvertiseSession() {
        return false;
    }

    @Override
    public v0_2 getAvailableCommands() {
        return null;
    }

    @Override
    public void play() {

    }

    @Override
    public void pause() {

    }

    public void setPlaybackParameters(u0_2 playbackParameters) {

    }

    @Override
    public u0_2 getPlaybackParameters() {
        return null;
    }

    public void setPlaybackSpeed(float speed) {

    }

    public void setSeekParameters(@Nullable G0_2 seekParameters) {

    }

    public G0_2 getSeekParameters() {
        return null;
    }

    public void setForegroundMode(boolean foregroundMode) {

    }

    public void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {

    }

    public boolean getPauseAtEndOfMediaItems() {
        return false;
    }

    public void setTrackSelectionParameters(y_2 parameters) {

    }

    public y_2 getTrackSelectionParameters() {
        return null;
    }



    public z_2 getTrackSelector() {
        return null;
    }



    @Override
    public void setRepeatMode(int repeatMode) {

    }


    @SuppressLint("WrongConstant")
    @Override
    public int getRepeatMode() {
        return 0;
    }

    @Override
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {

    }

    @Override
    public boolean getShuffleModeEnabled() {
        return false;
    }

    @Override
    public boolean isPlaying() {

        if (isPlaying()) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
        }

        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void seekToDefaultPosition() {

    }

    public void seekToDefaultPosition(int windowIndex) {

    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {

    }

    @Override
    public long getSeekBackIncrement() {
        return 0;
    }

    @Override
    public long getSeekForwardIncrement() {
        return 0;
    }

    @Override
    public long getMaxSeekToPreviousPosition() {
        return 0;
    }

    public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {

    }

    public boolean getSkipSilenceEnabled() {
        return false;
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {

    }

    @Override
    public void clearVideoTextureView(TextureView textureView) {

    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {

    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {

    }

    public int getVideoChangeFrameRateStrategy() {
        return 0;
    }

    public void setVideoChangeFrameRateStrategy(int videoChangeFrameRateStrategy) {

    }

    public void setVideoScalingMode(int videoScalingMode) {

    }

    public int getVideoScalingMode() {
        return 0;
    }

    public void setVideoSurface(Surface surface) {

    }

    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {

    }

    public void clearVideoSurface() {

    }

    public void clearVideoSurface(Surface surface) {

    }

    public void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {

    }

    public void setAudioAttributes(m1.d_2 audioAttributes, boolean handleAudioFocus) {

    }

    public m1.d_2 getAudioAttributes() {
        return null;
    }

    public void setAuxEffectInfo(m1.t_2 auxEffectInfo) {

    }

    public void clearAuxEffectInfo() {

    }

    public void setVolume(float volume) {

    }

    public float getVolume() {
        return 0;
    }

    public void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {

    }

    public void setHandleWakeLock(boolean handleWakeLock) {

    }

    public void setWakeMode(int wakeMode) {

    }

    public void setPriorityTaskManager(@Nullable k2.x_2 priorityTaskManager) {

    }

    @Override
    public x_2 getVideoSize() {
        return null;
    }

    public n1.d_2 getAudioDecoderCounters() {
        return null;
    }

    public n1.d_2 getVideoDecoderCounters() {
        return null;
    }

    public void setAudioSessionId(int audioSessionId) {

    }

    public int getAudioSessionId() {
        return 0;
    }

    public void setVideoFrameMetadataListener(n listener) {

    }

    public void clearVideoFrameMetadataListener(n listener) {

    }

    public void setCameraMotionListener(m2.a_2 listener) {

    }

    public void clearCameraMotionListener(m2.a_2 listener) {

    }

    @Nullable
    @Override
    public Looper getApplicationLooper() {
        return null;
    }

    public void addMediaSource(C_2 mediaSource) {

    }

    public void addMediaSources(List<C_2> mediaSources) {

    }

    public void addMediaSource(int index, C_2 mediaSource) {

    }

    public void addMediaSources(int index, List<C_2> mediaSources) {
    }


    public void setMediaSource(C_2 mediaSource) {

    }

    public void setMediaSource(C_2 mediaSource, boolean resetPosition) {

    }

    public void setMediaSource(C_2 mediaSource, long startPositionMs) {
    }

    public void setMediaSources(List<C_2> mediaSources) {

    }

    public void setMediaSources(List<C_2> mediaSources, boolean resetPosition) {

    }

    public void setMediaSources(List<C_2> mediaSources, int startWindowIndex, long startPositionMs) {

    }

    public void prepare(C_2 mediaSource) {

    }

    public void prepare(C_2 mediaSource, boolean resetPosition, boolean resetState) {

    }


    public void increaseDeviceVolume() {

    }

    public void decreaseDeviceVolume() {

    }

    public void setDeviceMuted(boolean muted) {

    }

    public void setDeviceVolume(int volume) {

    }

    public int getDeviceVolume() {
        return 0;
    }


    public g0_2 getCurrentMediaItem() {
        return null;
    }

    public int getMediaItemCount() {
        return 0;
    }

    public g0_2 getMediaItemAt(int index) {
        return null;
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return 0;
    }

    public int getNextMediaItemIndex() {
        return 0;
    }

    public int getPreviousMediaItemIndex() {
        return 0;
    }

    @Override
    public boolean hasNextMediaItem() {
        return false;
    }

    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean hasPreviousMediaItem() {
        return false;
    }

    public boolean hasPrevious() {
        return false;
    }

    @Override
    public void seekBack() {

    }

    @Override
    public void seekForward() {

    }

    @Override
    public void seekToNext() {

    }

    public void seekToNextMediaItem() {

    }

    public void seekToNextWindow() {

    }

    @Override
    public void seekToPrevious() {

    }

    public void seekToPreviousMediaItem() {

    }

    public void seekToPreviousWindow() {

    }

    public void next() {

    }

    public void previous() {

    }

    public boolean hasNextWindow() {
        return false;
    }

    public boolean hasPreviousWindow() {
        return false;
    }

    @Override
    public void seekTo(long positionMs) {

    }

    @Override
    public boolean isCurrentMediaItemDynamic() {
        return false;
    }

    @Override
    public boolean isCurrentMediaItemLive() {
        return false;
    }

    public long getCurrentLiveOffset() {
        return 0;
    }

    @Override
    public boolean isCurrentMediaItemSeekable() {
        return false;
    }

    public boolean isCurrentWindowDynamic() {
        return false;
    }

    public boolean isCurrentWindowLive() {
        return false;
    }

    public boolean isCurrentWindowSeekable() {
        return false;
    }

    public k2.b_2 getClock() {
        return null;
    }
    public Looper getPlaybackLooper() {
        return null;
    }
    public l1.a_2 getAnalyticsCollector() {
        return null;
    }
    public void addAnalyticsListener(l1.c_2 listener) {
    }
    public void removeAnalyticsListener(l1.c_2 listener) {
    }
    public int getRendererCount() {
        return 0;
    }
    public int getRendererType(int index) {
        return 0;
    }
    public E0_2 getRenderer(int index) {
        return null;
    }
    public Object getCurrentManifest() {
        return null;
    }

    public o_2 getAudioComponent() {
        return null;
    }
    public void addAudioOffloadListener(k1.p_2 listener) {
    }
    public void removeAudioOffloadListener(k1.p_2 listener) {
    }


    public t_2 getDeviceComponent() {
        return null;
    }
    public m_2 getDeviceInfo() {
        return null;
    }

    public B0_2 createMessage(A0_2 target) {
        return null;
    }

    public boolean isDeviceMuted() {
        return false;
    }

    public U_2 getVideoFormat() {
        return null;
    }
    public U_2 getAudioFormat() {
        return null;
    }

    public void experimentalSetOffloadSchedulingEnabled(boolean offloadSchedulingEnabled) {
    }
    public boolean experimentalIsSleepingForOffload() {
        return false;
    }
}
