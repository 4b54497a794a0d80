/*
 * Runs the launch screen of the app: it fetches the app's configuration from a base service,
 * registers the device on the server that configuration names, picks the playlist to play and
 * stores it in shared preferences, then opens MainActivity or shows a no-data, login or logged-in
 * screen. Startup goes onCreate, setupUI, init, then getDynamicBaseUrl, whose callback goes on to
 * either performSellerLogin (Volley) or addID, then getUserList, setupPlaylistData and
 * setupPreferenceData (Retrofit). init must run before any request because it fills macAddress,
 * and addID must finish before getUserList or logoutUser because it builds dynamicApiInterface.
 * Most of the state shared with MainActivity lives in SharedPrefs keys such as "url",
 * "playListId", "playerListType" and the Constant.STR_DynamicBaseUrl_* keys.
 */
package com.cz.EightKLiveTv.Activity;

import com.android.volley.DefaultRetryPolicy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.API.APIClient;
import com.cz.EightKLiveTv.API.APIInterface;
import com.cz.EightKLiveTv.API.DataResponse;
import com.cz.EightKLiveTv.API.JsonResponse;
import com.cz.EightKLiveTv.API.UserJsonResponse;
import com.cz.EightKLiveTv.Dailog.ExitDialogsFragment;
import com.cz.EightKLiveTv.Model.MDPlaylistInfo;
import com.cz.EightKLiveTv.Model.MDUserData;
import com.cz.EightKLiveTv.Model.request.CustomBaseUrlRequest;
import com.cz.EightKLiveTv.Model.request.LogoutRequest;
import com.cz.EightKLiveTv.Model.request.RequestData;
import com.cz.EightKLiveTv.Model.response.AllowPlaylistDetail;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.Model.response.LogoutResponse;
import com.cz.EightKLiveTv.Model.response.ReSellerPlaylistDetail;
import com.cz.EightKLiveTv.Model.response.UserAddedPlay;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.Utils;
import com.cz.EightKLiveTv.databinding.ActivitySplashBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.VolleyError;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Set;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class SplashActivity extends AppCompatActivity implements DialogClickInteface {

    /**
     * Last body returned by getUserList, stored before its success check, so a non-2xx reply
     * leaves it holding that reply's body. The login button resets it to null. getDynamicBaseUrl
     * reuses it on a login instead of calling addID again when it is not null.
     */
    private UserJsonResponse userPlayListResponse = null;
    private ActivitySplashBinding binding;
    /**
     * Set by hideSystemBars and read by onWindowFocusChanged; it stays 0 until hideSystemBars has
     * run.
     */
    int currentApiVersion;
    /**
     * Holds the Settings.Secure ANDROID_ID read in init, and is sent as the device identifier by
     * addID, getUserList and getDynamicBaseUrl.
     */
    String macAddress;
    /**
     * dynamicApiInterface is built in addID against the base URL the server returned; getUserList
     * and logoutUser call through it. baseApiInterface is rebuilt on each getDynamicBaseUrl call.
     */
    APIInterface dynamicApiInterface, baseApiInterface;
    /**
     * Background image URL from the cached configuration, set by setupUI; onCreate uses it as the
     * default when no "CURRENT_THEME" is stored. It stays null when the cache has no homepage
     * icon.
     */
    private String defaultURL = null;
    /**
     * The exit dialog fragment while it is shown, null otherwise; onClickYes and onClickNo do
     * nothing while it is null.
     */
    private Fragment fragment;

    /**
     * Shows a dialog that cannot be dismissed by tapping outside. "Continue" calls init again,
     * which rereads the device id, sets the listeners again and restarts the whole request chain.
     * "Close App" finishes the activity.
     */
    private void alertDialog(String title, String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("Continue",
                (dialog, which) -> {
            dialog.cancel();
            init();
        });
        builder.setNegativeButton("Close App",
                (dialog, which) -> {
            dialog.cancel();
            finish();
        });

        builder.create().show();
    }

    /**
     * Static bridges the Volley lambdas in performSellerLogin call; each forwards to the private
     * instance handler of the given activity.
     */
    public static void handleSellerLoginResponse(SplashActivity activity, String baseUrl, String iptvSellerId, String response) {
        activity.onSellerLoginResponse(baseUrl, iptvSellerId, response);
    }

    public static void handleSellerLoginError(SplashActivity activity, VolleyError error) {
        activity.onSellerLoginError(error);
    }

    /**
     * Only logs and shows a toast: no retry runs and the screen stays as it was, so the user has
     * to start another login.
     */
    private void onSellerLoginError(VolleyError error) {
        Log.e("volleyError", "performSellerLogin: " + error.getMessage());
        Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();
    }

    private void performSellerLogin(String baseUrl, String userName, String password, String iptvSellerId, String deviceId) {
        Log.e("TAG", "performSellerLogin " + baseUrl);
        String url = baseUrl + "/player_api.php?action=&username=" + Uri.encode(userName) + "&password=" + Uri.encode(password);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> handleSellerLoginResponse(this, baseUrl, iptvSellerId, response),
                error -> handleSellerLoginError(this, error));

        // Each call creates its own RequestQueue rather than sharing one across calls.
        RequestQueue requestQueue = Volley.newRequestQueue(SplashActivity.this);
        // 5000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Restores branding from the configuration JSON that getDynamicBaseUrl cached on an earlier
     * run, so the logo shows before any network reply. If the cache parses to null or has no
     * homepage icons, nothing changes and focus is not enabled here.
     */
    private void setupUI() {
        String responseData = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        CustomBaseUrlResponse customBaseUrlResponse = new Gson().fromJson(responseData, new TypeToken<CustomBaseUrlResponse>() {
        }.getType());

        // Each link of the chain is checked before use, because the cached JSON may lack any of
        // these parts; only the first icon is used.
        if (customBaseUrlResponse != null && customBaseUrlResponse.getUserdetails() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons() != null && customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                Glide.with(this).load(customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getLogo()).placeholder(R.drawable.analogtv_splash_logo_top).error(R.drawable.analogtv_splash_logo_top).into(binding.imgSplashIcon);
                defaultURL = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
            enableFocusOFUI();
            binding.btnOkay.requestFocus();
        }
    }

    /**
     * The "yes" answer of the exit dialog: it removes the fragment, restores focus and then closes
     * this activity together with the activities below it in the task that share its affinity.
     */
    @Override
    public void onClickYes(String message) {
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            enableFocusOFUI();
            // Finish the activity affinity
            finishAffinity();
        }
    }

    /**
     * The "no" answer: it removes the dialog and makes the buttons and fields focusable again, so
     * D-pad navigation returns to the screen.
     */
    @Override
    public void onClickNo() {
        if (fragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;

            enableFocusOFUI();
        }
    }

    /**
     * The window flags are set before setContentView. setupUI must run before the background line
     * because it supplies defaultURL. init only starts asynchronous requests, so its results
     * arrive after onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideSystemBars();

        setupUI();
        init();

        // A stored "CURRENT_THEME" URL wins over defaultURL; main_bg is shown while loading and if
        // loading fails.
        String base_bg = SharedPrefs.getString(SplashActivity.this, "CURRENT_THEME", defaultURL);
        Glide.with(this).load(base_bg).placeholder(R.drawable.main_bg).error(R.drawable.main_bg).into(binding.imgBg);
    }

    /**
     * Turns off focus on the screen's controls so the D-pad cannot reach them behind the dialog.
     * commitAllowingStateLoss lets the transaction go through even after the state has been saved,
     * as it may be when back is pressed late in the lifecycle.
     */
    public void showExitDialog() {
        disableFocusOFUI();
        fragment = ExitDialogsFragment.newInstance("", "");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.add(R.id.dailog_frame, fragment, "exitDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Linear search by id that returns the index of the first match, or -1 when there is none or
     * the list is empty. The four methods below do the same for the other playlist lists, and
     * setupPlaylistData falls back to a fixed position on -1.
     */
    private int positionOfAllowedPlaylist(List<AllowPlaylistDetail> playlistDetails, int idToFind) {
        for (int i = 0; i < playlistDetails.size(); i++) {
            if (idToFind == playlistDetails.get(i).getId()) return i;
        }
        return -1;
    }


    private int positionOfUserAddedPlaylist(List<UserAddedPlay> playlistDetails, int idToFind) {
        for (int i = 0; i < playlistDetails.size(); i++) {
            if (idToFind == playlistDetails.get(i).getId()) return i;
        }
        return -1;
    }

    private int positionOfResellerPlaylist(List<ReSellerPlaylistDetail> playlistDetails, int idToFind) {
        for (int i = 0; i < playlistDetails.size(); i++) {
            if (idToFind == playlistDetails.get(i).getId()) return i;
        }
        return -1;
    }

    private int positionOfAdminPlaylist(List<MDUserData> playlistDetails, int idToFind) {
        for (int i = 0; i < playlistDetails.size(); i++) {
            if (idToFind == playlistDetails.get(i).getId()) return i;
        }
        return -1;
    }

    private int positionOfDevicePlaylist(List<DataResponse> playlistDetails, int idToFind) {
        for (int i = 0; i < playlistDetails.size(); i++) {
            if (idToFind == playlistDetails.get(i).getId()) return i;
        }
        return -1;
    }

    /**
     * Applies immersive sticky full-screen flags and keeps them applied. The current SDK level is
     * recorded first for onWindowFocusChanged.
     */
    private void hideSystemBars() {
        currentApiVersion = Build.VERSION.SDK_INT;
        final int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        // Hide the system bars again whenever they become visible
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            // A cleared FULLSCREEN bit means the system bars came back, so the same flags are set
            // again.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.setSystemUiVisibility(flags);
            }
        });
    }

    /**
     * If no device key is stored yet, it registers the device through addID with empty
     * credentials. Otherwise it waits 3000 ms on the current thread's looper and then opens
     * MainActivity.
     */
    private void initTask(String base) {

        if (SharedPrefs.getString(this, "device_key").equalsIgnoreCase("") || SharedPrefs.getString(this, "device_key").equalsIgnoreCase(null)) {
            addID(macAddress, base, "", "", false);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(i);
                    finish();
                }
            }, 3000);
        }
    }

    /**
     * True only when an active network exists and reports itself connected; it does not check that
     * any server can be reached.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Parses the seller login reply and stores the base URL, seller id, a seller-login flag set to
     * true and the account's username, password, expiry and status, then opens MainActivity. Any
     * exception, such as a reply that is not JSON or has no user_info, is caught and ends in a
     * toast, leaving the user on this screen.
     */
    private void onSellerLoginResponse(String baseUrl, String iptvSellerId, String responseJson) {
        try {
            MDPlaylistInfo playlistInfo = new Gson().fromJson(responseJson, new TypeToken<MDPlaylistInfo>() {
            }.getType());

            SharedPrefs.save(this, "url", baseUrl);
            SharedPrefs.save(this, Constant.STR_DynamicBaseUrl_SELLER_ID, iptvSellerId);
            SharedPrefs.save(this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, true);
            SharedPrefs.save(this, Constant.STR_DynamicBaseUrl_USER_ID, playlistInfo.user_info.username);
            SharedPrefs.save(this, Constant.STR_DynamicBaseUrl_PASSOWRD, playlistInfo.user_info.password);
            SharedPrefs.save(this, Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE, playlistInfo.user_info.exp_date);
            SharedPrefs.save(this, Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS, playlistInfo.user_info.status);

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Log.d("TAG", "performSellerLogin: " + e.getMessage());
            Toast.makeText(this, "No response from server", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chooses one playlist and passes it to setupPreferenceData. With a user id and password, the
     * first non-empty list among allowed, user-added and reseller playlists is used; without them,
     * the admin list, then the device list. Inside the chosen list, the entry whose id matches the
     * stored "playListId" wins, else the index selectedPlayListPosition. For example, stored id 42
     * with ids [7, 42] picks index 1, and stored id -1 picks the fallback index. Callers always
     * pass 0 as the fallback.
     */
    private void setupPlaylistData(UserJsonResponse userPlayListResponse, String userId, String userPass, int selectedPlayListPosition) {
        int apiSelectedPlayListPosition = SharedPrefs.getInt(this, "playListPosition", -1);
        int apiSelectedPlayListId = SharedPrefs.getInt(this, "playListId", -1);
        int apiSelectedPlayListPositionForUserLogin = selectedPlayListPosition;
        String defaultPlayerListType = SharedPrefs.getString(this, "playerListType", "xc");
        String playListurl = "";
        String playerListTypeName = null;
        int playerListTypeId = 0;
        int playListPositionForPreferenceSaving = apiSelectedPlayListPositionForUserLogin;
        String playerListType = "xc";
        // TextUtils.isEmpty treats both null and "" as empty, so a missing id or password sends
        // the code to the admin and device lists.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userPass)) {
            if (userPlayListResponse.getAllowPlaylistDetails() != null && userPlayListResponse.getAllowPlaylistDetails().size() != 0) {
                playListPositionForPreferenceSaving = positionOfAllowedPlaylist(userPlayListResponse.getAllowPlaylistDetails(), apiSelectedPlayListId);
                if (playListPositionForPreferenceSaving == -1) {
                    playListPositionForPreferenceSaving = apiSelectedPlayListPositionForUserLogin;
                }
                playListurl = userPlayListResponse.getAllowPlaylistDetails().get(playListPositionForPreferenceSaving).getPlaylistUrl();
                playerListTypeName = userPlayListResponse.getAllowPlaylistDetails().get(playListPositionForPreferenceSaving).getPlaylistName();
                playerListTypeId = userPlayListResponse.getAllowPlaylistDetails().get(playListPositionForPreferenceSaving).getId();
                playerListType = userPlayListResponse.getAllowPlaylistDetails().get(playListPositionForPreferenceSaving).getPlaylist_type();
            } else if (userPlayListResponse.getUserAddedPlaylist() != null && userPlayListResponse.getUserAddedPlaylist().size() != 0) {
                playListPositionForPreferenceSaving = positionOfUserAddedPlaylist(userPlayListResponse.getUserAddedPlaylist(), apiSelectedPlayListId);
                if (playListPositionForPreferenceSaving == -1) {
                    playListPositionForPreferenceSaving = apiSelectedPlayListPositionForUserLogin;
                }
                playListurl = userPlayListResponse.getUserAddedPlaylist().get(playListPositionForPreferenceSaving).getPlaylistUrl();
                playerListTypeName = userPlayListResponse.getUserAddedPlaylist().get(playListPositionForPreferenceSaving).getPlaylistName();
                playerListType = userPlayListResponse.getUserAddedPlaylist().get(playListPositionForPreferenceSaving).getPlaylist_type();
                playerListTypeId = userPlayListResponse.getUserAddedPlaylist().get(playListPositionForPreferenceSaving).getId();
            } else if (userPlayListResponse.getResaller_added_playlist() != null && userPlayListResponse.getResaller_added_playlist().size() != 0) {
                playListPositionForPreferenceSaving = positionOfResellerPlaylist(userPlayListResponse.getResaller_added_playlist(), apiSelectedPlayListId);
                if (playListPositionForPreferenceSaving == -1) {
                    playListPositionForPreferenceSaving = apiSelectedPlayListPositionForUserLogin;
                }
                playListurl = userPlayListResponse.getResaller_added_playlist().get(playListPositionForPreferenceSaving).getPlaylistUrl();
                playerListTypeName = userPlayListResponse.getResaller_added_playlist().get(playListPositionForPreferenceSaving).getPlaylistName();
                playerListType = userPlayListResponse.getResaller_added_playlist().get(playListPositionForPreferenceSaving).getPlaylist_type();
                playerListTypeId = userPlayListResponse.getResaller_added_playlist().get(playListPositionForPreferenceSaving).getId();
            } else {
                // No usable list: "url" is cleared. setupPreferenceData still runs with an empty
                // URL and type "xc", and getQueryMap then returns at once.
                SharedPrefs.save(this, "url", "");
            }
        } else if (userPlayListResponse.getAdminAllowUrl() != null && userPlayListResponse.getAdminAllowUrl().size() != 0) {
            playListPositionForPreferenceSaving = positionOfAdminPlaylist(userPlayListResponse.getAdminAllowUrl(), apiSelectedPlayListId);
            if (playListPositionForPreferenceSaving == -1) {
                playListPositionForPreferenceSaving = apiSelectedPlayListPositionForUserLogin;
            }
            playListurl = userPlayListResponse.getAdminAllowUrl().get(playListPositionForPreferenceSaving).getPlaylistUrl();
            playerListTypeName = userPlayListResponse.getAdminAllowUrl().get(playListPositionForPreferenceSaving).getPlaylistName();
            playerListTypeId = userPlayListResponse.getAdminAllowUrl().get(playListPositionForPreferenceSaving).getId();
            playerListType = userPlayListResponse.getAdminAllowUrl().get(playListPositionForPreferenceSaving).getPlaylist_type();
        } else if (userPlayListResponse.getData() != null && userPlayListResponse.getData().size() != 0) {
            playListPositionForPreferenceSaving = positionOfDevicePlaylist(userPlayListResponse.getData(), apiSelectedPlayListId);
            if (playListPositionForPreferenceSaving == -1) {
                playListPositionForPreferenceSaving = apiSelectedPlayListPositionForUserLogin;
            }
            playListurl = userPlayListResponse.getData().get(playListPositionForPreferenceSaving).getPlaylistUrl();
            playerListTypeName = userPlayListResponse.getData().get(playListPositionForPreferenceSaving).getPlaylistName();
            playerListType = userPlayListResponse.getData().get(playListPositionForPreferenceSaving).getPlaylist_type();
            playerListTypeId = userPlayListResponse.getData().get(playListPositionForPreferenceSaving).getId();
        } else SharedPrefs.save(this, "url", "");
        // Runs on every path, so the position and id are always written, including the defaults of
        // id 0 and position 0 when no list had entries.
        setupPreferenceData(playListurl, playerListTypeName, playerListTypeId, playerListType, playListPositionForPreferenceSaving);
    }

    /**
     * Persists the chosen playlist. A "general" playlist stores its URL as is and its name in
     * lower case with spaces turned into underscores, so "My List" becomes "my_list". Any other
     * type has its URL split up by getQueryMap, and the type is stored as "xc".
     */
    private void setupPreferenceData(String url, String playerListTypeName, int playerListTypeId, String playerListType, int position) {
        SharedPrefs.save(this, "playListPosition", position);
        SharedPrefs.save(this, "playListId", playerListTypeId);
        if (playerListType.equals("general")) {
            SharedPrefs.save(SplashActivity.this, "playerListType", playerListType);
            SharedPrefs.save(SplashActivity.this, "url", url);
            SharedPrefs.save(SplashActivity.this, "playerListTypeName", playerListTypeName.toLowerCase().replace(" ", "_"));
        } else {
            getQueryMap(url);
            SharedPrefs.save(SplashActivity.this, "playerListType", "xc");
        }
    }

    /**
     * Resets every login, seller, configuration and playlist key to "", -1 or false and clears
     * Constant's data. It covers more than logoutUser clears, since it also resets the seller id,
     * expiry, status and login flag.
     */
    private void clearSavedData() {
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Website, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS, "");
        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        SharedPrefs.save(SplashActivity.this, "url", "");
        SharedPrefs.save(SplashActivity.this, "playListPosition", -1);
        SharedPrefs.save(SplashActivity.this, "playListId", -1);
        SharedPrefs.save(SplashActivity.this, "playerListTypeName", "");
        SharedPrefs.save(SplashActivity.this, "playerListType", "");
        SharedPrefs.save(SplashActivity.this, "username", "");
        SharedPrefs.save(SplashActivity.this, "password", "");
        SharedPrefs.save(SplashActivity.this, "base", "");
        Constant.clearConstantData();
    }

    /**
     * Registers this device on the server at base and keeps the client for later calls. On a 2xx
     * reply it stores "device_key", the key initTask checks, shows it, and goes on to getUserList
     * with the same credentials and loginCall flag. Any other reply, or a transport failure, shows
     * the Welcome dialog, whose Continue restarts init.
     */
    public void addID(String mac, String base, String userId, String password, boolean loginCall) {
        // Creating API classes
        dynamicApiInterface = APIClient.dynamicClient(base).create(APIInterface.class);
        Call<JsonResponse> call = dynamicApiInterface.addID(mac, "android", "YOUR_APP_NAME");
        call.enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                Log.e("responese", "" + response);
                JsonResponse jsonResponse = response.body();
                // raw().isSuccessful() is true only for HTTP 2xx, and jsonResponse is only read
                // inside this branch.
                if (response.raw().isSuccessful()) {
                    Log.e("responese", "" + response.body());
                    SharedPrefs.save(SplashActivity.this, "device_key", jsonResponse.data.device_key);
                    binding.tvDeviceKey.setText(jsonResponse.data.device_key);
                    getUserList(userId, password, loginCall);
                } else {
                    alertDialog("Welcome", "Please continue");
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                call.cancel();
                Log.e("error", "" + t.getMessage());
                alertDialog("Welcome", "Please continue!");
            }
        });
    }

    /**
     * Sets the seven controls to not focusable; it is paired with enableFocusOFUI around the exit
     * dialog.
     */
    public void disableFocusOFUI() {
        binding.btnLogin.setFocusable(false);
        binding.btnOkay.setFocusable(false);
        binding.btnOkay1.setFocusable(false);
        binding.btnLogout.setFocusable(false);
        binding.editTextUserId.setFocusable(false);
        binding.editTextPassword.setFocusable(false);
        binding.back.setFocusable(false);
    }

    /**
     * Sets the same seven controls focusable again; setupUI also calls it once cached branding is
     * found.
     */
    public void enableFocusOFUI() {
        binding.btnLogin.setFocusable(true);
        binding.btnOkay.setFocusable(true);
        binding.btnOkay1.setFocusable(true);
        binding.btnLogout.setFocusable(true);
        binding.editTextUserId.setFocusable(true);
        binding.editTextPassword.setFocusable(true);
        binding.back.setFocusable(true);
    }

    /**
     * First server call of every flow. It sends the device id, app identifiers and any user id,
     * password and seller id, and gets back the configuration that names the dynamic base URL.
     * loginCall is true when the login button started it and false at startup, and it decides how
     * failures are reported and whether the user list is reused.
     */
    public void getDynamicBaseUrl(String userId, String userPass, String selllerId, boolean loginCall) {
        // Creating API classes
        baseApiInterface = APIClient.getBaseClient().create(APIInterface.class);
        RequestData requestData = new RequestData("", macAddress, "android");

        CustomBaseUrlRequest baseUrlRequest = new CustomBaseUrlRequest("YOUR_APP_NAME", "YOUR_APP_NAME", "YOUR_APP_ID", requestData, userId, userPass, selllerId);

        Call<CustomBaseUrlResponse> call = baseApiInterface.getDynamicBaseURL(baseUrlRequest);
        call.enqueue(new Callback<CustomBaseUrlResponse>() {
            @Override
            public void onResponse(Call<CustomBaseUrlResponse> call, Response<CustomBaseUrlResponse> response) {
                Log.e("responese", response + " " + macAddress);
                CustomBaseUrlResponse customBaseUrlResponse = response.body();
                if (response.raw().isSuccessful()) {
                    // Only an explicit false status stops the flow, with the server's message and
                    // a Retry button that reruns init; a null status counts as success.
                    if (customBaseUrlResponse.getStatus() != null && !customBaseUrlResponse.getStatus()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this).setTitle("Alert");
                        String msgg = "" + customBaseUrlResponse.getMsg();
                        builder.setMessage(msgg);
                        builder.setCancelable(false);
                        builder.setPositiveButton("Retry",
                                (dialog, which) -> {
                            dialog.cancel();
                            init();
                        });
                        builder.setNegativeButton("Close App",
                                (dialog, which) -> {
                            dialog.cancel();
                            finish();
                        });

                        builder.create().show();

                        return;
                    }
                    Log.e("responese", "" + response.body());
                    String base = customBaseUrlResponse.getMobileUrl();
                    if (!base.endsWith("/")) base = base + "/";
                    // The expiry date is reformatted for display before the branch, although only
                    // the normal path shows it.
                    String newDateString = Utils.parseDateToddMMyyyy(customBaseUrlResponse.getData().getExpiryDate());
                    // The whole reply is cached on both paths; setupUI reads it on the next launch
                    // for the logo and background.
                    SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE, new Gson().toJson(customBaseUrlResponse).toString());

                    // Seller login is used only when the server enables it and a seller id was
                    // entered; it gets the mobile URL as returned, not the slash-ended base.
                    if (customBaseUrlResponse.getSellerID() && !TextUtils.isEmpty(selllerId)) {
                        performSellerLogin(customBaseUrlResponse.getMobileUrl(), userId, userPass, selllerId, customBaseUrlResponse.getData().getDeviceId());
                    } else {
                        // Normal path: it stores the base URL, contact details and the credentials
                        // returned by the server, then fills the expiry, website, device id and
                        // credential texts of the no-data and logged-in layouts.
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl, base);
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Website, customBaseUrlResponse.getWebsiteUrl());
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone, customBaseUrlResponse.getWebsiteInfo());
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID, customBaseUrlResponse.getUserId());
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD, customBaseUrlResponse.getUser_password());
                        binding.tvExpireText.setText("Your account valid date will be ended in " + newDateString + " , please Manage Your Playlist at");
                        binding.tvExpireText1.setText("Your account valid date will be ended in " + newDateString + " , please Manage Your Playlist at");
                        binding.tvWebsite2.setText(customBaseUrlResponse.getWebsiteUrl());
                        binding.tvWebsite3.setText(customBaseUrlResponse.getWebsiteUrl());
                        binding.tvMacAddress.setText(macAddress);
                        binding.tvUserId.setText(customBaseUrlResponse.getUserId());
                        binding.tvPassword.setText(customBaseUrlResponse.getUser_password());

                        // On a login, a user list that is already held is reused to pick the
                        // playlist and open MainActivity at once. The login click clears that
                        // list, so reuse only happens when a list arrives after the click;
                        // otherwise addID runs again with loginCall true.
                        if (loginCall) {
                            if (userPlayListResponse != null) {
                                setupPlaylistData(userPlayListResponse, userId, userPass, 0);
                                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(i);
                                finish();
                            } else addID(macAddress, base, userId, userPass, true);
                        } else addID(macAddress, base, userId, userPass, loginCall);
                    }
                } else if (loginCall) {
                    // During a login any non-2xx reply is reported as wrong credentials; at
                    // startup it brings up the Welcome dialog instead.
                    Toast.makeText(SplashActivity.this, "Wrong UserId or Password entered, please try again !", Toast.LENGTH_SHORT).show();
                } else {
                    alertDialog("Welcome", "Please continue");
                }
            }

            @Override
            public void onFailure(Call<CustomBaseUrlResponse> call, Throwable t) {
                call.cancel();
                Log.e("error", "" + t.getMessage());
                if (loginCall) {
                    Toast.makeText(SplashActivity.this, "Please try again !", Toast.LENGTH_SHORT).show();
                } else {
                    alertDialog("Welcome", "Please continue!");
                }
            }
        });
    }

    public void getQueryMap(String string) {
        if (TextUtils.isEmpty(string)) return;
        URL url = null;
        try {
            url = new URL(string);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }

        Uri uri = Uri.parse("" + string);
        String authority = uri.getAuthority();
        String path = uri.getPath();
        String scheme = uri.getScheme();
        Set<String> args = uri.getQueryParameterNames();
        String userName = uri.getQueryParameter("username");
        String userPass = uri.getQueryParameter("password");
        String base = url.getProtocol() + "://" + url.getAuthority();
        // The log line writes asterisks in place of the password.
        Log.e("data", base + "/player_api.php?username=" + userName + "&password=***");
        SharedPrefs.save(this, "url", base + "/player_api.php?username=" + Uri.encode(userName) + "&password=" + Uri.encode(userPass));
        SharedPrefs.save(this, "base", "" + base);
        SharedPrefs.save(this, "username", "" + userName);
        SharedPrefs.save(this, "password", "" + userPass);
        Constant.clearConstantData();
    }

    /**
     * Fetches the playlists linked to this device from the dynamic server, so addID must have set
     * dynamicApiInterface first. On a 2xx reply the playlist is chosen with fallback index 0, then
     * one of three results follows: a login opens MainActivity; saved credentials at startup show
     * the logged-in screen; no credentials show the no-data screen with its Okay and Login
     * buttons. Any other reply or a failure shows the Welcome dialog.
     */
    public void getUserList(String userId, String userPass, boolean loginCall) {
        // Creating API classes
        Call<UserJsonResponse> call = dynamicApiInterface.userList(macAddress, "YOUR_APP_NAME");
        call.enqueue(new Callback<UserJsonResponse>() {
            @Override
            public void onResponse(Call<UserJsonResponse> call, Response<UserJsonResponse> response) {
                UserJsonResponse userJsonResponse = response.body();
                userPlayListResponse = userJsonResponse;
                if (response.raw().isSuccessful()) {
                    setupPlaylistData(userJsonResponse, userId, userPass, 0);
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userPass)) {
                        if (loginCall) {
                            if (loginCall) {
                                Intent i = new Intent(SplashActivity.this, MainActivity.class);
                                startActivity(i);
                                finish();
                            }
                        } else {
                            // The splash icon, the no-data layout and the login layout are hidden
                            // so only the logged-in layout is left; focus goes to its okay button
                            // for D-pad use.
                            binding.imgSplashIcon.setVisibility(View.GONE);
                            binding.layNoDataUi.setVisibility(View.GONE);
                            binding.layLogin.setVisibility(View.GONE);
                            binding.textView3.setText("Customer Care Whatsapp No. " + SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone));
                            binding.layLoggedInUi.setVisibility(View.VISIBLE);
                            binding.layLoggedInUi.requestFocus();
                            binding.btnOkay1.requestFocus();
                        }
                    } else {
                        // The contact number comes from the value getDynamicBaseUrl stored, so it
                        // is empty if that call did not take its normal path.
                        binding.textView2.setText("Customer Care Whatsapp No. " + SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone));
                        binding.imgSplashIcon.setVisibility(View.GONE);
                        binding.layNoDataUi.setVisibility(View.VISIBLE);
                        binding.layNoDataUi.requestFocus();
                        binding.btnOkay.requestFocus();
                    }
                } else {
                    alertDialog("Welcome", "Please continue");
                }
            }

            @Override
            public void onFailure(Call<UserJsonResponse> call, Throwable t) {
                call.cancel();
                Log.e("error", "" + t.getMessage());
                alertDialog("Welcome", "Please continue");
            }
        });
    }

    /**
     * Reads the device id, sets every listener and starts the request chain. It is called from
     * onCreate and again from the Continue and Retry dialogs; setting a listener again replaces
     * the old one, so repeated calls do not stack handlers.
     */
    public void init() {
        macAddress = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Opens MainActivity with whatever playlist preferences the requests have stored so far.
        binding.btnOkay.setOnClickListener(v -> {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        });
        // Swaps the no-data layout for the login form and puts focus in the user id field.
        binding.btnLogin.setOnClickListener(v -> {
            binding.layNoDataUi.setVisibility(View.GONE);
            binding.layLogin.setVisibility(View.VISIBLE);
            binding.layLogin.requestFocus();
            binding.editTextUserId.requestFocus();
        });
        // Hides the keyboard and goes back from the login form to the no-data layout;
        // onBackPressed also routes here while the form is visible.
        binding.back.setOnClickListener(v -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(SplashActivity.this.getCurrentFocus().getWindowToken(), 0);
            binding.layLogin.setVisibility(View.GONE);
            binding.layNoDataUi.setVisibility(View.VISIBLE);
            binding.layNoDataUi.requestFocus();
            binding.btnOkay.requestFocus();
        });
        // The user id is checked first, then the password; the seller id may be empty, in which
        // case getDynamicBaseUrl skips the seller login.
        binding.login.setOnClickListener(v -> {
            String user_id = binding.editTextUserId.getText().toString();
            String user_pass = binding.editTextPassword.getText().toString();
            String seller_id = binding.editTextSellerId.getText().toString();
            if (TextUtils.isEmpty(user_id))
                Toast.makeText(SplashActivity.this, "Please Enter User ID First !", Toast.LENGTH_SHORT).show();
            else if (!TextUtils.isEmpty(user_pass)) {
                // The list loaded before the login is not this user's: the login loads its own.
                userPlayListResponse = null;
                getDynamicBaseUrl(user_id, user_pass, seller_id, true);
            } else
                Toast.makeText(SplashActivity.this, "Please Enter Password First !", Toast.LENGTH_SHORT).show();
        });
        // Turns the button off for 500 ms so a quick second press does not send a second logout
        // request.
        binding.btnLogout.setOnClickListener(v -> {
            logoutUser();
            v.setEnabled(false);
            v.postDelayed(() -> v.setEnabled(true), 500);
        });
        binding.btnOkay1.setOnClickListener(v -> {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        });
        // Forces the soft keyboard open when the user id field gets focus; SHOW_FORCED keeps it
        // open until it is hidden explicitly.
        binding.editTextUserId.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(binding.editTextUserId, InputMethodManager.SHOW_FORCED);
            }
        });
        // PREVIOUS hides the keyboard and consumes the event, but only on API 23 and up; below
        // that it falls through and returns false. NEXT moves to the password field only when a
        // user id was typed. Returning false leaves the default editor handling in place.
        binding.editTextUserId.setOnEditorActionListener((v, actionId, event) -> {
            Log.i("TAG1", "onEditorAction: " + actionId);
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(SplashActivity.this.getCurrentFocus().getWindowToken(), 0);
                    return true;
                }
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                String userId = binding.editTextUserId.getText().toString();
                if (!TextUtils.isEmpty(userId)) {
                    binding.editTextPassword.requestFocus();
                }
            }
            return false;
        });
        // Same handling for the password field. NEXT moves on to the seller id field, and it
        // checks the user id text, not the password, before doing so.
        binding.editTextPassword.setOnEditorActionListener((v, actionId, event) -> {
            Log.i("TAG1", "onEditorAction: " + actionId);
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(SplashActivity.this.getCurrentFocus().getWindowToken(), 0);
                    return true;
                }
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                String userId = binding.editTextUserId.getText().toString();
                if (!TextUtils.isEmpty(userId)) {
                    binding.editTextSellerId.requestFocus();
                }
            }
            return false;
        });
        // In the last field, NEXT hides the keyboard and moves focus to the login button on API 23
        // and up, so the next press submits.
        binding.editTextSellerId.setOnEditorActionListener((v, actionId, event) -> {
            Log.i("TAG1", "onEditorAction: " + actionId);
            if (actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(SplashActivity.this.getCurrentFocus().getWindowToken(), 0);
                    return true;
                }
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(SplashActivity.this.getCurrentFocus().getWindowToken(), 0);
                    binding.login.requestFocus();
                    return true;
                }
            }
            return false;
        });
        // Checking Internet and then proceed
        if (isNetworkConnected()) {
            // Startup passes the stored user id, password and seller id with loginCall false.
            // Empty stored values lead to the no-data screen once getUserList replies.
            getDynamicBaseUrl(SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID), SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD), SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_SELLER_ID), false);
        } else {
            Toast.makeText(this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
            // With no connection the request chain does not start; the dialog's Continue runs init
            // again, which checks the network again.
            alertDialog("No Internet", "No Internet Connectivity Found!");
        }
    }

    /**
     * Logs out through the dynamic server, so addID must have run; the logout button sits on the
     * logged-in layout, which only appears after addID and getUserList. The server's message is
     * shown on any 2xx reply. Only a true status clears the credentials, configuration and
     * playlist keys, resets Constant.isExpired and restarts this activity.
     */
    public void logoutUser() {
        String userId = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID);
        String userPass = SharedPrefs.getString(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        LogoutRequest logoutRequest = new LogoutRequest(userId, userPass, "android");

        Call<LogoutResponse> call = dynamicApiInterface.logoutUser(logoutRequest);
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                LogoutResponse logoutResponse = response.body();
                if (response.raw().isSuccessful()) {
                    Toast.makeText(SplashActivity.this, "" + logoutResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    if (logoutResponse.getStatus()) {
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_USER_ID, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_PASSOWRD, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_RESPONSE, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Phone, "");
                        SharedPrefs.save(SplashActivity.this, Constant.STR_DynamicBaseUrl_Website, "");
                        Constant.isExpired = false;
                        SharedPrefs.save(SplashActivity.this, "url", "");
                        SharedPrefs.save(SplashActivity.this, "playListPosition", -1);
                        SharedPrefs.save(SplashActivity.this, "playListId", -1);
                        SharedPrefs.save(SplashActivity.this, "playerListTypeName", "");
                        SharedPrefs.save(SplashActivity.this, "playerListType", "");
                        SharedPrefs.save(SplashActivity.this, "username", "");
                        SharedPrefs.save(SplashActivity.this, "password", "");
                        SharedPrefs.save(SplashActivity.this, "base", "");
                        // finish followed by startActivity with the same intent gives a fresh
                        // SplashActivity that starts up with no stored credentials.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(SplashActivity.this, "Please Retry Again !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                call.cancel();
                Toast.makeText(SplashActivity.this, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
            }
        });
    }

    /**
     * Never calls super, so back does not close the screen directly: from the login form it acts
     * as the back button, otherwise it opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (binding.layLogin.getVisibility() == View.VISIBLE) {
            binding.back.performClick();
        } else {
            showExitDialog();
        }
    }

    /**
     * Sets the immersive flags again whenever the window regains focus, for example after a dialog
     * or the keyboard closes. This runs only on KitKat and up, and only after hideSystemBars has
     * set currentApiVersion.
     */
    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            if (hasFocus) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }
}
