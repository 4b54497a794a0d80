/*
 * Plays one video stream full screen with ExoPlayer, building the stream address from intent
 * extras and stored login values and offering to resume from a saved position. init reads the
 * extras, builds url and looks up a saved resume record. It then either starts the player at once
 * or shows a resume prompt, whose answers come back through onClickYes and onClickNo; both call
 * initPLayer. initPLayer creates trackSelector and simpleExoPlayer, which the subtitle and audio
 * dialogs, the tap zones, the lifecycle methods and saveTime all share. Leaving by the back button
 * or the back arrow saves the position through saveTime before the player is stopped and released.
 */
package com.cz.EightKLiveTv.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AuxEffectInfo;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Effect;
import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.video.spherical.CameraMotionListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.IntStream;


/**
 * Full-screen player for a single stream. The activity also implements the player interface ExoPlayer
 * itself. Those overrides, from setPlayWhenReady down, keep no state and return only 0, false or
 * null. Real playback goes through the separate simpleExoPlayer field.
 */
public class VideoPlayActivity extends AppCompatActivity implements ExoPlayer, DialogClickInteface {
    /**
     * View binding inflated in onCreate. Every view lookup in the activity goes through it,
     * including the controls inside exoplayerView, so it must be set before init runs.
     */
    ActivityVideoPlayBinding binding;
    boolean isFullScreen=false;
    /**
     * The resume prompt fragment while it is on screen. onClickNo and onClickYes remove it and set
     * this back to null, and their null check stops a second answer from removing it again.
     */
    private Fragment fragment;
    /**
     * True after a subtitle row other than Disable has been applied. When false, the subtitle
     * dialog resets selectedSubtitle to 0 so that the Disable row is shown as chosen.
     */
    private boolean isSubtitleEnable =false;
    /**
     * Same role as isSubtitleEnable, for the audio dialog and selectedAudioTrack.
     */
    private boolean isAudioEnable =false;
    /**
     * Row index last applied in the audio dialog. Row 0 is Disable, and row n maps to audio group
     * n - 1.
     */
    private int selectedAudioTrack=0;
    /**
     * Row index last applied in the subtitle dialog, numbered the same way as selectedAudioTrack
     * with 0 meaning Disable.
     */
    private int selectedSubtitle=0;
    /**
     * Stream address built in init. It becomes the player's media item and is also part of the
     * resume record that is looked up and saved through SharedPrefs.
     */
    private String url;
    /**
     * Index returned by SharedPrefs.find for this stream's saved record, or -1 when find reported
     * none. saveTime passes it back to SharedPrefs.save.
     */
    private int positonResumeIndex;
    /**
     * Saved playback position in milliseconds. A value of 0 means no record was found, so init
     * starts the player at once instead of showing the resume prompt.
     */
    private long startTime=0;

