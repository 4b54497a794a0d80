/*
 * Binds the video playback layout to typed fields. inflate builds the tree from
 * R.layout.activity_video_play and bind then finds the player view, containers, images, action
 * bar, progress bar and the two side frames by id. Once every lookup succeeds, the private
 * constructor stores them with the root FrameLayout. A failed lookup leaves the labelled block
 * early and throws with the resource name of the missing id.
 */
package com.cz.EightKLiveTv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.EightKLiveTv.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Fields are final and set once from bind, so each instance reflects a single inflated tree.
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Player surface from ExoPlayer's UI library; nothing here attaches a player to it.
     */
    @NonNull
    public final PlayerView exoplayerView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final LinearLayout lyActionBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout viewLeft;

    @NonNull
    public final FrameLayout viewRight;

    private ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull PlayerView exoplayerView,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imgBack, @NonNull ImageView imgBg,
            @NonNull LinearLayout lyActionBar, @NonNull ProgressBar progressBar, @NonNull FrameLayout viewLeft,
            @NonNull FrameLayout viewRight) {
        this.rootView = rootView;
        this.exoplayerView = exoplayerView;
        this.frameContainer = frameContainer;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.lyActionBar = lyActionBar;
        this.progressBar = progressBar;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the returned view is the layout root that bind expects. A true
     * attachToParent with a null parent fails at addView.
     */
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, starting with exoplayer_view, and stop at the first null.
     */
    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.exoplayer_view;
            PlayerView exoplayerView = ViewBindings.findChildViewById(rootView, id);
            if (exoplayerView == null) {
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

            id = R.id.lyActionBar;
            LinearLayout lyActionBar = ViewBindings.findChildViewById(rootView, id);
            if (lyActionBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.view_left;
            FrameLayout viewLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewLeft == null) {
                break missingId;
            }

            id = R.id.view_right;
            FrameLayout viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; it runs only after all eight
            // lookups succeed.
            return new ActivityVideoPlayBinding((FrameLayout) rootView, exoplayerView, frameContainer, imgBack, imgBg,
                    lyActionBar, progressBar, viewLeft, viewRight);
        }
        // For example, if the layout lacks view_right while the other seven views exist, id is
        // R.id.view_right. The message then ends with that id's package:id/view_right name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
