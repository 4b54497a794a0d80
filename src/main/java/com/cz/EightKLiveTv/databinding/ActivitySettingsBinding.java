/*
 * Wraps the inflated settings screen in an object whose final fields point at its views, so
 * callers reach them without their own lookups. Both inflate overloads inflate
 * R.layout.activity_settings with attachment left off, add the root to the parent only when asked,
 * and pass it to bind. bind looks up all twenty-one views by id in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names it. When all are present it
 * casts the root to FrameLayout and hands everything to the private constructor; nothing changes
 * after that.
 */
package com.cz.EightKLiveTv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds R.layout.activity_settings, whose root must be a FrameLayout: the six setting cards with
 * their icons and labels, the back button, logo, background and the overlay container.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout cvHideLiveCategory;

    @NonNull
    public final LinearLayout cvHideSeriesCategory;

    @NonNull
    public final LinearLayout cvHideVodCategory;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Field names do not always match ids: imgBack and imgBg are found under R.id.img_back and
     * R.id.img_bg. Renaming one of those ids in the layout means changing its lookup in bind, not
     * the field.
     */
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgHideLive;

    @NonNull
    public final ImageView imgHideVOD;

    @NonNull
    public final ImageView imgLang;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView imgSeriesCat;

    @NonNull
    public final ImageView imgTheme;

    @NonNull
    public final ImageView imgUserAcc;

    @NonNull
    public final LinearLayout lyLanguage;

    @NonNull
    public final LinearLayout lyTheme;

    @NonNull
    public final LinearLayout lyUserAccount;

    @NonNull
    public final TextView tvHideLive;

    @NonNull
    public final TextView tvHideVOD;

    @NonNull
    public final TextView tvLang;

    @NonNull
    public final TextView tvSeriesCat;

    @NonNull
    public final TextView tvUserAcc;

    private ActivitySettingsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cvHideLiveCategory,
            @NonNull LinearLayout cvHideSeriesCategory, @NonNull LinearLayout cvHideVodCategory,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
            @NonNull ImageView imgHideLive, @NonNull ImageView imgHideVOD, @NonNull ImageView imgLang,
            @NonNull ImageView imgLogo, @NonNull ImageView imgSeriesCat, @NonNull ImageView imgTheme,
            @NonNull ImageView imgUserAcc, @NonNull LinearLayout lyLanguage, @NonNull LinearLayout lyTheme,
            @NonNull LinearLayout lyUserAccount, @NonNull TextView tvHideLive, @NonNull TextView tvHideVOD,
            @NonNull TextView tvLang, @NonNull TextView tvSeriesCat, @NonNull TextView tvUserAcc) {
        this.rootView = rootView;
        this.cvHideLiveCategory = cvHideLiveCategory;
        this.cvHideSeriesCategory = cvHideSeriesCategory;
        this.cvHideVodCategory = cvHideVodCategory;
        this.frameContainer = frameContainer;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.imgHideLive = imgHideLive;
        this.imgHideVOD = imgHideVOD;
        this.imgLang = imgLang;
        this.imgLogo = imgLogo;
        this.imgSeriesCat = imgSeriesCat;
        this.imgTheme = imgTheme;
        this.imgUserAcc = imgUserAcc;
        this.lyLanguage = lyLanguage;
        this.lyTheme = lyTheme;
        this.lyUserAccount = lyUserAccount;
        this.tvHideLive = tvHideLive;
        this.tvHideVOD = tvHideVOD;
        this.tvLang = tvLang;
        this.tvSeriesCat = tvSeriesCat;
        this.tvUserAcc = tvUserAcc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Narrows ViewBinding's View return type to FrameLayout, so callers can use the root as
        // one without a cast.
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root is unattached and the
        // caller must attach getRoot(), for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from the parent while still returning the inflated root. With true, inflate would
        // return the parent itself, and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException, so that combination cannot be used.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        // The labeled block gives one exit for every failed lookup. A break skips the constructor
        // call and lands on the throw below, with id still holding the id of the lookup that
        // failed.
        missingId: {
            id = R.id.cvHideLiveCategory;
            // findChildViewById returns null rather than throwing when no view carries the id, and
            // each check below relies on that.
            LinearLayout cvHideLiveCategory = ViewBindings.findChildViewById(rootView, id);
            if (cvHideLiveCategory == null) {
                break missingId;
            }

            id = R.id.cvHideSeriesCategory;
            LinearLayout cvHideSeriesCategory = ViewBindings.findChildViewById(rootView, id);
            if (cvHideSeriesCategory == null) {
                break missingId;
            }

            id = R.id.cvHideVodCategory;
            LinearLayout cvHideVodCategory = ViewBindings.findChildViewById(rootView, id);
            if (cvHideVodCategory == null) {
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

            id = R.id.imgHideLive;
            ImageView imgHideLive = ViewBindings.findChildViewById(rootView, id);
            if (imgHideLive == null) {
                break missingId;
            }

            id = R.id.imgHideVOD;
            ImageView imgHideVOD = ViewBindings.findChildViewById(rootView, id);
            if (imgHideVOD == null) {
                break missingId;
            }

            id = R.id.imgLang;
            ImageView imgLang = ViewBindings.findChildViewById(rootView, id);
            if (imgLang == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.imgSeriesCat;
            ImageView imgSeriesCat = ViewBindings.findChildViewById(rootView, id);
            if (imgSeriesCat == null) {
                break missingId;
            }

            id = R.id.imgTheme;
            ImageView imgTheme = ViewBindings.findChildViewById(rootView, id);
            if (imgTheme == null) {
                break missingId;
            }

            id = R.id.imgUserAcc;
            ImageView imgUserAcc = ViewBindings.findChildViewById(rootView, id);
            if (imgUserAcc == null) {
                break missingId;
            }

            id = R.id.lyLanguage;
            LinearLayout lyLanguage = ViewBindings.findChildViewById(rootView, id);
            if (lyLanguage == null) {
                break missingId;
            }

            id = R.id.lyTheme;
            LinearLayout lyTheme = ViewBindings.findChildViewById(rootView, id);
            if (lyTheme == null) {
                break missingId;
            }

            id = R.id.lyUserAccount;
            LinearLayout lyUserAccount = ViewBindings.findChildViewById(rootView, id);
            if (lyUserAccount == null) {
                break missingId;
            }

            id = R.id.tvHideLive;
            TextView tvHideLive = ViewBindings.findChildViewById(rootView, id);
            if (tvHideLive == null) {
                break missingId;
            }

            id = R.id.tvHideVOD;
            TextView tvHideVOD = ViewBindings.findChildViewById(rootView, id);
            if (tvHideVOD == null) {
                break missingId;
            }

            id = R.id.tvLang;
            TextView tvLang = ViewBindings.findChildViewById(rootView, id);
            if (tvLang == null) {
                break missingId;
            }

            id = R.id.tvSeriesCat;
            TextView tvSeriesCat = ViewBindings.findChildViewById(rootView, id);
            if (tvSeriesCat == null) {
                break missingId;
            }

            id = R.id.tvUserAcc;
            TextView tvUserAcc = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAcc == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout; any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new ActivitySettingsBinding((FrameLayout) rootView, cvHideLiveCategory, cvHideSeriesCategory,
                    cvHideVodCategory, frameContainer, imgBack, imgBg, imgHideLive, imgHideVOD, imgLang, imgLogo,
                    imgSeriesCat, imgTheme, imgUserAcc, lyLanguage, lyTheme, lyUserAccount, tvHideLive, tvHideVOD,
                    tvLang, tvSeriesCat, tvUserAcc);
        }
        // getResourceName turns the int id into package:type/entry form. Example: if lyTheme is
        // absent, the fourteen lookups before it succeed, id is R.id.lyTheme, and the message ends
        // with :id/lyTheme.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this class catches it; the exception reaches whoever called bind or either
        // inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
