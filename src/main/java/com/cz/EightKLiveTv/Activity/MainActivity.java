/*
 * Runs the home screen of a TV app: five D-pad buttons open live TV, films, series, playlist
 * choice and settings, and overlays such as loading, exit and expiry alerts are added into a frame
 * container above them. onCreate calls init, setupUI and setThemeBg to wire the buttons, read a
 * stored config JSON and set icons, text colours and the background. Each resume with a stored
 * playlist URL, until Constant.isDateShowing is set and unless it is a seller login, posts the
 * device's ANDROID_ID through Retrofit. That answer can flag an expired account, and if the
 * playlist changed it triggers a playlist load. An "xc" playlist is fetched as JSON with Volley
 * into Constant.mdPlaylistInfo, while a "general" one is downloaded with PRDownloader and parsed
 * on a worker thread into the Constant live, movies and series category lists. The single fragment
 * field tracks the current overlay, and each show or remove pairs with disableFocusOFUI or
 * enableFocusOFUI so the buttons behind an overlay can't take focus.
 */
package com.cz.EightKLiveTv.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.EightKLiveTv.API.APIClient;
import com.cz.EightKLiveTv.API.APIInterface;
import com.cz.EightKLiveTv.API.JsonResponse;
import com.cz.EightKLiveTv.Dailog.ExitDialogsFragment;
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
import com.cz.EightKLiveTv.Model.MDPlaylistInfo;
import com.cz.EightKLiveTv.Model.MDSeries;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.LocaleHelper;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.Utils;
import com.cz.EightKLiveTv.databinding.ActivityMainBinding;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;

public class MainActivity extends AppCompatActivity implements DialogClickInteface {
    /**
     * Raw body of the last playlist info response, stored by onPlaylistInfoResponse before it is
     * parsed.
     */
    String responseString;
    /**
     * Written only by hideSystemBars, from Build.VERSION.SDK_INT.
     */
    int currentApiVersion;
    ActivityMainBinding binding;
    APIInterface apiInterface;
    /**
     * The one overlay the activity knows about; each show method overwrites it without removing
     * the previous overlay, and each removal path sets it back to null, which is how onBackPressed
     * tells whether an overlay is open.
     */
    private Fragment fragment;
    /**
     * isPlayListChanged starts true so the first addID answer loads the playlist; a successful
     * load sets it false and onActivityResult(123) sets it again. isFinishCall is true only while
     * the exit dialog is current, so onClickYes closes the app only then.
     */
    private boolean isPlayListChanged = true, isFinishCall = false, isSellerLogin = false;
    /**
     * Holds Settings.Secure.ANDROID_ID, read in init and sent by addID; it is not read from any
     * network hardware.
     */
    private String macAddress;
    /**
     * Background image URL built by setupUI from the config; it stays null when the config has no
     * icon set, and setThemeBg uses it only when no theme is stored.
     */
    private String defaultURL;
    /**
     * Config parsed from the stored dynamic base URL response; null when that preference is absent
     * or empty, which the click handlers check before building their alert text.
     */
    private CustomBaseUrlResponse responseData = null;
    /**
     * Last home button the user clicked, set by each click handler, so enableFocusOFUI can return
     * focus there after an overlay closes.
     */
    private View lastFocusView = null;


