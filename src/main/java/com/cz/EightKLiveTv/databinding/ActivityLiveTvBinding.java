/*
 * Wraps the inflated activity_live_tv tree so callers reach the player, the back control and the
 * background image through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind, which resolves the three views once and then either returns a complete binding or throws.
 * Because the constructor is private and only bind calls it, no instance ever exists with one of
 * these views missing.
 */
package com.cz.EightKLiveTv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.EightKLiveTv.R;
import com.potyvideo.library.AndExoPlayerView;

/**
 * Binds the views of R.layout.activity_live_tv: the single-channel player with its back button.
 */
public final class ActivityLiveTvBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to FrameLayout
     * for callers that need it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AndExoPlayerView andExoPlayerView;

    @NonNull
    public final TextView imgBack;

    @NonNull
    public final ImageView imgBg;

    private ActivityLiveTvBinding(@NonNull FrameLayout rootView, @NonNull AndExoPlayerView andExoPlayerView,
            @NonNull TextView imgBack, @NonNull ImageView imgBg) {
        this.rootView = rootView;
        this.andExoPlayerView = andExoPlayerView;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout parameters from the
        // parent's type without attaching; adding the view separately means it is attached at most
        // once. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_live_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLiveTvBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.andExoPlayerView;
            // The result type comes from the assignment target, so a view with this id that is not
            // an AndExoPlayerView fails with ClassCastException here instead of reaching the null
            // check.
            AndExoPlayerView andExoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (andExoPlayerView == null) {
                break missingId;
            }

            id = R.id.imgBack;
            TextView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgBg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout, and it runs only after all
            // three lookups have succeeded.
            return new ActivityLiveTvBinding((FrameLayout) rootView, andExoPlayerView, imgBack, imgBg);
        }
        // getResourceName gives the package:type/entry form of the last id tried, so a missing
        // imgBg reports an entry of imgBg rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
