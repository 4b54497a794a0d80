/*
 * Shows a TV-style screen of live channels, made of a category list, a channel list, a small
 * preview player and a channel info panel with EPG text. When the saved playerListType is
 * "general", the data comes from Constant.live_listCatChannel, already grouped by category.
 * Otherwise it comes from server requests, and their Volley callbacks fill
 * Constant.liveCategoryArrayList and Constant.liveArrayList. Clicking a category loads its
 * channels into a new AdapterLiveTv; clicking a channel builds a stream url, plays it and checks
 * the Room favourites table. The single fragment field holds whichever overlay (loading or search)
 * is up. disableFocusOFUI takes focus from the main controls while it shows, and dismissDialogs or
 * the dialog callbacks give focus back.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.DefaultRetryPolicy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Adapter.AdapterLiveTv;
import com.cz.EightKLiveTv.Adapter.AdapterLiveTvCategory;
import com.cz.EightKLiveTv.Dailog.LoadingFragment;
import com.cz.EightKLiveTv.Dailog.SearchDialogsFragment;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Live;
import com.cz.EightKLiveTv.Model.MDEpg;
import com.cz.EightKLiveTv.Model.MDEpgArr;
import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.Model.MDLiveCategory;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.RoomDatabse.RoomDB;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.TinyDB;
import com.cz.EightKLiveTv.databinding.ActivityLiveTvListBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

/**
 * DialogClickInteface supplies onClickYes and onClickNo. Both close the current overlay fragment,
 * and onClickYes can also apply a search filter to the channel adapter.
 */
public class LiveTvListActivity extends AppCompatActivity implements DialogClickInteface {
    private int currentApiVersion;

    ActivityLiveTvListBinding binding;
    Context context;
    TinyDB tinydb;
    RoomDB database;
    /**
     * Category names the user hid, read from the TinyDB key "liveList" in init. The general path
     * matches them exactly; the server path matches them ignoring case. In the general path the
     * entry "All" also hides the All button.
     */
    ArrayList<String> liveHideList;

    /**
     * Preview player, built in init with a track selector capped at 256x144 and the lowest
     * bitrate.
     */
    ExoPlayer simpleExoPlayer;
    /**
     * Favourites read from the database for the current playListId. It is read again before each
     * favourite check, so it is never trusted across clicks.
     */
    List<MDLIveTv> liveTvList;
    AdapterLiveTv adapterLiveTv;
    AdapterLiveTvCategory adapterLiveTvCategory;

    /**
     * Holds the favourites list after the favourites tab is opened, and is handed to showLiveList
     * as the shown list.
     */
    ArrayList<MDLIveTv> mdlIveTvArrayList;
    /**
     * Set by showSearchDialog. onClickYes filters the channel adapter only while this is true, and
     * category clicks, the All button and adding a favourite clear it.
     */
    boolean isFilterApplied = false;
    /**
     * Stream url now playing. A channel click compares it with the freshly built url to tell a
     * repeat click on the playing channel from a new one.
     */
    String url = "";
    /**
     * True while the player fills the screen with the lists hidden. Back and DPAD center then
     * leave full screen instead of doing their usual action.
     */
    boolean isFullScreen = false;
    /**
     * Adapter position of the channel last started, or -1 before any. The favourite button reads
     * Constant.liveArrayList at this index.
     */
    int selectedPosition = -1;
    boolean isFavourite = false;
    private String app_logo = "";
    private String app_bg = "";

    /**
     * The overlay currently added to frameContainer, or null. While it is non-null, back closes it
     * before doing anything else.
     */
    private Fragment fragment;

