/*
 * Shows a screen of film categories beside a grid of films, and fills both either from lists
 * already held in Constant or from two server requests. init picks the source: a "general"
 * playlist reads Constant.movies_listCatChannel directly. Otherwise cached category and film lists
 * are reused, or getFilmsCategory is sent and its response then calls getFilms for category "0".
 * Responses are parsed with Gson into the shared Constant lists, hidden category names from TinyDB
 * are dropped, and showCategory and showData rebuild the adapters. A loading fragment overlays the
 * screen while data loads; while it is present, focus on the controls is off and Back removes it
 * instead of closing the screen.
 */
package com.cz.EightKLiveTv.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.cz.EightKLiveTv.Adapter.AdapterFilms;
import com.cz.EightKLiveTv.Adapter.AdapterFilmsCategory;
import com.cz.EightKLiveTv.Dailog.LoadingFragment;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Movies;
import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.Model.MDMovies;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.RoomDatabse.RoomDB;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.TinyDB;
import com.cz.EightKLiveTv.databinding.ActivityFilmsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;

import java.util.ArrayList;

public class FilmsActivity extends AppCompatActivity implements DialogClickInteface {
    ActivityFilmsBinding binding;
    AdapterFilmsCategory adapterFilmsCategory;
    AdapterFilms adapterFilms;
    TinyDB tinydb;
    /**
     * Category names to hide, read from TinyDB under "filmsList"; in the general path the name
     * "All" also hides the All button.
     */
    ArrayList<String> liveHideList;
    /**
     * Becomes true once the grid shows a subset (one category or favourites), so the All button
     * knows a reload is needed; nothing in this class sets it back to false.
     */
    boolean isFilterApplied = false;
    /**
     * The loading fragment currently added, or null; onBackPressed, onClickYes, onClickNo and
     * dismissDialogs treat null as no overlay shown.
     */
    private LoadingFragment fragment;
    /**
     * Logo address built by setupUI and handed to every AdapterFilms; stays empty when the saved
     * response has no homepage icons.
     */
    private String app_logo = "";
    /**
     * True when the saved playlist type is "general"; then categories and films come from
     * Constant.movies_listCatChannel and category clicks need no request.
     */
    private boolean isGeneralTypeCall = false;

    /**
     * Read in init; when true both request URLs are rebuilt against player_api.php with the saved
     * seller user id and password, both URI-encoded.
     */
    private boolean isSellerLogin = false;
    RoomDB database;
    ArrayList<MDMovies> mdMoviesArrayList;
    int currentApiVersion;

    /**
     * Background address from setupUI, used as the theme fallback in onCreate; null when the saved
     * response lacks icons.
     */
    private String defaultURL = null;
    /**
     * Created by the first request and then shared by getFilms and getFilmsCategory; stopped in
     * onDestroy.
     */
    private RequestQueue queue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilmsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupUI();

        init();

