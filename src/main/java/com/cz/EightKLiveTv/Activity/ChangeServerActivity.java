/*
 * Lists the streaming playlists this device may open and turns a chosen one into the shared
 * category lists in Constant. onCreate runs init and setupUI. onResume then registers the device
 * id through addID, which on an "Active" status calls getUserList. PlaylistListCallback fills
 * userDataArrayList, and showData binds that list to a four-column grid. A click downloads the
 * playlist into the cache dir, and parseGeneralFile sorts it by category on a worker thread and
 * then finishes the activity. The `fragment` field tracks the one overlay in frameContainer, and
 * disableFocusOFUI and enableFocusOFUI switch focus between that overlay and the screen.
 */
package com.cz.EightKLiveTv.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cz.EightKLiveTv.API.APIClient;
import com.cz.EightKLiveTv.API.APIInterface;
import com.cz.EightKLiveTv.API.DataResponse;
import com.cz.EightKLiveTv.API.JsonResponse;
import com.cz.EightKLiveTv.API.UserJsonResponse;
import com.cz.EightKLiveTv.Adapter.AdapterPlayList;
import com.cz.EightKLiveTv.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.EightKLiveTv.Dailog.LoadingFragment;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Live;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Movies;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Series;
import com.cz.EightKLiveTv.Model.M3U.M3UItem;
import com.cz.EightKLiveTv.Model.M3U.M3UParser;
import com.cz.EightKLiveTv.Model.M3U.M3UPlaylist;
import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.Model.MDLiveCategory;
import com.cz.EightKLiveTv.Model.MDMovies;
import com.cz.EightKLiveTv.Model.MDSeries;
import com.cz.EightKLiveTv.Model.MDUserData;
import com.cz.EightKLiveTv.Model.response.AllowPlaylistDetail;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.Model.response.ReSellerPlaylistDetail;
import com.cz.EightKLiveTv.Model.response.UserAddedPlay;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.Utils;
import com.cz.EightKLiveTv.databinding.ActivityChangeServerBinding;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.internal.ComponentHolder;
import com.downloader.request.DownloadRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onClickNo and onClickYes from DialogClickInteface both only take down the current overlay and
 * give focus back to the grid.
 */
public class ChangeServerActivity extends AppCompatActivity implements DialogClickInteface {
    /**
     * Set to this in onCreate before init runs; toasts and prefs use it.
     */
    Context context;
    ActivityChangeServerBinding binding;
    /**
     * Replaced wholesale by PlaylistListCallback and handed to the adapter in showData; the grid's
     * focus search reads its size as the item count.
     */
    ArrayList<MDUserData> userDataArrayList;
    /**
     * Set only by setupUI, when the cached user details have a non-empty userid and password; it
     * decides which response lists PlaylistListCallback reads.
     */
    private boolean isLoggedIn = false;
    AdapterPlayList adapterPlayList;
    private boolean isSearchApplied = false;
    /**
     * Holds the Settings.Secure ANDROID_ID value, which is sent as the device identifier to addID
     * and userList and shown on screen.
     */
    String macAddress;
    /**
     * Last body from addID. PlaylistListCallback reads is_allowed from it, and showData reads
     * status and remaining_days to pick a dialog.
     */
    JsonResponse respUser;
    /**
     * Built in init from the base URL stored under STR_DynamicBaseUrl, so it must exist before
     * onResume calls addID.
     */
    APIInterface apiInterface;

    /**
     * The overlay now added to frameContainer, or null when none is shown; every dismiss path
     * checks it before removing.
     */
    private Fragment fragment;

    /**
     * Read in onResume; when true, device registration and the playlist fetch are both skipped, so
     * the grid stays empty.
     */
    private boolean isSellerLogin = false;
    /**
     * Stays empty unless setupUI finds a homepage icon; passed to the adapter.
     */
    private String app_logo = "";
    /**
     * Background image URL from setupUI, used only as the fallback for the CURRENT_THEME pref in
     * onCreate.
     */
    private String defaultURL = null;

    private CustomBaseUrlResponse customBaseUrlResponse;

