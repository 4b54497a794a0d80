/*
 * Account screen that shows the device id, the login details and the account status, and offers
 * logout. onCreate runs init to build the Retrofit client and wire the buttons, then branches on a
 * stored seller-login flag. In the device path, addID registers the ANDROID_ID and fills the
 * status asynchronously, and setupUI reads the cached base-URL JSON. In the seller path, values
 * come straight from SharedPrefs. Status dialogs are added into frameContainer and tracked in the
 * fragment field; other controls are made unfocusable while a dialog is up. The back, yes and no
 * handlers remove the dialog again.
 */
package com.cz.EightKLiveTv.Activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.cz.EightKLiveTv.API.JsonResponse;
import com.cz.EightKLiveTv.Dailog.ExpireAccountChangePlayListDialogsFragment;
import com.cz.EightKLiveTv.Model.request.LogoutRequest;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.Model.response.LogoutResponse;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.Utils;
import com.cz.EightKLiveTv.databinding.ActivityUserAccountBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dialog's yes and no callbacks arrive through DialogClickInteface. Both remove whichever
 * fragment this activity is holding.
 */
public class UserAccount extends AppCompatActivity implements DialogClickInteface {
    ActivityUserAccountBinding binding;
    String macAddress;
    APIInterface apiInterface;
    /**
     * The status dialog currently added, or null. While it is non-null, back removes the dialog
     * instead of finishing the activity.
     */
    private Fragment fragment;
    /**
     * Set only by showAccountExpiryDialog, so onClickYes opens the WhatsApp link only for that
     * dialog.
     */
    private boolean isExpireCall = false;
    private int currentApiVersion;
    private boolean isDeviceLogin = false;
    private boolean isLogin = false;
    /**
     * Filled by showAccountExpiryDialog and read by onClickYes to build the wa.me link.
     */
    private String phone;
    /**
     * Background URL built from the first cached homepage icon. onCreate uses it as the fallback
     * when no CURRENT_THEME is stored, and it stays null if the cache has no icon.
     */
    private String defaultURL=null;

