/*
 * Shows a title and a message taken from its arguments and reports its two buttons to the host
 * through DialogClickInteface. newInstance stores the strings in the Bundle and onCreate reads
 * them back. onViewCreated then puts them on screen, so the text is set only once the views exist.
 * The callback comes from the host activity in onActivityCreated, or from a caller that sets the
 * public field.
 */
package com.cz.EightKLiveTv.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.databinding.DialogChangePlaylistExpireAccountBinding;

/**
 * Full-screen message with a title and OK/Cancel (account or playlist expired, account status,
 * resume playback). OK is reported as onClickYes(""), Cancel as onClickNo().
 */
public class ExpireAccountChangePlayListDialogsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Null until found or set; both buttons check it, so taps without a callback do nothing.
     */
    public DialogClickInteface dialogClickInteface;
    private String mParam1;
    private String mParam2;
    private DialogChangePlaylistExpireAccountBinding binding;

    /**
     * @param param1 the title
     * @param param2 the message
     */
    public static Fragment newInstance(String param1, String param2) {
        ExpireAccountChangePlayListDialogsFragment fragment = new ExpireAccountChangePlayListDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both strings stay null, and the TextViews show empty text.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onViewCreated reads its views and onDestroyView must clear it.
        binding = DialogChangePlaylistExpireAccountBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTitle.setText(mParam1);
        binding.tvMsg.setText(mParam2);
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickInteface != null) {
                    dialogClickInteface.onClickYes("");
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickInteface != null) {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // The D-pad starts on OK.
        binding.btnOk.requestFocus();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Runs after onViewCreated, but the buttons read the field only at tap time, so the
        // callback found here is still the one used.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view tree; the views must not be
        // used after this.
        binding = null;
    }
}