    /**
     * While an overlay is up, back closes it and returns focus to the grid instead of leaving the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragment = null;
            // Focus is re-enabled before requestFocus because a non-focusable RecyclerView that
            // blocks its descendants cannot take focus.
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();

        } else {
            finish();
        }
    }

    @Override
    public void onClickNo() {
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();
        }
    }

    @Override
    public void onClickYes(String message) {
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();
        }

    }

    /**
     * Called from download pause and error callbacks and from the UI runnable at the end of
     * parsing. It removes the tracked overlay and restores focus.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragment = null;
            enableFocusOFUI();
            binding.rvPlayList.requestFocus();


        }
    }


    /**
     * Shows the loading overlay and downloads url into the cache dir as fileName. On completion
     * the file goes to filterGeneralFile with the playlist id, and pause or error removes the
     * overlay. A completed download leaves the overlay up until parsing ends.
     */
    private void getGeneralPlaylist(String url, String fileName, final Integer id) {
        showLoadingDialog();
        String dirPath = getCacheDir().getPath();

        DownloadRequest downloadRequest;
        downloadRequest = new DownloadRequest();
        downloadRequest.url = url;
        downloadRequest.fileName = fileName;

        downloadRequest.dirPath = dirPath;

        // read timeout, lazily defaulted to 20 seconds
        ComponentHolder componentHolder = ComponentHolder.instance;
        // ComponentHolder.instance is process-wide, so a default written here also applies to any
        // later request that reads it.
        if (componentHolder.readTimeout == 0) {
            synchronized (ComponentHolder.class) {
                if (componentHolder.readTimeout == 0) {
                    componentHolder.readTimeout = 20000;
                }
            }
        }
        downloadRequest.readTimeout = componentHolder.readTimeout;
        // The connect timeout comes from the library's own config rather than being set here.
        downloadRequest.connectTimeout = DownloadRequest.getConnectTimeoutFromConfig();

        downloadRequest.userAgent = null;
        downloadRequest.onStartOrResumeListener = new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {

            }


        };


