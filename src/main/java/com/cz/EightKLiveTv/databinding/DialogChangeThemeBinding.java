/*
 * Binds the theme picker dialog layout, rooted in a RelativeLayout, to its close button,
 * background image, layBg view, dialog frame and list. bind looks up all five children by id in
 * that order, building the binding only if each is found. The root is exposed through getRoot. A
 * failed lookup exits the labelled block and throws a NullPointerException that names the first
 * missing id.
 */
package com.cz.EightKLiveTv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.EightKLiveTv.R;

/**
 * Unlike the other dialogs here, the root is a RelativeLayout, and layBg is a child found by id
 * rather than the root.
 */
public final class DialogChangeThemeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView imgBg;

    /**
     * Typed as plain View, so only View methods apply to it without a cast; the layout may use any
     * view type for this id.
     */
    @NonNull
    public final View layBg;

    @NonNull
    public final FrameLayout layDialog;

    @NonNull
    public final RecyclerView rvList;

    private DialogChangeThemeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageView imgBg, @NonNull View layBg, @NonNull FrameLayout layDialog,
            @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imgBg = imgBg;
        this.layBg = layBg;
        this.layDialog = layDialog;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the RelativeLayout root comes back for bind. attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_change_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangeThemeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.layBg;
            // Any view with this id is accepted, since the target type is View.
            View layBg = ViewBindings.findChildViewById(rootView, id);
            if (layBg == null) {
                break missingId;
            }

            id = R.id.layDialog;
            FrameLayout layDialog = ViewBindings.findChildViewById(rootView, id);
            if (layDialog == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // Runs after all five lookups succeed; the cast throws ClassCastException if the
            // layout root is not a RelativeLayout.
            return new DialogChangeThemeBinding((RelativeLayout) rootView, btnClose, imgBg, layBg, layDialog, rvList);
        }
        // If btnClose is missing, id is still R.id.btnClose from the first step, and the message
        // ends in package:id/btnClose even when later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