        // The background reads the theme preference with defaultURL as the fallback, so setupUI
        // must run first to fill defaultURL. It runs before init too, so an adapter created
        // inside init receives the filled app_logo.
        String theme = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        Glide.with(this)
                .load(theme)
                .placeholder(R.drawable.bg)
                .error(R.drawable.bg)
                .into(binding.imgBg);
    }

    // Shows the loading dialog while the lists are loaded
    public void showLoadingDialog() {
        // to disable focus
        disableFocusOFUI();

        // The fragment is added into frameContainer above the lists and kept in the field so every
        // dismissal path can find it; commitAllowingStateLoss avoids the exception a plain commit
        // throws once the activity state has been saved.
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        ft.commitAllowingStateLoss();

    }

    private void hideSystemBars() {
        currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // Immersive sticky full screen: status and navigation bars are hidden and the layout is
        // drawn behind them, so content doesn't shift when the bars show briefly.
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        // Hide the system bars again whenever they become visible
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // A cleared FULLSCREEN bit means the bars came back, so the same flags are
                        // applied again.
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                            decorView.setSystemUiVisibility(flags);
                        }
                    }
                });
    }

    /**
     * Static entry point that forwards a films response to the given activity's private handler;
     * handleFilmsError below does the same for failures.
     */
    public static void handleFilmsResponse(FilmsActivity activity, String url, boolean focusGrid, String response) {
        activity.processFilmsResponse(url, focusGrid, response);
    }

    public static void handleFilmsError(FilmsActivity activity, VolleyError volleyError) {
        activity.processFilmsError(volleyError);
    }

    /**
     * A failed request leaves the lists as they were, shows one toast and removes the overlay so
     * focus is restored.
     */
    private void processFilmsError(VolleyError volleyError) {
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();

        dismissDialogs();
    }

    private void processFilmsResponse(String url, boolean focusGrid, String response) {
        try {
            // An empty body gets the same toast and overlay removal as a network error.
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
                return;
            }

            String data = response;
            Log.d("TAG", "getFilms: response received");
            // A body not ending in "]" gets one appended before parsing, so a body like
            // [{...},{...} missing its closing bracket becomes a complete array; any parse error
            // falls into the catch below.
            if (!data.endsWith("]")) {
                data = data.concat("]");
            }

            // The parsed list replaces the shared Constant.moviesArrayList, even when the request
            // was for one category only.
            Constant.moviesArrayList = new Gson().fromJson(data, new TypeToken<ArrayList<MDMovies>>() {
            }.getType());
            Log.e("moviesSize", "" + Constant.moviesArrayList.size());

            showData(Constant.moviesArrayList, focusGrid);

            // On success the overlay is removed only after the grid is rebuilt; if parsing or
            // showData throws, the catch removes it instead.
            dismissDialogs();
        } catch (Exception ex) {
            Log.d("TAG", "getFilms: " + ex.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();

        }
    }

    //--------------------------------------Film Categories------------------------------

    public static void handleFilmsCategoryResponse(FilmsActivity activity, String url, String response) {
        activity.processFilmsCategoryResponse(url, response);
    }

    public static void handleFilmsCategoryError(FilmsActivity activity, VolleyError volleyError) {
        activity.processFilmsCategoryError(volleyError);
    }

    private void processFilmsCategoryError(VolleyError volleyError) {
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();

        dismissDialogs();
    }

    /**
     * Parses the category list, drops hidden names, shows the rest and then chains the films
     * request for all categories.
     */
    private void processFilmsCategoryResponse(String url, String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
                return;
            }

            String data = response;
            if (!data.endsWith("]")) {
                data = data.concat("]");
            }
            Log.d("TAG", "getFilmsCategory: response received");

            Constant.filmCategoryArrayList = new Gson().fromJson(data, new TypeToken<ArrayList<MDFilmCategory>>() {
            }.getType());

            // This is the same list object as Constant.filmCategoryArrayList, so hidden categories
            // are removed from the shared list too.
            ArrayList<MDFilmCategory> filmCategoryArrayList = Constant.filmCategoryArrayList;
            for (String hideCategory : liveHideList) {
                for (int i = 0; i < Constant.filmCategoryArrayList.size(); i++) {
                    if (hideCategory.trim().equalsIgnoreCase(Constant.filmCategoryArrayList.get(i).category_name.trim())) {
                        // i-- cancels the loop's i++ so the element that shifts into slot i is
                        // checked as well: with [A, B, B] and hidden B, removing index 1 moves the
                        // second B to index 1, and the next pass removes it.
                        filmCategoryArrayList.remove(i--);
                    }
                }
            }
            showCategory(filmCategoryArrayList);

            // The overlay shown before getFilmsCategory stays up through this chained request and
            // is removed by the films response or error handler.
            getFilms("0", false);
        } catch (Exception ex) {
            Log.d("TAG", "getSeriesCategory: " + ex.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();

        }
    }

    public void getFilms(String category_id, boolean focusGrid) {
        String url = "" + SharedPrefs.getString(this, "url") + Constant.filmStreams;
        // Constant.filmStreams ends in the category_id parameter, which gets the requested id. For
        // example, "0" loads every film.
        url = url.replace(Constant.liveStreamsCategoryId, Constant.liveStreamsCategoryId + category_id);

        if (isSellerLogin) {
            // Uri.encode escapes the credentials so characters such as & or = in them can't split
            // the query string.
            url = SharedPrefs.getString(FilmsActivity.this, "url") + "/player_api.php?username=" + Uri.encode(SharedPrefs.getString(FilmsActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)) + "&password=" + Uri.encode(SharedPrefs.getString(FilmsActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD)) + Constant.filmStreams;
            url = url.replace(Constant.liveStreamsCategoryId, Constant.liveStreamsCategoryId + category_id);
        }


        // The films request is sent as POST; its success and error listeners each get this
        // activity, and the success listener also gets the URL and the focus choice.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new FilmsResponseListener(this, url, focusGrid), new FilmsActivityCallback(this, 1));
        if (queue == null) queue = Volley.newRequestQueue(this);
        // Each request uses a 5000 ms timeout policy on the screen's one request queue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    public void getFilmsCategory() {
        String url = SharedPrefs.getString(this, "url") + Constant.filmCategories;
        if (isSellerLogin) {
            url = SharedPrefs.getString(FilmsActivity.this, "url") + "/player_api.php?username=" + Uri.encode(SharedPrefs.getString(FilmsActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)) + "&password=" + Uri.encode(SharedPrefs.getString(FilmsActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD)) + Constant.filmCategories;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new CategoryResponseListener(this, url, 2), new FilmsActivityCallback(this, 0));
        if (queue == null) queue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // While the loading overlay is showing, Back only removes it and restores focus; a second
        // Back then finishes the screen.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            // to enable focus
            enableFocusOFUI();
        } else {
            finish();
        }

    }

    // Dialog "yes" click
    @Override
    public void onClickYes(String which) {
        // Acts only while an overlay is tracked: removes it, then finishAffinity closes this
        // activity together with the activities below it in the task that share its affinity.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            enableFocusOFUI();
            finishAffinity();
        }
    }

    // Dialog "no" click
    @Override
    public void onClickNo() {
        // Removes the overlay and restores focus, leaving the screen open; does nothing when no
        // overlay is tracked.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            // to enable focus
            enableFocusOFUI();
        }
    }

    // Dismiss the loading dialog
    private void dismissDialogs() {

        // Uses commitAllowingStateLoss, unlike the plain commit in onBackPressed, so removal does
        // not throw if a response arrives after the state was saved.
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
            fragment = null;
            // to enable focus
            enableFocusOFUI();
        }
    }

    private void setupUI() {

        // When nothing is saved under this key Gson returns null, the check below fails and
        // app_logo and defaultURL keep their defaults.
        String strResponse = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        CustomBaseUrlResponse baseUrlResponse = new Gson().fromJson(strResponse, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());

        // Only the first homepage icon entry is read; each address is base + "/" + file name, so
        // base B with logo L gives B/L.
        if (baseUrlResponse != null && baseUrlResponse.getUserdetails() != null && baseUrlResponse.getUserdetails().getHomepageIcons() != null && baseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {

            HomepageIcon homeIcons = baseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homeIcons != null) {
                app_logo = baseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homeIcons.getLogo();
                defaultURL = baseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homeIcons.getBgImg();
            }
        }
    }

    // Disables focus on the UI
    public void disableFocusOFUI() {
        // Called whenever the overlay is shown, so focus can't move onto the controls behind it.
        binding.txtAll.setFocusable(false);
        binding.lyFavourite.setFocusable(false);
        binding.edtSearch.setFocusable(false);
        binding.rvFilmsCategory.setFocusable(false);
        binding.rvFilms.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    // Enables focus on the UI
    public void enableFocusOFUI() {
        binding.txtAll.setFocusable(true);
        binding.lyFavourite.setFocusable(true);
        binding.edtSearch.setFocusable(true);
        binding.rvFilmsCategory.setFocusable(true);
        binding.rvFilms.setFocusable(true);
        binding.imgBack.setFocusable(true);
        // Every dismissal hands focus back to the All button.
        binding.txtAll.requestFocus();
    }

    public void init() {
        binding.txtAll.requestFocus();
        database = RoomDB.getInstance(this);
        mdMoviesArrayList = new ArrayList<>();
        tinydb = new TinyDB(this);
        liveHideList = tinydb.getListString("filmsList");

        // Defaults to "xc", so only an explicit "general" selects the in-memory path.
        String playlistType = SharedPrefs.getString(this, "playerListType", "xc");
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        if (!TextUtils.isEmpty(playlistType) && playlistType.equals("general")) {
            isGeneralTypeCall = true;

            // With an empty or null movies_listCatChannel this path shows nothing and makes no
            // request.
            if (Constant.movies_listCatChannel != null && Constant.movies_listCatChannel.size() != 0) {

                showLoadingDialog();
                Constant.moviesArrayList = new ArrayList<>();
                Constant.filmCategoryArrayList = new ArrayList<>();

                for (CombineModel_Movies catStream : Constant.movies_listCatChannel) {
                    // Here a category is hidden only on an exact, case-sensitive name match,
                    // whereas server responses are matched trimmed and ignoring case.
                    if (liveHideList != null && liveHideList.size() != 0 && catStream != null && catStream.getMdFilmCategory() != null && !TextUtils.isEmpty(catStream.getMdFilmCategory().getCategory_name()) && liveHideList.contains(catStream.getMdFilmCategory().getCategory_name())) {
                        // hidden category
                    } else {
                        // Visible categories and their films are collected in the same pass, so
                        // the grid starts with films of shown categories only.
                        Constant.filmCategoryArrayList.add(catStream.getMdFilmCategory());
                        Constant.moviesArrayList.addAll(catStream.getMoviesList());
                    }
                }
                if (liveHideList.contains("All"))
                    binding.txtAll.setVisibility(View.GONE);
                showCategory(Constant.filmCategoryArrayList);
                showData(Constant.moviesArrayList, false);
                dismissDialogs();
            }

        } else {

            // Cached lists from an earlier load are reused for the categories, but the films are
            // still fetched again for category "0".
            if (Constant.filmCategoryArrayList.size() != 0 && Constant.filmCategoryArrayList != null && Constant.moviesArrayList.size() != 0 && Constant.moviesArrayList != null) {
                showLoadingDialog();
                ArrayList<MDFilmCategory> filmCategoryArrayList = Constant.filmCategoryArrayList;

                for (String hideCategory : liveHideList) {
                    for (int i = 0; i < Constant.filmCategoryArrayList.size(); i++) {
                        if (hideCategory.equalsIgnoreCase(Constant.filmCategoryArrayList.get(i).category_name)) {
                            // Same alias removal as in processFilmsCategoryResponse; i-- keeps the
                            // shifted element from being skipped.
                            filmCategoryArrayList.remove(i--);
                        }
                    }
                }
                showCategory(filmCategoryArrayList);
                // The shared film list is emptied until the new films response replaces it.
                Constant.moviesArrayList = new ArrayList<>();
                getFilms("0", false);
            } else {
                showLoadingDialog();
                // Nothing cached: categories are requested first and their response chains the
                // films request, all under one overlay.
                getFilmsCategory();
            }
        }

        binding.lyFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mdMoviesArrayList.clear();
                // Favourites come from the Room database for the playlist id saved in prefs; they
                // replace the grid and take focus.
                mdMoviesArrayList = (ArrayList<MDMovies>) database.mainDao().getList(SharedPrefs.getInt(FilmsActivity.this, "playListId"));
                showData(mdMoviesArrayList, true);
                isFilterApplied = true;
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        binding.txtAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In general mode All rebuilds the grid locally by concatenating the films of
                // every entry in movies_listCatChannel.
                if (isGeneralTypeCall) {
                    showLoadingDialog();
                    if (Constant.movies_listCatChannel != null && Constant.movies_listCatChannel.size() != 0) {
                        ArrayList<MDMovies> moviesArrayList = new ArrayList<>();
                        for (CombineModel_Movies catStream : Constant.movies_listCatChannel) {
                            moviesArrayList.addAll(catStream.getMoviesList());
                        }

                        showData(moviesArrayList, true);
                    }
                    dismissDialogs();
                } else if (isFilterApplied) {
                    showLoadingDialog();
                    getFilms("0", true);
                    binding.txtCategory.setText("Select a Category");
                }
            }
        });

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("TAG1", "onEditorAction: " + actionId);
                boolean handled = false;
                // PREVIOUS and NEXT actions hide the keyboard and are reported handled only on API
                // 23 and up; anything else returns false so the default action runs.
                if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        handled = true;
                    }

                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        handled = true;
                    }
                }

                return handled;
            }
        });


        binding.edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus forces the soft keyboard open for the search box.
                if (b) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInputFromWindow(binding.edtSearch.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter runs on whichever AdapterFilms showData built last, so the search
                // covers the list currently in the grid.
                if (adapterFilms != null && adapterFilms.getFilter() != null)
                    adapterFilms.getFilter().filter(s);
            }
        });

    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers so queued requests are no longer processed once
        // the screen is destroyed.
        if (queue != null) queue.stop();
        super.onDestroy();
    }

    public void showCategory(ArrayList<MDFilmCategory> filmCategoryArrayList) {
        // A new adapter and layout manager are set on every call, replacing any earlier category
        // list.
        adapterFilmsCategory = new AdapterFilmsCategory(FilmsActivity.this, filmCategoryArrayList);
        binding.rvFilmsCategory.setAdapter(adapterFilmsCategory);
        binding.rvFilmsCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapterFilmsCategory.setOnClickListener(new AdapterFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory mdFilmCategory) {

                if (isGeneralTypeCall) {
                    // The clicked position counts only the categories shown, so it is turned into the
                    // clicked category's index in movies_listCatChannel, which is bounds-checked first.
                    for (int i = 0; Constant.movies_listCatChannel != null && i < Constant.movies_listCatChannel.size(); i++) {
                        // Matching is by object identity with the clicked category; if channel 1
                        // is hidden, shown position 1 is channel 2's category, so position becomes
                        // 2. With no match, the clicked position is kept.
                        if (Constant.movies_listCatChannel.get(i).getMdFilmCategory() == mdFilmCategory) position = i;
                    }
                    if (Constant.movies_listCatChannel != null && Constant.movies_listCatChannel.size() != 0 && Constant.movies_listCatChannel.size() > position) {
                        isFilterApplied = true;
                        showData((ArrayList<MDMovies>) Constant.movies_listCatChannel.get(position).getMoviesList(), true);
                    } else {
                        Toast.makeText(FilmsActivity.this, "No Data Found !", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    isFilterApplied = true;
                    // Outside general mode each click requests that category's films and moves
                    // focus to the grid when they arrive.
                    getFilms(mdFilmCategory.category_id, true);
                }
            }
        });
    }

    public void showData(ArrayList<MDMovies> moviesArrayList, boolean focusGrid) {
        // A new adapter is built for every list shown, which is why the search watcher reads
        // adapterFilms afresh each time.
        adapterFilms = new AdapterFilms(FilmsActivity.this, moviesArrayList, app_logo, isGeneralTypeCall);
        // Five films per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);

        binding.rvFilms.setLayoutManager(gridLayoutManager);
        binding.rvFilms.setAdapter(adapterFilms);
        // Initial loads pass false so focus stays on the All button; user picks pass true so focus
        // moves to the results.
        if (focusGrid)
            binding.rvFilms.requestFocus();
    }
}
