/*
 * Gives the series details screen typed access to the views of activity_series_details: cover,
 * name, plot, rating bar and rating text, season spinner, episode list, favourite control and
 * overlay container. The inflate overloads build the tree and pass its root to bind. bind resolves
 * fourteen ids in order and either constructs a binding with every field set or throws naming the
 * first id that was not found. The references are final, so the binding always points at the tree
 * it was created from.
 */
package com.cz.EightKLiveTv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.EightKLiveTv.R;

/**
 * Binds R.layout.activity_series_details (root FrameLayout): cover, name, plot and rating, the
 * season spinner, the episode list, the favourite button and the overlay container.
 */
public final class ActivitySeriesDetailsBinding implements ViewBinding {
    /**
     * Private and read through getRoot, whose FrameLayout return type relies on the cast made in
     * bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Filled from the id img_back, and imgBg from img_bg, so these two field names differ from
     * their ids.
     */
    @NonNull
    public final TextView imgBack;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final ImageView imgSeries;

    @NonNull
    public final LinearLayout layDesc;

    @NonNull
    public final LinearLayout lyContent;

    /**
     * Here lyFavourite is a LinearLayout, with txtFavourite as a separate TextView, while the
     * series list binding binds its lyFavourite as a TextView; the declared type must match this
     * layout's view.
     */
    @NonNull
    public final LinearLayout lyFavourite;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final RecyclerView rvEpisode;

    @NonNull
    public final Spinner spSessions;

    @NonNull
    public final TextView txtFavourite;

    @NonNull
    public final TextView txtPlot;

    @NonNull
    public final TextView txtRating;

    @NonNull
    public final TextView txtSeriesName;

    private ActivitySeriesDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull TextView imgBack,
            @NonNull ImageView imgBg,
            @NonNull ImageView imgSeries,
            @NonNull LinearLayout layDesc,
            @NonNull LinearLayout lyContent,
            @NonNull LinearLayout lyFavourite,
            @NonNull RatingBar ratingBar,
            @NonNull RecyclerView rvEpisode,
            @NonNull Spinner spSessions,
            @NonNull TextView txtFavourite,
            @NonNull TextView txtPlot,
            @NonNull TextView txtRating,
            @NonNull TextView txtSeriesName) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.imgSeries = imgSeries;
        this.layDesc = layDesc;
        this.lyContent = lyContent;
        this.lyFavourite = lyFavourite;
        this.ratingBar = ratingBar;
        this.rvEpisode = rvEpisode;
        this.spSessions = spSessions;
        this.txtFavourite = txtFavourite;
        this.txtPlot = txtPlot;
        this.txtRating = txtRating;
        this.txtSeriesName = txtSeriesName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_* attributes unapplied, so the caller attaches
        // the root through a path that supplies LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false lets the parent generate LayoutParams without attaching; the root is added below
        // only when requested, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_series_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySeriesDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        // Each break carries id out of the block still set to the failed lookup; the only other
        // exit is the return, so the lines after the block run only on a missing view.
        missingId: {
            id = R.id.frameContainer;
            // findChildViewById takes its result type from the assignment, so a view with this id
            // of another class throws ClassCastException here instead of reaching the null check.
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.img_back;
            TextView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgSeries;
            ImageView imgSeries = ViewBindings.findChildViewById(rootView, id);
            if (imgSeries == null) {
                break missingId;
            }

            id = R.id.layDesc;
            LinearLayout layDesc = ViewBindings.findChildViewById(rootView, id);
            if (layDesc == null) {
                break missingId;
            }

            id = R.id.lyContent;
            LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.lyFavourite;
            LinearLayout lyFavourite = ViewBindings.findChildViewById(rootView, id);
            if (lyFavourite == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            // RatingBar and Spinner follow the same rule: the view under each id must be that
            // class or a subclass, or the assignment throws.
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rvEpisode;
            RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
            if (rvEpisode == null) {
                break missingId;
            }

            id = R.id.spSessions;
            Spinner spSessions = ViewBindings.findChildViewById(rootView, id);
            if (spSessions == null) {
                break missingId;
            }

            id = R.id.txtFavourite;
            TextView txtFavourite = ViewBindings.findChildViewById(rootView, id);
            if (txtFavourite == null) {
                break missingId;
            }

            id = R.id.txtPlot;
            TextView txtPlot = ViewBindings.findChildViewById(rootView, id);
            if (txtPlot == null) {
                break missingId;
            }

            id = R.id.txtRating;
            TextView txtRating = ViewBindings.findChildViewById(rootView, id);
            if (txtRating == null) {
                break missingId;
            }

            id = R.id.txtSeriesName;
            TextView txtSeriesName = ViewBindings.findChildViewById(rootView, id);
            if (txtSeriesName == null) {
                break missingId;
            }

            // The FrameLayout cast applies only after all fourteen lookups succeed, so a root of
            // another type fails here with ClassCastException.
            return new ActivitySeriesDetailsBinding((FrameLayout) rootView, frameContainer, imgBack, imgBg, imgSeries, layDesc, lyContent, lyFavourite, ratingBar, rvEpisode, spSessions, txtFavourite, txtPlot, txtRating, txtSeriesName);
        }
        // Turns the failed id into its package:type/entry name. If both spSessions and txtPlot are
        // absent, spSessions is tried first and is the one reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException instead of returning null, so no caller ever holds a
        // binding with an unset view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
