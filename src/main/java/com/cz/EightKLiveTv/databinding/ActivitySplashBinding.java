/*
 * Wraps the inflated splash screen in an object whose final fields hold its twenty-four views, so
 * the activity reads them without separate lookups. Both inflate overloads inflate
 * R.layout.activity_splash detached, attach the root to a parent only on request, and pass it to
 * bind. bind looks the views up by id in a fixed order and leaves its labeled block at the first
 * one missing, throwing a NullPointerException with that id's resource name. Otherwise it casts
 * the root to FrameLayout and calls the private constructor once with all of them; the fields
 * never change afterwards.
 */
package com.cz.EightKLiveTv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.EightKLiveTv.R;

/**
 * Binds R.layout.activity_splash (root FrameLayout): the logo, the device panel (MAC, key, expiry,
 * website, support number, Okay and Login), the logged-in panel (user id, password, Okay and Logout)
 * and the login form. The exit prompt's container R.id.dailog_frame is looked up by the activity.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * back and login are TextViews, like the btn fields. bind assigns each lookup to its declared
     * type, so a layout that gives one of these ids a view of an unrelated class throws
     * ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final TextView back;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final TextView btnLogout;

    @NonNull
    public final TextView btnOkay;

    @NonNull
    public final TextView btnOkay1;

    /**
     * editTextPassword, editTextSellerId and editTextUserId must be EditText in the layout. A
     * plain TextView with one of these ids passes the lookup but fails the cast in bind.
     */
    @NonNull
    public final EditText editTextPassword;

    @NonNull
    public final EditText editTextSellerId;

    @NonNull
    public final EditText editTextUserId;

    /**
     * Here imgBg is found under R.id.imgBg, while the settings binding's imgBg uses R.id.img_bg,
     * so the same field name maps to different ids in the two layouts.
     */
    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgSplashIcon;

    /**
     * The three LinearLayouts are the panels the class Javadoc lists. The binding only holds them;
     * which one is visible is left to the code that uses it.
     */
    @NonNull
    public final LinearLayout layLoggedInUi;

    @NonNull
    public final LinearLayout layLogin;

    @NonNull
    public final LinearLayout layNoDataUi;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvDeviceKey;

    @NonNull
    public final TextView tvExpireText;

    @NonNull
    public final TextView tvExpireText1;

    @NonNull
    public final TextView tvMacAddress;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvWebsite2;

    @NonNull
    public final TextView tvWebsite3;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull TextView back,
            @NonNull TextView btnLogin, @NonNull TextView btnLogout, @NonNull TextView btnOkay,
            @NonNull TextView btnOkay1, @NonNull EditText editTextPassword, @NonNull EditText editTextSellerId,
            @NonNull EditText editTextUserId, @NonNull ImageView imgBg, @NonNull ImageView imgSplashIcon,
            @NonNull LinearLayout layLoggedInUi, @NonNull LinearLayout layLogin,
            @NonNull LinearLayout layNoDataUi, @NonNull TextView login, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView tvDeviceKey, @NonNull TextView tvExpireText,
            @NonNull TextView tvExpireText1, @NonNull TextView tvMacAddress, @NonNull TextView tvPassword,
            @NonNull TextView tvUserId, @NonNull TextView tvWebsite2, @NonNull TextView tvWebsite3) {
        this.rootView = rootView;
        this.back = back;
        this.btnLogin = btnLogin;
        this.btnLogout = btnLogout;
        this.btnOkay = btnOkay;
        this.btnOkay1 = btnOkay1;
        this.editTextPassword = editTextPassword;
        this.editTextSellerId = editTextSellerId;
        this.editTextUserId = editTextUserId;
        this.imgBg = imgBg;
        this.imgSplashIcon = imgSplashIcon;
        this.layLoggedInUi = layLoggedInUi;
        this.layLogin = layLogin;
        this.layNoDataUi = layNoDataUi;
        this.login = login;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tvDeviceKey = tvDeviceKey;
        this.tvExpireText = tvExpireText;
        this.tvExpireText1 = tvExpireText1;
        this.tvMacAddress = tvMacAddress;
        this.tvPassword = tvPassword;
        this.tvUserId = tvUserId;
        this.tvWebsite2 = tvWebsite2;
        this.tvWebsite3 = tvWebsite3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // A binding keeps references to all of these views, and views keep their Context. Holding
        // the binding longer than the screen therefore also keeps the screen's view tree
        // reachable.
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the root comes back unattached, and the caller attaches it,
        // for example by passing getRoot() to setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when the caller asks to attach. With true, inflate returns
        // the parent rather than the inflated root, and bind must start from the inflated root. A
        // given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which needs a non-null parent or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        // Every failed check breaks out of this block. The code after it runs only through a
        // break, because the block's last statement is a return.
        missingId: {
            id = R.id.back;
            // The order of the lookups decides which id is reported when several are missing. With
            // both btnOkay and tvMacAddress absent, the sequence stops at btnOkay, fourth in
            // order, and never reaches tvMacAddress.
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.btnOkay;
            TextView btnOkay = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay == null) {
                break missingId;
            }

            id = R.id.btnOkay1;
            TextView btnOkay1 = ViewBindings.findChildViewById(rootView, id);
            if (btnOkay1 == null) {
                break missingId;
            }

            id = R.id.editTextPassword;
            EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = R.id.editTextSellerId;
            EditText editTextSellerId = ViewBindings.findChildViewById(rootView, id);
            if (editTextSellerId == null) {
                break missingId;
            }

            id = R.id.editTextUserId;
            EditText editTextUserId = ViewBindings.findChildViewById(rootView, id);
            if (editTextUserId == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgSplashIcon;
            ImageView imgSplashIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgSplashIcon == null) {
                break missingId;
            }

            id = R.id.layLoggedInUi;
            LinearLayout layLoggedInUi = ViewBindings.findChildViewById(rootView, id);
            if (layLoggedInUi == null) {
                break missingId;
            }

            id = R.id.layLogin;
            LinearLayout layLogin = ViewBindings.findChildViewById(rootView, id);
            if (layLogin == null) {
                break missingId;
            }

            id = R.id.layNoDataUi;
            LinearLayout layNoDataUi = ViewBindings.findChildViewById(rootView, id);
            if (layNoDataUi == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tvDeviceKey;
            TextView tvDeviceKey = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceKey == null) {
                break missingId;
            }

            id = R.id.tvExpireText;
            TextView tvExpireText = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireText == null) {
                break missingId;
            }

            id = R.id.tvExpireText1;
            TextView tvExpireText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireText1 == null) {
                break missingId;
            }

            id = R.id.tvMacAddress;
            TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvMacAddress == null) {
                break missingId;
            }

            id = R.id.tvPassword;
            TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tvWebsite2;
            TextView tvWebsite2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsite2 == null) {
                break missingId;
            }

            id = R.id.tvWebsite3;
            TextView tvWebsite3 = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsite3 == null) {
                break missingId;
            }

            // The FrameLayout cast happens only after every lookup passed, so a wrong root type
            // surfaces as ClassCastException here, not as a missing view.
            return new ActivitySplashBinding((FrameLayout) rootView, back, btnLogin, btnLogout, btnOkay,
                    btnOkay1, editTextPassword, editTextSellerId, editTextUserId, imgBg, imgSplashIcon,
                    layLoggedInUi, layLogin, layNoDataUi, login, textView2, textView3, tvDeviceKey,
                    tvExpireText, tvExpireText1, tvMacAddress, tvPassword, tvUserId, tvWebsite2, tvWebsite3);
        }
        // id still holds the value set just before the failed lookup, so getResourceName yields
        // that view's full name, for example one ending in :id/layLogin when layLogin is the first
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
