/*
 * Binds the playlist-expiry confirmation dialog layout to typed fields. The fields are two
 * buttons, a title, a message and the root FrameLayout. bind looks up the four text views by id
 * and takes layBg as the root itself, then passes all of them to the private constructor. A failed
 * lookup ends the labelled block early and throws with the missing resource name.
 */
package com.cz.EightKLiveTv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.EightKLiveTv.R;

public final class DialogChangePlaylistExpireAccountBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOk;

    /**
     * Same view as rootView, exposed under a second name.
     */
    @NonNull
    public final FrameLayout layBg;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    private DialogChangePlaylistExpireAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOk, @NonNull FrameLayout layBg, @NonNull TextView tvMsg,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.layBg = layBg;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChangePlaylistExpireAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangePlaylistExpireAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root, which bind casts. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_change_playlist_expire_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChangePlaylistExpireAccountBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // Cast, not looked up, since the root cannot be found by searching below itself. It
            // sets no id, so id still refers to btnOk until the tvMsg lookup.
            FrameLayout layBg = (FrameLayout) rootView;

            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast twice, here and at layBg; both casts require a FrameLayout root.
            return new DialogChangePlaylistExpireAccountBinding((FrameLayout) rootView, btnCancel, btnOk, layBg,
                    tvMsg, tvTitle);
        }
        // For example, with btnCancel and btnOk present but tvMsg missing, id is R.id.tvMsg and
        // the message ends in package:id/tvMsg. btnCancel is checked first, so when several views
        // are missing only the earliest is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
