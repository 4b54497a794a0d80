/*
 * Turns the change-server layout into one object of typed view references. inflate builds the view
 * tree and hands it to bind, which looks up each required child by id in a fixed order. Only when
 * all nine are found does bind call the private constructor, which stores them in final fields. A
 * layout lacking any of these ids makes bind throw a NullPointerException naming that id, so a
 * binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.EightKLiveTv.R;

/**
 * Binds R.layout.activity_change_server (root FrameLayout): the playlist picker with its grid,
 * search box, device id and key, the "open playlist site" card, the instructions shown until a
 * list arrives, and frameContainer for the overlays.
 */
public final class ActivityChangeServerBinding implements ViewBinding {
    /**
     * The inflated root, reachable only through getRoot; bind casts whatever view it is given to
     * FrameLayout, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout cvOpenPlayList;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Held as a TextView, so the view carrying this id must be a TextView; the generic result of
     * findChildViewById is cast on assignment and any other view type fails with
     * ClassCastException.
     */
    @NonNull
    public final TextView imgBack;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final LinearLayout lyInstructions;

    @NonNull
    public final RecyclerView rvPlayList;

    @NonNull
    public final TextView txtDeviceKey;

    @NonNull
    public final TextView txtMacAddress;

    /**
     * Private, so an instance can only come from bind, directly or through inflate, and bind
     * passes only views it has already checked for null.
     */
    private ActivityChangeServerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cvOpenPlayList,
            @NonNull EditText edtSearch, @NonNull FrameLayout frameContainer, @NonNull TextView imgBack,
            @NonNull ImageView imgBg, @NonNull LinearLayout lyInstructions, @NonNull RecyclerView rvPlayList,
            @NonNull TextView txtDeviceKey, @NonNull TextView txtMacAddress) {
        this.rootView = rootView;
        this.cvOpenPlayList = cvOpenPlayList;
        this.edtSearch = edtSearch;
        this.frameContainer = frameContainer;
        this.imgBack = imgBack;
        this.imgBg = imgBg;
        this.lyInstructions = lyInstructions;
        this.rvPlayList = rvPlayList;
        this.txtDeviceKey = txtDeviceKey;
        this.txtMacAddress = txtMacAddress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left unattached and no parent layout params are generated for
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand, so bind gets the
        // layout's own root and not parent, which inflate would return when attaching;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_change_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeServerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after the first failed lookup it still holds the id
        // that was not found, and the code after the labeled block reports that one.
        int id;
        missingId: {
            id = R.id.cvOpenPlayList;
            LinearLayout cvOpenPlayList = ViewBindings.findChildViewById(rootView, id);
            if (cvOpenPlayList == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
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

            id = R.id.lyInstructions;
            LinearLayout lyInstructions = ViewBindings.findChildViewById(rootView, id);
            if (lyInstructions == null) {
                break missingId;
            }

            id = R.id.rvPlayList;
            RecyclerView rvPlayList = ViewBindings.findChildViewById(rootView, id);
            if (rvPlayList == null) {
                break missingId;
            }

            id = R.id.txtDeviceKey;
            TextView txtDeviceKey = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceKey == null) {
                break missingId;
            }

            id = R.id.txtMacAddress;
            TextView txtMacAddress = ViewBindings.findChildViewById(rootView, id);
            if (txtMacAddress == null) {
                break missingId;
            }

            return new ActivityChangeServerBinding((FrameLayout) rootView, cvOpenPlayList, edtSearch,
                    frameContainer, imgBack, imgBg, lyInstructions, rvPlayList, txtDeviceKey, txtMacAddress);
        }
        // Reached only through break missingId; getResourceName gives the id in its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