    /**
     * Fills the credential area from the cached CustomBaseUrlResponse JSON. The texts are set when
     * either the id or the password is non-empty, but the views are revealed and isLogin set only
     * when both are. For example, id "abc" with an empty password sets the texts but leaves
     * tvUnlogin as it was.
     */
    private void setupUI() {
        // Setup your userId and password fields
        String responseJson = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        // Requested first so that the later btnLogout request overrides it when the user is logged
        // in.
        binding.cvOpenPlayList.requestFocus();
        // Gson returns null for a null or empty string, which is what clearUserData stores, so
        // after logout this reaches the not-logged-in branch.
        CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(responseJson, type);
        if (customBaseUrlResponse != null&&customBaseUrlResponse.getUserdetails()!=null) {
            if (!TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getUserid()) || !TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getPassword())) {
                // The displayed values come from the response's own getUserId and
                // getUser_password, not from the userdetails fields tested above.
                binding.tvUserId.setText("UserId: " + customBaseUrlResponse.getUserId());
                binding.tvPassword.setText("Password: " + customBaseUrlResponse.getUser_password());


                // Only the first icon is used. Its URL is the base, a slash, then bgImg; for
                // example, base "B" with "bg.png" gives "B/bg.png".
                if(customBaseUrlResponse.getUserdetails().getHomepageIcons()!=null&&customBaseUrlResponse.getUserdetails().getHomepageIcons().size()!=0){
                    HomepageIcon homepageIcon=customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
                    if (homepageIcon!=null){
                        Glide
                                .with(UserAccount.this)
                                .load(customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getBgImg())
                                .placeholder(R.drawable.ic_launcher_background)
                                .error(R.drawable.ic_launcher_background)
                                .into(binding.imgBg);
                        // Saved before onCreate reads defaultURL as the CURRENT_THEME fallback,
                        // because setupUI runs earlier in onCreate.
                        defaultURL=customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getBgImg();
                    }
                }
                if (customBaseUrlResponse.getUserdetails() != null && !TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getUserid())
                        && !TextUtils.isEmpty(customBaseUrlResponse.getUserdetails().getPassword())) {
                    binding.tvUserId.setVisibility(View.VISIBLE);
                    binding.tvPassword.setVisibility(View.VISIBLE);
                    binding.tvUnlogin.setVisibility(View.GONE);
                    binding.btnLogout.requestFocus();
                    isLogin = true;
                }
            } else {
                binding.tvUserId.setVisibility(View.GONE);
                binding.tvPassword.setVisibility(View.GONE);
                binding.btnLogout.setVisibility(View.GONE);
                binding.tvUnlogin.setVisibility(View.VISIBLE);
            }
        }  else {
            binding.tvUserId.setVisibility(View.GONE);
            binding.tvPassword.setVisibility(View.GONE);
            binding.btnLogout.setVisibility(View.GONE);
            binding.tvUnlogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // With a dialog showing, back only dismisses it, clears the expiry flag and restores
        // focusability. Focus then returns to logout when it is visible, otherwise to the playlist
        // card.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            // commit() here; the fragment is added with commitAllowingStateLoss().
            ft.commit();
            fragment = null;
            isExpireCall = false;
            enableFocusOFUI();
            if (binding.btnLogout.getVisibility() == View.VISIBLE){
                binding.btnLogout.requestFocus();
            }else {
                binding.cvOpenPlayList.requestFocus();
            }
        } else {
            finish();
        }
    }


    @Override
    public void onClickNo() {
        // Dismisses like back, but leaves focus where the framework puts it.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            isExpireCall = false;
            enableFocusOFUI();

        }
    }

    @Override
    public void onClickYes(String message) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
            // Only the expired-account dialog leads on to the chat link; the days-left dialog just
            // closes.
            if (isExpireCall == true) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/" + phone)));
            }
            isExpireCall = false;
            enableFocusOFUI();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        // isDeviceLogin is true when the seller-login preference is false.
        isDeviceLogin = !SharedPrefs.getBoolean(UserAccount.this, Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN, false);
        if (isDeviceLogin) {
            addID(macAddress);
            setupUI();
        } else {
            String responseJson = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_RESPONSE);
            Gson gson = new Gson();
            Type type = new TypeToken<CustomBaseUrlResponse>() {
            }.getType();
            // Parsed here only to derive defaultURL; the seller path shows credentials from
            // separate preference keys instead.
            CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(responseJson, type);
            if (customBaseUrlResponse!=null&&customBaseUrlResponse.getUserdetails()!=null){
                if(customBaseUrlResponse.getUserdetails().getHomepageIcons()!=null&&customBaseUrlResponse.getUserdetails().getHomepageIcons().size()!=0){
                    HomepageIcon homepageIcon=customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);
                    if (homepageIcon!=null){
                        defaultURL=customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getBgImg();
                    }
                }
            }
            binding.tvUserId.setVisibility(View.VISIBLE);
            binding.tvPassword.setVisibility(View.VISIBLE);
            binding.btnLogout.setVisibility(View.VISIBLE);
            binding.tvUnlogin.setVisibility(View.VISIBLE);
            binding.tvUnlogin.setVisibility(View.GONE);
            binding.tvUserId.setText("UserId: " + SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_USER_ID));
            binding.tvPassword.setText("Password: " + SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_PASSOWRD));
            binding.txtAppStatus.setText("App Status: " + SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS));
            // Stored as epoch seconds in text form; for example, "60" becomes 60000 ms. A
            // non-numeric non-empty value makes parseLong throw, and it is not caught here.
            String date = SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE);
            if (!TextUtils.isEmpty(date)) {
                // Formats in the device's default time zone and locale.
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long milliSeconds = TimeUnit.SECONDS.toMillis(Long.parseLong(date));
                Date date1 = new Date(milliSeconds);
                // Appended, so whatever label text txtExpireDate already holds stays in front.
                binding.txtExpireDate.append(" " + formatter.format(date1));
            }
            isLogin = true;
            binding.btnLogout.requestFocus();
        }
        // A stored theme URL overrides defaultURL. If both are missing the model is null and Glide
        // shows the error drawable.
        String theme=SharedPrefs.getString(UserAccount.this,"CURRENT_THEME",defaultURL);

        Glide
                .with(UserAccount.this)
                .load(theme)
                .placeholder(R.drawable.ic_launcher_background)
                .error(R.drawable.ic_launcher_background)
                .into(binding.imgBg);
    }


    /**
     * Focus is disabled first, so remote-control navigation cannot leave the dialog.
     * commitAllowingStateLoss lets this run from a network callback even after the state has been
     * saved, where commit would throw.
     */
    public void showAccountExpiryDateDialog(int remaining_days) {
        disableFocusOFUI();
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Status", "Your Account will expire in " + remaining_days + " days.");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(binding.frameContainer.getId(), fragment, "showAccountExpiryDateDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Falls back to built-in phone and website values when none are stored. It sets isExpireCall
     * so that yes opens the chat link.
     */
    public void showAccountExpiryDialog() {
        phone = SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_Phone, "+91 0000000000");
        String website = SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_Website, "https://portal.example/v2/");
        disableFocusOFUI();
        isExpireCall = true;
        fragment = ExpireAccountChangePlayListDialogsFragment.newInstance("Account Expired / In-Active", "Please Contact with Support Team at \n" + website + " or  What's APP " + phone);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(binding.frameContainer.getId(), fragment, "showAccountExpireDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Overwrites every stored login and playlist key with empty values, -1 or false, rather than
     * removing them. Resetting the seller-login flag makes the next visit take the device path. It
     * also clears Constant's in-memory data, then finishes with RESULT_OK so the caller can react.
     */
    private void clearUserData() {
    SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_USER_ID,"");
        SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_PASSOWRD,"");
        SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_RESPONSE,"");
        SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_Phone,"");
        SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_Website,"");
        SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_SELLER_ID,"");
        SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_SELLER_ID_EXPIRE,"");
        SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_SELLER_ID_STATUS,"");
        SharedPrefs.save(UserAccount.this,Constant.STR_DynamicBaseUrl_SELLER_ID_LOGIN,false);
        SharedPrefs.save(UserAccount.this, "url", "");
        SharedPrefs.save(UserAccount.this, "playListPosition", -1);
        SharedPrefs.save(UserAccount.this, "playListId", -1);
        SharedPrefs.save(UserAccount.this, "playerListTypeName", "");
        SharedPrefs.save(UserAccount.this, "playerListType", "");
        SharedPrefs.save(UserAccount.this, "username", "");
        SharedPrefs.save(UserAccount.this, "password", "");
        SharedPrefs.save(UserAccount.this, "base", "");
        Constant.clearConstantData();
        setResult(RESULT_OK);
        finish();

    }

    /**
     * Requests immersive sticky full-screen mode. The listener reapplies the same flags whenever
     * the system reports that the FULLSCREEN bit was cleared, for example after the bars are
     * swiped in.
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

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void addID(String macAddress) {
        // Registers this device's ANDROID_ID with fixed platform and app strings. The reply fills
        // the key, status and message, and may raise status dialogs.
        apiInterface.addID(macAddress, "android", "EightKLiveTvTvAndroidTv").enqueue(new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                // body() is null for a non-2xx reply; it is only dereferenced inside the success
                // branch.
                JsonResponse resource = response.body();
                if (response.isSuccessful()) {
                    binding.txtDeviceKey.setText(resource.data.device_key);
                    binding.txtAppStatus.append(resource.status);
                    binding.txtExpireDate.append(resource.message);
                    // Any status other than "Active", compared without case, shows the expired
                    // dialog.
                    if (!resource.status.equalsIgnoreCase("Active")) {
                        showAccountExpiryDialog();
                    }
                    // Zero or negative days also qualify; 3 reads "will expire in 3 days". Both
                    // dialogs can appear for one reply. The fragment field then refers only to
                    // this later one, while isExpireCall stays true from the first.
                    if (resource.remaining_days <= 7) {
                        showAccountExpiryDateDialog(resource.remaining_days);
                    }
                } else {
                    Toast.makeText(UserAccount.this, "Failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                // Network or parsing failure: a toast and a log entry, and the status fields stay
                // as laid out.
                call.cancel();
                Toast.makeText(UserAccount.this, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
            }
        });
    }

    /**
     * Must cover the same five controls that enableFocusOFUI restores.
     */
    public void disableFocusOFUI() {
        binding.btnLogout.setFocusable(false);
        binding.imgBack.setFocusable(false);
        binding.imgCopyMac.setFocusable(false);
        binding.imgCopyKey.setFocusable(false);
        binding.cvOpenPlayList.setFocusable(false);
    }


    public void enableFocusOFUI() {
        binding.btnLogout.setFocusable(true);
        binding.imgBack.setFocusable(true);
        binding.imgCopyMac.setFocusable(true);
        binding.imgCopyKey.setFocusable(true);
        binding.cvOpenPlayList.setFocusable(true);
    }

    public void init() {
        // The Retrofit base URL comes from preferences, so every call here targets whatever server
        // was stored last.
        String URL = SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl);
        apiInterface = APIClient.dynamicClient(URL).create(APIInterface.class);
        // macAddress actually holds the Settings.Secure ANDROID_ID; it is shown, copied and sent
        // to addID.
        macAddress = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("macAddress", "" + macAddress);
        String website = SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_Website, "https://portal.example/v2/");
        binding.tvWebsite.setText(website);
        binding.txtMacAddress.setText(macAddress);
        try {
            if (Constant.mdPlaylistInfo.user_info != null) {
                // exp_date is a seconds string multiplied by 1000 to get milliseconds. A null
                // playlist info or a malformed number throws and is caught below, leaving the
                // label unchanged.
                binding.txtPlaylistExpiry.setText(getText(R.string.playlist_expire_date) + " : " + MainActivity.getDate(Long.parseLong(Constant.mdPlaylistInfo.user_info.exp_date) * 1000L, "yyyy/MM/dd"));
            }
        } catch (Exception e) {
            Log.d("TAG", "init: " + e.getMessage());
        }
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                logoutUser();
                // The button is disabled for 500 ms to drop repeated presses; the logout request
                // itself keeps running.
                v.setEnabled(false);
                v.postDelayed(new Runnable() {
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 500);
            }
        });
        binding.imgCopyMac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("device_id", macAddress);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(UserAccount.this, "Copied to Clip board", Toast.LENGTH_SHORT).show();
                v.setEnabled(false);
                v.postDelayed(new Runnable() {
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 500);
            }
        });
        binding.imgCopyKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever txtDeviceKey shows, which addID fills only once its reply
                // arrives.
                ClipData clip = ClipData.newPlainText("device_key", binding.txtDeviceKey.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(UserAccount.this, "Copied to Clip board", Toast.LENGTH_SHORT).show();
            }
        });
        binding.cvOpenPlayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String web = SharedPrefs.getString(UserAccount.this, Constant.STR_DynamicBaseUrl_Website, "https://portal.example/v2/");
                String url = web;
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = Uri.parse("http://" + web).toString();
                }

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

            }
        });

    }

    public void logoutUser() {
        // Sends the seller-path credentials stored under the DynamicBaseUrl keys.
        String username = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_USER_ID);
        String password = SharedPrefs.getString(this, Constant.STR_DynamicBaseUrl_PASSOWRD);
        apiInterface.logoutUser(new LogoutRequest(username, password, "android")).enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                LogoutResponse logoutResponse = response.body();
                if (response.isSuccessful()) {
                    Toast.makeText(UserAccount.this, "" + logoutResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    // The server message is shown on every 2xx reply, but stored data is cleared
                    // only when the status is true.
                    if (logoutResponse.getStatus()) {

                        clearUserData();
                    }
                } else {
                    Toast.makeText(UserAccount.this, "Please Retry Again !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                call.cancel();
                Toast.makeText(UserAccount.this, "No response from server", Toast.LENGTH_SHORT).show();
                Log.e("error", "" + t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        // Only warns; the screen still loads without a connection.
        if (!Utils.checkConnection(UserAccount.this)) {
            Toast.makeText(UserAccount.this, "No Internet Available Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
        }
        super.onResume();
    }
}
