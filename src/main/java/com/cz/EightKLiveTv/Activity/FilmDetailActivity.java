/*
 * Shows one movie's details from the parcel in the "data" extra, keeps a favourite flag for it in
 * the local Room database under the stored playlist id, and starts VideoPlayActivity to play it.
 * onCreate runs setupUI, which reads the cached base-URL response for the logo and background, and
 * then init. Init either plays straight from the parcel's own fields or sends a Volley POST whose
 * reply onInfoResponse turns into the text views. While that request runs, a LoadingFragment
 * covers frameContainer and the three controls lose focus. The fragment field is the shared state
 * that dismissDialogs and onBackPressed check to tell whether that overlay is still present.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cz.EightKLiveTv.Dailog.LoadingFragment;
import com.cz.EightKLiveTv.Model.MDMovieDetails;
import com.cz.EightKLiveTv.Model.MDMovies;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.RoomDatabse.RoomDB;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.Utils;
import com.cz.EightKLiveTv.databinding.ActivityFilmDetailBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilmDetailActivity extends androidx.appcompat.app.AppCompatActivity {
    ActivityFilmDetailBinding binding;
    MDMovies movies;
    MDMovieDetails mdMovieDetails;
    /**
     * Holds the last raw reply body and is written only by onInfoResponse.
     */
    String responseString = "";
    Utils utils = new Utils();
    JSONObject info = new JSONObject();
    /**
     * Starts as an empty object, so a Play click after a failed parse throws JSONException inside
     * the listener and starts nothing.
     */
    JSONObject movie_data = new JSONObject();
    JSONObject jsonObject = new JSONObject();
    RoomDB database;
    int currentApiVersion;
    List<MDMovies> mdMoviesList;
    /**
     * Mirrors whether this stream_id is in the favourites list; set by the loop in init and
     * flipped on each favourite click.
     */
    boolean isAdded = false;
    private String app_logo = "";
    private boolean isSellerLogin = false;
    /**
     * Stays null unless setupUI finds a homepage icon, and then serves as the default for the
     * saved theme background.
     */
    private String defaultURL=null;
    /**
     * Non-null only while the loading overlay is attached.
     */
    private Fragment fragment;

    /**
     * Does nothing when no overlay is shown, so both response handlers can call it safely even
     * after a back press removed it.
     */
    private void dismissDialogs() {
        if (fragment != null) {
            FragmentManager fmn = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ftn = fmn.beginTransaction();
            ftn.remove(fragment);
            // Allowing state loss avoids the IllegalStateException a plain commit throws when a
            // network callback lands after the activity's state was saved.
            ftn.commitAllowingStateLoss();
            // Clearing the field lets the next back press finish the activity instead of removing
            // the overlay again.
            this.fragment = null;
            enableFocusOFUI();
        }
    }


    /**
     * Static forwarders take the activity explicitly and pass the call to the private handlers
     * below.
     */
    public static void onInfoError(FilmDetailActivity activity, VolleyError volleyError) {
        activity.onInfoError(volleyError);
    }

    public static void onInfoResponse(FilmDetailActivity activity, String response) {
        activity.onInfoResponse(response);
    }

    // Error on response
    private void onInfoError(VolleyError volleyError) {
        // String concatenation turns a null error message into the text "null" rather than passing
        // null to the log.
        Log.e("volleyError", "" + volleyError.getMessage());
        Toast.makeText(FilmDetailActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
        dismissDialogs();

    }

    @Override
    public void onBackPressed() {
        // The first back press while loading only removes the overlay and restores focus; the
        // activity stays open until the next one.
        if (fragment != null){
            FragmentManager fmn = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ftn = fmn.beginTransaction();
            ftn.remove(fragment);
            ftn.commit();
            this.fragment = null;
            enableFocusOFUI();
        }else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilmDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setupUI runs before init, so the poster fallback in init reads the app_logo it fills.
        // The background below reads the theme pref after setupUI has set defaultURL as its
        // default.
        setupUI();
        init();

        String savedCurrentTheme = SharedPrefs.getString(this, "CURRENT_THEME", defaultURL);

        Glide
                .with(this)
                .load(savedCurrentTheme)
                .placeholder(R.drawable.bg)
                .error(R.drawable.bg)
                .into(binding.imgBg);

    }


    // Loading Fragment
    public void showLoadingDialog() {
        // Focus is turned off first, so the D-pad cannot reach the controls under the overlay.
        disableFocusOFUI();
        fragment = LoadingFragment.newInstance("", "");
        FragmentManager fmn = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ftn = fmn.beginTransaction();
        // The overlay is stacked in frameContainer under the tag "showLoadingDialog";
        // dismissDialogs removes it through the kept reference, not the tag.
        ftn.add(binding.frameContainer.getId(), fragment, "showLoadingDialog");
        ftn.commitAllowingStateLoss();
    }

    // Hide System
    private void hideSystemBars() {
        // Records the SDK level in a field before the flags are applied.
        currentApiVersion = Build.VERSION.SDK_INT;
        // Hide the status bar and the navigation bar in sticky immersive mode.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        View decorView = getWindow().getDecorView();

        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // Whenever the fullscreen flag clears, for example when the system shows the bars
                // after a swipe, the same flags are applied again to keep sticky immersive mode.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(uiOptions);
                }
            }
        });
    }
    private void onInfoResponse(String response) {
        responseString = response;
        try {
            // The first missing key throws and jumps to the catch, leaving the rest unset; for
            // example, no "director" leaves duration, release date, plot, rating and age at their
            // layout values.
            jsonObject = new JSONObject(responseString);
            info = jsonObject.getJSONObject("info");
            movie_data = jsonObject.getJSONObject("movie_data");
            Log.e("image", "" + info.getString("movie_image"));
            // The name comes from movie_data; every other field comes from info.
            binding.txtName.setText(utils.nullChecker(movie_data.getString("name")));
            binding.txtCast.setText(utils.nullChecker(info.getString("cast")));
            binding.txtDirector.setText(utils.nullChecker(info.getString("director")));
            binding.txtDuration.setText(utils.nullChecker(info.getString("duration")));
            binding.txtReleaseDate.setText(utils.nullChecker(info.getString("releasedate")));
            // The plot is the one text field set without nullChecker.
            binding.txtPlot.setText(info.getString("plot"));
            // equalsIgnoreCase(null) is always false, so only the empty-string check guards the
            // bar. A rating that is JSON null or not a number leaves the bar at 0 stars.
            if (!info.getString("rating").equalsIgnoreCase(null) && !info.getString("rating").equalsIgnoreCase("")) {
                binding.ratingBar.setRating((float) info.optDouble("rating", 0));
            }
            Log.e("rating", "" + info.getString("rating"));
            binding.txtRating.setText(info.getString("rating"));
            binding.txtAge.setText(utils.nullChecker(info.getString("mpaa")));

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Expection", "" + e);
        }
        // Wired after the try, so Play gets a listener even when parsing failed; it then reads
        // whatever movie_data holds at click time.
        binding.txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(FilmDetailActivity.this, VideoPlayActivity.class);
                    // The container extension gets a leading dot, so "mkv" is sent as ".mkv".
                    intent.putExtra("extension", "." + utils.nullChecker(movie_data.getString("container_extension")));
                    // A direct_source that is blank after trimming is sent as an empty string;
                    // otherwise it is sent through nullChecker.
                    intent.putExtra("direct_source", "" + (movie_data.getString("direct_source").trim().equalsIgnoreCase("") ? "" : utils.nullChecker(movie_data.getString("direct_source"))));
                    // JSONObject.getInt also accepts a numeric string such as "42" and throws on
                    // anything else.
                    intent.putExtra("stream_id", movie_data.getInt("stream_id"));
                    intent.putExtra("videoType", "movie");
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs whether or not parsing succeeded, so the overlay never outlives the reply.
        dismissDialogs();
    }

    /**
     * Expects the "data" parcel extra; every later step dereferences movies and fails if it is
     * absent.
     */
    public void init() {
        isSellerLogin = SharedPrefs.getBoolean(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        database = RoomDB.getInstance(this);
        binding.txtPlay.requestFocus();
        mdMovieDetails = new MDMovieDetails();
        mdMoviesList = new ArrayList<>();
        movies = new MDMovies();
        movies = getIntent().getParcelableExtra("data");
        boolean playerListType = getIntent().getBooleanExtra("playerListType", false);

        // Stamps the current playlist id on the movie so a favourite insert is filed under that
        // playlist.
        movies.setPlayListId(SharedPrefs.getInt(this, "playListId"));

        mdMoviesList = database.mainDao().getList(SharedPrefs.getInt(this, "playListId"));

        binding.txtFavourite.setPressed(false);
        binding.txtFavourite.setSelected(false);
        binding.txtFavourite.setBackgroundResource(R.drawable.love_unfill);
        // A match on stream_id sets the filled heart; duplicate entries just set the same state
        // again.
        for (MDMovies mdMovies : mdMoviesList) {
            if (mdMovies.stream_id == movies.stream_id) {
                binding.txtFavourite.setBackgroundResource(R.drawable.love_fill);
                binding.txtFavourite.setPressed(true);
                binding.txtFavourite.setSelected(true);
                isAdded = true;
            }
        }
        binding.txtFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is reloaded, but the toggle below decides only by isAdded.
                mdMoviesList = database.mainDao().getList(SharedPrefs.getInt(FilmDetailActivity.this, "playListId"));

                if (!isAdded) {
                    database.mainDao().insert(movies);
                    binding.txtFavourite.setBackgroundResource(R.drawable.love_fill);
                    binding.txtFavourite.setPressed(true);
                    binding.txtFavourite.setSelected(true);
                    isAdded = true;
                } else {
                    binding.txtFavourite.setBackgroundResource(R.drawable.love_unfill);
                    binding.txtFavourite.setPressed(false);
                    binding.txtFavourite.setSelected(false);
                    // Removal is by stream_id, not by the whole object.
                    database.mainDao().delete(movies.stream_id);
                    isAdded = false;
                }
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The parcel's name shows at once; the server path later replaces it with movie_data's
        // name.
        binding.txtName.setText("" + movies.getName());

        // Movie poster; on failure fall back to the app logo (with its own thumbnail and error drawable).
        RequestBuilder<Drawable> logoRequest = Glide.with(this).load(app_logo);
        // Neither the poster nor the logo thumbnail is written to Glide's disk cache.
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.NONE;
        RequestBuilder<Drawable> logoThumbnail = logoRequest.diskCacheStrategy(diskCacheStrategy);
        RequestBuilder<Drawable> posterRequest = Glide.with(binding.imgMovie.getContext()).load(this.movies.stream_icon).diskCacheStrategy(diskCacheStrategy);
        RequestBuilder<Drawable> fallbackRequest = Glide.with(binding.imgMovie.getContext()).load(app_logo);
        fallbackRequest = fallbackRequest.thumbnail(logoThumbnail);
        // Fallback chain: the poster first; on error the app logo, with that same logo as its
        // thumbnail; if the logo also fails, the placeholder drawable.
        posterRequest = posterRequest.error(fallbackRequest.error(R.drawable.placeholder));
        posterRequest.into(binding.imgMovie);

        // True means the parcel already carries the playable fields, so no request is made and the
        // playlist-type layout is hidden.
        if (playerListType) {
            binding.layPlayListType.setVisibility(View.GONE);
            binding.txtPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        Intent intent = new Intent(FilmDetailActivity.this, VideoPlayActivity.class);
                        // Like the server path, stream_id goes as an int and the extension with its
                        // dot: VideoPlayActivity reads getIntExtra("stream_id") and appends
                        // "extension" when direct_source is empty.
                        intent.putExtra("direct_source", "" + movies.direct_source);
                        intent.putExtra("stream_id", movies.stream_id);
                        intent.putExtra("extension", "." + utils.nullChecker(movies.container_extension));
                        intent.putExtra("videoType", "movie");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {
            binding.layPlayListType.setVisibility(View.VISIBLE);
            showLoadingDialog();
            // The stored base "url" plus Constant.filmInfo, Constant.filmId and the numeric
            // stream_id.
            String url = SharedPrefs.getString(FilmDetailActivity.this, "url") + Constant.filmInfo + Constant.filmId + movies.stream_id;
            if (isSellerLogin) {
                // A seller login puts player_api.php with the stored username and password in
                // front of the same suffix; Uri.encode escapes characters such as '&' so they
                // cannot split the query.
                url = SharedPrefs.getString(FilmDetailActivity.this, "url") +  "/player_api.php?username=" + Uri.encode(SharedPrefs.getString(FilmDetailActivity.this, Constant.STR_DynamicBaseUrl_USER_ID)) + "&password=" + Uri.encode(SharedPrefs.getString(FilmDetailActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD)) + Constant.filmInfo + Constant.filmId + movies.stream_id;
            }

            // A POST request to the URL. Responses go to onInfoResponse and errors to onInfoError,
            // and both dismiss the loader.
            com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(
                    Request.Method.POST,
                    url,
                    this::onInfoResponse,
                    this::onInfoError
            );
            // A new request queue is created on each call to init that takes this path.
            com.android.volley.RequestQueue requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(FilmDetailActivity.this);
            // The first timeout is 5000 ms, with Volley's default retry count and backoff
            // multiplier.
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(retryPolicy);
            requestQueue.add(stringRequest);
        }
    }
    private void setupUI() {
        // Gson returns null for a missing pref, and the null check below then skips all setup.
        String json = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(json,
                new TypeToken<CustomBaseUrlResponse>() {
                }.getType());

        if (customBaseUrlResponse != null){
            if (customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0){

                // Only the first homepage icon is used for both the logo and the background.
                HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);

                if (homepageIcon!=null){
                    // Both URLs are the icon base URL, a slash and the file name from the icon.
                    app_logo = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo();
                    defaultURL = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
                }

                // Focus is requested here only when icons exist; init requests it again in every
                // case.
                binding.txtPlay.requestFocus();
            }

        }
    }

    /**
     * Paired with enableFocusOFUI around the overlay's lifetime.
     */
    public void disableFocusOFUI() {
        binding.txtFavourite.setFocusable(false);
        binding.txtPlay.setFocusable(false);
        binding.imgBack.setFocusable(false);
    }

    public void enableFocusOFUI() {
        binding.txtFavourite.setFocusable(true);
        binding.txtPlay.setFocusable(true);
        binding.imgBack.setFocusable(true);
        // Returning focus to Play gives the D-pad a known starting point once the overlay is gone.
        binding.txtPlay.requestFocus();
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