    /**
     * True when playerListType is "general". Data then comes from Constant.live_listCatChannel,
     * and channel clicks make no EPG request.
     */
    private boolean isGeneralTypeCall = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveTvListBinding.inflate(getLayoutInflater());
        context = this;
        setContentView(binding.getRoot());
        try {
            setupUI();
            init();
            // A saved CURRENT_THEME image, or else defaultURL from setupUI, is loaded into imgBg
            // after setupUI's load. Glide replaces the earlier request on the same ImageView, so
            // this one decides the background, with bg shown on failure.
            String imageforbackground = SharedPrefs.getString(this,"CURRENT_THEME",defaultURL);
            Glide.with(this)
                    .load(imageforbackground)
                    .placeholder(R.drawable.bg)
                    .error(R.drawable.bg)
                    .into(binding.imgBg);
        } catch (Exception e) {
            Log.d("TAG", "onCreate: " + e.getMessage());
        }
    }

    /**
     * Reads the saved dynamic base url response. When it has at least one homepage icon, the first
     * icon's bgImg and logo are joined to getBaseUrlForIconsAndImgs with a slash. Example: base
     * "X" and bgImg "b.png" give "X/b.png" for the background, app_bg and defaultURL.
     */
    private void setupUI() {
        // HOME PAGE BG
        String customBase = SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_RESPONSE);
        // Gson returns null for a null or empty saved string, so the checks below then skip all
        // loading and the defaults stay.
        CustomBaseUrlResponse response = new Gson().fromJson(customBase, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());

        if (response != null && response.getUserdetails() != null && response.getUserdetails().getHomepageIcons() != null && response.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon logoData = response.getUserdetails().getHomepageIcons().get(0);
            if (logoData != null) {
                Glide.with(this)
                        .load(response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + logoData.getBgImg())
                        .placeholder(R.drawable.bg)
                        .error(R.drawable.bg)
                        .into(binding.imgBg);
                // app_logo is passed to every AdapterLiveTv built in showLiveList, so it has to be
                // set before the first list is shown. onCreate calls setupUI before init.
                app_logo = response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + logoData.getLogo();
                app_bg = response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + logoData.getBgImg();
                defaultURL = response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + logoData.getBgImg();
            }
        }
    }

    /**
     * Fallback background for the theme lookup in onCreate. It stays null unless setupUI found a
     * homepage icon.
     */
    private String defaultURL = null;
    /**
     * When true, every request url and stream url is built from the "url" pref and the
     * STR_DynamicBaseUrl user id and password instead of the stored base credentials.
     */
    private boolean isSellerLogin = false;

    /**
     * Sets up the database, lists, player and listeners. It then fills the screen in one of three
     * ways: from live_listCatChannel in the general case, from the server when the cached lists
     * are empty, or from cached categories plus a fresh channel request.
     */
    public void init() {

        // runOnUiThread runs the task at once when called on the UI thread, so txtAll takes focus
        // here, before any list is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.txtAll.requestFocus();
            }
        });
        

        database = RoomDB.getInstance(this);
        mdlIveTvArrayList = new ArrayList<>();
        liveTvList = new ArrayList<>();
        tinydb = new TinyDB(context);
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        liveHideList = tinydb.getListString("liveList");

        // The preview is small, so the selector is limited to 256x144 with the lowest bitrate
        // forced, which makes the player pick the cheapest track.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        DefaultTrackSelector.Parameters.Builder builder = trackSelector.buildUponParameters();
        builder.setMaxVideoSize(256, 144);
        builder.setForceLowestBitrate(true);
        DefaultTrackSelector.Parameters parameters = builder.build();
        trackSelector.setParameters(parameters);

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context);
        playerBuilder.setTrackSelector(trackSelector);
        simpleExoPlayer = playerBuilder.build();


        // Defaults to "xc" when unset. Only the exact value "general" selects the local data path.
        String playerListType = SharedPrefs.getString(context, "playerListType", "xc");
        if (!TextUtils.isEmpty(playerListType) && playerListType.equals("general")) {

            isGeneralTypeCall = true;

            // With no grouped data, the general path shows nothing and leaves both lists empty.
            if (Constant.live_listCatChannel == null || Constant.live_listCatChannel.size() == 0) {

            } else {

                // Both shared lists are rebuilt from scratch so hidden categories drop out. Each
                // kept category adds its channels in order: categories A with 2 channels and B
                // with 3 give 5 channels, with A's first.
                Constant.liveCategoryArrayList = new ArrayList<>();
                Constant.liveArrayList = new ArrayList<>();

                for (CombineModel_Live combine : Constant.live_listCatChannel) {
                    // Skips a category when its non-empty name appears in liveHideList, compared
                    // exactly and case-sensitively.
                    if (liveHideList != null && liveHideList.size() != 0 && combine != null && combine.getMdLiveCategory() != null && !TextUtils.isEmpty(combine.getMdLiveCategory().getCategory_name()) && liveHideList.contains(combine.getMdLiveCategory().getCategory_name())) {
                        continue;
                    }

                    Constant.liveCategoryArrayList.add(combine.getMdLiveCategory());
                    Constant.liveArrayList.addAll(combine.getMdlIveTv());
                }

                if (liveHideList.contains("All")) {
                    binding.txtAll.setVisibility(View.GONE);
                }

                showDataLiveCategory(Constant.liveCategoryArrayList);
                // focusList false leaves focus on txtAll instead of the channel list.
                showLiveList(Constant.liveArrayList, false);
            }
        } else {
            // Refetches everything when either shared list is empty. Otherwise the cached
            // categories are reused and only the channels are requested again.
            if (Constant.liveCategoryArrayList.size() == 0 || Constant.liveCategoryArrayList == null || Constant.liveArrayList.size() == 0 || Constant.liveArrayList == null) {
                showLoadingDialog();
                getLiveCategory();
            } else {
                showLoadingDialog();
                // mdLiveCategories is the same list object as Constant.liveCategoryArrayList, so
                // the removals below also change the shared cache, and a later visit finds the
                // hidden categories already gone.
                ArrayList<MDLiveCategory> mdLiveCategories = Constant.liveCategoryArrayList;
                // Removes each category whose name matches a hidden name, ignoring case.
                for (String liveHide : liveHideList) {
                    for (int i = 0; i < Constant.liveCategoryArrayList.size(); i++) {
                        if (liveHide.equalsIgnoreCase(Constant.liveCategoryArrayList.get(i).category_name)) mdLiveCategories.remove(i);
                    }
                }

                showDataLiveCategory(mdLiveCategories);
                // Drops the cached channels. The request below refills Constant.liveArrayList in
                // handleLiveResponse.
                Constant.liveArrayList = new ArrayList<>();
                // This loads the channels of the first category that remains. If every category is
                // hidden, no channels are loaded and the loading overlay is dismissed.
                if (mdLiveCategories.size() != 0) {
                    getLive(mdLiveCategories.get(0).getCategory_id(), false);
                } else {
                    dismissDialogs();
                }

            }
        }


        // Stops playback and finishes, like the last step of onBackPressed but without its
        // full-screen or overlay checks.
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setPlayWhenReady(false);
                    simpleExoPlayer.stop();
                    binding.exoplayerView.hideController();
                }
                finish();
            }
        });

        // Shows the favourites saved for the current playListId and makes them the shared channel
        // list. The favourite button and selectedPosition then index this list.
        binding.lyFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mdlIveTvArrayList = (ArrayList<MDLIveTv>) database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));
                Constant.liveArrayList = mdlIveTvArrayList;

                showLiveList(mdlIveTvArrayList, true);
            }
        });

        // Toggles full screen. Entering hides the category, list and info panes and shows the
        // basic info strip for 5000 ms. Leaving restores the panes and returns focus to the
        // selected channel row.
        binding.lyPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFullScreen) {
                    binding.lyLiveCategory.setVisibility(View.GONE);
                    binding.lyLiveList.setVisibility(View.GONE);
                    binding.lyChannelInfo.setVisibility(View.GONE);
                    binding.lyChannelInfoBasic.setVisibility(View.VISIBLE);
                    // The Handler is created on the UI thread, so the strip is hidden there about
                    // 5 seconds later. It runs even if full screen has already been left, where
                    // the strip is already gone.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.lyChannelInfoBasic.setVisibility(View.GONE);
                        }
                    }, 5000);
                    isFullScreen = true;
                } else {
                    binding.lyLiveCategory.setVisibility(View.VISIBLE);
                    binding.lyLiveList.setVisibility(View.VISIBLE);
                    binding.lyChannelInfo.setVisibility(View.VISIBLE);
                    binding.lyChannelInfoBasic.setVisibility(View.GONE);
                    binding.exoplayerView.hideController();
                    isFullScreen = false;
                    // The list is scrolled first so the row can be bound before its view holder is
                    // looked up. The position is also passed to adapterLiveTv.requiredFOcus.
                    binding.rvLiveTVList.getLayoutManager().scrollToPosition(selectedPosition);
                    RecyclerView.ViewHolder viewHolder = binding.rvLiveTVList.findViewHolderForAdapterPosition(selectedPosition);
                    if (viewHolder != null) {
                        viewHolder.itemView.requestFocus();
                    }
                    adapterLiveTv.requiredFOcus(selectedPosition);
                }
            }
        });

        // Shows every channel. The general path joins the channels of all categories from
        // live_listCatChannel, hidden ones included; the server path requests channels with
        // category id "0".
        binding.txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isGeneralTypeCall) {

                    // In the general path the join runs synchronously, so the loading overlay is
                    // added and removed within the same click.
                    showLoadingDialog();

                    if (Constant.live_listCatChannel != null) {
                        ArrayList<MDLIveTv> mdLiveTvArrayList = new ArrayList<>();
                        for (CombineModel_Live combine : Constant.live_listCatChannel) {
                            mdLiveTvArrayList.addAll(combine.getMdlIveTv());
                        }

                        Constant.liveArrayList = mdLiveTvArrayList;
                        showLiveList(mdLiveTvArrayList, true);
                    }
                    dismissDialogs();

                } else {
                    if (isFilterApplied) {
                        isFilterApplied = false;
                    }

                    showLoadingDialog();
                    getLive("0", true);
                }
                isFilterApplied = false;
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchDialog();
            }
        });

        // Toggles the selected channel in the favourites table. Membership is decided by stream_id
        // against a fresh DAO read, and the star drawable and the pressed and selected states are
        // set to match the new state.
        binding.btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPosition != -1) {
                    liveTvList = database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));

                    isFavourite = false;
                    for (MDLIveTv mdliveTv : liveTvList) {
                        // Reads the shared list at selectedPosition. This relies on
                        // Constant.liveArrayList still being the list that position came from.
                        if (Constant.liveArrayList.get(selectedPosition).stream_id == mdliveTv.stream_id) {
                            isFavourite = true;
                            break;
                        }
                    }

                    if (isFavourite) {
                        binding.btnFavourite.setBackgroundResource(R.drawable.ic_star_nor);
                        binding.btnFavourite.setPressed(false);
                        binding.btnFavourite.setSelected(false);
                        database.mainDao().deleteLive(Constant.liveArrayList.get(selectedPosition).stream_id);
                        isFavourite = false;
                    } else {
                        binding.btnFavourite.setBackgroundResource(R.drawable.ic_star_selected);
                        binding.btnFavourite.setPressed(true);
                        binding.btnFavourite.setSelected(true);
                        // The channel is stamped with the current playListId before the insert, so
                        // a later getLive for that playlist returns it.
                        Constant.liveArrayList.get(selectedPosition).setPlayListId(SharedPrefs.getInt(context, "playListId"));
                        database.mainDao().insertLive(Constant.liveArrayList.get(selectedPosition));
                        isFilterApplied = false;
                        isFavourite = true;
                    }
                } else {
                    Toast.makeText(context, "Please select a channel", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Logging only; returning false leaves hover handling to the view.
        binding.btnFavourite.setOnHoverListener(new View.OnHoverListener() {
            @Override
            public boolean onHover(View v, MotionEvent event) {
                Log.d("TAG1", "onHover: " + v.isHovered() + " press: " + binding.btnFavourite.isPressed() + " isActive: " + binding.btnFavourite.isActivated());
                return false;
            }
        });

        binding.btnFavourite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG1", "onFocusChange: " + hasFocus + " press: " + binding.btnFavourite.isPressed() + " isActive: " + binding.btnFavourite.isActivated());
            }
        });

    }

    /**
     * Requests the category list with GET from the "url" pref plus Constant.liveStreamsCategories.
     * With seller login, a player_api.php path with the encoded user id and password goes before
     * that suffix. The response goes to handleLiveCategoryResponse, which chains a channel
     * request.
     */
    public void getLiveCategory() {
        try {
            String url = SharedPrefs.getString(context, "url") + Constant.liveStreamsCategories;
            if (isSellerLogin) {
                url = SharedPrefs.getString(context, "url")
                        + "/player_api.php?username=" + Uri.encode(SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID))
                        + "&password=" + Uri.encode(SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD))
                        + Constant.liveStreamsCategories;
            }
            Log.e("data", SharedPrefs.getString(context, "url") + Constant.liveStreamsCategories);
            StringRequest request = new StringRequest(Request.Method.GET, url, response -> handleLiveCategoryResponse(response), error -> handleLiveCategoryError(error));
            // A new RequestQueue is made for each call, and Volley starts it on creation.
            RequestQueue rQueue = Volley.newRequestQueue(context);
            // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            rQueue.add(request);
        } catch (Exception e) {
            Log.e("crash", "----" + e);
        }
    }

    /**
     * Requests the channels of one category id with POST and passes the result, with focusList, to
     * handleLiveResponse. Example: id "12" appends liveStreamsCategoryId followed by "12" to the
     * base url.
     */
    public void getLive(String id, boolean focusList) {
        try {
            String url = SharedPrefs.getString(context, "url") + Constant.liveStreams + Constant.liveStreamsCategoryId + id;

            if (isSellerLogin) {
                url = SharedPrefs.getString(context, "url")
                        + "/player_api.php?username=" + Uri.encode(SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID))
                        + "&password=" + Uri.encode(SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD))
                        + Constant.liveStreams + Constant.liveStreamsCategoryId + id;
            }

            StringRequest request = new StringRequest(Request.Method.POST, url, response -> handleLiveResponse(focusList, response), error -> handleLiveError(error));
            RequestQueue rQueue = Volley.newRequestQueue(context);
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            rQueue.add(request);
        } catch (Exception e) {
            Log.e("crash", "----" + e);
        }
    }

    /**
     * Requests the short EPG for one stream id. handleEpgResponse appends each listing to txtEpg,
     * which the channel click clears before calling this.
     */
    public void getEpg(String id) {

        try {
            String url = SharedPrefs.getString(context, "url") + Constant.get_short_epg + Constant.stream_id + id;

            if (isSellerLogin) {
                url = SharedPrefs.getString(context, "url")
                        + "/player_api.php?username=" + Uri.encode(SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID))
                        + "&password=" + Uri.encode(SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD))
                        + Constant.get_short_epg + Constant.stream_id + id;
            }

            StringRequest request = new StringRequest(Request.Method.POST, url, response -> handleEpgResponse(response), error -> handleEpgError(error));
            RequestQueue rQueue = Volley.newRequestQueue(context);
            request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            rQueue.add(request);
        } catch (Exception e) {
            Log.e("crash", "----" + e);
        }

    }

    /**
     * Stops the current stream, then loads url as the only media item, resetting the position.
     * setPlayWhenReady(true) before prepare makes playback begin as soon as the stream is ready.
     */
    public void playLive() {
        Log.d("TAG", "playLive");
        simpleExoPlayer.setPlayWhenReady(false);
        simpleExoPlayer.stop();
        binding.exoplayerView.hideController();

        // A media item for the current url; a null url yields one with no local configuration.
        MediaItem mediaItem = MediaItem.fromUri(url);

        simpleExoPlayer.setMediaItems(Collections.singletonList(mediaItem), true);
        simpleExoPlayer.setPlayWhenReady(true);
        simpleExoPlayer.prepare();
        binding.exoplayerView.setPlayer(simpleExoPlayer);
        binding.exoplayerView.hideController();
    }

    /**
     * Back unwinds in this order: full screen is left through the same toggle as a player click,
     * then an open overlay is closed, and only then is playback stopped and the activity finished.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            binding.lyPlayer.performClick();
            return;
        }

        if (fragment != null) {
            dismissDialogs();
            return;
        }

        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            simpleExoPlayer.stop();
            binding.exoplayerView.hideController();
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Removes the current overlay and gives focus back to the main controls. When no overlay is up
     * it does nothing, so the extra calls from response and error handlers are no-ops.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
        }
    }


    /**
     * Adds a LoadingFragment over frameContainer and takes focus from the main controls. The new
     * reference goes into fragment, so dismissDialogs removes this overlay.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the search overlay and sets isFilterApplied, which onClickYes needs before it applies
     * the typed text as a filter.
     */
    public void showSearchDialog() {
        disableFocusOFUI();
        fragment = SearchDialogsFragment.newInstance("showSearchDialog", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showSearchDialog");
        fragmentTransaction.commitAllowingStateLoss();
        isFilterApplied = true;
    }

    /**
     * Makes the six main controls unfocusable so D-pad input cannot reach them behind an overlay.
     * enableFocusOFUI reverses exactly this set.
     */
    public void disableFocusOFUI() {
        binding.txtAll.setFocusable(false);
        binding.lyFavourite.setFocusable(false);
        binding.btnSearch.setFocusable(false);
        binding.rvLiveCategory.setFocusable(false);
        binding.rvLiveTVList.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    /**
     * In full screen, DPAD center on key down leaves full screen through the lyPlayer toggle and
     * consumes the event. Every other key is logged on key down and passed on.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i("TAG1", "dispatchKeyEvent: " + event.getKeyCode());
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER && isFullScreen) {
                binding.lyPlayer.performClick();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Focus then goes to txtAll, so a caller that wants focus elsewhere must request it after this
     * call.
     */
    public void enableFocusOFUI() {
        binding.txtAll.setFocusable(true);
        binding.lyFavourite.setFocusable(true);
        binding.btnSearch.setFocusable(true);
        binding.rvLiveCategory.setFocusable(true);
        binding.rvLiveTVList.setFocusable(true);
        binding.imgBack.setFocusable(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.txtAll.requestFocus();
            }
        });
    }

    /**
     * Closes the overlay. If a search is pending and the text is non-empty, it filters the current
     * channel adapter by that text. Otherwise it calls finishAffinity, which finishes this
     * activity and those below it in the task.
     */
    @Override
    public void onClickYes(String filterText) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
            if (isFilterApplied && !TextUtils.isEmpty(filterText)) {
                adapterLiveTv.getFilter().filter(filterText);
            } else {
                finishAffinity();
            }
            isFilterApplied = false;
        }
    }

    /**
     * Closes the overlay and clears the pending search without changing the shown list.
     */
    @Override
    public void onClickNo() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
            isFilterApplied = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i("TAG1", "onKeyDown: " + event.getKeyCode());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pausing only clears play-when-ready, so the stream keeps its media item, and onResume sets
     * it again.
     */
    @Override
    public void onPause() {
        simpleExoPlayer.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Also runs on first start, before any channel is chosen; with no media item set, nothing
        // plays yet.
        simpleExoPlayer.setPlayWhenReady(true);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The back paths only stop the player; it is released once the screen is gone.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Binds the given categories to a new adapter, which also receives liveHideList, and wires
     * category clicks. The general path shows local data; the server path requests that category's
     * channels.
     */
    public void showDataLiveCategory(ArrayList<MDLiveCategory> categoryArrayList) {
        adapterLiveTvCategory = new AdapterLiveTvCategory(context, categoryArrayList,liveHideList);
        binding.rvLiveCategory.setAdapter(adapterLiveTvCategory);
        binding.rvLiveCategory.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        adapterLiveTvCategory.setOnClickListener(new AdapterLiveTvCategory.OnClickListener() {
            @Override
            public void onClick(int pos, MDLiveCategory mdLiveCategory) {
                if (isGeneralTypeCall) {

                    // pos counts only the categories shown, so it is turned into the clicked category's
                    // index in live_listCatChannel. If it is out of range a toast is shown and no list is loaded.
                    for (int i = 0; Constant.live_listCatChannel != null && i < Constant.live_listCatChannel.size(); i++) {
                        // Matches by reference, not by name. With categories A, B and C where B is
                        // hidden, a click on C arrives as pos 1 and leaves the loop as 2.
                        if (Constant.live_listCatChannel.get(i).getMdLiveCategory() == mdLiveCategory) pos = i;
                    }
                    if (Constant.live_listCatChannel != null && Constant.live_listCatChannel.size() != 0 && Constant.live_listCatChannel.size() > pos) {
                        binding.lyLiveList.setVisibility(View.VISIBLE);
                        List<MDLIveTv> mdlIveTvList = Constant.live_listCatChannel.get(pos).getMdlIveTv();
                        isFilterApplied = false;
                        // The favourite button indexes Constant.liveArrayList, so it becomes the list
                        // shown: a copy, since a search filters the shown list in place.
                        Constant.liveArrayList = new ArrayList<>(mdlIveTvList);
                        showLiveList(Constant.liveArrayList, true);
                    } else {
                        Toast.makeText(context, "No Data Found !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Server path: the list pane is shown now and filled when the response to
                    // getLive arrives.
                    binding.lyLiveList.setVisibility(View.VISIBLE);
                    getLive(mdLiveCategory.category_id, true);
                    isFilterApplied = false;
                }
                // Any category click leaves the full-screen flag off.
                isFullScreen = false;
            }
        });

    }

    /**
     * Builds a fresh AdapterLiveTv for the given list, with app_logo. Its click handler either
     * enters full screen on a repeat click of the playing channel, or starts the clicked channel
     * and refreshes the info panel, favourite star and EPG.
     */
    public void showLiveList(ArrayList<MDLIveTv> mdlIveTvArrayList, boolean focusList) {
        try {
            adapterLiveTv = new AdapterLiveTv(context, mdlIveTvArrayList, app_logo);
            adapterLiveTv.setOnClickListener(new AdapterLiveTv.OnClickListener() {
                @Override
                public void onDpadRightClick() {
                    // D-pad right from the list moves focus to the search button.
                    binding.btnSearch.requestFocus();
                }

                @Override
                public void onClick(int pos, MDLIveTv mdlIveTv) {
                    String url1 = "";
                    // A non-empty direct_source is used as the stream url. Otherwise the url is
                    // built from the base, username and password prefs: "B", "u", "p" and
                    // stream_id 7 give "B/live//u/p/7.ts".
                    if (mdlIveTv.direct_source != null && !mdlIveTv.direct_source.equalsIgnoreCase("")) {
                        url1 = mdlIveTv.direct_source;
                    } else {
                        String basePath = SharedPrefs.getString(context, "base")
                                + "/live//"
                                + SharedPrefs.getString(context, "username")
                                + "/"
                                + SharedPrefs.getString(context, "password")
                                + "/";
                        url1 = basePath + mdlIveTv.stream_id + ".ts";
                    }
                    // Seller login replaces even a direct_source, using the "url" pref and the
                    // STR_DynamicBaseUrl credentials: "U", "id", "pw" and stream_id 7 give
                    // "U/live/id/pw/7.ts".
                    if (isSellerLogin) {
                        String basePath = SharedPrefs.getString(context, "url")
                                + "/live/"
                                + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_USER_ID)
                                + "/"
                                + SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_PASSOWRD)
                                + "/";
                        url1 = basePath + mdlIveTv.stream_id + ".ts";
                    }
                    // A repeat click needs the same position, a playing player and an unchanged
                    // url; a paused or different channel is started again. selectedPosition is
                    // checked first, so getPlayer is only read after a channel has played and the
                    // player was attached.
                    if (selectedPosition == pos && binding.exoplayerView.getPlayer().isPlaying() && url.equals(url1)) {
                        binding.lyLiveCategory.setVisibility(View.GONE);
                        binding.lyLiveList.setVisibility(View.GONE);
                        binding.lyChannelInfo.setVisibility(View.GONE);
                        binding.lyChannelInfoBasic.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.lyChannelInfoBasic.setVisibility(View.GONE);
                            }
                        }, 5000);
                        isFullScreen = true;
                        return;
                    } else {
                        // url is set before playLive because playLive reads the field.
                        url = url1;
                        playLive();
                        binding.txtChannelName.setText(mdlIveTv.name + "");
                        binding.txtChannelNameBasic.setText(mdlIveTv.name + "");
                        binding.txtEpgBasic.setText(mdlIveTv.epg_channel_id + "");
                        binding.txtStreamType.setText(mdlIveTv.stream_type + "");
                        // A missing or empty stream_icon shows the placeholder without calling the
                        // image loader.
                        if (TextUtils.isEmpty(mdlIveTv.stream_icon)) {
                            binding.imgChannelIcon.setImageResource(R.drawable.ic_placeholder);
                        } else {
                            Glide.with(context)
                                    .load("" + mdlIveTv.stream_icon)
                                    .placeholder(R.drawable.ic_placeholder)
                                    .error(R.drawable.ic_placeholder)
                                    .into(binding.imgChannelIcon);
                        }
                        // Set only after playback starts, so it names the row now playing.
                        selectedPosition = pos;

                        // The star is rebuilt from a fresh favourites read: it is reset to normal,
                        // then marked selected if a favourite has the same stream_id.
                        liveTvList = database.mainDao().getLive(SharedPrefs.getInt(context, "playListId"));

                        binding.btnFavourite.setBackgroundResource(R.drawable.ic_star_nor);
                        binding.btnFavourite.setPressed(false);
                        binding.btnFavourite.setSelected(false);

                        for (MDLIveTv mdliveTv : liveTvList) {
                            if (mdlIveTv.stream_id == mdliveTv.stream_id) {
                                binding.btnFavourite.setBackgroundResource(R.drawable.ic_star_selected);
                                binding.btnFavourite.setPressed(true);
                                binding.btnFavourite.setSelected(true);
                                break;
                            }
                        }

                        // Cleared because handleEpgResponse appends. The general path requests no
                        // EPG, so the text stays empty there.
                        binding.txtEpg.setText("");
                        if (!isGeneralTypeCall) {
                            getEpg("" + mdlIveTv.stream_id);
                        }
                    }

                    // Scrolling has to come first, because a view holder only exists for a bound
                    // row. Without it findViewHolderForAdapterPosition returns null for off-screen positions and focus is not
                    // moved.
                    binding.rvLiveTVList.getLayoutManager().scrollToPosition(selectedPosition);
                    RecyclerView.ViewHolder viewHolder = binding.rvLiveTVList.findViewHolderForAdapterPosition(selectedPosition);
                    if (viewHolder != null) {
                        viewHolder.itemView.requestFocus();
                    }
                }
            });
            binding.rvLiveTVList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            binding.rvLiveTVList.setAdapter(adapterLiveTv);
            // focusList picks the focus target: true focuses the channel list, false focuses the All
            // button.
            if (focusList) {
                binding.rvLiveTVList.requestFocus();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.txtAll.requestFocus();
                    }
                });
            }
        } catch (Exception exception) {
            Log.d("TAG", "showLiveList: " + exception.getMessage());
        }

    }

    /**
     * Hides the status and navigation bars in sticky immersive mode. It reapplies the same flags
     * whenever the system clears the fullscreen flag, for example after a swipe brings the bars
     * back.
     */
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        getWindow().getDecorView().setSystemUiVisibility(flags);

        final View decorView = getWindow().getDecorView();
        decorView
                .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(flags);
                        }

                    }
                });

    }

    /**
     * Each Volley error handler logs the error, shows the same toast and closes any open overlay.
     * The "" prefix turns a null message into the text "null".
     */
    void handleLiveCategoryError(VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    /**
     * An EPG failure also closes whatever overlay is open, even one not opened for the EPG
     * request.
     */
    void handleEpgError(VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    void handleLiveError(VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    /**
     * Parses the body as a JSON array of MDLiveCategory into the shared cache, removes hidden
     * categories, shows the rest and requests the first remaining category's channels with focus
     * on txtAll. Any exception is logged, shown as a toast, and the overlay is closed.
     */
    void handleLiveCategoryResponse(String msg) {
        try {
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
            } else {
                Gson gson = new Gson();
                Type type = new TypeToken<List<MDLiveCategory>>() {
                }.getType();
                JsonReader reader = new JsonReader(new StringReader(msg));
                // Lenient mode lets Gson accept loosely formatted JSON, such as unquoted names or
                // single-quoted strings.
                reader.setLenient(true);

                // Gson builds an ArrayList for a List type, and the assignment to the ArrayList
                // field relies on that.
                Constant.liveCategoryArrayList = gson.fromJson(reader, type);
                ArrayList<MDLiveCategory> mdLiveCategories = Constant.liveCategoryArrayList;

                for (String liveHide : liveHideList) {
                    for (int i = 0; i < Constant.liveCategoryArrayList.size(); i++) {
                        if (liveHide.equalsIgnoreCase(Constant.liveCategoryArrayList.get(i).category_name)) mdLiveCategories.remove(i);
                    }
                }

                showDataLiveCategory(mdLiveCategories);
                Log.e("CategorySize", Constant.liveCategoryArrayList.size() + "");
                // The loading overlay stays up; handleLiveResponse dismisses it once the channels
                // arrive.
                getLive(mdLiveCategories.get(0).category_id, false);
            }
        } catch (Exception exception) {
            Log.d("TAG", "getSeriesCategory: " + exception.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }


    }

    /**
     * Replaces the shared channel list with the parsed response and shows it. The clear() first
     * empties the previous list object, which also empties any other reference to that same
     * object, such as the favourites list after the favourites tab.
     */
    void handleLiveResponse(boolean focusList, String msg) {
        try {
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
            } else {
                Gson gson = new Gson();
                Type type = new TypeToken<List<MDLIveTv>>() {
                }.getType();

                Constant.liveArrayList.clear();
                JsonReader reader = new JsonReader(new StringReader(msg));
                reader.setLenient(true);
                Constant.liveArrayList = gson.fromJson(reader, type);
                Log.e("liveTV", Constant.liveArrayList.size() + "");
                // The dialog is dismissed before the list is shown. enableFocusOFUI first moves
                // focus to txtAll, and then showLiveList with focusList true can move it on to the
                // list.
                dismissDialogs();
                showLiveList(Constant.liveArrayList, focusList);
            }
        } catch (Exception e) {
            Log.d("TAG", "getLive: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }
    }

    /**
     * Parses an MDEpgArr and appends one line per listing to txtEpg: the start and end times as
     * h:mm, then the title decoded from Base64 as UTF-8. A listing from 14:05:00 to 15:30:00 shows
     * "2:05 - 3:30 " followed by the title and a blank line.
     */
    void handleEpgResponse(String msg) {
        try {
            if (TextUtils.isEmpty(msg)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
            } else {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:MM");
                Gson gson = new Gson();
                MDEpgArr epg = gson.fromJson(msg, MDEpgArr.class);
                if (epg != null) {
                    for (MDEpg epgChild : epg.epg_listings) {
                        // Each listing is parsed in its own try, so a bad title or date is logged
                        // and skipped while the remaining listings still appear.
                        try {
                            byte[] valueDecoded = Base64.decode(epgChild.title, Base64.DEFAULT);
                            @SuppressLint("SimpleDateFormat") DateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // start and end must match yyyy-MM-dd HH:mm:ss. The h:mm output drops
                            // the date and the AM/PM marker, so 14:05 and 02:05 both show as 2:05.
                            Date dateTime1 = simple.parse(epgChild.start);
                            Date dateTime2 = simple.parse(epgChild.end);
                            DateFormat simpleDateFormat1 = new SimpleDateFormat("h:mm");
                            String startDate = simpleDateFormat1.format(dateTime1);
                            String endDate = simpleDateFormat1.format(dateTime2);
                            String txtContent = new String(valueDecoded, "UTF-8");
                            // Appended rather than set, since the channel click already cleared
                            // the text; each listing adds its line plus a blank line.
                            binding.txtEpg.append(startDate + " - " + endDate + " " + txtContent + "\n\n");
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                                Log.e("epgError", "" + e);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }
    }
}
