/*
 * Runs a TV-style settings screen: it styles icons, text colours and the background from a cached
 * JSON config, fills the shared category lists in Constant either from the network or from
 * already-loaded playlist data, and opens overlays in frameContainer for hiding categories,
 * language, theme and loading. The single fragment field tracks the open overlay. Opening an
 * overlay calls disableFocusOFUI, and each close path (onClickNo, onClickYes, onBackPressed, theme
 * callbacks) removes it and calls enableFocusOFUI. The isTheme and isLanguage flags, set when a
 * dialog opens, decide what onClickYes does. The theme flow shows a loader, fetches themes through
 * Retrofit, then swaps the loader for the theme dialog.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.cz.EightKLiveTv.API.APIClient;
import com.cz.EightKLiveTv.API.APIInterface;
import com.cz.EightKLiveTv.Adapter.AdapterHideFilmsCategory;
import com.cz.EightKLiveTv.Adapter.AdapterHideLiveTvCategory;
import com.cz.EightKLiveTv.Adapter.AdapterHideSeriesCategory;
import com.cz.EightKLiveTv.Dailog.ChangeLangaugeDialogsFragment;
import com.cz.EightKLiveTv.Dailog.HidePlaylistDialogsFragment;
import com.cz.EightKLiveTv.Dailog.LoadingFragment;
import com.cz.EightKLiveTv.Dailog.ThemeDialogsFragment;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Live;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Movies;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Series;
import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.Model.MDLiveCategory;
import com.cz.EightKLiveTv.Model.ThemeResponse;
import com.cz.EightKLiveTv.Model.request.CustomBaseUrlRequest;
import com.cz.EightKLiveTv.Model.request.RequestData;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.Model.response.SettingsIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.LocaleHelper;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.TinyDB;
import com.cz.EightKLiveTv.Utlis.Utils;
import com.cz.EightKLiveTv.databinding.ActivitySettingsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends AppCompatActivity implements DialogClickInteface {
    /**
     * Inflated in onCreate before anything else runs; every other method reaches views through it,
     * so none of them may be called before that point.
     */
    ActivitySettingsBinding binding;
    TinyDB tinydb;
    AdapterHideSeriesCategory adapterSeriesCategory;
    AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    AdapterHideFilmsCategory adapterHideFilmsCategory;
    /**
     * Raw body of the most recent films category response, kept after parsing.
     */
    String responseStringCategory = "";
    /**
     * Fallback background URL for setThemeBg; only setupUI assigns it, so it stays null when the
     * cached config lacks icons.
     */
    private String defaultURL;
    /**
     * The overlay currently added to frameContainer, or null when none is shown; only one
     * reference is kept, so each close path removes just this latest overlay.
     */
    private Fragment fragment;
    /**
     * The three hide lists come from TinyDB under the keys "seriesHideList", "liveList" and
     * "filmsList", loaded in init and reloaded in onClickYes.
     */
    ArrayList<String> seriesHideList;
    ArrayList<String> liveHideList;
    ArrayList<String> filmsHideList;
    /**
     * Mode flags for onClickYes: set when the language or theme overlay opens, and cleared by
     * onClickNo, onBackPressed or the matching onClickYes branch.
     */
    private boolean isLanguage = false;
    private boolean isTheme = false;
    /**
     * Read once in init; when true the category URLs switch to the player_api.php form carrying
     * the stored username and password.
     */
    private boolean isSellerLogin = false;
    /**
     * The control that opened the current overlay; enableFocusOFUI hands focus back to it, or to
     * the live category card while it is still null.
     */
    private View lastFocusView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: setupUI sets defaultURL, which setThemeBg then reads as its fallback.
        init();
        setupUI();
        setThemeBg();
    }

    private void setThemeBg() {
        // Uses the saved CURRENT_THEME image when present, else defaultURL; Glide shows bg_lay1
        // while loading and on any load error.
        String currentThemeImgUrl = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        Glide.with(this)
                .load(currentThemeImgUrl)
                .placeholder(R.drawable.bg_lay1)
                .error(R.drawable.bg_lay1)
                .into(binding.imgBg);
    }

    private void setupUI() {
        // Cached config JSON; a null string makes Gson return null, which the guard below catches.
        String data = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        CustomBaseUrlResponse response = gson.fromJson(data, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());
        // Both icon lists must be non-empty because element 0 of each is read; when the guard
        // fails every view keeps its layout default and defaultURL stays null.
        if (response != null && response.getUserdetails() != null && response.getUserdetails().getHomepageIcons() != null
                && response.getUserdetails().getSettingsIcons() != null && response.getUserdetails().getHomepageIcons().size() != 0 && response.getUserdetails().getSettingsIcons().size() != 0) {
            HomepageIcon homepageIcon = response.getUserdetails().getHomepageIcons().get(0);
            SettingsIcon settingsIcon = response.getUserdetails().getSettingsIcons().get(0);
            if (settingsIcon != null) {
                // Each image URL is the config base, a slash and the file name, so base "B" with
                // logo "logo.png" loads "B/logo.png"; each placeholder also serves as the error
                // image.
                Glide.with(this)
                        .load(response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo())
                        .placeholder(R.drawable.logo_fav)
                        .error(R.drawable.logo_fav)
                        .into(binding.imgLogo);
                Glide.with(this)
                        .load(response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getHideLive())
                        .placeholder(R.drawable.ic_add_bg)
                        .error(R.drawable.ic_add_bg)
                        .into(binding.imgHideLive);
                Glide.with(this)
                        .load(response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getHideVod())
                        .placeholder(R.drawable.ic_add_bg)
                        .error(R.drawable.ic_add_bg)
                        .into(binding.imgHideVOD);
                Glide.with(this)
                        .load(response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getHideSeries())
                        .placeholder(R.drawable.ic_add_bg)
                        .error(R.drawable.ic_add_bg)
                        .into(binding.imgSeriesCat);
                Glide.with(this)
                        .load(response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getUserAccount())
                        .placeholder(R.drawable.ic_acc)
                        .error(R.drawable.ic_acc)
                        .into(binding.imgUserAcc);
                Glide.with(this)
                        .load(response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getChnageLanguage())
                        .placeholder(R.drawable.ic_lang)
                        .error(R.drawable.ic_lang)
                        .into(binding.imgLang);
                Glide.with(this)
                        .load(response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + settingsIcon.getChangeTheme())
                        .placeholder(R.drawable.ic_theme)
                        .error(R.drawable.ic_theme)
                        .into(binding.imgTheme);
                String textColor;
                // Maps "black" or "white" in any case to hex codes; any other value goes straight
                // to Color.parseColor, so it must be non-null and in a form that method accepts,
                // or it throws.
                if (settingsIcon.getTextColor().toLowerCase(Locale.ROOT).equals("black")) {
                    textColor = "#000000";
                } else if (settingsIcon.getTextColor().toLowerCase(Locale.ROOT).equals("white")) {
                    textColor = "#ffffff";
                } else {
                    textColor = settingsIcon.getTextColor();
                }
                binding.tvHideLive.setTextColor(Color.parseColor(textColor));
                binding.tvHideVOD.setTextColor(Color.parseColor(textColor));
                binding.tvLang.setTextColor(Color.parseColor(textColor));
                binding.tvSeriesCat.setTextColor(Color.parseColor(textColor));
                binding.tvUserAcc.setTextColor(Color.parseColor(textColor));

                // The homepage background image becomes the fallback for setThemeBg.
                defaultURL = response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
    }

    private void showThemeDialog() {
        // lyTheme becomes the focus target, and isTheme routes the later confirm to the theme
        // branch of onClickYes.
        lastFocusView = binding.lyTheme;
        isTheme = true;
        disableFocusOFUI();
        fragment = ThemeDialogsFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "changeDialog");
        // Allowing state loss lets this run from the network callback even after the activity
        // state has been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also restores focus when returning from UserAccount.
        enableFocusOFUI();
    }

    public void getFilmsCategory() {
        // Plain form is the stored base "url" plus the category suffix; in seller mode the
        // credentials are URI-encoded into the query, so a username "a b" becomes "a%20b".
        String url = SharedPrefs.getString(this, "url") + Constant.filmCategories;
        if (isSellerLogin) {
            url = SharedPrefs.getString(this, "url") + "/player_api.php?username=" +
                    Uri.encode(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID)) +
                    "&password=" + Uri.encode(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD)) + Constant.filmCategories;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, this::handleFilmsCategoryResponse, this::handleFilmsCategoryError);
        // Each fetch creates its own Volley queue, so the three category requests run
        // independently and may finish in any order.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    private void handleFilmsCategoryResponse(String response) {
        try {
            // An empty body shows a toast and leaves the previous shared list untouched.
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                return;
            }

            responseStringCategory = response;
            Gson gson = new Gson();
            // Clearing empties the old list object in place, so any other holder of that reference
            // sees it empty even if parsing below then fails.
            Constant.filmCategoryArrayList.clear();
            Type type = new TypeToken<List<MDFilmCategory>>() {}.getType();
            // A body that is not a JSON array of categories throws here and is caught below,
            // leaving the shared list empty.
            Constant.filmCategoryArrayList = gson.fromJson(responseStringCategory, type);
            Log.e("CategorySize", "" + Constant.filmCategoryArrayList.size());
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network failures and timeouts, after retries, end here with a toast only.
     */
    private void handleFilmsCategoryError(VolleyError volleyError) {
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();
    }

    public void getLiveCategory() {

        // Built the same way as the films URL, with the live-streams suffix.
        String url = SharedPrefs.getString(this, "url") + Constant.liveStreamsCategories;
        if (isSellerLogin) {
            url = SharedPrefs.getString(this, "url") + "/player_api.php?username=" +
                    Uri.encode(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID)) +
                    "&password=" + Uri.encode(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD)) + Constant.liveStreamsCategories;
        }
        Log.e("data", SharedPrefs.getString(this, "url") + Constant.liveStreamsCategories);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, this::handleLiveCategoryResponse, this::handleLiveCategoryError);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Same flow as the films handler, but it fills Constant.liveCategoryArrayList and leaves the
     * field responseStringCategory alone, so the field keeps only the last films response.
     */
    private void handleLiveCategoryResponse(String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                return;
            }

            Gson gson = new Gson();
            // As with films, the old list is emptied in place before the parsed one replaces it.
            Constant.liveCategoryArrayList.clear();
            Type type = new TypeToken<List<MDLiveCategory>>() {}.getType();
            Constant.liveCategoryArrayList = gson.fromJson(response, type);
            Log.e("CategorySize", "" + Constant.liveCategoryArrayList.size());
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleLiveCategoryError(VolleyError volleyError) {
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();
    }

    public void getSeriesCategory() {
        // Built the same way as the films URL, with the series suffix.
        String url = SharedPrefs.getString(this, "url") + Constant.seriesCategories;
        if (isSellerLogin) {
            url = SharedPrefs.getString(this, "url") + "/player_api.php?username=" +
                    Uri.encode(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID)) +
                    "&password=" + Uri.encode(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD)) + Constant.seriesCategories;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, this::handleSeriesCategoryResponse, this::handleSeriesCategoryError);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    private void handleSeriesCategoryResponse(String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                return;
            }

            Gson gson = new Gson();
            Constant.seriesCategoryArrayList.clear();
            // Series categories are parsed into the same MDFilmCategory model used for films.
            Type type = new TypeToken<List<MDFilmCategory>>() {}.getType();
            Constant.seriesCategoryArrayList = gson.fromJson(response, type);
        } catch (Exception e) {
            Log.d("TAG", "getSeriesCategory: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleSeriesCategoryError(VolleyError volleyError) {
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds all three shared lists from playlist groups already in Constant, with no network
     * call; each list gets a fresh "All" entry at index 0, so three live groups give four entries,
     * and a null or empty source leaves only "All".
     */
    private void setupGeneralCategoryData() {
        Constant.liveCategoryArrayList = new ArrayList<>();
        Constant.liveCategoryArrayList.add(new MDLiveCategory("All"));
        if (Constant.live_listCatChannel != null && Constant.live_listCatChannel.size() != 0) {
            for (CombineModel_Live combineModel_live : Constant.live_listCatChannel) {
                Constant.liveCategoryArrayList.add(combineModel_live.getMdLiveCategory());
            }
        }

        Constant.filmCategoryArrayList = new ArrayList<>();
        Constant.filmCategoryArrayList.add(new MDFilmCategory("All"));
        if (Constant.movies_listCatChannel != null && Constant.movies_listCatChannel.size() != 0) {
            for (CombineModel_Movies combineModel_movies : Constant.movies_listCatChannel) {
                Constant.filmCategoryArrayList.add(combineModel_movies.getMdFilmCategory());
            }
        }

        Constant.seriesCategoryArrayList = new ArrayList<>();
        Constant.seriesCategoryArrayList.add(new MDFilmCategory("All"));
        if (Constant.series_listCatChannel != null && Constant.series_listCatChannel.size() != 0) {
            for (CombineModel_Series combineModel_series : Constant.series_listCatChannel) {
                Constant.seriesCategoryArrayList.add(combineModel_series.getMdFilmCategory());
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context through LocaleHelper with "en" before any of this activity's
        // resources are loaded.
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
    }

    /**
     * Makes every settings control non-focusable so remote navigation cannot leave the overlay for
     * the cards behind it.
     */
    public void disableFocusOFUI() {
        binding.cvHideLiveCategory.setFocusable(false);
        binding.cvHideVodCategory.setFocusable(false);
        binding.cvHideSeriesCategory.setFocusable(false);
        binding.lyUserAccount.setFocusable(false);
        binding.lyLanguage.setFocusable(false);
        binding.lyTheme.setFocusable(false);
        binding.imgBack.setFocusable(false);
        if (lastFocusView != null) {
            lastFocusView.setFocusable(false);
        }
    }

    /**
     * Runs in init before any click, so on first open focus lands on the live category card;
     * afterwards it returns to whichever control opened the last overlay.
     */
    public void enableFocusOFUI() {
        binding.cvHideLiveCategory.setFocusable(true);
        binding.cvHideVodCategory.setFocusable(true);
        binding.cvHideSeriesCategory.setFocusable(true);
        binding.lyUserAccount.setFocusable(true);
        binding.lyLanguage.setFocusable(true);
        binding.lyTheme.setFocusable(true);
        binding.imgBack.setFocusable(true);
        if (lastFocusView != null) {
            lastFocusView.setFocusable(true);
        }
        if (lastFocusView != null) {
            lastFocusView.requestFocus();
        } else {
            binding.cvHideLiveCategory.requestFocus();
        }
    }

    /**
     * Immersive sticky mode hides the navigation bar and brings it back only briefly on a swipe.
     */
    public void fullScreenCAll() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public void init() {
        // Read first because the category fetches at the end of init build their URLs from it.
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);

        enableFocusOFUI();
        tinydb = new TinyDB(this);
        seriesHideList = tinydb.getListString("seriesHideList");
        liveHideList = tinydb.getListString("liveList");
        filmsHideList = tinydb.getListString("filmsList");

        binding.imgBack.setOnClickListener(view -> finish());

        // When the subscription is expired the three hide cards get no click handler, so they stay
        // focusable but do nothing when pressed.
        if (!Constant.isExpired) {
            binding.cvHideLiveCategory.setOnClickListener(view -> {
                lastFocusView = view;
                disableFocusOFUI();
                // The argument and the tag name which hide list the dialog works on.
                fragment = HidePlaylistDialogsFragment.newInstance("liveList", "");
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.add(binding.frameContainer.getId(), fragment, "liveList");
                fragmentTransaction1.commitAllowingStateLoss();
            });
            binding.cvHideVodCategory.setOnClickListener(view -> {
                lastFocusView = view;
                disableFocusOFUI();
                fragment = HidePlaylistDialogsFragment.newInstance("filmsList", "");
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.add(binding.frameContainer.getId(), fragment, "filmsList");
                fragmentTransaction1.commitAllowingStateLoss();
            });
            binding.cvHideSeriesCategory.setOnClickListener(view -> {
                lastFocusView = view;
                disableFocusOFUI();
                fragment = HidePlaylistDialogsFragment.newInstance("seriesList", "");
                FragmentManager fragmentManager1 = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                fragmentTransaction1.add(binding.frameContainer.getId(), fragment, "seriesList");
                fragmentTransaction1.commitAllowingStateLoss();
            });
        }
        binding.lyUserAccount.setOnClickListener(view -> {
            lastFocusView = view;
            Intent intent = new Intent(SettingsActivity.this, UserAccount.class);
            // Request code 456 is matched in onActivityResult.
            startActivityForResult(intent, 456);
        });
        binding.lyLanguage.setOnClickListener(view -> {
            lastFocusView = view;
            // Routes the later confirm to the branch of onClickYes that starts MainActivity.
            isLanguage = true;
            disableFocusOFUI();
            fragment = ChangeLangaugeDialogsFragment.newInstance("", "");
            FragmentManager fragmentManager1 = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
            fragmentTransaction1.add(binding.frameContainer.getId(), fragment, "changeDialog");
            fragmentTransaction1.commitAllowingStateLoss();
        });
        binding.lyTheme.setOnClickListener(view -> {
            lastFocusView = view;
            // Does not open the dialog directly: getThemeDialog fetches the theme list first and
            // opens the dialog only if it is non-empty.
            getThemeDialog();
        });
        if (!Constant.isExpired) {
            // Defaults to "xc"; only the exact value "general" builds lists from local data, and
            // any other value fetches series, live and films categories from the server.
            String playerType = SharedPrefs.getString(this, "playerListType", "xc");
            if (playerType.equals("general")) {
                setupGeneralCategoryData();
            } else {
                getSeriesCategory();
                getLiveCategory();
                getFilmsCategory();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // While an overlay is shown, back closes only that overlay, clears both mode flags as
        // onClickNo does, and restores focus. The activity finishes only when no overlay is open.
        if (fragment != null) {
            FragmentManager fragmentManager1 = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
            fragmentTransaction1.remove(fragment);
            fragmentTransaction1.commit();
            fragment = null;
            isLanguage = false;
            isTheme = false;
            enableFocusOFUI();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onClickNo() {
        // Cancel path: closes the overlay and clears both mode flags, whichever dialog sent it.
        if (fragment != null) {
            FragmentManager fragmentManager1 = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
            fragmentTransaction1.remove(fragment);
            fragmentTransaction1.commit();
            fragment = null;
            isLanguage = false;
            isTheme = false;
            enableFocusOFUI();
        }
    }

    @Override
    public void onClickYes(String tag) {
        // Confirm path: after closing the overlay it branches on the mode flags, theme first, then
        // language, else a hide-category dialog; with no overlay open it does nothing.
        if (fragment != null) {
            FragmentManager fragmentManager1 = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
            fragmentTransaction1.remove(fragment);
            fragmentTransaction1.commit();
            fragment = null;
            enableFocusOFUI();
            if (isTheme) {
                // Reloads the background from whatever CURRENT_THEME now holds.
                setThemeBg();
                // Result code RESULT_FIRST_USER (1) tells the caller that the theme changed.
                setResult(RESULT_FIRST_USER);
                isTheme = false;
                // The focus request runs on a later pass of the main thread's message loop instead
                // of at once.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (lastFocusView != null) {
                            lastFocusView.setFocusable(true);
                            lastFocusView.requestFocus();
                        } else {
                            binding.cvHideLiveCategory.requestFocus();
                        }
                    }
                });
            } else if (isLanguage) {
                // Starts MainActivity; this activity is not finished here, so it stays on the back
                // stack.
                startActivity(new Intent(SettingsActivity.this, MainActivity.class));
                isLanguage = false;
            } else {
                // Reloads the three hide lists from TinyDB under the same keys and writes them
                // back, so the fields match what the hide dialog stored.
                seriesHideList = tinydb.getListString("seriesHideList");
                liveHideList = tinydb.getListString("liveList");
                filmsHideList = tinydb.getListString("filmsList");
                tinydb.putListString("seriesHideList", seriesHideList);
                tinydb.putListString("liveList", liveHideList);
                tinydb.putListString("filmsList", filmsHideList);

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from UserAccount is passed on to this screen's caller before closing;
        // any other result leaves settings open.
        if (requestCode == 456 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Makes frameContainer focusable so focus has somewhere to go while the cards are disabled,
     * and stores the loader in fragment so the theme callbacks can remove it.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        binding.frameContainer.setFocusable(true);
        binding.frameContainer.setFocusableInTouchMode(true);
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void getThemeDialog() {
        showLoadingDialog();
        // The device's ANDROID_ID goes into the request as its device id, with the platform set to
        // "android".
        String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        String pass = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        String seller_id = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_SELLER_ID);
        APIInterface apiInterface = APIClient.getBaseClient().create(APIInterface.class);
        RequestData reqData = new RequestData("", androidId, "android");
        // The body also carries the stored user id, password and seller id from SharedPrefs.
        Call<ThemeResponse> themesCall = apiInterface.getThemes(new CustomBaseUrlRequest(
                "YOUR_API_USERNAME",
                "YOUR_API_PASSWORD",
                "YOUR_APP_ID",
                reqData, id, pass, seller_id)
        );
        themesCall.enqueue(new Callback<ThemeResponse>() {
            @Override
            public void onResponse(Call<ThemeResponse> call, Response<ThemeResponse> response) {
                // The loader is removed first on every response, so fragment is null again before
                // showThemeDialog assigns the theme dialog.
                if (fragment != null) {
                    FragmentManager fragmentManager1 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                    Log.d("TAG", "dismissDialogs: " + fragment.getTag());
                    fragmentTransaction1.remove(fragment);
                    fragmentTransaction1.commit();
                    fragment = null;
                }
                // Success needs a 2xx status and a non-null body; the themes go into the shared
                // Constant.listTheme.
                if (response.isSuccessful() && response.body() != null) {
                    Constant.listTheme = response.body().getThemes();
                    // A null or empty theme list shows a toast and restores focus without opening
                    // any dialog.
                    if (Constant.listTheme == null || Constant.listTheme.size() == 0) {
                        Utils.displayToast(SettingsActivity.this, "No Theme Data Found");
                        enableFocusOFUI();
                        return;
                    }
                    showThemeDialog();
                } else {
                    // Non-2xx or empty-body responses end with a toast and restored focus.
                    Utils.displayToast(SettingsActivity.this, "Something when wrong, please retrya again!");
                    enableFocusOFUI();
                }
            }

            @Override
            public void onFailure(Call<ThemeResponse> call, Throwable t) {
                // Transport failures cancel the call, show a toast, drop the loader and restore
                // focus.
                call.cancel();
                Utils.displayToast(SettingsActivity.this, "Something when wrong, please retrya again!");
                if (fragment != null) {
                    FragmentManager fragmentManager1 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                    Log.d("TAG", "dismissDialogs: " + fragment.getTag());
                    fragmentTransaction1.remove(fragment);
                    fragmentTransaction1.commit();
                    fragment = null;
                }
                enableFocusOFUI();
            }
        });
    }
}