        downloadRequest.onPauseListener = new OnPauseListener() {
            @Override
            public void onPause() {
                dismissDialogs();
            }


        };
        new Object() {
            public void onCancel() {


                dismissDialogs();


            }
        };
        downloadRequest.onProgressListener = new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
            }


        };
        downloadRequest.start(new OnDownloadListener() {

            @Override
            public void onDownloadComplete() {
                // The path is rebuilt from the cache dir and fileName, matching the dirPath and
                // fileName set on the request; if no file is there, parsing is skipped.
                File file = new File(getCacheDir().getPath() + "/" + fileName);
                if (file.exists()) {
                    filterGeneralFile(file, id);
                }
            }

            @Override
            public void onError(Error error) {
                dismissDialogs();

            }


        });

    }

    /**
     * Builds the warning text from the day count, for example 3 gives "Your Account will expire in
     * 3 days.". commitAllowingStateLoss lets this run from network callbacks even after the state
     * is saved.
     */
    public void showAccountExpiryDateDialog(int reqDays) {
        disableFocusOFUI();
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Status", "Your Account will expire in " + reqDays + " days.");

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(binding.frameContainer.getId(), fragment, "showAccountExpiryDateDialog");
        transaction.commitAllowingStateLoss();

    }

    /**
     * Support contact details come from prefs, with built-in defaults when missing.
     */
    public void showAccountExpiryDialog() {
        phone = SharedPrefs.getString(ChangeServerActivity.this, Constant.STR_DynamicBaseUrl_Phone, "+1 555 0100");
        String website = SharedPrefs.getString(ChangeServerActivity.this, Constant.STR_DynamicBaseUrl_Website, "https://support.example/v2/");
        disableFocusOFUI();
        // Flags that the expiry dialog was shown, so getUserList's onFailure skips its toast once
        // and clears the flag.
        isExpireCall = true;
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Expired / In-Active", "Please Contact with Support Team at \n" + website + " or  What's APP " + phone);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(binding.frameContainer.getId(), fragment, "showAccountExpireDialog");
        transaction.commitAllowingStateLoss();
    }

    private String phone;
    private boolean isExpireCall;

    /**
     * Each call replaces the `fragment` reference with a new LoadingFragment and blocks focus on
     * the rest of the screen.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();

        fragment = LoadingFragment.newInstance("", "");

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Span count of the grid; the focus arithmetic in showData also uses it to find first-column
     * and last-column cells.
     */
    private static final int COLMUN_COUNT = 4;

    /**
     * Parsing runs on a new thread so the UI thread is not blocked. deleteOnExit only schedules
     * deletion for when the JVM exits, so the worker can still read the file.
     */
    private void filterGeneralFile(File file, Integer playlistId) {
        Thread thread = new Thread(() -> parseGeneralFile(file, playlistId));
        thread.start();
        file.deleteOnExit();
    }


    /**
     * Runs off the UI thread. It groups the playlist items by category, builds one combined entry
     * per category in the live, movie or series list in Constant, and finishes the activity. Any
     * exception is logged and the parse stops there. The UI runnable at the end runs in every
     * case.
     */
    private void parseGeneralFile(File file, Integer playlistId) {
        try {
            M3UParser parser = new M3UParser();
            Log.d("TAG", "filterGeneralFile: Started");
            M3UPlaylist m3UPlaylist = parser.parseFile(new FileInputStream(file));
            Log.d("TAG", "filterGeneralFile: parsed");
            // A null or empty playlist skips all building; the activity stays open and only the
            // overlay is removed.
            if (m3UPlaylist != null && m3UPlaylist.getPlaylistItems() != null) {
                if (m3UPlaylist.getPlaylistItems().size() != 0) {
                    // The shared Constant lists are replaced before any category is built, so they
                    // are filled in place as categories finish.
                    Constant.live_listCatChannel = new ArrayList();
                    Constant.movies_listCatChannel = new ArrayList();
                    Constant.series_listCatChannel = new ArrayList();

                    Constant.live_listCatChannel.clear();
                    Constant.movies_listCatChannel.clear();
                    Constant.series_listCatChannel.clear();

                    ArrayList<MDLIveTv> all_liveTvSeries = new ArrayList();
                    ArrayList<MDLiveCategory> categories = new ArrayList();
                    ArrayList<String> categoryListChanel = new ArrayList();

                    // First pass: distinct categories in first-seen order. Each category takes the
                    // stream type of its first item, so items (News, live) then (News, movie) give
                    // one category News of type live.
                    for (M3UItem playlistItem : m3UPlaylist.getPlaylistItems()) {
                        if (!categoryListChanel.contains(playlistItem.getCategory())) {
                            categories.add(new MDLiveCategory(playlistItem.getCategory(), playlistItem.getStreamType()));
                            categoryListChanel.add(playlistItem.getCategory());
                        }
                    }
                    Log.d("TAG", "filterGeneralFile: cat list " + categories.size());
                    // These counters carry across categories and are never reset, so each stream
                    // type numbers its items 0, 1, 2... through the whole playlist.
                    int liveStreamId = 0;
                    int movieStreamId = 0;
                    int wsStreamId = 0;
                    // Second pass: every item is scanned again for each category, so the work
                    // grows with categories times items.
                    for (MDLiveCategory category : categories) {
                        MDLiveCategory mdLiveCategory = new MDLiveCategory();
                        mdLiveCategory.setCategory_name(category.getCategory_name());

                        ArrayList<MDLIveTv> liveTvModels = new ArrayList();
                        ArrayList<MDMovies> movies = new ArrayList();
                        ArrayList<MDSeries> series_list = new ArrayList();

                        for (M3UItem playlistItem : m3UPlaylist.getPlaylistItems()) {
                            if (playlistItem.getCategory().equals(category.category_name)) {
                                // The id is built by joining digits as text, not by adding:
                                // playlistId 3 with counter 12 gives "312", so 312. A large enough
                                // join overflows int and throws NumberFormatException, which the
                                // outer catch takes, ending the whole parse with nothing
                                // published.
                                int streamID = Integer.parseInt("" + playlistId + liveStreamId);
                                all_liveTvSeries.add(new MDLIveTv(playlistItem.getItemName(), playlistItem.getStreamType(), playlistItem.getItemIcon(), playlistItem.getItemUrl(), streamID));
                                // The live test uses the item's own type, while the movie and
                                // series tests use the category's type. A "live" item in a movie
                                // category goes to liveTvModels, which that category never
                                // publishes.
                                if (playlistItem.getStreamType().equals("live")) {
                                    liveTvModels.add(new MDLIveTv(playlistItem.getItemName(), playlistItem.getStreamType(), playlistItem.getItemIcon(), playlistItem.getItemUrl(), streamID));
                                    liveStreamId++;

                                } else if (category.getStream_type().equals("movie")) {
                                    // Same digit join with the movie counter: playlistId 5 and
                                    // movie counter 0 give 50.
                                    int movieStreamID = Integer.parseInt("" + playlistId + movieStreamId);
                                    movies.add(new MDMovies(playlistItem.getItemName(), playlistItem.getStreamType(), playlistItem.getItemIcon(), playlistItem.getItemUrl(), movieStreamID));
                                    movieStreamId++;

                                } else if (category.getStream_type().equals("series")) {
                                    int seriesStreamID = Integer.parseInt("" + playlistId + wsStreamId);
                                    series_list.add(new MDSeries(playlistItem.getItemName(), playlistItem.getStreamType(), playlistItem.getItemIcon(), playlistItem.getItemUrl(), seriesStreamID, playlistItem.getSeasonName(), playlistItem.getSeriesEpisodeCount(), playlistItem.getSeriesEpisodesList()));
                                    wsStreamId++;

                                }
                            }
                        }

                        // Each category adds exactly one entry, to the list matching its own
                        // stream type; a category of any other type is built and then dropped.
                        if (category.getStream_type().equals("live")) {
                            Constant.live_listCatChannel.add(new CombineModel_Live(mdLiveCategory, liveTvModels));
                        } else if (category.getStream_type().equals("movie")) {
                            MDFilmCategory filmCategory = new MDFilmCategory(mdLiveCategory.getCategory_name(), category.getStream_type());
                            Constant.movies_listCatChannel.add(new CombineModel_Movies(filmCategory, movies));

                        } else if (category.getStream_type().equals("series")) {
                            MDFilmCategory filmCategory = new MDFilmCategory(mdLiveCategory.getCategory_name(), category.getStream_type());
                            Constant.series_listCatChannel.add(new CombineModel_Series(filmCategory, series_list));

                        }
                    }
                    Log.d("TAG", "filterGeneralFile: " + categories.size() + " channel" + all_liveTvSeries.size());
                    Log.d("TAG", "filterGeneralFile: live_listCatChannel:" + Constant.live_listCatChannel.size() + " movies_listCatChannel:" + Constant.movies_listCatChannel.size() + " series_listCatChannel:" + Constant.series_listCatChannel.size());
                    // Finishing here closes the screen once the lists are published; the runnable
                    // below still runs afterward.
                    finish();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "filterGeneralFile: " + e.getMessage());
        }

        // Runs after success, an empty playlist or an exception alike. adapterPlayList is set by
        // showData, which has already run, because a grid click started this download.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialogs();
                adapterPlayList.notifyDataSetChanged();


            }
        });
    }


    /**
     * Reads the JSON cached under STR_DynamicBaseUrl_RESPONSE with Gson. If that yields null,
     * isLoggedIn stays false and the logo and background keep their defaults.
     */
    private void setupUI() {
        String SharedPrefsResJson = null;
        SharedPrefsResJson = SharedPrefs.getString(context, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();

        customBaseUrlResponse = gson.fromJson(SharedPrefsResJson, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null) {
            if (!TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getUserid()) && !TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getPassword())) {
                isLoggedIn = true;
            }

            // Only the first homepage icon is used. Both URLs join the icon base with "/" and a
            // file name, so base "b" and logo "l.png" give "b/l.png".
            if (customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
                HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);

                if (homepageIcon != null) {
                    app_logo = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
                    defaultURL = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();

                }

            }
        }
    }


    /**
     * Registers the device id, tagged android and the app name. With status "Active", the returned
     * device_key is saved and shown and the playlist fetch starts. An unsuccessful HTTP response
     * or a network failure shows a toast and nothing more.
     */
    public void addID(String deviceId) {
        Call<JsonResponse> call = apiInterface.addID(deviceId, "android", "EightKLiveTvAndroidTv");

        call.enqueue(new Callback<JsonResponse>() {

            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                Log.e("responese", "" + response);
                respUser = response.body();
                if (response.raw().isSuccessful()) {
                    if (respUser.status.equalsIgnoreCase("Active")) {
                        Log.e("responese", "" + response.body());

                        SharedPrefs.save(context, "device_key", respUser.data.device_key);
                        binding.txtDeviceKey.setText(respUser.data.device_key);


                        getUserList(isLoggedIn);
                    } else {


                        // In this branch the status is never "Active", so the expiry dialog always
                        // shows, and the date dialog follows when remaining_days is 7 or fewer.
                        if (!respUser.status.equalsIgnoreCase("Active")) {
                            showAccountExpiryDialog();
                        }
                        if (respUser.remaining_days <= 7) {
                            try {
                                showAccountExpiryDateDialog(respUser.remaining_days);
                            } catch (Exception e) {
                                Log.e("dialogError", "------" + e);
                            }

                        }
                    }
                } else {
                    Toast.makeText(context, "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable throwable) {
                call.cancel();

                Toast.makeText(context, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + throwable.getMessage());
            }


        });
    }

    /**
     * Makes frameContainer the only focusable area, so remote D-pad focus stays inside the
     * overlay. FOCUS_BLOCK_DESCENDANTS keeps the grid cells from taking focus, and enableFocusOFUI
     * reverses every one of these settings.
     */
    public void disableFocusOFUI() {
        binding.edtSearch.setFocusable(false);
        binding.cvOpenPlayList.setFocusable(false);
        binding.txtMacAddress.setFocusable(false);
        binding.rvPlayList.setFocusable(false);
        binding.rvPlayList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        binding.imgBack.setFocusable(false);
        binding.frameContainer.setFocusable(true);

        binding.frameContainer.setFocusableInTouchMode(true);
    }

    public void enableFocusOFUI() {
        binding.edtSearch.setFocusable(true);
        binding.cvOpenPlayList.setFocusable(true);
        binding.txtMacAddress.setFocusable(true);
        binding.rvPlayList.setFocusable(true);
        binding.rvPlayList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        binding.imgBack.setFocusable(true);
        binding.frameContainer.setFocusable(false);
        binding.frameContainer.setFocusableInTouchMode(false);
    }

    /**
     * Hides the navigation bar in sticky immersive mode, so a swipe shows it only briefly.
     */
    public void fullScreenCAll() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    /**
     * Fetches the playlists for this device. An "Expired" or "Disabled" status shows the expiry
     * dialog and stops. Otherwise the same call and response go straight to a new
     * PlaylistListCallback's onResponse, with no second request.
     */
    public void getUserList(boolean isLoginUsingUsernamePassword) {
        Call<UserJsonResponse> call = apiInterface.userList(macAddress, "EightKLiveTvAndroidTv");
        call.enqueue(new Callback<UserJsonResponse>() {
            @Override
            public void onResponse(Call<UserJsonResponse> call, final Response<UserJsonResponse> response) {
                if (response.raw().isSuccessful()) {
                    if (response.body().status.equalsIgnoreCase("Expired") || response.body().status.equalsIgnoreCase("Disabled")) {
                        showAccountExpiryDialog();
                        return;
                    }
                    assert response.body().user_list != null;
                    new PlaylistListCallback(ChangeServerActivity.this, isLoginUsingUsernamePassword).onResponse(call, response);


                } else {
                    // In username and password mode, an unsuccessful response fails without any
                    // toast.
                    if (!isLoginUsingUsernamePassword) {
                        Toast.makeText(context, "" + response.body(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserJsonResponse> call, Throwable throwable) {
                // A failure right after the expiry dialog is silent once, then the flag resets.
                if (isExpireCall) {
                    isExpireCall = false;
                } else {
                    Toast.makeText(context, "Unable to get List", Toast.LENGTH_SHORT).show();
                }
                if (throwable != null)
                    Log.e("error", "" + throwable.getMessage());

            }
        });
    }

    /**
     * Must run after the binding is inflated, because it writes to views. It builds apiInterface
     * before onResume needs it.
     */
    public void init() {
        userDataArrayList = new ArrayList<>();
        apiInterface = APIClient.dynamicClient(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl)).create(APIInterface.class);
        macAddress = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("macAddress", "" + macAddress);
        binding.txtMacAddress.setText(macAddress);

        binding.imgBack.setOnClickListener(v -> {
            finish();
        });
        // Tapping the id copies it to the clipboard under the label device_id.
        binding.txtMacAddress.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("device_id", macAddress);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "Copied to Clip board", Toast.LENGTH_SHORT).show();
        });

        binding.cvOpenPlayList.setOnClickListener(v -> {
            // Opens the support web page through an ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example")));
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter is null until showData runs, so typing before the list loads filters
                // nothing.
                if (adapterPlayList != null) {
                    adapterPlayList.getFilter().filter(editable);
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which sets listeners and text on its views.
        binding = ActivityChangeServerBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        context = this;
        setContentView(view);

        init();

        // setupUI runs first so defaultURL is ready as the fallback. Glide shows pic_3 while
        // loading and also when the URL is null or fails.
        setupUI();
        String URL = SharedPrefs.getString(ChangeServerActivity.this, "CURRENT_THEME", defaultURL);
        RequestBuilder request = Glide.with(ChangeServerActivity.this).load(URL)
                .placeholder(R.drawable.pic_3).error(R.drawable.pic_3);
        request.into(binding.imgBg);
    }


    /**
     * Runs on every return to this screen, so registration and the playlist fetch repeat each time
     * while online.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Utils.checkConnection(context)) {
            isSellerLogin = SharedPrefs.getBoolean(ChangeServerActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
            if (!isSellerLogin) {
                binding.txtDeviceKey.setText(macAddress);
                addID(macAddress);
            }
        } else {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by PlaylistListCallback once the list is built; each call makes a new adapter and
     * layout manager. After binding, it shows the expiry dialog or the days-left dialog from
     * respUser, or else moves focus to the grid.
     */
    public void showData() {
        SharedPrefs.getInt(context, "playListPosition", 0);
        adapterPlayList = new AdapterPlayList(context, userDataArrayList, app_logo, new AdapterPlayList.OnClickListener() {
            @Override
            public void onClick(String url, String name, Integer id) {
                String fileName;

                // Only an exact ".m3u" ending keeps that extension; any other URL, one with a
                // query string included, is saved as ".m3u8".
                if (url.endsWith(".m3u"))
                    fileName = name + ".m3u"; // With dot ext name
                else
                    fileName = name + ".m3u8"; // with dot ext name

                // The playlist id becomes the leading digits of every stream id built from this
                // playlist.
                getGeneralPlaylist(url, fileName, id);
            }
        });

        // Overrides left and right focus search to scroll the grid by fixed steps and keep focus
        // from leaving it at row ends.
        GridLayoutManager manager = new GridLayoutManager(context, COLMUN_COUNT) {
            private int lastKnownPosition;
            int rowCount = 0;
            // rowPresent persists across calls and counts left and right row crossings only; up
            // and down moves never change it.
            int rowPresent = 0;
            boolean isFIrst = false;

            @Override
            public View onInterceptFocusSearch(View focused, int direction) {
                int currFocused = getPosition(focused);
                int itemCount = userDataArrayList.size();
                // lastKnownPosition is set to currFocused here, so the equality tests below hold
                // on every call.
                lastKnownPosition = currFocused;
                // Integer division, so 10 items give rowCount 2; the check just below always
                // passes.
                rowCount = (itemCount / COLMUN_COUNT);
                if (rowCount >= 0) {

                    // scroll the list by a fixed offset when focus moves across a row boundary
                    int scrollOffset = 0;
                    if (direction == View.FOCUS_LEFT) {
                        // Left from a first-column cell (0, 4, 8, …) counts as moving up a row and
                        // scrolls up 150 px.
                        if ((currFocused) % COLMUN_COUNT == 0) {
                            rowPresent--;
                            scrollOffset = -150;
                        } else if (((currFocused - 1) >= 0) && ((currFocused - 1) < rowCount)) {
                            scrollOffset = -150;
                        }
                    } else if (direction == View.FOCUS_RIGHT) {
                        // Right from a last-column cell (3, 7, 11…) counts as a row down and
                        // scrolls 150 px down.
                        if ((((currFocused) + 1) % COLMUN_COUNT == 0)) {
                            rowPresent++;
                            scrollOffset = 150;
                        } else {
                            scrollOffset = 0;
                        }
                    }
                    // Clamps rowPresent to the range 0 to rowCount.
                    if (rowPresent < 0) {
                        rowPresent = 0;
                    } else if (rowPresent > rowCount) {
                        rowPresent = rowCount;
                    }
                    if (scrollOffset != 0) {
                        // A pending scroll is applied only when rowPresent is 0 or odd. With
                        // rowPresent 1 it scrolls, and with rowPresent 2 it does not.
                        if (((rowPresent + 1) % 2) == 0) {
                            binding.rvPlayList.smoothScrollBy(0, scrollOffset);
                        } else {
                            if ((rowPresent + 1) == 1) {
                                binding.rvPlayList.smoothScrollBy(0, scrollOffset);
                            }
                        }
                    }

                    Log.d("TAG", "onInterceptFocusSearch: " + currFocused + " count:" + itemCount + " rowCount:" + rowCount + " rowPresent" + rowPresent);

                }
                // Right on the final item returns that same item, so focus stays put instead of
                // leaving the grid.
                if ((currFocused == (itemCount - 1))
                        && (direction == View.FOCUS_RIGHT)) {
                    return findViewByPosition(currFocused);
                } else if (direction == View.FOCUS_RIGHT && (currFocused != itemCount - 1) && lastKnownPosition == currFocused) {
                    View view = findViewByPosition(currFocused + 1);
                    if (view == null) {
                        binding.rvPlayList.scrollToPosition(currFocused);

                        view = findViewByPosition(currFocused);

                    }
                    return view;
                } else if (direction == View.FOCUS_LEFT && (currFocused != itemCount - 1) && lastKnownPosition == currFocused) {
                    View view = findViewByPosition(currFocused - 1);
                    if (view == null) {
                        binding.rvPlayList.scrollToPosition(currFocused);

                        view = findViewByPosition(currFocused);

                    }

                    return view;
                }
                // Up, down and every other direction use the default grid focus search.
                return super.onInterceptFocusSearch(focused, direction);
            }


        }

        ;

        binding.rvPlayList.setLayoutManager(manager);

        binding.rvPlayList.setAdapter(adapterPlayList);
        adapterPlayList.notifyDataSetChanged();
        if (respUser != null && !respUser.status.equalsIgnoreCase("Active")) {
            showAccountExpiryDialog();

        } else if (respUser != null && (respUser.remaining_days <= 7)) {
            try {
                showAccountExpiryDateDialog(respUser.remaining_days);

            } catch (Exception e) {
                Log.e("dialogError", "------" + e);
            }
        } else {
            binding.rvPlayList.requestFocus();
        }
    }

    /**
     * Static nested callback that holds the activity explicitly; getUserList calls its onResponse
     * directly. isLoggedIn selects which parts of the response fill the list.
     */
    static class PlaylistListCallback implements Callback<UserJsonResponse> {
        final ChangeServerActivity activity;
        final boolean isLoggedIn;
        public PlaylistListCallback(ChangeServerActivity activity, boolean isLoggedIn) {
            this.activity = activity;
            this.isLoggedIn = isLoggedIn;
        }

        /**
         * True when the playlist's macId is "admin", ignoring case.
         */
        public static boolean isAdminPlaylist( MDUserData userData) {
            return userData.macId.equalsIgnoreCase("admin");
        }

        @Override
        public void onFailure(Call<UserJsonResponse> call, Throwable throwable) {
            call.cancel();
            Toast.makeText(this.activity.context, "No response from server", Toast.LENGTH_SHORT).show();
            Log.e("error", "" + throwable.getMessage());
        }

        /**
         * Rebuilds userDataArrayList from the response body, shows the grid, hides the
         * instructions and calls showData. An unsuccessful response only shows a toast.
         */
        @Override
        public void onResponse(Call<UserJsonResponse> call, Response<UserJsonResponse> response) {
            UserJsonResponse userJsonResponse = response.body();
            if (response.raw().isSuccessful()) {
                this.activity.userDataArrayList = new ArrayList();
                this.activity.binding.rvPlayList.setVisibility(View.VISIBLE);
                this.activity.binding.lyInstructions.setVisibility(View.GONE);
                MDUserData userData;
                if (!this.isLoggedIn) {
                    if (userJsonResponse != null && userJsonResponse.getAdminAllowUrl() != null && userJsonResponse.getAdminAllowUrl().size() != 0) {
                        ArrayList adminUrls = userJsonResponse.getAdminAllowUrl();
                        this.activity.userDataArrayList.addAll(adminUrls);
                    }

                    // This filter runs before the device's own playlists are added, so it can
                    // remove only admin entries. Collection.removeIf needs API 24, so below that
                    // nothing is filtered.
                    if (this.activity.respUser.is_allowed != 1 && Build.VERSION.SDK_INT >= 24) {
                        this.activity.userDataArrayList.removeIf(new UserDataPredicate());
                    }

                    if (userJsonResponse != null && userJsonResponse.getData() != null && userJsonResponse.getData().size() != 0) {
                        ArrayList dataList = new ArrayList();
                        Iterator<DataResponse> iterator = userJsonResponse.getData().iterator();

                        while(iterator.hasNext()) {
                            DataResponse dataResponse = iterator.next();
                            // Device playlists keep their macId and timestamps; the logged-in
                            // sources below fill those fields with empty strings.
                            userData = new MDUserData(dataResponse.getId(), dataResponse.getPlaylistName(), dataResponse.getPlaylistUrl(), dataResponse.getMacId(), dataResponse.getCreatedAt(), dataResponse.getUpdatedAt(), dataResponse.getPlaylist_type());
                            dataList.add(userData);
                        }

                        this.activity.userDataArrayList.addAll(dataList);
                    }
                } else {
                    ArrayList playlists;
                    // Each logged-in source needs a non-null getData() as well as its own
                    // non-empty list. Entries are added in order: allowed, then user-added, then
                    // reseller playlists.
                    if (userJsonResponse != null && userJsonResponse.getData() != null && userJsonResponse.getAllowPlaylistDetails() != null && userJsonResponse.getAllowPlaylistDetails().size() != 0) {
                        playlists = new ArrayList();
                        Iterator<AllowPlaylistDetail> iterator = userJsonResponse.getAllowPlaylistDetails().iterator();

                        while(iterator.hasNext()) {
                            AllowPlaylistDetail allowDetail = iterator.next();
                            userData = new MDUserData(allowDetail.getId(), allowDetail.getPlaylistName(), allowDetail.getPlaylistUrl(), "", "", "", allowDetail.getPlaylist_type());
                            playlists.add(userData);
                        }

                        this.activity.userDataArrayList.addAll(playlists);
                    }

                    if (userJsonResponse != null && userJsonResponse.getData() != null && userJsonResponse.getUserAddedPlaylist() != null && userJsonResponse.getUserAddedPlaylist().size() != 0) {
                        playlists = new ArrayList();
                        Iterator<UserAddedPlay> iterator = userJsonResponse.getUserAddedPlaylist().iterator();

                        while(iterator.hasNext()) {
                            UserAddedPlay userAddedPlay = iterator.next();
                            userData = new MDUserData(userAddedPlay.getId(), userAddedPlay.getPlaylistName(), userAddedPlay.getPlaylistUrl(), "", "", "", userAddedPlay.getPlaylist_type());
                            playlists.add(userData);
                        }

                        this.activity.userDataArrayList.addAll(playlists);
                    }

                    if (userJsonResponse != null && userJsonResponse.getData() != null && userJsonResponse.getResaller_added_playlist() != null && userJsonResponse.getResaller_added_playlist().size() != 0) {
                        playlists = new ArrayList();
                        Iterator<ReSellerPlaylistDetail> iterator = userJsonResponse.getResaller_added_playlist().iterator();

                        while(iterator.hasNext()) {
                            ReSellerPlaylistDetail resellerDetail = iterator.next();
                            userData = new MDUserData(resellerDetail.getId(), resellerDetail.getPlaylistName(), resellerDetail.getPlaylistUrl(), "", "", "", resellerDetail.getPlaylist_type());
                            playlists.add(userData);
                        }

                        this.activity.userDataArrayList.addAll(playlists);
                    }
                }

                // showData runs even when every source was empty, which binds an empty grid.
                this.activity.showData();
            } else {
                Toast.makeText(this.activity.context, "Failed", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
