/*
 * Shows a search prompt over the same themed background and 80%-sized panel as the hide-category
 * dialog, then collects a query in a text field. Search forwards non-empty text to the host
 * activity's onClickYes, and Cancel calls onClickNo. The editor's next or previous action hides
 * the keyboard and moves focus to the Search button, while focus on the text field forces the
 * keyboard open. The callback is set in onActivityCreated only when the host implements
 * DialogClickInteface, and both buttons call it.
 */
package com.cz.EightKLiveTv.Dailog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Adapter.AdapterHideFilmsCategory;
import com.cz.EightKLiveTv.Adapter.AdapterHideLiveTvCategory;
import com.cz.EightKLiveTv.Adapter.AdapterHideSeriesCategory;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.TinyDB;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.bumptech.glide.Glide;

public class SearchDialogsFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set from the host activity in onActivityCreated when it implements the interface.
     */
    public DialogClickInteface dialogClickInteface;
    private String mParam1;
    private String mParam2;
    private RecyclerView rvHideCategory;
    private AdapterHideLiveTvCategory adapterHideLiveTvCategory;
    private AdapterHideFilmsCategory adapterHideFilmsCategory;
    private AdapterHideSeriesCategory adapterSeriesCategory;

    private ArrayList<String> hiddenList;
    private TinyDB tinydb;

    public static SearchDialogsFragment newInstance(String param1, String param2) {
        SearchDialogsFragment fragment = new SearchDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchDialogsFragment newInstance(String param1, String param2, Context context) {
        SearchDialogsFragment fragment = new SearchDialogsFragment();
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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialogue_search_movie, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.requestFocus();

        // The panel takes 80% of the screen width and height. For example, 1280x720 gives
        // 1024x576.
        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        String json = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);
        Gson gson = new Gson();
        Type type = new TypeToken<CustomBaseUrlResponse>() {
        }.getType();
        ImageView ivBackground = view.findViewById(R.id.imageViewPoser);
        CustomBaseUrlResponse apiResponse = gson.fromJson(json, type);
        String bgImg = "";
        // The fallback background URL is built from the first homepage icon, exactly as in the
        // hide-category dialog.
        if (apiResponse != null && apiResponse.getUserdetails() != null && apiResponse.getUserdetails().getHomepageIcons() != null && apiResponse.getUserdetails().getHomepageIcons().size() != 0) {
            HomepageIcon homepageIcon = apiResponse.getUserdetails().getHomepageIcons().get(0);
            if (homepageIcon != null) {
                bgImg = apiResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }
        // A stored CURRENT_THEME value overrides the icon-derived URL.
        String currentTheme = SharedPrefs.getString(getContext(), "CURRENT_THEME", bgImg);

        Glide.with(getActivity()).load(currentTheme).placeholder(R.drawable.poster_movie).error(R.drawable.poster_movie)
                .into(ivBackground);
        View passwordLayout = view.findViewById(R.id.passwordLayout);
        View layoutMessage = view.findViewById(R.id.layoutMessage);
        // Consuming every touch here keeps taps from reaching views behind the dialog.
        passwordLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume the event and prevent it from propagating further
                return true;
            }
        });
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnSearch = view.findViewById(R.id.btnSearch);
        final EditText edtSearch = view.findViewById(R.id.edtSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty text is forwarded. The text is not trimmed, so a query of spaces
                // is still sent.
                if (!edtSearch.getText().toString().equalsIgnoreCase("") && !edtSearch.getText().toString().equalsIgnoreCase(null)) {
                    dialogClickInteface.onClickYes(edtSearch.getText().toString());
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hands control back to the host without a value.
                dialogClickInteface.onClickNo();
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.i("TAG1", "onEditorAction: " + actionId);
                // Handles only the next and previous IME actions on API 23 and later. Returning
                // false for other actions leaves them to default handling.
                if ((actionId == EditorInfo.IME_ACTION_PREVIOUS || actionId == EditorInfo.IME_ACTION_NEXT)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard using the window token of the currently focused view.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

                    // The editor callback already runs on the UI thread, so runOnUiThread executes
                    // this block immediately.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Making the root focusable in touch mode lets focus leave the text
                            // field for the Search button.
                            view.setFocusableInTouchMode(true);
                            view.setFocusable(true);
                            btnSearch.requestFocus();
                        }
                    });

                    return true;
                }
                return false;
            }
        });

        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED opens the keyboard whenever the field gains focus, including the
                    // first focus requested below.
                    inputMethodManager.showSoftInput(edtSearch, InputMethodManager.SHOW_FORCED);
                }
            }
        });


        // Centres the panel inside a FrameLayout parent at the computed size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dialogWidth, dialogHeight, Gravity.CENTER);
        // The focus listener is already attached, so this request opens the keyboard as soon as
        // the dialog appears.
        edtSearch.requestFocus();
        layoutMessage.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Without this cast the callback stays null, and the buttons depend on it.
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }

    }


}
