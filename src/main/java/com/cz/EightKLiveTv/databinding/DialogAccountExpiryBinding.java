/*
 * Binds the account expiry dialog layout, whose root is a LinearLayout, to a binding holding that
 * root and a single required TextView. inflate builds the tree and calls bind, which finds
 * txtEnglish by id or throws NullPointerException naming the missing id.
 */
package com.cz.EightKLiveTv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cz.EightKLiveTv.R;

public final class DialogAccountExpiryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtEnglish;

    /**
     * Private, so bind is the only way to create an instance; both views are non-null by then.
     */
    private DialogAccountExpiryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEnglish) {
        this.rootView = rootView;
        this.txtEnglish = txtEnglish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountExpiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountExpiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind receives the LinearLayout root itself. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_account_expiry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountExpiryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId: {
            id = R.id.txtEnglish;
            TextView txtEnglish = ViewBindings.findChildViewById(rootView, id);
            if (txtEnglish == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new DialogAccountExpiryBinding((LinearLayout) rootView, txtEnglish);
        }
        // With one lookup, a failure always reports txtEnglish, giving a message that ends in
        // package:id/txtEnglish.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
