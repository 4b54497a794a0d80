/*
 * Binds the category dialog layout to a root FrameLayout, a background image and a RecyclerView.
 * bind looks up img_bg and rv_hide_category by id. lyHide is not looked up at all: it is the root
 * view itself under a second name. Both lookups must succeed before the private constructor runs;
 * otherwise a NullPointerException names the missing id.
 */
package com.cz.EightKLiveTv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.EightKLiveTv.R;

public final class DialogCategoriesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgBg;

    /**
     * Same object as rootView and getRoot, so changes through either name affect the same view.
     */
    @NonNull
    public final FrameLayout lyHide;

    @NonNull
    public final RecyclerView rvHideCategory;

    private DialogCategoriesBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBg,
            @NonNull FrameLayout lyHide, @NonNull RecyclerView rvHideCategory) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.lyHide = lyHide;
        this.rvHideCategory = rvHideCategory;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so bind gets the layout root, which it uses twice.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCategoriesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.img_bg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            // Taken by cast because findChildViewById only searches below rootView and would not
            // find the root. No id is checked here, so if the next lookup fails, id names
            // rv_hide_category.
            FrameLayout lyHide = (FrameLayout) rootView;

            id = R.id.rv_hide_category;
            RecyclerView rvHideCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvHideCategory == null) {
                break missingId;
            }

            // The root is cast twice here and at lyHide, so a root that is not a FrameLayout
            // throws ClassCastException.
            return new DialogCategoriesBinding((FrameLayout) rootView, imgBg, lyHide, rvHideCategory);
        }
        // If img_bg exists but rv_hide_category does not, id is R.id.rv_hide_category and the
        // message ends in package:id/rv_hide_category.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
