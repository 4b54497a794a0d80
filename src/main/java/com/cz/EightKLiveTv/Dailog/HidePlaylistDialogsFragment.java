/*
 * Lets the user toggle which categories of one kind are hidden: live, films or series, chosen by
 * the first argument. onViewCreated loads a themed background, sizes the message panel to 80% of
 * the screen, runs the matching setup method, and wires the close button to the host activity's
 * callback. Each setup method loads the stored list of hidden names from TinyDB under its own key
 * and hands it, with the category list held in Constant, to the matching adapter. On every toggle
 * it adds or removes the category name and writes the whole list back under that key.
 * onActivityCreated supplies the callback only when the host activity implements
 * DialogClickInteface.
 */
package com.cz.EightKLiveTv.Dailog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Adapter.AdapterHideFilmsCategory;
import com.cz.EightKLiveTv.Adapter.AdapterHideLiveTvCategory;
import com.cz.EightKLiveTv.Adapter.AdapterHideSeriesCategory;
import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.Model.MDLiveCategory;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class HidePlaylistDialogsFragment extends Fragment {

    private RecyclerView rvHideCategory;
    /**
     * Bundle keys for the two strings passed through newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Stays null unless the host activity implements the interface. In that case the close button
     * does nothing.
     */
    public DialogClickInteface dialogClickInteface;
    private String mParam1;
    private String mParam2;
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    private AdapterHideSeriesCategory adapterSeriesCategory;

    /**
     * Shared between the active setup method and its toggle listener. The listener changes this
     * list and then persists it.
     */
    private ArrayList<String> hiddenList;
    private TinyDB tinydb;

    public static HidePlaylistDialogsFragment newInstance(String param1, String param2) {
        HidePlaylistDialogsFragment fragment = new HidePlaylistDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the same arguments as the two-argument factory.
     */
    public static HidePlaylistDialogsFragment newInstance(String param1, String param2, Context context) {
        HidePlaylistDialogsFragment fragment = new HidePlaylistDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, and onViewCreated needs it to be non-null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialouge_hide_playlist, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.requestFocus();

        // 80% of the display in each direction. For example, 1920x1080 pixels gives a 1536x864
        // panel.
        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        View passwordLayout = view.findViewById(R.id.passwordLayout);
        View layoutMessage = view.findViewById(R.id.layoutMessage);
        rvHideCategory = view.findViewById(R.id.rv_hide_category);
        tinydb = new TinyDB(getActivity());
        ImageView ivBackground = view.findViewById(R.id.imageViewPoser);
        ImageView btnNoDialogue = view.findViewById(R.id.btnNoDialogue);
        String json=SharedPrefs.getString( getActivity(),Constant.STR_DynamicBaseUrl_RESPONSE);
        // Parses the cached base-URL response. The null checks below also cover the case where
        // nothing was cached.
        CustomBaseUrlResponse apiResponse = new Gson().fromJson(json, new TypeToken<CustomBaseUrlResponse>() {}.getType());

        String bgImg ="";
        // The default background is the base icon URL joined to the first homepage icon's image
        // name with "/". For example, base "img" and name "bg.png" give "img/bg.png".
        if (apiResponse != null && apiResponse.getUserdetails()!= null&&apiResponse.getUserdetails().getHomepageIcons() != null&& apiResponse.getUserdetails().getHomepageIcons().size() !=0 ) {
            HomepageIcon homepageIcon  = apiResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null){
                bgImg=apiResponse.getUserdetails().getBaseUrlForIconsAndImgs()+"/"+homepageIcon.getBgImg();
            }
        }
        // A stored CURRENT_THEME value takes precedence. The icon-derived URL is used only when
        // none is stored.
        String currentTheme= SharedPrefs.getString(getContext(),"CURRENT_THEME",bgImg);

        // The poster drawable shows while the image loads and also when loading fails.
        Glide.with(getActivity()).load(currentTheme).placeholder(R.drawable.poster_movie).error(R.drawable.poster_movie)
                .into(ivBackground);
        // Returning true consumes every touch on this layout, so taps don't reach views behind the
        // dialog.
        passwordLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume the event and prevent it from propagating further
                return true;
            }
        });

        // mParam1 must be one of these three values to get a list. Any other value leaves the list
        // without an adapter.
        if (mParam1.equals("liveList")) {
            setupLiveUI();
        } else if (mParam1.equals("filmsList")) {
            setupFilmsUI();
        }else if (mParam1.equals("seriesList")) {
            setupSeriesUI();
        }
        btnNoDialogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickInteface != null) {
                    // Passes null because closing carries no result.
                    dialogClickInteface.onClickYes(null);
                }
            }
        });

        // Centres the panel in its parent at the computed 80% size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutMessage.setLayoutParams(layoutParams);


        // Focus moves to the list after setup so the D-pad starts inside it.
        rvHideCategory.requestFocus();
    }

    private void setupFilmsUI() {
        // The key "filmsList" must match everywhere the hidden film categories are read.
        hiddenList = tinydb.getListString("filmsList");
        adapterHideFilmsCategory = new AdapterHideFilmsCategory(getActivity(), Constant.filmCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterHideFilmsCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
        adapterHideFilmsCategory.setOnClickListener(new AdapterHideFilmsCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory model, boolean add) {
                // add false removes the first matching name. add true appends, even if the name is
                // already present.
                if (!add) {
                    hiddenList.remove(model.category_name);
                } else {
                    hiddenList.add(model.category_name);
                }
                // The full list is rewritten after every toggle, so each change is stored at once.
                tinydb.putListString("filmsList", hiddenList);
            }
        });
    }

    private void setupLiveUI() {
        // Live categories use the key "liveList", the same string as the argument that selects
        // this mode.
        hiddenList = tinydb.getListString("liveList");
        adapterHideLiveTvCategory = new AdapterHideLiveTvCategory(getActivity(), Constant.liveCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterHideLiveTvCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
        adapterHideLiveTvCategory.setOnClickListener(new AdapterHideLiveTvCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDLiveCategory model, boolean add) {
                if (!add) {
                    hiddenList.remove(model.category_name);
                } else {
                    hiddenList.add(model.category_name);
                }
                // The same remove, add and persist sequence as films, but with the live key.
                tinydb.putListString("liveList", hiddenList);
            }
        });
    }

    private void setupSeriesUI() {
        // Series use "seriesHideList", which differs from the "seriesList" argument value.
        hiddenList = tinydb.getListString("seriesHideList");
        adapterSeriesCategory = new AdapterHideSeriesCategory(getActivity(), Constant.seriesCategoryArrayList, hiddenList);
        rvHideCategory.setAdapter(adapterSeriesCategory);
        rvHideCategory.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));
        adapterSeriesCategory.setOnClickListener(new AdapterHideSeriesCategory.OnClickListener() {
            @Override
            public void onClick(int position, MDFilmCategory model, boolean add) {
                if (!add) {
                    hiddenList.remove(model.category_name);
                } else {
                    hiddenList.add(model.category_name);
                }
                // Persists after each toggle, then logs the new list size.
                tinydb.putListString("seriesHideList", hiddenList);
                Log.e("array", hiddenList.size() + "");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The host activity becomes the callback only if it implements the interface.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }

    }


}