    /**
     * Stream id from the stream_id extra, written into the record that saveTime stores. It stays 0
     * when the extra is absent.
     */
    private int stream_id;
    /**
     * The player that actually plays. It is null until initPLayer runs, and for a stream with a
     * saved position that happens only after the resume prompt is answered.
     */
    ExoPlayer simpleExoPlayer;
    /**
     * Created anew in initPLayer and kept in a field. The track dialogs use it to read the mapped
     * tracks and to change renderer and override settings on the same selector the player uses.
     */
    private DefaultTrackSelector trackSelector;
    /**
     * Read in init from SharedPrefs. When true, the stream address is built from the stored url,
     * user id and password, replacing the address built from the intent extras.
     */
    private boolean isSellerLogin;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display on while this screen is in front, so it does not dim during playback
        // when nobody touches it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        fullScreenCAll();
        // init sets url and startTime and either starts playback or shows the resume prompt.
        // setupUI runs after it, so the background image may arrive after playback has already
        // begun.
        init();
        setupUI();
    }

    /**
     * Builds a fresh track selector and player for url and binds the player to exoplayerView. When
     * seek is true and startTime is nonzero, playback starts at startTime; otherwise it starts at
     * the beginning. Any exception during this work is logged and swallowed, so the activity stays
     * open even if playback never starts.
     */
    private void initPLayer(boolean seek) {
        try {

            trackSelector = new DefaultTrackSelector(this);
            DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
            // Caps track choice at 256 by 144 pixels, and forcing the lowest bitrate makes the
            // selector take the cheapest track within that cap. For example, of 144p, 480p and
            // 1080p renditions, only the 144p one qualifies.
            parametersBuilder.setMaxVideoSize(256, 144);
            parametersBuilder.setForceLowestBitrate(true);
            trackSelector.setParameters(parametersBuilder.build()
            );

            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
            playerBuilder.setTrackSelector(trackSelector);
            simpleExoPlayer = playerBuilder.build();

            // Removes leading and trailing whitespace from the assembled address before it is
            // turned into a URI.
            String mediaUrl = url.trim();
            // No DRM configuration is set, so the item plays as clear content.
            simpleExoPlayer.setMediaItems(Collections.singletonList(MediaItem.fromUri(mediaUrl)), true);
            // With playWhenReady true, playback begins by itself once prepare has buffered enough;
            // no separate play call is needed.
            simpleExoPlayer.setPlayWhenReady(true);
            // The seek is issued before prepare, so loading begins at the saved position. Example:
            // startTime 125000 with seek true starts at 2:05. With seek false, the path taken when
            // the user chose No, playback starts at 0 even though startTime is set.
            if (startTime != 0&&seek) {
                simpleExoPlayer.seekTo(startTime);
            }
            simpleExoPlayer.prepare();

            // Only the two error callbacks do anything, and both just write the error message to
            // the log; every other callback has an empty body.
            simpleExoPlayer.addListener(new Player.Listener() {
                public void onAudioAttributesChanged(AudioAttributes audioAttributes) {}

                public void onAudioSessionIdChanged(int audioSessionId) {}

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {}

                @Override
                public void onCues(CueGroup cueGroup) {}

                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {}

                @Override
                public void onEvents(Player player, Player.Events events) {}

                @Override
                public void onIsLoadingChanged(boolean isLoading) {}

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {}

                @Override
                @Deprecated
                public void onLoadingChanged(boolean isLoading) {}

                public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {}

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {}

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

                @Override
                public void onMetadata(Metadata metadata) {}

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

                @Override
                public void onPlaybackStateChanged(int playbackState) {}

                @Override
                public void onPlaybackSuppressionReasonChanged(int reason) {}

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    Log.d("TAG", "onPlayerError: "+error.getMessage());
                }

                @Override
                public void onPlayerErrorChanged(@Nullable PlaybackException error) {
                    // onPlayerErrorChanged is also called with null when an error clears, so the
                    // check skips logging in that case.
                    if (error != null) {
                        Log.d("TAG", "onPlayerError: "+error.getMessage());
                    }
                }

                @Override
                @Deprecated
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

                public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

                @Override
                @Deprecated
                public void onPositionDiscontinuity(int reason) {}

                @Override
                public void onRenderedFirstFrame() {}

                @Override
                public void onRepeatModeChanged(int repeatMode) {}

                public void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

                public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

                @Deprecated
                public void onSeekProcessed() {}

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}

                @Override
                public void onSurfaceSizeChanged(int width, int height) {}

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {}

                public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

                @Override
                public void onTracksChanged(Tracks tracks) {}

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {}

                @Override
                public void onVolumeChanged(float volume) {}

                @Override
                @Deprecated
                public void onCues(List cues) {}

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}
            });

            // Binding the player to the view lets the view's built-in controller, and the custom
            // track buttons inside it, drive this player.
            binding.exoplayerView.setPlayer(simpleExoPlayer);
        } catch (Exception e) {
            Log.e("MainAcvtivity", " exoplayer error " + e.toString());
        }
    }


    /**
     * Loads the background image from the cached base-url response stored in SharedPrefs. Because
     * of the chain of null and size checks, a missing cache entry, missing user details or an
     * empty icon list leaves imgBg as the layout set it. Only the first homepage icon is used: its
     * bgImg name is joined to the icons base URL with a slash. adult_bg is shown while loading and
     * again if loading fails.
     */
    private void setupUI() {
        String json = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
                CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(json, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        if (customBaseUrlResponse!=null&&customBaseUrlResponse.getUserdetails()!=null&&customBaseUrlResponse.getUserdetails().getHomepageIcons()!=null&&customBaseUrlResponse.getUserdetails().getHomepageIcons().size()!=0) {
          HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon!=null) {
                Glide.with(this)
                        .load(customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg())
                        .placeholder(R.drawable.adult_bg).error(R.drawable.adult_bg).
                        into(binding.imgBg);

            }

        }

    }

    /**
     * Hides the navigation bar with the sticky immersive flag, so a swipe from the edge shows the
     * bars only briefly and they hide again by themselves.
     */
    public void fullScreenCAll() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }


    /**
     * Called when the resume prompt is removed. Its body has no statements, so calling it changes
     * nothing.
     */
    private void enableFocusOFUI() {
    }

    /**
     * Called before the resume prompt is added. Like enableFocusOFUI, it performs no work.
     */
    private void disableFocusOFUI() {
    }

    /**
     * Wires the back arrow, the subtitle and audio buttons inside the player controller, and the
     * left and right tap zones. It then builds url and looks up a resume record from the intent
     * extras. The intent must carry videoType and direct_source, because equalsIgnoreCase is
     * called on both directly. It ends by showing the resume prompt when a saved position exists,
     * or otherwise by starting the player from the beginning.
     */
    @SuppressLint("WrongConstant")
    public void init() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves first because once the player is stopped it is idle, isPlaying is false,
                // and saveTime would skip the save.
                saveTime();
                simpleExoPlayer.stop();
                simpleExoPlayer.release();
                finish();
            }
        });



        // Lists the text track groups from the selector's current mapping, across every text
        // renderer, under a first row named Disable, and shows them in a dialog. When the mapping
        // is null nothing happens. When the mapping has no text groups, a toast appears instead of
        // the dialog.
        binding.exoplayerView.findViewById(R.id.exo_track_selection_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two lists run in parallel but are offset by one: row 0 of subtitleTracks is
                // Disable and has no group, so row n pairs with subtitleTrackGroups entry n - 1.
                ArrayList<String> subtitleTracks = new ArrayList<>();
                List<TrackGroup> subtitleTrackGroups = new ArrayList<>();
                subtitleTracks.add("Disable");


                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                        if (trackGroups.length != 0) {
                            int trackType = mappedTrackInfo.getRendererType(rendererIndex);
                            // text tracks
                            if (trackType == C.TRACK_TYPE_TEXT) {

                                for (int i = 0; i < trackGroups.length; i++) {
                                    String language = null;
                                    TrackGroup group = trackGroups.get(i);

                                    for (int z = 0; z < group.length; z++) {
                                        Format[] formats = IntStream.range(0, group.length).mapToObj(group::getFormat).toArray(Format[]::new);

                                        Format format = formats[z];


                                        try {
                                            // The display name comes from a Locale built on the
                                            // language code, so on an English device a format with
                                            // language fr reads French. A non-empty label is
                                            // appended after a space, giving for example French
                                            // SDH. Any exception is swallowed, and language keeps
                                            // whatever value it had before.
                                            if (!TextUtils.isEmpty(format.language)) {
                                                Locale locale = new Locale(formats[z].language);
                                                language = locale.getDisplayLanguage();
                                            }
                                            if (!TextUtils.isEmpty(formats[z].label)) {
                                                language = language + " " + formats[z].label;
                                            }
                                        } catch (Exception e) {
                                        }
                                        // Runs once for every format in the group, so the label
                                        // kept is the one from the last format. The number in the
                                        // fallback is the group index plus one, giving "Subtitle
                                        // 1", "Subtitle 2" for groups with no usable fields.
                                        if (TextUtils.isEmpty(language)) {
                                            language = "Subtitle " + (i + 1);
                                        }


                                    }
                                    // One row and one group are added per group, which keeps the
                                    // two lists aligned.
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
                    // The dialog takes 80 percent of the screen in each direction; a 1920 by 1080
                    // display gives 1536 by 864.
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
                        // Reuses the background bitmap as the dialog poster. If imgBg holds no
                        // drawable, or one that is not a BitmapDrawable, the cast or call throws
                        // and the poster stays empty.
                        imgPoster.setImageBitmap(((BitmapDrawable)binding.imgBg.getDrawable()).getBitmap());
                    }catch (Exception e){

                    }
                    // Keeps the highlighted row in step with what is in effect: whenever subtitles
                    // are off, Disable is marked.
                    if (!isSubtitleEnable){
                        selectedSubtitle=0;
                    }
                    // A one-element array lets the anonymous listeners below update a value from
                    // this scope, since Java lets them capture only effectively final locals. It
                    // holds the row last tapped and starts at the current selection.
                    final int[] temp = {selectedSubtitle};
                    // Tapping a row applies it at once and closes the dialog. btnAdd_cast applies
                    // temp[0] the same way, and btnClose_cast closes the dialog without changing
                    // anything.
                    recyclerViewLocations.setAdapter(new SubtitleAudioTrackAdapter(VideoPlayActivity.this, subtitleTracks, selectedSubtitle, new SubtitleAudioTrackAdapter.OptionsInterface() {

                        @Override
                        public void onClick(Integer position) {
                            temp[0] = position;
                            selectedSubtitle = temp[0];
                            if (selectedSubtitle == 0) {
                                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                                // Renderer index 2 is the one switched off here; the other
                                // renderers keep their settings.
                                parametersBuilder.setRendererDisabled(2, true);
                                trackSelector.setParameters(parametersBuilder.build());
                                isSubtitleEnable=false;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_track_selection_view)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                            } else {
                                // Building from getParameters keeps the earlier settings, such as
                                // the 256 by 144 cap, and changes only the fields set below.
                                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.getParameters().buildUpon();
                                parametersBuilder.setRendererDisabled(2, false);
                                // The value passed on is the raw Format.language of this row's
                                // group, not the label built for the row. Row 0 has no group and
                                // never reaches this branch.
                                String preferredLanguage = subtitleTrackGroups.get(selectedSubtitle - 1).getFormat(0).language;
                                // A null language becomes an empty preference list rather than an
                                // array holding null. Example: tapping row 2 reads the first
                                // format of group 1, and if its language is de, German text tracks
                                // are preferred.
                                parametersBuilder.setPreferredTextLanguages(preferredLanguage == null ? new String[0] : new String[]{preferredLanguage});
                                DefaultTrackSelector.Parameters parameters = parametersBuilder.build();
                                trackSelector.setParameters(parameters);
                                // The button tint tracks the state: main_color while subtitles are
                                // on, gray while they are off.
                                isSubtitleEnable=true;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_track_selection_view)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.main_color)));
                            }

                           dialog.dismiss();
                        }

                    }));
                    // Gives focus to the list so that D-pad navigation starts among the options
                    // rather than on the dialog buttons.
                    recyclerViewLocations.requestFocus();

                    btnClose_cast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.cancel();
                        }

                    });

                    // Applies temp[0], which is still the current selection if the user never
                    // tapped a row, using the same steps as the row tap handler above.
                    btnAdd_cast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedSubtitle = temp[0];
                            if (selectedSubtitle == 0) {
                                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                                parametersBuilder.setRendererDisabled(2, true);
                                trackSelector.setParameters(parametersBuilder.build());
                                isSubtitleEnable=false;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_track_selection_view)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                            } else {
                                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.getParameters().buildUpon();
                                parametersBuilder.setRendererDisabled(2, false);
                                String preferredLanguage = subtitleTrackGroups.get(selectedSubtitle - 1).getFormat(0).language;
                                parametersBuilder.setPreferredTextLanguages(preferredLanguage == null ? new String[0] : new String[]{preferredLanguage});
                                DefaultTrackSelector.Parameters parameters = parametersBuilder.build();
                                trackSelector.setParameters(parameters);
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


        // Builds the same kind of dialog as the subtitle button, this time from the audio renderer
        // groups. A toast appears instead when the mapping lists no audio group.
        binding.exoplayerView.findViewById(R.id.exo_audio_track_selection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<String> audioTracks = new ArrayList<>();
                List<TrackGroup> audioTrackGroups = new ArrayList<>();
                audioTracks.add("Disable");
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                        TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                        if (trackGroups.length != 0) {
                            int trackType = mappedTrackInfo.getRendererType(rendererIndex);
                            // audio tracks
                            if (trackType == C.TRACK_TYPE_AUDIO) {

                                for (int i = 0; i < trackGroups.length; i++) {
                                    String language = null;
                                    TrackGroup group = trackGroups.get(i);

                                    for (int z = 0; z < group.length; z++) {
                                        Format[] formats = IntStream.range(0, group.length).mapToObj(group::getFormat).toArray(Format[]::new);

                                        Format format = formats[z];
                                        try {
                                            if (!TextUtils.isEmpty(format.language)) {
                                                Locale locale = new Locale(formats[z].language);
                                                language = locale.getDisplayLanguage();
                                            }
                                            if (!TextUtils.isEmpty(formats[z].label)) {
                                                language = language + " " + formats[z].label;
                                            }
                                        } catch (Exception e) {
                                        }
                                        // Same rule as for subtitles: the last format decides the
                                        // label, and the fallback gives "Audio Track 1" for the
                                        // first group.
                                        if (TextUtils.isEmpty(language)) {
                                            language = "Audio Track " + (i + 1);
                                        }

                                    }
                                    audioTracks.add(language);
                                    audioTrackGroups.add(group);
                                }
                            }
                        }
                    }
                    // A size of 1 means only the Disable row exists, so the mapping listed no
                    // audio groups at all.
                    if (audioTracks.size()==1){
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
                    // Same reset as for subtitles: while audio is off, the dialog opens with
                    // Disable marked.
                    if (!isAudioEnable){
                        selectedAudioTrack=0;
                    }
                    final int[] temp = {selectedAudioTrack};
                    recyclerViewLocations.setAdapter(new SubtitleAudioTrackAdapter(VideoPlayActivity.this, audioTracks, selectedAudioTrack, new SubtitleAudioTrackAdapter.OptionsInterface() {
                        @Override
                        public void onClick(Integer position) {
                            temp[0] = position;
                            selectedAudioTrack = temp[0];
                            // Row 0 of the dialog list is the "Disable" entry, but
                            // audioTrackGroups has no entry for it, so the row index is shifted
                            // down by one. For example, tapping row 2 selects group 1.
                            int groupIndex = selectedAudioTrack - 1;
                            if (selectedAudioTrack == 0) {
                                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                                // Disabling renderer index 1 turns off the audio output from that
                                // renderer, and the tint shows the off state.
                                parametersBuilder.setRendererDisabled(1, true);
                                trackSelector.setParameters(parametersBuilder.build());
                                isAudioEnable=false;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_audio_track_selection)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                            } else {
                                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.getParameters().buildUpon();
                                parametersBuilder.setRendererDisabled(1, false);
                              // The override selects every track in the chosen group and leaves
                              // the choice among them to the selector. Example: a group of three
                              // formats gives track indices 0, 1 and 2.
                              TrackSelectionOverride override = new TrackSelectionOverride(audioTrackGroups.get(groupIndex), IntStream.range(0, audioTrackGroups.get(groupIndex).length).boxed().collect(Collectors.toList()));
                                // Clearing overrides of the same track type first leaves exactly
                                // one audio override. Switching from group 0 to group 1 therefore
                                // does not keep group 0's override alongside the new one.
                                parametersBuilder.clearOverridesOfType(override.mediaTrackGroup.type);
                                parametersBuilder.addOverride(override);
                                DefaultTrackSelector.Parameters parameters = parametersBuilder.build();
                                trackSelector.setParameters(parameters);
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

                    // Applies temp[0] using the same steps as the row tap handler, including the
                    // shift from row to group index.
                    btnAdd_cast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectedAudioTrack = temp[0];
                            int groupIndex = selectedAudioTrack - 1;
                            if (selectedAudioTrack == 0) {
                                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.buildUponParameters();
                                parametersBuilder.setRendererDisabled(1, true);
                                trackSelector.setParameters(parametersBuilder.build());
                                isAudioEnable=false;
                                ((ImageButton) binding.exoplayerView.findViewById(R.id.exo_audio_track_selection)).setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray)));
                            } else {
                                DefaultTrackSelector.Parameters.Builder parametersBuilder = trackSelector.getParameters().buildUpon();
                                parametersBuilder.setRendererDisabled(1, false);
                                TrackSelectionOverride override = new TrackSelectionOverride(audioTrackGroups.get(groupIndex), IntStream.range(0, audioTrackGroups.get(groupIndex).length).boxed().collect(Collectors.toList()));
                                parametersBuilder.clearOverridesOfType(override.mediaTrackGroup.type);
                                parametersBuilder.addOverride(override);
                                DefaultTrackSelector.Parameters parameters = parametersBuilder.build();
                                trackSelector.setParameters(parameters);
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

      // The left zone handles taps itself: a single tap shows the controller if it is hidden, and
      // a double tap steps back ten seconds while playing. The GestureDetector is a field of the
      // listener, so it keeps tap timing from one event to the next.
      binding.viewLeft.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(VideoPlayActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                   PlayerControlView controller = binding.exoplayerView.findViewById(R.id.exo_controller);
                    // If the lookup returns null, the controller is shown anyway.
                    if (controller == null || !controller.isVisible()) {
                        // The controller is not visible, so show it.
                        binding.exoplayerView.showController(); // Show the controller.
                    }
                    return super.onSingleTapUp(e);
                }


                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Handle left double tap to seek backward
                    if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) {
                        // Example: at 95000 ms a double tap seeks to 85000. Nothing happens while
                        // paused or buffering, because isPlaying is false then.
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000); // Seek backward by 10 seconds
                    }

                    return super.onDoubleTap(e);
                }

            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("TEST", "Raw event: " + event.getAction() + ", (" + event.getRawX() + ", " + event.getRawY() + ")");
                gestureDetector.onTouchEvent(event);
                // Returning true claims the gesture from ACTION_DOWN onward. Android then delivers
                // the later events of the gesture here, which the detector needs to see a double
                // tap; it also keeps those events from any view underneath.
                return true;
            }
        });


        // Mirror of the left zone, except that a double tap steps forward ten seconds.
        binding.viewRight.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(VideoPlayActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    PlayerControlView controller = binding.exoplayerView.findViewById(R.id.exo_controller);
                    if (controller == null || !controller.isVisible()) {
                        // The controller is not visible, so show it.
                        binding.exoplayerView.showController(); // Show the controller.
                    }
                    return super.onSingleTapUp(e);
                }


                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Handle right double tap to seek forward
                    if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) {
                        // Example: at 95000 ms a double tap seeks to 105000, again only while
                        // playing.
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000); // Seek forward by 10 seconds
                    }

                    return super.onDoubleTap(e);
                }

            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d("TEST", "Raw event: " + event.getAction() + ", (" + event.getRawX() + ", " + event.getRawY() + ")");
                gestureDetector.onTouchEvent(event);
                return true;
            }
        });

        // The seller flag makes both branches below replace the address with one built from the
        // stored url root, user id and password.
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        // Series and other types differ in the id they use: series takes the streamId string
        // extra, while others take the stream_id int extra with 0 as default. Both use
        // direct_source when it is non-empty. Otherwise the address is
        // base/videoType/username/password/id followed by the extension; for videoType movie, id
        // 42 and extension .mp4 that is base/movie/username/password/42.mp4.
        if (getIntent().getStringExtra("videoType").equalsIgnoreCase("series")) {
         url = !getIntent().getStringExtra("direct_source").equalsIgnoreCase("") ? getIntent().getStringExtra("direct_source") : SharedPrefs.getString(this, "base") + "/" + getIntent().getStringExtra("videoType") + "/" + SharedPrefs.getString(this, "username") + "/" + SharedPrefs.getString(this, "password") + "/" + getIntent().getStringExtra("streamId") + getIntent().getStringExtra("extension");
            // For a seller login this replaces the address chosen above, even a direct source,
            // with url/series/userId/password/streamId plus extension.
            if (isSellerLogin) {
             url = SharedPrefs.getString(this, "url") + "/series/" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID) + "/" + SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD) + "/" + getIntent().getStringExtra("streamId") + getIntent().getStringExtra("extension");
            }
            // The resume lookup needs the int stream_id extra as well; -1 means it is absent, so
            // no lookup runs and startTime stays 0.
            int streamId = getIntent().getIntExtra("stream_id", -1);
            if (streamId!=-1){
                stream_id=streamId;
              // find receives a model with position 0, and the stored position is read afterwards
              // through finds using the returned index.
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
            url = !getIntent().getStringExtra("direct_source").equalsIgnoreCase("") ? getIntent().getStringExtra("direct_source") : SharedPrefs.getString(this, "base") + "/" + getIntent().getStringExtra("videoType") + "/" + SharedPrefs.getString(this, "username") + "/" + SharedPrefs.getString(this, "password") + "/" + getIntent().getIntExtra("stream_id", 0) + getIntent().getStringExtra("extension");
            if (isSellerLogin) {
              // For sellers, the path segment is always movie in this branch, whatever videoType
              // the intent carries.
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

        // A stored position opens the prompt and delays initPLayer until the user answers; with no
        // stored position, playback starts from the beginning at once.
        if (startTime!=0){
            showResumePlayDialog();

        }else {
            initPLayer(false);
        }

    }

    /**
     * Adds the resume prompt fragment into frameContainer under the tag Resume.
     * commitAllowingStateLoss lets the add go through even after the activity state has been
     * saved. Any exception during the transaction is swallowed.
     */
    private void showResumePlayDialog() {
        try {
            disableFocusOFUI();
            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Resume", "Resume playback from last position");
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(binding.frameContainer.getId(), fragment, "Resume");
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * Answer No: removes the prompt and starts playback from the beginning by passing false,
     * although startTime is still set.
     */
    @Override
    public void onClickNo() {
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            enableFocusOFUI();

        }
        initPLayer(false);
    }

    /**
     * Answer Yes: removes the prompt and passes true, so initPLayer seeks to startTime before
     * preparing.
     */
    @Override
    public void onClickYes(String Type) {
        if (fragment != null) {
            Log.d("TAG", "dismissDialogs: " + fragment.getTag());
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            enableFocusOFUI();
        }


        initPLayer(true);
    }

    /**
     * The D-pad centre key shows the controller when it is hidden and is consumed either way, so
     * it never reaches the default handling. All other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                PlayerControlView controller = binding.exoplayerView.findViewById(R.id.exo_controller);
                if (controller == null || !controller.isVisible()) {
                    // The controller is not visible, so show it.
                    binding.exoplayerView.showController(); // Show the controller.
                }
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }


    }




    /**
     * Writes a resume record only while playing and only from ten seconds in. Example: at 9500 ms
     * nothing is saved, and at 10000 ms or later the current position is saved. A paused player
     * saves nothing, since isPlaying is false. The record holds stream_id, the position and url,
     * and is passed with positonResumeIndex.
     */
    private void saveTime() {
        if (simpleExoPlayer.isPlaying()) {
            if (simpleExoPlayer.getCurrentPosition() >= 10 * 1000) {
                SharedPrefs.save(this, positonResumeIndex, new ResumeVideoModel(stream_id, simpleExoPlayer.getCurrentPosition(),url));
            }

        }

    }

    @Override
    public void onResume() {
        // The null check is needed because no player exists while the resume prompt is waiting.
        // Returning to the screen starts playback again even if the user had paused it before
        // leaving.
        if (simpleExoPlayer != null) simpleExoPlayer.play();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses whenever the activity leaves the foreground, so audio does not continue behind
        // other screens.
        if (simpleExoPlayer != null) simpleExoPlayer.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the player when the screen goes without Back, as on rotation or a system finish.
        if (simpleExoPlayer != null) simpleExoPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back on the resume prompt: no player exists yet, so there is nothing to save or release.
        if (simpleExoPlayer == null) { super.onBackPressed(); return; }
        // Runs before stop for the same reason as on the back arrow: once stopped, isPlaying is
        // false and nothing would be saved.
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
    public ExoPlaybackException getPlayerError() {
        return null;
    }

    public void retry() {

    }

    @Override
    public void prepare() {

    }

    public void stop(boolean reset) {

    }

    /**
     * The back arrow and onBackPressed stop simpleExoPlayer directly; neither calls this method.
     */
    @Override
    public void stop() {

    }

    /**
     * onBackPressed, the back arrow and onDestroy release simpleExoPlayer and never call this
     * method.
     */
    @Override
    public void release() {

    }

    public TrackGroupArray getCurrentTrackGroups() {
        return null;
    }


    @Override
    public Tracks getCurrentTracks() {
        return null;
    }

    public TrackSelectionArray getCurrentTrackSelections() {
        return null;
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        return null;
    }

    public MediaMetadata getPlaylistMetadata() {
        return null;
    }

    public void setPlaylistMetadata(MediaMetadata mediaMetadata) {

    }

    @Override
    public Timeline getCurrentTimeline() {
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

    /**
     * saveTime and the tap-zone seeks read the position from simpleExoPlayer, so the value
     * returned here plays no part in saving or seeking.
     */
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
    public CueGroup getCurrentCues() {
        return null;
    }

    public TextComponent getTextComponent() {
        return null;
    }

    public VideoComponent getVideoComponent() {
        return null;
    }

    /**
     * The listener that logs errors is added to simpleExoPlayer in initPLayer. Listeners passed to
     * this method are not registered anywhere.
     */
    @Override
    public void addListener(Player.Listener listener) {

    }

    @Override
    public void removeListener(Player.Listener listener) {

    }

    public void setMediaItems(List<MediaItem> mediaItems) {

    }

    public void setMediaItems(List<MediaItem> mediaItems, boolean resetPosition) {
    }

    public void setMediaItems(List<MediaItem> mediaItems, int startWindowIndex, long startPositionMs) {

    }

    public void setMediaItem(MediaItem mediaItem) {

    }

    public void setMediaItem(MediaItem mediaItem, boolean resetPosition) {

    }

    public void setMediaItem(MediaItem mediaItem, long startPositionMs) {

    }

    public void addMediaItem(MediaItem mediaItem) {

    }

    public void addMediaItems(List<MediaItem> mediaItems) {

    }

    public void addMediaItem(int index, MediaItem mediaItem) {

    }

    public void addMediaItems(int index, List<MediaItem> mediaItems) {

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

    public void setShuffleOrder(ShuffleOrder shuffleOrder) {

    }

    @Override
    public boolean isCommandAvailable(int command) {
        return false;
    }

    public boolean canAdvertiseSession() {
        return false;
    }

    @Override
    public Player.Commands getAvailableCommands() {
        return null;
    }

    /**
     * onResume calls simpleExoPlayer.play, not this method.
     */
    @Override
    public void play() {

    }

    /**
     * onPause calls simpleExoPlayer.pause, not this method.
     */
    @Override
    public void pause() {

    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {

    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return null;
    }

    public void setPlaybackSpeed(float speed) {

    }

    public void setSeekParameters(@Nullable SeekParameters seekParameters) {

    }

    public SeekParameters getSeekParameters() {
        return null;
    }

    public void setForegroundMode(boolean foregroundMode) {

    }

    public void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {

    }

    public boolean getPauseAtEndOfMediaItems() {
        return false;
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {

    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return null;
    }



    /**
     * The track dialogs read the trackSelector field directly, so they do not depend on what this
     * method returns.
     */
    public TrackSelector getTrackSelector() {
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

    /**
     * Each call shows progressBar while simpleExoPlayer is playing and hides it otherwise, as a
     * side effect. The return value is false whatever the real state. The double-tap handlers and
     * saveTime call simpleExoPlayer.isPlaying, not this method.
     */
    @Override
    public boolean isPlaying() {

        if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) {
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

    /**
     * Every seek in the activity, whether from the resume start or the tap zones, goes to
     * simpleExoPlayer.seekTo instead.
     */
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

    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {

    }

    public AudioAttributes getAudioAttributes() {
        return null;
    }

    public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {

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

    public void setPriorityTaskManager(@Nullable PriorityTaskManager priorityTaskManager) {

    }

    @Override
    public VideoSize getVideoSize() {
        return null;
    }

    public DecoderCounters getAudioDecoderCounters() {
        return null;
    }

    public DecoderCounters getVideoDecoderCounters() {
        return null;
    }

    public void setAudioSessionId(int audioSessionId) {

    }

    public int getAudioSessionId() {
        return 0;
    }

    public void setVideoFrameMetadataListener(VideoFrameMetadataListener listener) {

    }

    public void clearVideoFrameMetadataListener(VideoFrameMetadataListener listener) {

    }

    public void setCameraMotionListener(CameraMotionListener listener) {

    }

    public void clearCameraMotionListener(CameraMotionListener listener) {

    }

    @Nullable
    @Override
    public Looper getApplicationLooper() {
        return null;
    }

    public void addMediaSource(MediaSource mediaSource) {

    }

    public void addMediaSources(List<MediaSource> mediaSources) {

    }

    public void addMediaSource(int index, MediaSource mediaSource) {

    }

    public void addMediaSources(int index, List<MediaSource> mediaSources) {
    }


    public void setMediaSource(MediaSource mediaSource) {

    }

    public void setMediaSource(MediaSource mediaSource, boolean resetPosition) {

    }

    public void setMediaSource(MediaSource mediaSource, long startPositionMs) {
    }

    public void setMediaSources(List<MediaSource> mediaSources) {

    }

    public void setMediaSources(List<MediaSource> mediaSources, boolean resetPosition) {

    }

    public void setMediaSources(List<MediaSource> mediaSources, int startWindowIndex, long startPositionMs) {

    }

    public void prepare(MediaSource mediaSource) {

    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {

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


    public MediaItem getCurrentMediaItem() {
        return null;
    }

    public int getMediaItemCount() {
        return 0;
    }

    public MediaItem getMediaItemAt(int index) {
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

    /**
     * The resume start and the tap zones call simpleExoPlayer.seekTo(long), so calls made here
     * never move playback.
     */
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

    public Clock getClock() {
        return null;
    }
    public Looper getPlaybackLooper() {
        return null;
    }
    public AnalyticsCollector getAnalyticsCollector() {
        return null;
    }
    public void addAnalyticsListener(AnalyticsListener listener) {
    }
    public void removeAnalyticsListener(AnalyticsListener listener) {
    }
    public int getRendererCount() {
        return 0;
    }
    public int getRendererType(int index) {
        return 0;
    }
    public Renderer getRenderer(int index) {
        return null;
    }
    public Object getCurrentManifest() {
        return null;
    }

    public AudioComponent getAudioComponent() {
        return null;
    }
    public void addAudioOffloadListener(AudioOffloadListener listener) {
    }
    public void removeAudioOffloadListener(AudioOffloadListener listener) {
    }


    public DeviceComponent getDeviceComponent() {
        return null;
    }
    public DeviceInfo getDeviceInfo() {
        return null;
    }

    public PlayerMessage createMessage(PlayerMessage.Target target) {
        return null;
    }

    public boolean isDeviceMuted() {
        return false;
    }

    public Format getVideoFormat() {
        return null;
    }
    public Format getAudioFormat() {
        return null;
    }

    public void experimentalSetOffloadSchedulingEnabled(boolean offloadSchedulingEnabled) {
    }
    public boolean experimentalIsSleepingForOffload() {
        return false;
    }

    public boolean isTunnelingEnabled() {
        return false;
    }
    /**
     * The surface size of the playing video is known only to simpleExoPlayer; the activity keeps
     * no surface of its own.
     */
    public com.google.android.exoplayer2.util.Size getSurfaceSize() {
        return null;
    }
    public void increaseDeviceVolume(int flags) {
    }
    public void decreaseDeviceVolume(int flags) {
    }
    public void setDeviceMuted(boolean muted, int flags) {
    }
    public void setDeviceVolume(int volume, int flags) {
    }
    public void replaceMediaItem(int index, MediaItem mediaItem) {
    }
    public void replaceMediaItems(int fromIndex, int toIndex, List<MediaItem> mediaItems) {
    }
    public void setPreferredAudioDevice(@Nullable android.media.AudioDeviceInfo audioDeviceInfo) {
    }
    /**
     * Video effects for the playing stream would have to be set on simpleExoPlayer, since nothing
     * here passes them on.
     */
    public void setVideoEffects(List<Effect> videoEffects) {
    }
}