    /**
     * Downloads a general playlist into the app cache dir under fileName, behind a loading
     * overlay. Pause, cancel, error or the end of parsing removes that overlay.
     */
    private void getGeneralPlaylist(String url, String fileName, Integer id) {
        showLoadingDialog();

        String directory=getCacheDir().getPath();

        DownloadRequest request = PRDownloader.download(url, directory, fileName)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                        // A paused or cancelled download never reaches onDownloadComplete, so the
                        // overlay has to be removed here or it would stay up.
                        dismissDialogs();
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        dismissDialogs();
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {

                    }
                });



        request.start(new OnDownloadListener() {

            @Override
            public void onDownloadComplete() {
                // Rebuilds the same path PRDownloader wrote to, which is the cache dir plus
                // fileName, and only parses if the file is really there.
                File file=new File(getCacheDir().getPath()+"/"+fileName);
                if(file.exists()){
                    // Hands off to a worker thread; the loading overlay stays until
                    // parseGeneralPlaylist finishes and dismisses it on the main thread.
                    filterGeneralFile(file,id);
                }
            }

            @Override
            public void onError(com.downloader.Error error) {
                dismissDialogs();
            }
        });


    }

    /**
     * Builds the download file name from the stored playlist name and URL. For example, name
     * "home" with a URL ending ".m3u" gives "home.m3u", and any other ending, including a query
     * string, gives "home.m3u8". The id defaults to 0 when none is stored.
     */
    private void get_General_PlayList() {
        String playListName = SharedPrefs.getString(MainActivity.this, "playerListTypeName", "");
        Integer id = SharedPrefs.getInt(MainActivity.this, "playListId",0);
        String url = SharedPrefs.getString(MainActivity.this, "url", "");
        getGeneralPlaylist(
                url,
                playListName + (url.endsWith(".m3u")?".m3u": ".m3u8"),
                id
        );

    }

    /**
     * Fetches XC playlist info by POSTing to the stored URL as it is; the JSON answer goes to
     * onPlaylistInfoResponse and a failure goes to onPlaylistInfoError. This path shows no loading
     * overlay of its own.
     */
    public void get_XC_PlaylistInfo() {
        String playlistUrl = SharedPrefs.getString(MainActivity.this, "url");
        playlistUrl = "" + playlistUrl;
        Log.e("playlistUrl", "" + playlistUrl);
        // Method references route Volley's success and error callbacks, both of which run on the
        // main thread, to the two handlers below.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                playlistUrl,
                this::onPlaylistInfoResponse,
                this::onPlaylistInfoError
        );
        // A new request queue is created on every call rather than shared across calls.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Sets a 5000 ms timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                1000 * 5,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);


    }


    /**
     * This removes whichever overlay "fragment" currently points to and gives focus back to the
     * buttons. It uses commitAllowingStateLoss(), as the overlays are added, since network and parse
     * callbacks can call it after the activity state is saved.
     */
    private void dismissDialogs() {
        // With no overlay open this does nothing, so callers such as addID can call it without
        // knowing whether a loading overlay is showing.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
            fragment = null;
            // Focus returns to the last clicked button, or to live TV if none was clicked.
            enableFocusOFUI();
        }
    }

    /**
     * Network failure or a non-2xx status lands here; the toast text is the same for every kind of
     * error.
     */
    void onPlaylistInfoError(VolleyError error) {
        Log.e("volleyError", "" + error.getMessage());
        Toast.makeText(MainActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    /**
     * Parses the XC answer into the shared Constant.mdPlaylistInfo, which the playlist button
     * later checks for server_info, and flags the playlist as expired when needed.
     */
    void onPlaylistInfoResponse(String response) {
        try {
            this.responseString = response;
            Gson gson = new Gson();
            Type type = new TypeToken<MDPlaylistInfo>() {}.getType();
            Constant.mdPlaylistInfo = gson.fromJson(responseString, type);
            // Once set, onResume stops calling addID on later resumes, so the account check runs
            // only until the playlist info has loaded once.
            Constant.isDateShowing=true;
            // Either auth equal to 0 or a status of "expired" in any case marks the playlist
            // expired. A null user_info or status throws, which the catch below handles.
            if (Constant.mdPlaylistInfo.user_info.auth==0) {
                Constant.isExpired = true;
                showPlayListExpiryDialog();
            } else if (Constant.mdPlaylistInfo.user_info.status.equalsIgnoreCase("Expired") || Constant.mdPlaylistInfo.user_info.status.equalsIgnoreCase("expired")) {
                Constant.isExpired = true;
                showPlayListExpiryDialog();

            }
            // Reached only when parsing and both checks did not throw, so a failed parse leaves
            // isPlayListChanged true and the next addID answer retries the load.
            isPlayListChanged = false;


        } catch (Exception e) {
            Log.d("TAG", "getPlaylistInfo: " + e.getMessage());
            // Bad JSON or missing fields end here; removing the current overlay gives focus back
            // to the buttons.
            dismissDialogs();
        }
    }

    /**
     * Shows the exit confirmation and sets isFinishCall, so onClickYes knows that "yes" means
     * closing the app.
     */
    public void showExitDialog() {
        disableFocusOFUI();
        fragment = ExitDialogsFragment.newInstance("", "");
        isFinishCall = true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frame_container, fragment, "exitDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showAccountExpireDialog() {
        try {
            // Phone and website come from the stored config, with built-in defaults used when the
            // config did not store them.
            String phoneNumber = SharedPrefs.getString(MainActivity.this, Constant.STR_DynamicBaseUrl_Phone, "+1 555 0100");
            String websiteUrl = SharedPrefs.getString(MainActivity.this, Constant.STR_DynamicBaseUrl_Website, "https://support.example/v2/");
            disableFocusOFUI();
            // The message joins the website and phone into one text, with a line break before
            // them.
            fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Expired / In-Active", "Please Contact with Support Team at \n" + websiteUrl + " or  What's APP " + phoneNumber);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showAccountExpireDialog");
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }


    }


    /**
     * Shown both from onPlaylistInfoResponse and from the buttons while Constant.isExpired is
     * true.
     */
    public void showPlayListExpiryDialog() {
        disableFocusOFUI();
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Playlist Expired", "Please select another playlist.");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the loading overlay and takes focus away from the buttons; dismissDialogs removes it.
     */
    public void showLoadingDialog() {

        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            // Plain commit() is used here because this path runs from a key event while the
            // activity is in front.
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
            // Clearing the flag keeps a later "yes" on some other overlay from finishing the app.
            isFinishCall = false;

        } else {
            // With nothing open, Back asks for confirmation instead of leaving at once.
            showExitDialog();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from inflating or setup is sent to Crashlytics instead of crashing. The
        // screen then keeps whatever was set up before the failure.
        try {
            binding = ActivityMainBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Log.e("deviceName","" + getDeviceName());


            // The order matters: init creates apiInterface and the click listeners, and setupUI
            // sets defaultURL before setThemeBg reads it as its fallback.
            init();
            setupUI();
            setThemeBg();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Joins maker and model unless the model already starts with the maker, which is a
     * case-sensitive check. For example, maker "Maker" with model "T1" gives "Maker T1", while
     * model "Maker T1" is returned as it is.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }
    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException.
     */
    private String getStringResourceByName(String aString) {
        String packageName = getPackageName();
        int resId = getResources()
                .getIdentifier(aString, "string", packageName);
        return getString(resId);
    }
    /**
     * A stored CURRENT_THEME URL wins; otherwise the config's background is used. If both are
     * null, Glide shows the tile drawable set as the error image.
     */
    private void setThemeBg() {
        String theme = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        Glide.with(this)
                .load(theme)
                .placeholder(R.drawable.ic_background_tile)
                .error(R.drawable.ic_background_tile)
                .into(binding.imgBg);
    }


    /**
     * Brands the home screen from the stored config JSON: it loads six icons, sets the label
     * colour and builds the background URL. Without a usable config the layout's own drawables
     * stay.
     */
    private void setupUI() {
        String customURL_Response = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        responseData = new Gson().fromJson(customURL_Response, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());

        // All four checks are needed before get(0), since any of the config levels may be missing
        // and an empty list would throw.
        if (responseData != null && responseData.getUserdetails() != null && responseData.getUserdetails().getHomepageIcons() != null && responseData.getUserdetails().getHomepageIcons().size() != 0) {
            // Only the first icon set in the list is used; any others are ignored.
            HomepageIcon homepageIcon = responseData.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                // Every image URL is built as base + "/" + file name, so base B and logo L give
                // "B/L". Each icon falls back to its bundled drawable while loading or on error.
                Glide.with(MainActivity.this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo())
                        .placeholder(R.drawable.ic_logo_eightk)
                        .error(R.drawable.ic_logo_eightk)
                        .into(binding.imgLogo);

                Glide.with(MainActivity.this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLivetvicon())
                        .placeholder(R.drawable.ic_live_tv)
                        .error(R.drawable.ic_live_tv)
                        .into(binding.imgLive);

                Glide.with(MainActivity.this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getMoviesicon())
                        .placeholder(R.drawable.ic_film)
                        .error(R.drawable.ic_film)
                        .into(binding.imgFlim);

                Glide.with(MainActivity.this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getSeriesicon())
                        .placeholder(R.drawable.ic_series)
                        .error(R.drawable.ic_series)
                        .into(binding.imgSeries);

                Glide.with(MainActivity.this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getPlaylisticon())
                        .placeholder(R.drawable.ic_playlist)
                        .error(R.drawable.ic_playlist)
                        .into(binding.imgPlaylist);

                Glide.with(MainActivity.this)
                        .load(responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getSettingsIcon())
                        .placeholder(R.drawable.ic_setting)
                        .error(R.drawable.ic_setting)
                        .into(binding.imgSettings);

                // "black" and "white" in any case map to hex values, and anything else goes to
                // Color.parseColor as it is. A value it can't parse, or a null, throws to
                // onCreate's catch, which then skips setThemeBg and the focus request.
                String textColor =homepageIcon.getTextColor();

                if (textColor.toLowerCase(Locale.ROOT).equals("black")){
                    textColor="#000000";
                }else if (homepageIcon.getTextColor().toLowerCase(Locale.ROOT).equals("white")){
                    textColor="#ffffff";
                }else {
                    textColor= homepageIcon.getTextColor();
                }

                int color = Color.parseColor(textColor);
                binding.tvLive.setTextColor(color);
                binding.tvFilms.setTextColor(color);
                binding.tvPlayList.setTextColor(color);
                binding.tvSeries.setTextColor(color);
                binding.tvSetting.setTextColor(color);
                //set bg
               defaultURL = responseData.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();

            }

            // The initial focus request happens only when the config has icons; otherwise focus is
            // left to the layout.
            binding.btnLiveTv.requestFocus();
        }

    }

    /**
     * Only the exact type "general" takes the download path; any other stored value, including a
     * missing one that defaults to "xc", is fetched as XC info.
     */
    private void checkForPlaylistType() {
        String type = SharedPrefs.getString(this, "playerListType", "xc");
        if (type.equals("general")) {
            get_General_PlayList();
        } else {
            get_XC_PlaylistInfo();

        }
    }

    /**
     * Parsing runs on a new thread so a large file doesn't block the UI.
     */
    private void filterGeneralFile(File file, Integer id) {
        new Thread(
                () -> parseGeneralPlaylist(file, id)
        ).start();

        // deleteOnExit only marks the file for deletion when the VM exits, so the background parse
        // can still read it now.
        file.deleteOnExit();
    }

    /**
     * Turns a downloaded M3U file into the shared Constant category lists, then always removes the
     * loading overlay on the main thread.
     */
    private void parseGeneralPlaylist(File file, Integer id) {
        try {
            M3UParser m3UParser = new M3UParser();
            Log.d("TAG", "filterGeneralFile: Started");
            M3UPlaylist m3Plist = m3UParser.parseFile(new FileInputStream(file));
            Log.d("TAG", "filterGeneralFile: parsed");
            // An empty or unreadable playlist leaves the previous Constant lists and
            // isPlayListChanged as they were.
            if (m3Plist != null && m3Plist.getPlaylistItems() != null && m3Plist.getPlaylistItems().size() != 0) {
                // New lists replace the old ones, so the previous playlist's categories are
                // dropped and not appended to.
                Constant.live_listCatChannel=new ArrayList<>();
                Constant.movies_listCatChannel=new ArrayList<>();
                Constant.series_listCatChannel = new ArrayList<>();

                Constant.live_listCatChannel.clear();
                Constant.movies_listCatChannel.clear();
                Constant.series_listCatChannel.clear();

                ArrayList<String> catNames = new ArrayList<>();
                ArrayList<MDLiveCategory> categories = new ArrayList<>();
                ArrayList<MDLIveTv> allChannel = new ArrayList<>();

                // First pass: collects unique category names in first-seen order. Each category's
                // stream type comes from the first item that has that category.
                for (M3UItem cat : m3Plist.getPlaylistItems()) {
                    if (!catNames.contains(cat.getCategory())) {
                        categories.add(new MDLiveCategory(cat.getCategory(), cat.getStreamType()));
                        catNames.add(cat.getCategory());
                    }
                }
                Log.d("TAG", "filterGeneralFile: cat list " + categories.size());

                // These counters are shared by all categories and never reset, so ids keep rising
                // across categories within one type.
                int liveId = 0, movieId = 0, seriesId = 0;
                // Second pass: each category scans the whole item list again, so the work grows as
                // categories times items.
                for (MDLiveCategory liveCategory : categories) {
                    MDLiveCategory liveCategory1 = new MDLiveCategory();
                    liveCategory1.setCategory_name(liveCategory.getCategory_name());

                    ArrayList<MDLIveTv> liveListList = new ArrayList<>();
                    ArrayList<MDMovies> movieListList = new ArrayList<>();
                    ArrayList<MDSeries> seriesListList = new ArrayList<>();

                    for (M3UItem item : m3Plist.getPlaylistItems()) {
                        if (item.getCategory().equals(liveCategory.category_name)) {

                            // The id is the decimal text of the playlist id followed by the
                            // counter. For example, id 12 and liveId 3 give "123", which becomes
                            // 123. Text too long for an int makes parseInt throw, and the catch
                            // below then logs it with the lists only partly filled.
                            int streamId = Integer.parseInt(id + ""  + (liveId ));
                            // allChannel gets every item in the category, always numbered from the
                            // live counter; here it only feeds the count in the log below.
                            allChannel.add(new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), streamId));
                            // An item typed "live" goes to the live list by its own type, while
                            // the movie and series branches go by the category's type.
                            if (item.getStreamType().equals("live")) {
                                liveListList.add(new MDLIveTv(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), streamId));
                                liveId++;
                            } else if (liveCategory.getStream_type().equals("movie")) {
                                streamId = Integer.parseInt(id + ""  + (movieId));
                                movieListList.add(new MDMovies(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), streamId));

                                movieId++;
                            } else if (liveCategory.getStream_type().equals("series")) {
                                streamId = Integer.parseInt(id + ""  + (seriesId));
                                seriesListList.add(new MDSeries(item.getItemName(), item.getStreamType(), item.getItemIcon(), item.getItemUrl(), streamId,item.getSeasonName(),item.getSeriesEpisodeCount(),item.getSeriesEpisodesList()));
                                seriesId++;
                            }
                        }
                    }

                    // The category's type picks which Constant list gets it; a category of any
                    // other type is not added anywhere.
                    if (liveCategory.getStream_type().equals("live")) {
                        CombineModel_Live combineModel_live = new CombineModel_Live(liveCategory1, liveListList);


                        Constant.live_listCatChannel.add(combineModel_live);
                    } else if (liveCategory.getStream_type().equals("movie")) {


                        // Films and series both wrap their category as an MDFilmCategory built
                        // from its name and type.
                        MDFilmCategory category = new MDFilmCategory(liveCategory1.getCategory_name(), liveCategory.getStream_type());
                        CombineModel_Movies combineModel_movies = new CombineModel_Movies(category, movieListList);
                        Constant.movies_listCatChannel.add(combineModel_movies);

                    } else if (liveCategory.getStream_type().equals("series")) {
                        MDFilmCategory category = new MDFilmCategory(liveCategory1.getCategory_name(), liveCategory.getStream_type());
                        CombineModel_Series combineModel_series = new CombineModel_Series(category, seriesListList);
                        Constant.series_listCatChannel.add(combineModel_series);

                    }


                }
                // Written on the worker thread; the main thread reads it in addID's callbacks.
                isPlayListChanged = false;
                Log.d("TAG", "filterGeneralFile: " + categories.size() + " channel" + allChannel.size());
                Log.d("TAG", "filterGeneralFile: live_listCatChannel:" + Constant.live_listCatChannel.size() + " movies_listCatChannel:" + Constant.movies_listCatChannel.size() + " series_listCatChannel:" + Constant.series_listCatChannel.size());


            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "filterGeneralFile: " + e.getMessage());
        }
        // Posted to the main thread because fragment transactions and focus changes must run
        // there. It runs after success, an empty playlist or a caught exception alike.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialogs();
            }
        });
    }

    /**
     * Formats milliseconds with the given pattern in the default time zone and locale. A new
     * SimpleDateFormat per call avoids sharing that non-thread-safe class across threads.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * Posts the device id, platform and app tag through Retrofit. The answer removes the loading
     * overlay shown by onResume, may flag the account as expired, and may then start a playlist
     * load.
     */
    public void addID(String id) {
        Call<JsonResponse> call = apiInterface.addID(id, "android", "EightKLiveTvAndroidTv");
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, retrofit2.Response<JsonResponse> response) {
                Log.e("responese", "" + response);
                JsonResponse jsonResponse = response.body();
                // The raw response check means a 2xx HTTP status.
                if (response.raw().isSuccessful()) {
                    // Either "Expired" or "In-Active", in any case, counts as an expired account.
                    if (jsonResponse.status.equalsIgnoreCase("Expired") || jsonResponse.status.equalsIgnoreCase("In-Active")) {
                        Log.e("responese", "" + response.body());
                        Constant.isAccountExpired = true;
                        // The loading overlay is removed first; otherwise dismissDialogs would
                        // later remove the expiry dialog, because fragment would point at it.
                        dismissDialogs();
                        showAccountExpireDialog();
                    } else {
                        dismissDialogs();
                    }
                } else {
                    dismissDialogs();
                    Toast.makeText(MainActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                }

                // Runs on every answer, including failures and expired accounts, so the playlist
                // still loads whenever it was marked as changed.
                if (isPlayListChanged) {
                    checkForPlaylistType();
                }

            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                call.cancel();
                Toast.makeText(MainActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
                dismissDialogs();
                // A failed call still loads a changed playlist, so the home screen gets data even
                // when the account check fails.
                if (isPlayListChanged) {
                    checkForPlaylistType();
                }
            }
        });

    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the "en" locale whatever the device language is.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "en"));
    }


    /**
     * Removes the current overlay on "no" and clears isFinishCall, so a declined exit leaves the
     * app running.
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
            isFinishCall = false;

        }
    }

    /**
     * On a D-pad screen, making the home buttons unfocusable keeps focus from moving behind an
     * overlay.
     */
    public void disableFocusOFUI() {
        binding.btnLiveTv.setFocusable(false);
        binding.btnFilms.setFocusable(false);
        binding.btnSeries.setFocusable(false);
        binding.btnPlaylist.setFocusable(false);
        binding.btnSettings.setFocusable(false);
        // lastFocusView is always one of these buttons, since only the five click handlers set it.
        if (lastFocusView != null) {
            lastFocusView.setFocusable(false);
        }
    }

    /**
     * Reverses disableFocusOFUI and puts focus back on the last clicked button, or on live TV if
     * none was clicked yet.
     */
    public void enableFocusOFUI() {
        binding.btnLiveTv.setFocusable(true);
        binding.btnFilms.setFocusable(true);
        binding.btnSeries.setFocusable(true);
        binding.btnPlaylist.setFocusable(true);
        binding.btnSettings.setFocusable(true);
        if (lastFocusView != null) {
            lastFocusView.setFocusable(true);
            lastFocusView.requestFocus();
        } else {
            binding.btnLiveTv.requestFocus();
        }

    }

    /**
     * Removes the overlay on "yes"; only when the exit dialog was showing does it also close every
     * activity in the task through finishAffinity.
     */
    @Override
    public void onClickYes(String message) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
            if (isFinishCall) {
                isFinishCall = false;
                finishAffinity();
            }

        }
    }


    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only defers to the superclass; no system bar handling happens on focus changes here.
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Hides the status and navigation bars and keeps them hidden with a visibility listener.
     */
    private void hideSystemBars() {
        currentApiVersion = android.os.Build.VERSION.SDK_INT;

        // IMMERSIVE_STICKY lets a swipe show the bars only for a moment, and the LAYOUT flags keep
        // the content laid out as if the bars were absent.
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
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
                        // re-apply the flags once the bars come back
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {

                            decorView.setSystemUiVisibility(flags);
                        }
                    }
                });
    }

    /**
     * Builds the Retrofit API from the stored dynamic base URL, reads the device id and wires the
     * five buttons. Each content button checks for a stored playlist URL and for expiry before
     * opening its screen.
     */
    public void init() {
        apiInterface = APIClient.dynamicClient(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl)).create(APIInterface.class);
        // ANDROID_ID is what addID sends as the device id.
        macAddress = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Request code 456 lets onActivityResult tell a settings result from a playlist result.
        binding.btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivityForResult(intent, 456);

            }
        });
        // Opens playlist selection under request code 123, unless an expiry flag is set.
        binding.btnPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;


                String url = SharedPrefs.getString(MainActivity.this, "url", "");
                if (!url.equalsIgnoreCase("")) {
                    MDPlaylistInfo mdPlaylistInfo = Constant.mdPlaylistInfo;
                    // server_info is present only after XC info has loaded; only then is the
                    // playlist expiry flag checked here, while the account flag is checked in both
                    // branches.
                    if (mdPlaylistInfo != null && mdPlaylistInfo.server_info != null) {
                        if (Constant.isExpired) {
                            showPlayListExpiryDialog();
                        } else {
                            if (Constant.isAccountExpired) {
                                showAccountExpireDialog();
                            } else {
                                Intent intent = new Intent(MainActivity.this, ChangeServerActivity.class);
                                startActivityForResult(intent, 123);
                            }

                        }

                    } else {
                        if (Constant.isAccountExpired) {
                            showAccountExpireDialog();
                        } else {
                            Intent intent = new Intent(MainActivity.this, ChangeServerActivity.class);
                            startActivityForResult(intent, 123);
                        }

                    }

                } else {
                    // With no stored config response this branch only shows the toast.
                    if (responseData != null && !TextUtils.isEmpty(responseData.getWebsiteUrl()) && responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().getMacAddress()) && !TextUtils.isEmpty(responseData.getData().getDeviceId())){

                        // Shows an alert with the website, MAC address and device key from the
                        // config. It reuses the expiry dialog's fragment tag.
                        disableFocusOFUI();
                        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Alert"
                                , "Please add your playlist from " + responseData.getWebsiteUrl() + "" +
                                        "\nYour MAC Address: " + responseData.getData().getMacAddress()
                                        + "\nDevice Key: " + responseData.getData().getDeviceId());
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog");
                        fragmentTransaction.commitAllowingStateLoss();

                    }else {

                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
        // Same rule as the other content buttons: a stored URL is required, and playlist expiry is
        // checked before account expiry.
        binding.btnSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;
                String url = SharedPrefs.getString(MainActivity.this, "url", "");
                if (!url.equalsIgnoreCase("")) {
                    if (Constant.isExpired) {
                        showPlayListExpiryDialog();
                    } else {
                        if (Constant.isAccountExpired) {
                            showAccountExpireDialog();
                        } else {
                            Intent intent = new Intent(MainActivity.this, SeriesActivity.class);
                            MainActivity.this.startActivity(intent);
                        }
                    }
                } else {
                    // All three fields must be non-empty for the alert; otherwise only a toast
                    // appears.
                    if (responseData != null && !TextUtils.isEmpty(responseData.getWebsiteUrl()) && responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().getMacAddress()) && !TextUtils.isEmpty(responseData.getData().getDeviceId())){

                        disableFocusOFUI();
                        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Alert"
                                , "Please add your playlist from " + responseData.getWebsiteUrl() + "" +
                                        "\nYour MAC Address: " + responseData.getData().getMacAddress()
                                        + "\nDevice Key: " + responseData.getData().getDeviceId());
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog");
                        fragmentTransaction.commitAllowingStateLoss();

                    }else {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();

                    }

                }
            }
        });
        // Opens films under the same URL and expiry checks as series.
        binding.btnFilms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;

                String url = SharedPrefs.getString(MainActivity.this, "url", "");
                if (!url.equalsIgnoreCase("")) {
                    if (Constant.isExpired) {
                        showPlayListExpiryDialog();
                    } else {
                        if (Constant.isAccountExpired) {
                            showAccountExpireDialog();
                        } else {
                            Intent intent = new Intent(MainActivity.this, FilmsActivity.class);
                            MainActivity.this.startActivity(intent);
                        }
                    }
                } else {
                    if (responseData != null && !TextUtils.isEmpty(responseData.getWebsiteUrl()) && responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().getMacAddress()) && !TextUtils.isEmpty(responseData.getData().getDeviceId())){

                        disableFocusOFUI();
                        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Alert"
                                , "Please add your playlist from " + responseData.getWebsiteUrl() + "" +
                                        "\nYour MAC Address: " + responseData.getData().getMacAddress()
                                        + "\nDevice Key: " + responseData.getData().getDeviceId());
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog");
                        fragmentTransaction.commitAllowingStateLoss();

                    }else {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });
        // Opens live TV under the same URL and expiry checks as the other content buttons.
        binding.btnLiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastFocusView = v;
                String url = SharedPrefs.getString(MainActivity.this, "url", "");

                if (!url.equalsIgnoreCase("")) {
                    if (Constant.isExpired) {
                        showPlayListExpiryDialog();
                    } else {
                        if (Constant.isAccountExpired) {
                            showAccountExpireDialog();
                        } else {
                            Intent intent = new Intent(MainActivity.this, LiveTvListActivity.class);
                            MainActivity.this.startActivity(intent);
                        }

                    }
                } else {
                    if (responseData != null && !TextUtils.isEmpty(responseData.getWebsiteUrl()) && responseData.getData() != null && !TextUtils.isEmpty(responseData.getData().getMacAddress()) && !TextUtils.isEmpty(responseData.getData().getDeviceId())){

                        disableFocusOFUI();
                        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Alert"
                                , "Please add your playlist from " + responseData.getWebsiteUrl() + "" +
                                        "\nYour MAC Address: " + responseData.getData().getMacAddress()
                                        + "\nDevice Key: " + responseData.getData().getDeviceId());
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showPlayListExpiryDialog");
                        fragmentTransaction.commitAllowingStateLoss();

                    }else {
                        Toast.makeText(MainActivity.this, "Please Select a play list", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

    }


    /**
     * Routes results from playlist selection (123) and settings (456); any other request code is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                // Only an OK from playlist selection marks a reload; any other result clears the
                // flag so the next addID answer skips the reload.
                isPlayListChanged = true;
            } else {
                isPlayListChanged = false;
            }
        } else if (requestCode == 456) {
            // RESULT_FIRST_USER from settings means the theme changed, so only the background is
            // reloaded. RESULT_OK clears all preferences and restarts from SplashActivity.
            if (resultCode == RESULT_FIRST_USER) {
                setThemeBg();
            } else if (resultCode == RESULT_OK) {
                // Clearing happens before the restart, so the splash screen starts with no stored
                // playlist or config.
                SharedPrefs.clearData(MainActivity.this);
                finish();
                startActivity(new Intent(MainActivity.this, SplashActivity.class));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isNetworkConnected = Utils.checkConnection(MainActivity.this);
        // Returning here skips enableFocusOFUI, so focus stays as it was until a later resume.
        if (!isNetworkConnected) {
            Toast.makeText(MainActivity.this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            return;
        }


        // With no stored playlist URL, the account check is skipped and the buttons are simply
        // enabled.
        if (!SharedPrefs.getString(MainActivity.this, "url", "").equalsIgnoreCase("")) {
            // This block runs only until onPlaylistInfoResponse sets isDateShowing.
            if (!Constant.isDateShowing) {
                isSellerLogin = SharedPrefs.getBoolean(MainActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
                // Seller logins skip the account check and fall through to enabling the buttons.
                if (!isSellerLogin) {
                    showLoadingDialog();
                    addID(macAddress);
                    // addID's answer removes the overlay and gives focus back.
                    return;
                }
            }

        }
        // Reached on every path that doesn't return early, so the buttons take focus again after
        // any overlay.
        enableFocusOFUI();

    }
}
