/*
 * Shows a TV series catalogue as a vertical category list beside a five-column grid of series,
 * with search, favourites and an "All" button. Data comes from one of three places: in "general"
 * mode, the in-memory category-plus-series groups in Constant.series_listCatChannel; otherwise the
 * Constant category list it finds already filled, or a Volley POST for categories that then chains
 * into a POST for series. Category names stored under "seriesHideList" are filtered out on each of
 * these paths. While data is being prepared, a LoadingFragment overlay covers the screen and focus
 * is turned off; dismissDialogs removes it and restores focus. Constant.seriesCategoryArrayList
 * and Constant.seriesArrayList are static lists that this activity both reads and replaces.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.DefaultRetryPolicy;

import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.cz.EightKLiveTv.Adapter.AdapterSeries;
import com.cz.EightKLiveTv.Adapter.AdapterSeriesCategory;
import com.cz.EightKLiveTv.Dailog.LoadingFragment;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Series;
import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.Model.MDSeries;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.RoomDatabse.RoomDB;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.TinyDB;
import com.cz.EightKLiveTv.databinding.ActivitySeriesBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.VolleyError;

import com.bumptech.glide.Glide;

import com.android.volley.toolbox.Volley;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SeriesActivity extends AppCompatActivity implements DialogClickInteface {
    ActivitySeriesBinding binding;
    /**
     * Replaced with the favourites rows read from Room when the favourites button is clicked; the
     * grid usually shows Constant.seriesArrayList or a group's list instead.
     */
    ArrayList<MDSeries> seriesArray;
    AdapterSeriesCategory adapterSeriesCategory;
    AdapterSeries adapterSeries;
    RoomDB database;
    /**
     * Category names to hide, matched exactly in general mode and case-insensitively on the
     * request paths; an "All" entry also hides the All button in general mode.
     */
    ArrayList<String> liveHideList;
    TinyDB tinydb;
    /**
     * Set by the favourites button and by category clicks; the All button refetches the full list
     * only when this is true.
     */
    boolean isFilterApplied = false;
    /**
     * Built in setupUI from the icon base URL and passed to every AdapterSeries, so setupUI must
     * run before init's first showData call.
     */
    public String app_logo = "";
    /**
     * True when the stored "playerListType" is "general"; category clicks and the All button then
     * read the in-memory groups instead of making requests.
     */
    private boolean isGeneralTypeCall = false;
    private boolean isSellerLogin =false;
    /**
     * Background image URL from setupUI, used only as the fallback when no "CURRENT_THEME" value
     * is stored.
     */
    private String defaultURL = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setupUI runs before init so that app_logo and defaultURL are already set when init
        // builds adapters and when the background is loaded below.
        setupUI();
        init();

        String imgUrl = SharedPrefs.getString(this, "CURRENT_THEME",defaultURL);

        // If the URL is null or fails to load, Glide shows the bundled bg_dynamic drawable, both
        // while loading and on error.
        Glide
                .with(this)
                .load(imgUrl)
                .placeholder(R.drawable.bg_dynamic)
                .error(R.drawable.bg_dynamic)
                .into(binding.imgBg);

        // permitAll turns off every StrictMode thread-policy check on the main thread from here
        // on, which also covers the Room read done inside the favourites click handler.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    /**
     * Non-null exactly while the loading overlay is attached; every removal path sets it back to
     * null and re-enables focus.
     */
    private LoadingFragment fragment;

    /**
     * Focus is turned off before the overlay is added, so D-pad navigation cannot reach the list
     * or grid underneath it.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        // commitAllowingStateLoss is used because network callbacks may arrive after state is
        // saved, when a plain commit would throw IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Does nothing when no overlay is tracked, so calling it twice or without an earlier
     * showLoadingDialog is harmless.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();
            fragment = null;
            enableFocusOFUI();
        }
    }

    int currentApiVersion;

    /**
     * Sets immersive-sticky fullscreen flags and then re-applies them whenever the system clears
     * the fullscreen bit, for example after the user swipes the bars into view.
     */
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(flags);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes the loading overlay if one is showing; only a second press, with no
        // overlay, finishes the activity.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
        } else {
            finish();
        }

    }

    @Override
    public void onClickYes(String flag) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
            // On "yes" with an overlay showing, the overlay is removed and then every activity in
            // this task is closed; with no overlay nothing happens.
            finishAffinity();
        }

    }

    @Override
    public void onClickNo() {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
            fragment = null;
            enableFocusOFUI();
        }
    }

    private void setupUI() {
        // Reads the stored dynamic-base-URL JSON response; if nothing is stored Gson returns null
        // and both URLs keep their defaults.
        String msg = SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new com.google.gson.reflect.TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        CustomBaseUrlResponse validate_response = gson.fromJson(msg, type);
        // Each link of the chain is null-checked, and only the first homepage icon is used.
        if (validate_response != null && validate_response.getUserdetails() != null && validate_response.getUserdetails().getHomepageIcons() != null && validate_response.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon icon = validate_response.getUserdetails().getHomepageIcons().get(0);
            if (icon != null) {
                app_logo = validate_response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getLogo();
                defaultURL = validate_response.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + icon.getBgImg();
            }
        }

    }

    /**
     * Covers the same six views that enableFocusOFUI turns back on.
     */
    public void disableFocusOFUI() {
        binding.txtAll.setFocusable(false);
        binding.lyFavourite.setFocusable(false);
        binding.edtSearch.setFocusable(false);
        binding.rvFilmsCategory.setFocusable(false);
        binding.rvSeries.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    public void enableFocusOFUI() {
        binding.txtAll.setFocusable(true);
        binding.lyFavourite.setFocusable(true);
        binding.edtSearch.setFocusable(true);
        binding.rvFilmsCategory.setFocusable(true);
        binding.rvSeries.setFocusable(true);
        binding.imgBack.setFocusable(true);
        // After the overlay closes, focus always goes back to the All button.
        binding.txtAll.requestFocus();
    }

    public void init() {
        binding.txtAll.requestFocus();
        seriesArray = new ArrayList<>();
        database = RoomDB.getInstance(this);
        tinydb = new TinyDB(getApplicationContext());
        // An absent key is expected to come back as an empty list; the loops below iterate it
        // without a null check.
        liveHideList = tinydb.getListString("seriesHideList");

        // Defaults to "xc" when no list type is stored; only the exact value "general" selects the
        // in-memory mode.
        String playerListType = SharedPrefs.getString(this, "playerListType", "xc");
        isSellerLogin = SharedPrefs.getBoolean(SeriesActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        // for general type
        if (!TextUtils.isEmpty(playerListType) && playerListType.equals("general")) {
            isGeneralTypeCall = true;
            // If the in-memory groups are null or empty, general mode leaves both lists empty and
            // shows no overlay.
            if (Constant.series_listCatChannel != null && Constant.series_listCatChannel.size() != 0) {
                showLoadingDialog();
                Constant.seriesCategoryArrayList = new ArrayList<>();
                Constant.seriesArrayList = new ArrayList<>();
                for (CombineModel_Series model : Constant.series_listCatChannel) {
                    // The empty branch skips a group whose category name is on the hide list;
                    // every other group adds its series and its category to the fresh Constant
                    // lists.
                    if (liveHideList != null && liveHideList.size() != 0 && (model != null && model.getMdFilmCategory() != null && !TextUtils.isEmpty(model.getMdFilmCategory().getCategory_name()) && liveHideList.contains(model.getMdFilmCategory().getCategory_name()))) {
                    } else {
                        Constant.seriesArrayList.addAll(model.getSeriesList());
                        Constant.seriesCategoryArrayList.add(model.getMdFilmCategory());
                    }
                }
                if (liveHideList.contains("All")) {
                    binding.txtAll.setVisibility(View.GONE);
                }
                showSeriesCategory(Constant.seriesCategoryArrayList);
                showData(Constant.seriesArrayList, false);
                // General mode builds everything synchronously, so the overlay is shown and
                // removed within this one call.
                dismissDialogs();
            }
        } else if (Constant.seriesCategoryArrayList.size() != 0 && Constant.seriesCategoryArrayList != null && Constant.seriesArrayList.size() != 0 && Constant.seriesArrayList != null) {
            showLoadingDialog();
            // This is the same list object as Constant.seriesCategoryArrayList, not a copy, so the
            // removals below also shrink the shared static list.
            ArrayList<MDFilmCategory> seriesCategoryArrayListTemp = Constant.seriesCategoryArrayList;
            for (String category : liveHideList) {
                for (int i = 0; i < Constant.seriesCategoryArrayList.size(); i++) {
                    if (category.equalsIgnoreCase(Constant.seriesCategoryArrayList.get(i).category_name)) {
                        // i-- makes the loop look again at the element that slid into slot i.
                        // Example: for [A, B, C] with B hidden, B is removed at i=1, i goes back
                        // to 0 and then up to 1, which now holds C.
                        seriesCategoryArrayListTemp.remove(i--);
                    }
                }
            }
            showSeriesCategory(seriesCategoryArrayListTemp);
            // Categories are reused from memory, but the series list is cleared and always fetched
            // again, starting with id "0".
            Constant.seriesArrayList = new ArrayList<>();
            getSeries("0", false);
        } else {
            showLoadingDialog();
            // No cached data: the overlay stays up through the category request and the series
            // request chained after it.
            getSeriesCategory();
        }

        // Favourites come from Room by the stored "playListId" and are shown with the grid
        // focused; this also marks a filter as applied so that All can restore the full list.
        binding.lyFavourite.setOnClickListener(v -> {
            seriesArray.clear();
            seriesArray = (ArrayList<MDSeries>) database.mainDao().getSeries(SharedPrefs.getInt(getApplicationContext(), "playListId"));
            showData(seriesArray, true);
            isFilterApplied = true;
        });
        binding.imgBack.setOnClickListener(v -> {
            finish();
        });
        // In general mode All merges the series of every in-memory group into one grid. In the
        // other mode it only refetches with id "0" after a category or favourites filter has been
        // applied.
        binding.txtAll.setOnClickListener(v -> {
            if (isGeneralTypeCall) {
                showLoadingDialog();
                if (Constant.series_listCatChannel == null || Constant.series_listCatChannel.size() == 0) {
                    // The overlay shown just above is dismissed on this empty path too.
                    dismissDialogs();
                    return;
                } else {
                    ArrayList<MDSeries> seriesArrayTmp = new ArrayList<MDSeries>();
                    // This loop adds every group's series without checking the hide list.
                    for (CombineModel_Series model : Constant.series_listCatChannel) {
                        seriesArrayTmp.addAll(model.getSeriesList());
                    }
                    showData(seriesArrayTmp, true);
                    dismissDialogs();
                    return;
                }
            }

            // Without an applied filter, a click in the request-driven mode does nothing, since
            // the full list is already showing.
            if (isFilterApplied) {
                showLoadingDialog();
                getSeries("0", true);
                binding.txtCategory.setText("Select a Category");
            }
        });

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("TAG1", "onEditorAction: " + actionId);
                // On API 23 and above, the Next or Previous IME action hides the keyboard and
                // consumes the event, so focus does not move on.
                if ((actionId == EditorInfo.IME_ACTION_PREVIOUS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) || (actionId == EditorInfo.IME_ACTION_NEXT && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
        binding.edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED opens the soft keyboard as soon as the search box gets focus,
                    // which matters when focus arrives from a remote rather than a touch.
                    imm.toggleSoftInputFromWindow(binding.edtSearch.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                }
            }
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
                // Filters whichever AdapterSeries is current; showData replaces the adapter, and
                // the new one starts unfiltered until the text changes again.
                if (adapterSeries != null) {
                    adapterSeries.getFilter().filter(editable);
                }
            }
        });


    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void getSeriesCategory() {
        // The stored server "url" is joined with the category endpoint path.
        String _url = SharedPrefs.getString(getApplicationContext(), "url") + Constant.seriesCategories;
        if (isSellerLogin) {
            // For seller logins the URL is built with the stored user id and password; Uri.encode
            // escapes characters such as & and = so they cannot break the query string.
            _url = SharedPrefs.getString(SeriesActivity.this, "url") + "/player_api.php?username=" + Uri.encode(SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)) + "&password=" + Uri.encode(SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD)) + Constant.seriesCategories;
        }
        // The success and error listeners are separate callback objects built with this activity
        // and different int arguments.
        StringRequest arrReq =
                new StringRequest(Request.Method.POST, _url,
                        new SeriesActivityCallbacks(this,0),
                        new SeriesActivityCallbacks(this,1));
        // A new RequestQueue is created for every call rather than shared across calls.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // Each request gets a 5000 ms timeout through DefaultRetryPolicy, replacing Volley's
        // default policy.
        int socketTimeout = 5000;
        // Only the timeout differs from Volley's defaults; the default retry count and backoff
        // multiplier are kept.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        arrReq.setRetryPolicy(policy);
        queue.add(arrReq);
    }

    /**
     * Static entry points that only forward to the private instance handlers, so code outside the
     * instance can deliver results without touching private members.
     */
    public static void onSeriesCategoryResponse(SeriesActivity activity, String response) {
        activity.handleSeriesCategoryResponse(response);
    }

    public static void onSeriesCategoryError(SeriesActivity activity, VolleyError volleyError) {
        activity.handleSeriesCategoryError(volleyError);
    }

    public void getSeries(String id, boolean focusGrid) {
        try {
            // The category id is appended directly after the category-id parameter; init and the
            // All button pass "0", and category clicks pass the clicked category's id.
            String _url = SharedPrefs.getString(getApplicationContext(), "url") + Constant.seriesStream + Constant.liveStreamsCategoryId + id;
            if (isSellerLogin) {
                _url = SharedPrefs.getString(SeriesActivity.this, "url") + "/player_api.php?username=" + Uri.encode(SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)) + "&password=" + Uri.encode(SharedPrefs.getString(SeriesActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD)) + Constant.seriesStream + Constant.liveStreamsCategoryId + id;
            }
            // the request URL may carry the account password, so only the category id is logged
            Log.e("series", "" + id);
            StringRequest arrReq =
                    new StringRequest(Request.Method.POST, _url,
                            new ListActivityCallback(this, focusGrid,1),
                            new SeriesActivityCallbacks(this, 2));
            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
            int socketTimeout = 5000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            arrReq.setRetryPolicy(policy);
            queue.add(arrReq);
        } catch (Exception error) {
            Log.e("error", "" + error);
        }
    }

    public static void onSeriesResponse(SeriesActivity activity, boolean focusGrid, String response) {
        activity.handleSeriesResponse(focusGrid, response);
    }

    public static void onSeriesError(SeriesActivity activity, VolleyError volleyError) {
        activity.handleSeriesError(volleyError);
    }

    /**
     * Empty bodies and parse failures both end with the same toast and the overlay removed, so the
     * UI is never left locked.
     */
    private void handleSeriesResponse(boolean focusGrid, String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
                return;
            }
            // A body missing its closing bracket gets one appended before parsing, so "[{...}"
            // becomes "[{...}]"; a body that already ends with "]" is left as it is.
            if (!response.endsWith("]")) {
                response += "]";
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<MDSeries>>() {
            }.getType();
            // The parsed list replaces the shared Constant.seriesArrayList, which the non-general
            // branch of init reads on the next launch.
            Constant.seriesArrayList = gson.fromJson(response, type);
            Log.e("moviesSize", "" + Constant.seriesArrayList.size());
            showData(Constant.seriesArrayList, focusGrid);
            dismissDialogs();
        } catch (Exception error) {
            Log.d("TAG", "getSeriesCategory: " + error.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }
    }

    private void handleSeriesError(VolleyError volleyError) {
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    private void handleSeriesCategoryError(VolleyError volleyError) {
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();
    }

    /**
     * Parses the category array, removes hidden names, shows the list, and then requests series
     * with id "0"; the overlay is removed only after that second request finishes or fails.
     */
    private void handleSeriesCategoryResponse(String response) {
        try {
            if (TextUtils.isEmpty(response)) {
                Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
                dismissDialogs();
                return;
            }
            if (!response.endsWith("]")) {
                response += "]";
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<MDFilmCategory>>() {
            }.getType();
            ArrayList<MDFilmCategory> tempCategory = gson.fromJson(response, type);
            // tempCategory and Constant.seriesCategoryArrayList are one object, so the hidden
            // entries are removed from the shared list as well.
            Constant.seriesCategoryArrayList = tempCategory;
            for (String category : liveHideList) {
                for (int j = 0; j < Constant.seriesCategoryArrayList.size(); j++) {
                    if (category.equalsIgnoreCase(Constant.seriesCategoryArrayList.get(j).category_name)) {
                        // Same index step-back as in init, so two hidden categories next to each
                        // other are both removed.
                        tempCategory.remove(j--);
                    }
                }
            }
            showSeriesCategory(tempCategory);
            getSeries("0", false);
        } catch (Exception error) {
            Log.d("TAG", "getSeriesCategory: " + error.getMessage());
            Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
            dismissDialogs();
        }
    }

    /**
     * Builds a new adapter and a five-column grid on every call; focusGrid moves focus into the
     * grid when the user asked for the change.
     */
    public void showData(ArrayList<MDSeries> seriesArraylist, boolean focusGrid) {
        adapterSeries = new AdapterSeries(seriesArraylist, getApplicationContext(), app_logo,isGeneralTypeCall);
        binding.rvSeries.setAdapter(adapterSeries);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        binding.rvSeries.setLayoutManager(layoutManager);
        if (focusGrid) {
            binding.rvSeries.requestFocus();
        }

    }

    public void showSeriesCategory(ArrayList<MDFilmCategory> mdSeriesArraylist) {
        // The adapter is built from Constant.seriesCategoryArrayList rather than from the
        // argument; at every call site shown, the argument is that same list object.
        adapterSeriesCategory = new AdapterSeriesCategory(getApplicationContext(), Constant.seriesCategoryArrayList);
        binding.rvFilmsCategory.setAdapter(adapterSeriesCategory);
        binding.rvFilmsCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapterSeriesCategory.setOnClickListener(new AdapterSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory model) {
                if (isGeneralTypeCall) {
                    // In general mode the clicked position counts only the categories shown, so it is
                    // turned into the clicked category's index in series_listCatChannel, and a position
                    // past its end shows "No Data Found !" instead of throwing.
                    for (int i = 0; Constant.series_listCatChannel != null && i < Constant.series_listCatChannel.size(); i++) {
                        if (Constant.series_listCatChannel.get(i).getMdFilmCategory() == model) position = i;
                    }
                    if (Constant.series_listCatChannel == null || Constant.series_listCatChannel.size() == 0 || Constant.series_listCatChannel.size() <= position) {
                        Toast.makeText(SeriesActivity.this, "No Data Found !", Toast.LENGTH_SHORT).show();
                    } else {
                        isFilterApplied = true;
                        showData((ArrayList<MDSeries>) Constant.series_listCatChannel.get(position).getSeriesList(), true);
                    }
                    return;
                }
                // In the request-driven mode each category click fetches that category's series
                // from the server, with the grid focused once the data arrives.
                isFilterApplied = true;
                getSeries(model.category_id, true);
            }
        });

    }
}
