/*
 * Builds the whole picker in onViewCreated from two saved preferences. The stored config response,
 * parsed with Gson, gives a default background. "CURRENT_THEME" chooses both the backdrop and the
 * highlighted row. The adapter reads Constant.listTheme directly, so that list must be filled
 * before the view is created. A pick saves and reports the image, but the fragment does not remove
 * itself; closing is left to the host.
 */
package com.cz.EightKLiveTv.Dailog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.cz.EightKLiveTv.Adapter.ThemeAdapter;
import com.cz.EightKLiveTv.Model.ThemeResponse;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.databinding.DialogChangeThemeBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Full-screen theme picker over Constant.listTheme (filled by the host from getThemes). The row of
 * the theme in use is tagged. A pick saves the theme's image URL as "CURRENT_THEME", the
 * background every screen loads, and is reported as onClickYes(url); the close button as
 * onClickNo().
 */
public class ThemeDialogsFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public DialogClickInteface dialogClickInteface;
    private String mParam1;
    private String mParam2;
    private DialogChangeThemeBinding binding;

    public static Fragment newInstance(String param1, String param2) {
        ThemeDialogsFragment fragment = new ThemeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogChangeThemeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same background rule as the other overlays: the saved theme, else the first homepage
        // icon's background image.
        String json = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        // Gson returns null for a null string, so with no saved response apiResponse is null,
        // which the checks below allow for.
        CustomBaseUrlResponse apiResponse = new Gson().fromJson(json, new TypeToken<CustomBaseUrlResponse>() {}.getType());
        String bgImg = "";
        // Each level may be absent, so every one is checked before icon 0 is taken.
        if (apiResponse != null && apiResponse.getUserdetails() != null && apiResponse.getUserdetails().getHomepageIcons() != null
                && apiResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = apiResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                // Joined with one slash, so a base of icons and an image of bg1.png give
                // icons/bg1.png.
                bgImg = apiResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
        // A saved theme takes priority; bgImg is used only when no theme has been saved.
        String currentTheme = SharedPrefs.getString(getActivity(), "CURRENT_THEME", bgImg);
        // Both loading and failure show bg_lay1, so a bad URL still leaves a backdrop.
        Glide.with(this).load(currentTheme).placeholder(R.drawable.bg_lay1).error(R.drawable.bg_lay1).into(binding.imgBg);

        // Touches on the backdrop stop here instead of reaching the screen underneath.
        binding.layBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The row whose image is the saved theme starts selected; -1 when none matches.
        int selected = -1;
        // There is no break, so if two themes share the same image the last of them is selected.
        for (int i = 0; i < Constant.listTheme.size(); i++) {
            // equals is called on currentTheme, so a theme whose image is null simply does not
            // match.
            if (currentTheme.equals(Constant.listTheme.get(i).getImage())) {
                selected = i;
            }
        }
        ThemeAdapter adapter = new ThemeAdapter(getActivity(), Constant.listTheme, selected);
        adapter.setOnClickListener(new ThemeAdapter.OnClickListener() {
            @Override
            public void onClick(int position, ThemeResponse.Theme model, boolean add) {
                // Saved before the host is told, so a host that reloads its background in
                // onClickYes already reads the new value.
                SharedPrefs.save(getActivity(), "CURRENT_THEME", model.getImage());
                if (dialogClickInteface != null) {
                    dialogClickInteface.onClickYes(model.getImage());
                }
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.rvList.setAdapter(adapter);

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickInteface != null) {
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Focus starts on the list so D-pad users land on the themes rather than on the close
        // button.
        binding.rvList.requestFocus();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if (getActivity() instanceof DialogClickInteface) {
            // Only an activity that implements the interface becomes the callback; otherwise picks
            // are saved but not reported.
            dialogClickInteface = (DialogClickInteface) getActivity();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so the fragment does not hold the destroyed layout.
        binding = null;
    }
}
