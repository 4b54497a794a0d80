/*
 * Binds the account screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_user_account and passes its root to bind. bind finds each of the eighteen
 * required child views by id and hands them, with the root FrameLayout, to the private
 * constructor. Callers then reach views through the public final fields and the root through
 * getRoot. Any failed lookup breaks out of the labelled block to one error path, so a binding is
 * never built with a null field.
 */
package com.cz.EightKLiveTv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.EightKLiveTv.R;

/**
 * All fields are final, so one instance stays tied to the tree it was bound to; a new tree needs a
 * new instance from bind or inflate.
 */
public final class ActivityUserAccountBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind gets it by casting the view it was given, not
     * by a lookup.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnLogout;

    @NonNull
    public final TextView cvOpenPlayList;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgCopyKey;

    @NonNull
    public final ImageView imgCopyMac;

    @NonNull
    public final LinearLayout lyInstructions;

    @NonNull
    public final ScrollView svInstruction;

    @NonNull
    public final TextView tvPassword;

    /**
     * Typed as LinearLayout, so TextView calls such as setText are not available on it without a
     * cast.
     */
    @NonNull
    public final LinearLayout tvUnlogin;

    @NonNull
    public final TextView tvUserId;

    @NonNull
    public final TextView tvWebsite;

    @NonNull
    public final TextView txtAppStatus;

    @NonNull
    public final TextView txtDeviceKey;

    @NonNull
    public final TextView txtExpireDate;

    @NonNull
    public final TextView txtMacAddress;

    @NonNull
    public final TextView txtPlaylistExpiry;

    /**
     * Private, so bind is the only way to build one. The argument order here must match the order
     * of bind's final call, or views land in the wrong fields.
     */
    private ActivityUserAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLogout,
            @NonNull TextView cvOpenPlayList, @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack,
            @NonNull ImageView imgBg, @NonNull ImageView imgCopyKey, @NonNull ImageView imgCopyMac,
            @NonNull LinearLayout lyInstructions, @NonNull ScrollView svInstruction, @NonNull TextView tvPassword,
            @NonNull LinearLayout tvUnlogin, @NonNull TextView tvUserId, @NonNull TextView tvWebsite,
            @NonNull TextView txtAppStatus, @NonNull TextView txtDeviceKey, @NonNull TextView txtExpireDate,
            @NonNull TextView txtMacAddress, @NonNull TextView txtPlaylistExpiry) {
        this.rootView = rootView;
        this.btnLogout = btnLogout;
        this.cvOpenPlayList = cvOpenPlayList;
        this.frameContainer = frameContainer;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.imgCopyKey = imgCopyKey;
        this.imgCopyMac = imgCopyMac;
        this.lyInstructions = lyInstructions;
        this.svInstruction = svInstruction;
        this.tvPassword = tvPassword;
        this.tvUnlogin = tvUnlogin;
        this.tvUserId = tvUserId;
        this.tvWebsite = tvWebsite;
        this.txtAppStatus = txtAppStatus;
        this.txtDeviceKey = txtDeviceKey;
        this.txtExpireDate = txtExpireDate;
        this.txtMacAddress = txtMacAddress;
        this.txtPlaylistExpiry = txtPlaylistExpiry;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater builds no layout params from a parent and the root is attached
     * nowhere. The caller must add getRoot to a tree or set it as content.
     */
    @NonNull
    public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the inflater returns the layout's own root,
     * which bind needs, rather than the parent. The parent still supplies layout params. When
     * attachToParent is true the root is added by hand, so parent must then be non-null or addView
     * throws NullPointerException.
     */
    @NonNull
    public static ActivityUserAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.btnLogout;
            TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.cvOpenPlayList;
            TextView cvOpenPlayList = ViewBindings.findChildViewById(rootView, id);
            if (cvOpenPlayList == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgCopyKey;
            ImageView imgCopyKey = ViewBindings.findChildViewById(rootView, id);
            if (imgCopyKey == null) {
                break missingId;
            }

            id = R.id.imgCopyMac;
            ImageView imgCopyMac = ViewBindings.findChildViewById(rootView, id);
            if (imgCopyMac == null) {
                break missingId;
            }

            id = R.id.lyInstructions;
            LinearLayout lyInstructions = ViewBindings.findChildViewById(rootView, id);
            if (lyInstructions == null) {
                break missingId;
            }

            id = R.id.svInstruction;
            ScrollView svInstruction = ViewBindings.findChildViewById(rootView, id);
            if (svInstruction == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.tvUnlogin;
            LinearLayout tvUnlogin = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlogin == null) {
                break missingId;
            }

            id = R.id.tv_userId;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            id = R.id.tvWebsite;
            TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
            if (tvWebsite == null) {
                break missingId;
            }

            id = R.id.txtAppStatus;
            TextView txtAppStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtAppStatus == null) {
                break missingId;
            }

            id = R.id.txtDeviceKey;
            TextView txtDeviceKey = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceKey == null) {
                break missingId;
            }

            id = R.id.txtExpireDate;
            TextView txtExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (txtExpireDate == null) {
                break missingId;
            }

            id = R.id.txtMacAddress;
            TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtMacAddress == null) {
                break missingId;
            }

            id = R.id.txtPlaylistExpiry;
            TextView txtPlaylistExpiry = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaylistExpiry == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null. The cast assumes the
            // layout root is a FrameLayout and throws ClassCastException otherwise.
            return new ActivityUserAccountBinding((FrameLayout) rootView, btnLogout, cvOpenPlayList, frameContainer,
                    imgBack, imgBg, imgCopyKey, imgCopyMac, lyInstructions, svInstruction, tvPassword, tvUnlogin,
                    tvUserId, tvWebsite, txtAppStatus, txtDeviceKey, txtExpireDate, txtMacAddress,
                    txtPlaylistExpiry);
        }
        // Reached only through a break, so id holds the first id whose lookup failed. If btnLogout
        // is found but cvOpenPlayList is not, id is R.id.cvOpenPlayList. The message is then
        // "Missing required view with ID: " followed by getResourceName's
        // package:id/cvOpenPlayList form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
