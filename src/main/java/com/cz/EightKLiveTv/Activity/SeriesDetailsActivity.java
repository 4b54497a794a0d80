/*
 * Shows the detail screen for one series: it reads the series passed in the intent, marks and
 * toggles it as a favourite in the Room database, and fills a season spinner and an episode list.
 * There are two paths. Playlist-type series build their episodes locally from a stored JSON list
 * of strings. Other series POST a series-info request through Volley; the callbacks reach
 * handleSeriesInfo, which parses the response and calls setData, and setData takes season keys
 * from the raw "episodes" object and hands that object to setSpinnerSeason. A loading fragment
 * covers the screen from init until dismissDialogs, and the main controls cannot take focus
 * meanwhile.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cz.EightKLiveTv.Adapter.AdapterEpisode;
import com.cz.EightKLiveTv.Dailog.LoadingFragment;
import com.cz.EightKLiveTv.Model.MDEpisode;
import com.cz.EightKLiveTv.Model.MDSeries;
import com.cz.EightKLiveTv.Model.MDSeriesInfo;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.RoomDatabse.MainDao;
import com.cz.EightKLiveTv.RoomDatabse.RoomDB;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.databinding.ActivitySeriesDetailsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.VolleyError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailsActivity extends androidx.appcompat.app.AppCompatActivity {

    ActivitySeriesDetailsBinding binding;
    AdapterEpisode adapterEpisode;
    RoomDB database;
    /**
     * Favourite series stored under the current playlist id, read once in init to set the button's
     * starting state.
     */
    List<MDSeries> mdSeriesArrayList;
    /**
     * Episodes currently shown; it is rebuilt locally in playlist mode and replaced by each
     * spinner selection otherwise.
     */
    ArrayList<MDEpisode> episodeArrayList;
    MDSeries mdSeries;
    MDSeriesInfo mdSeriesInfo;
    /**
     * Spinner entries: the raw season keys from the response, or just the series name in playlist
     * mode.
     */
    ArrayList<String> seasonEpisodeArray;
    /**
     * Raw series-info response, kept so setData can read the "episodes" object that the Gson model
     * does not supply here.
     */
    String responseString = "";
    /**
     * Non-null only while the loading overlay is attached; showLoadingDialog sets it and
     * dismissDialogs or onBackPressed clear it.
     */
    private LoadingFragment fragment;
    /**
     * Tracks whether the series is currently saved as a favourite, so each click knows whether to
     * insert or delete.
     */
    boolean isAdded = false;
    /**
     * Stays "" unless setupUI finds a homepage icon; it feeds the thumbnail and fallback images.
     */
    private String app_logo = "";
    private boolean isSellerLogin = false;
    /**
     * Background URL from the first homepage icon, used only when no CURRENT_THEME is saved; null
     * if setupUI finds none.
     */
    private String defaultURL = null;

    // Forwards request callbacks to the activity.
    public static void onVolleyError(SeriesDetailsActivity activity, VolleyError volleyError) {
        activity.handleVolleyError(volleyError);
    }

    public static void onSeriesInfoReceived(SeriesDetailsActivity activity, String response) {
        activity.handleSeriesInfo(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeriesDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setupUI runs before init, so the image requests built in init see the app_logo it fills.
        setupUI();
        init();
        // A saved CURRENT_THEME takes precedence, and defaultURL filled by setupUI is only the
        // fallback.
        String imgData = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);
        com.bumptech.glide.Glide.with(SeriesDetailsActivity.this).load(imgData).placeholder(R.drawable.default_background).error(R.drawable.default_background).into(binding.imgBg);


    }

    /**
     * Logs the error, toasts, and removes the loading overlay so focus returns to the controls.
     */
    private void handleVolleyError(VolleyError volleyError) {
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(getApplicationContext(), "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();

    }

    /**
     * Does nothing when no overlay is shown; commitAllowingStateLoss lets it run from a network
     * callback after the state is saved without throwing.
     */
    private void dismissDialogs() {

        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();

            fragment = null;
            enableFocusOFUI();
        }
    }

    @SuppressLint("ResourceAsColor")
    public void init() {
        database = RoomDB.getInstance(this);
        seasonEpisodeArray = new ArrayList<>();
        episodeArrayList = new ArrayList<>();
        // The overlay goes up before any work, and each branch below later ends it through
        // dismissDialogs, directly or via the request callbacks.
        showLoadingDialog();
        mdSeries = new MDSeries();
        mdSeriesInfo = new MDSeriesInfo();
        // The MDSeries built just above is replaced by the parcel; without a "data" extra mdSeries
        // is null and the next line throws.
        mdSeries = getIntent().getParcelableExtra("data");

        // Tags the series with the current playlist id, so insertSeries stores it under the same
        // id that getSeries reads favourites by.
        mdSeries.setPlayListId(SharedPrefs.getInt(getApplicationContext(), "playListId"));
        mdSeriesArrayList = database.mainDao().getSeries(SharedPrefs.getInt(getApplicationContext(), "playListId"));

        isSellerLogin = SharedPrefs.getBoolean(SeriesDetailsActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);

        boolean playerListType = getIntent().getBooleanExtra("playerListType", false);

        // In playlist mode the series name becomes the single spinner entry, with no JSON, so
        // selecting it loads nothing; the episodes come from the block further down.
        if (playerListType) {
            seasonEpisodeArray.add(mdSeries.getSeriesName());
            setSpinnerSeason(seasonEpisodeArray, null);
        }

        binding.txtFavourite.setBackgroundResource(R.drawable.button_bg_movie_details_default);
        binding.txtFavourite.setPressed(false);
        binding.txtFavourite.setSelected(false);


        // Marks the button selected if any stored favourite has the same series_id.
        for (MDSeries mdSeries1 : mdSeriesArrayList) {
            if (mdSeries1.series_id == mdSeries.series_id) {
                binding.txtFavourite.setBackgroundResource(R.drawable.button_bg_movie_details_select);
                binding.txtFavourite.setPressed(true);
                binding.txtFavourite.setSelected(true);
                isAdded = true;
            }
        }

        binding.txtFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainDao dao;

                // The flag is flipped before the database write, so after the click it reflects
                // the new state that was just stored or removed.
                isAdded = !isAdded;
                dao = database.mainDao();
                if (isAdded) {
                    dao.insertSeries(mdSeries);

                    binding.txtFavourite.setBackgroundResource(R.drawable.button_bg_movie_details_select);
                    binding.txtFavourite.setPressed(true);
                    binding.txtFavourite.setSelected(true);
                } else {
                    dao.deleteSeries(mdSeries.series_id);
                    binding.txtFavourite.setBackgroundResource(R.drawable.button_bg_movie_details_default);
                    binding.txtFavourite.setPressed(false);
                    binding.txtFavourite.setSelected(false);
                }
            }
        });

        binding.rvEpisode.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Loads the cover with app_logo as its thumbnail; if the cover fails, the logo is tried,
        // and if that fails too, default_vod_icon is shown; the logo requests use the DATA disk
        // cache.
        com.bumptech.glide.load.engine.DiskCacheStrategy option = com.bumptech.glide.load.engine.DiskCacheStrategy.DATA;
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder = com.bumptech.glide.Glide.with(SeriesDetailsActivity.this).load(app_logo).diskCacheStrategy(option);
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> coverRequest = com.bumptech.glide.Glide.with(binding.imgSeries.getContext()).load(mdSeries.cover);
        coverRequest = coverRequest.thumbnail(requestBuilder);
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> logoRequest = com.bumptech.glide.Glide.with(binding.imgSeries.getContext()).load(app_logo);
        logoRequest = logoRequest.thumbnail(requestBuilder);
        coverRequest = coverRequest.error(logoRequest.diskCacheStrategy(option).error(R.drawable.default_vod_icon));
        coverRequest.into(binding.imgSeries);


        binding.txtSeriesName.setText("" + mdSeries.getName());

        if (playerListType) {
            binding.layDesc.setVisibility(View.GONE);
            // Each string in the stored list becomes an MDEpisode built from series_id plus "_"
            // plus its index, the index, "Episode n" with n counting from 1, 0, and the string;
            // for series_id 42 and three strings: "42_0"/"Episode 1" through "42_2"/"Episode 3".
            if (!TextUtils.isEmpty(mdSeries.getSeriesEpisodesList())) {
                List<String> episodesData = new Gson().fromJson(mdSeries.getSeriesEpisodesList(), List.class);
                episodeArrayList.clear();
                for (int i = 0; i < episodesData.size(); i++) {
                    String s1 = episodesData.get(i);

                    episodeArrayList.add(new MDEpisode(mdSeries.series_id + "_" + i, i, "Episode " + (i + 1), 0, s1));

                }

                // An empty list leaves the episode list as the layout set it.
                if (episodeArrayList.size() != 0) {
                    binding.rvEpisode.setVisibility(View.VISIBLE);
                    adapterEpisode = new AdapterEpisode(getApplicationContext(), episodeArrayList);
                    binding.rvEpisode.setAdapter(adapterEpisode);

                }
            }

            // No request is made in this mode, so the overlay is removed right away.
            dismissDialogs();
        } else {
            binding.layDesc.setVisibility(View.VISIBLE);
            String url;
            // Plain URL: saved base url, then the seriesInfo and seriesId constants, then the
            // series id.
            url = SharedPrefs.getString(getApplicationContext(), "url") + Constant.seriesInfo + Constant.seriesId + mdSeries.series_id;


            if (isSellerLogin) {
                // Seller login goes through player_api.php, with the stored user id and password
                // Uri-encoded as query values.
                url = SharedPrefs.getString(SeriesDetailsActivity.this, "url") + "/player_api.php?username=" + Uri.encode(SharedPrefs.getString(SeriesDetailsActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)) + "&password=" + Uri.encode(SharedPrefs.getString(SeriesDetailsActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD)) + Constant.seriesInfo + Constant.seriesId + mdSeries.series_id;
            }

            // The seller URL carries the password, so it is not written to the log.
            Log.e("data", "" + (isSellerLogin ? "seller series info request" : url));

            // One callback object per role; StringRequest needs a response listener and an error
            // listener, which reach onSeriesInfoReceived and onVolleyError.
            SeriesDetailsCallbacks responseListener = new SeriesDetailsCallbacks(this);
            SeriesDetailsCallbacks errorListener = new SeriesDetailsCallbacks(this);

            com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(Request.Method.POST, url, responseListener, errorListener);
            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
            // 5000 ms timeout with Volley's default retry count and backoff multiplier; each call
            // creates its own request queue.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
        }


    }

    @Override
    public void onBackPressed() {
        // While the overlay is up, Back removes it and restores focus instead of leaving; a second
        // Back finishes the activity.
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();

            fragment = null;
            enableFocusOFUI();
        } else {
            finish();
        }
    }

    /**
     * Fills the screen once the series info has arrived; handleSeriesInfo calls it and catches
     * anything it throws.
     */
    public void setData() {
        JSONObject episodesBySeason = null;
        try {

            JSONObject jsonObject = new JSONObject(responseString);
            // If "episodes" is missing or not an object, episodesBySeason stays null and the
            // spinner is still set but selecting a season loads nothing.
            episodesBySeason = jsonObject.getJSONObject("episodes");

            // Keys are appended in the iterator's order; keys "1" and "2" give spinner entries
            // "Season 1" and "Season 2", and "1" and "2" also index the episodes object.
            Iterator<String> iterator = episodesBySeason.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Log.i("TAG", "\nkey:" + key);
                seasonEpisodeArray.add(key);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("errorKeys", "" + ex);
        }

        ArrayList<String> seasonNameArray = new ArrayList<>();
        for (MDSeriesInfo.Season season : mdSeriesInfo.seasons) {
            seasonNameArray.add(season.name);
        }


        setSpinnerSeason(seasonEpisodeArray, episodesBySeason);
        binding.lyContent.setVisibility(View.VISIBLE);

        // A series whose name contains "2020" shows the app logo instead of its cover, with
        // default_vod_icon as both placeholder and error image.
        if (mdSeries.name.contains("2020")) {

            com.bumptech.glide.Glide.with(binding.imgSeries.getContext()).load(app_logo).placeholder(R.drawable.default_vod_icon).error(R.drawable.default_vod_icon).into(binding.imgSeries);
        } else {
            // Same fallback chain as in init, but these logo requests skip the disk cache.
            com.bumptech.glide.load.engine.DiskCacheStrategy option = com.bumptech.glide.load.engine.DiskCacheStrategy.NONE;
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> imageRequest = com.bumptech.glide.Glide.with(SeriesDetailsActivity.this).load(app_logo).diskCacheStrategy(option);
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> coverRequest = com.bumptech.glide.Glide.with(binding.imgSeries.getContext()).load(mdSeries.cover);
            coverRequest = coverRequest.thumbnail(imageRequest);
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> logoRequest = com.bumptech.glide.Glide.with(binding.imgSeries.getContext()).load(app_logo);
            logoRequest = logoRequest.thumbnail(imageRequest);
            coverRequest = coverRequest.error(logoRequest.diskCacheStrategy(option).error(R.drawable.default_vod_icon));
            coverRequest.into(binding.imgSeries);
        }
        // Name, plot and rating come from the series passed in the intent, not from mdSeriesInfo.
        binding.txtSeriesName.setText(mdSeries.name);
        binding.txtPlot.setText(mdSeries.plot);
        binding.txtRating.setText("" + mdSeries.rating);


        // The 0-10 rating fills a bar of ten stars, as on the film detail; an empty rating leaves
        // it at 0.
        binding.ratingBar.setNumStars(10);
        // A rating of "7.5" fills 7.5 of the 10 stars; non-numeric text makes parseFloat throw,
        // which ends setData and is caught in handleSeriesInfo.
        binding.ratingBar.setRating(TextUtils.isEmpty(mdSeries.rating) ? 0 : Float.parseFloat(mdSeries.rating));
    }

    /**
     * Disables focus first, then adds a new LoadingFragment into frameContainer; init calls it
     * once, before loading begins.
     */
    public void showLoadingDialog() {
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(binding.frameContainer.getId(), fragment, "showLoadingDialog");

        // This uses commitAllowingStateLoss(), as the removal in dismissDialogs does, unlike the
        // one in onBackPressed, which uses commit().
        fragmentTransaction.commitAllowingStateLoss();
    }

    private int currentApiVersion;

    // This snippet hides the system bars.
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar

        getWindow().getDecorView().setSystemUiVisibility(flags);

        // Re-apply the flags whenever the status bar becomes visible again.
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


    /**
     * Runs on a successful response: it stores the raw text, parses it into mdSeriesInfo and fills
     * the screen; the overlay is removed whether parsing and setData succeed or throw.
     */
    private void handleSeriesInfo(String response) {
        try {
            responseString = response;
            Gson gson = new Gson();

            Type type = new TypeToken<MDSeriesInfo>() {
            }.getType();
            mdSeriesInfo = gson.fromJson(responseString, type);

            setData();

            dismissDialogs();
        } catch (Exception e) {
            Log.e("crash", "" + e);
            dismissDialogs();

        }
    }

    /**
     * Entries are shown as "Season <key>", but the raw key stays in seasonList and is what
     * indexes the episodes object.
     */
    private void setSpinnerSeason(ArrayList<String> seasonList, JSONObject episodesBySeason) {
        // Both views prefix the raw key with "Season " only for display, so key "1" reads "Season
        // 1".
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, seasonList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = view.findViewById(android.R.id.text1);

                tv.setText("Season " + tv.getText().toString());
                tv.setTextColor(Color.WHITE);
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = view.findViewById(android.R.id.text1);

                tv.setText("Season " + tv.getText().toString());
                tv.setTextColor(Color.WHITE);

                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        binding.spSessions.setAdapter(adapter);
        // Focus goes to the spinner, though it stays unfocusable until enableFocusOFUI runs.
        binding.spSessions.requestFocus();
        // A Spinner reports its initial selection, so the first season's episodes load once the
        // adapter is set.
        binding.spSessions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Null in playlist mode, or when the response had no usable "episodes" object.
                if (episodesBySeason == null) {
                    return;
                }
                JSONArray episodeArray = null;
                Gson gson;
                Type type;
                try {
                    // Throws when the key is missing or is not an array; the early return leaves
                    // the previous episodes on screen.
                    episodeArray = episodesBySeason.getJSONArray(seasonList.get(position));
                    Log.e("position", seasonList.get(position));

                    gson = new Gson();
                    type = new TypeToken<List<MDEpisode>>() {
                    }.getType();
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    // episodeArrayList is replaced with the parsed season; when it is empty the
                    // list is hidden, so the previous season's episodes do not stay on screen.
                    episodeArrayList = gson.fromJson(episodeArray.toString(), type);

                    Log.e("episodesSize", "" + episodeArrayList.size());
                    Log.e("episodeArray", "" + episodeArray.length());

                    if (episodeArrayList.size() != 0) {
                        binding.rvEpisode.setVisibility(View.VISIBLE);
                        adapterEpisode = new AdapterEpisode(getApplicationContext(), episodeArrayList);
                        binding.rvEpisode.setAdapter(adapterEpisode);
                    } else {
                        binding.rvEpisode.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    Log.e("TAG", "onItemSelected: " + e.getMessage());

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle "nothing selected" if needed
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Reads the saved base-url response and takes the logo and background URLs from its first
     * homepage icon; it must run before init, which builds image requests from app_logo.
     */
    private void setupUI() {
        String response = SharedPrefs.getString(SeriesDetailsActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();

        CustomBaseUrlResponse serverResponse = gson.fromJson(response, type);
        // Each step is checked, so a missing response, user details or icon list leaves app_logo
        // "" and defaultURL null.
        if (serverResponse != null && serverResponse.getUserdetails() != null && serverResponse.getUserdetails().getHomepageIcons() != null && serverResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = serverResponse.getUserdetails().getHomepageIcons().get(0);


            if (homepageIcon != null) {
                // Both URLs join the icons base url, "/", and the file name from the icon.
                app_logo = serverResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
                defaultURL = serverResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }

            binding.spSessions.requestFocus();

        }
    }

    /**
     * Called while the loading overlay is shown, so the favourite layout, episode list, spinner
     * and back button cannot take focus behind it.
     */
    public void disableFocusOFUI() {
        binding.lyFavourite.setFocusable(false);
        binding.rvEpisode.setFocusable(false);
        binding.spSessions.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    /**
     * Undoes disableFocusOFUI when the overlay is removed and puts focus back on the season
     * spinner.
     */
    public void enableFocusOFUI() {
        binding.lyFavourite.setFocusable(true);
        binding.rvEpisode.setFocusable(true);
        binding.spSessions.setFocusable(true);
        binding.imgBack.setFocusable(true);
        binding.spSessions.requestFocus();
    }
}
