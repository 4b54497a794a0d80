/*
 * Shows a language picker inside a Fragment: a background image built from a cached server
 * response, plus 29 language rows that can each carry a star icon at their end. onActivityCreated
 * stores the host activity as the DialogClickInteface callback. onViewCreated loads the image,
 * attaches one click listener per row, stars the row for the current language and finally shrinks
 * the panel to 80% of the screen. A row click stars that row, clears the end icon on the rows it
 * lists, then compares its code with LocaleHelper.getLanguage. A different code is handed to
 * LocaleHelper.setLocale and reported through onClickYes, while an equal code is reported through
 * onClickNo. Inside the fragment, the row icons are the only record of the selection.
 */
package com.cz.EightKLiveTv.Dailog;

import android.graphics.drawable.Drawable;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Model.response.CustomBaseUrlResponse;
import com.cz.EightKLiveTv.Model.response.HomepageIcon;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.DialogClickInteface;
import com.cz.EightKLiveTv.Utlis.LanguageMatcher;
import com.cz.EightKLiveTv.Utlis.LocaleHelper;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * A plain Fragment rather than a DialogFragment, so the host has to add it to one of its own
 * containers. The popup look comes from the layout, the touch-consuming background and the 80%
 * sizing applied at the end of onViewCreated.
 */
public class ChangeLangaugeDialogsFragment extends Fragment {
    /**
     * These Bundle keys are shared by both newInstance overloads and by onCreate. If one side is
     * renamed without the other, getString finds nothing and both fields stay null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate. A field is null when the fragment was made without
     * arguments or when the factory was given null.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Public callback to the host, set in onActivityCreated only when the activity implements
     * DialogClickInteface. Every row handler calls onClickYes or onClickNo on it without a check,
     * so the host has to implement the interface before any row can be tapped.
     */
    public DialogClickInteface dialogClickInteface;

    /**
     * Android recreates fragments through a public no-argument constructor after configuration
     * changes or process death, restoring only the arguments Bundle. For that reason this
     * constructor has to stay and take no parameters.
     */
    public ChangeLangaugeDialogsFragment() {
    }

    /**
     * Puts both strings in the arguments Bundle, which the framework keeps across fragment
     * recreation, unlike constructor fields. Either value may be null, and onCreate then stores
     * null.
     */
    public static ChangeLangaugeDialogsFragment newInstance(String param1, String param2) {
        ChangeLangaugeDialogsFragment fragment = new ChangeLangaugeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // setArguments has to run before the fragment is added; the framework rejects it once the
        // fragment's state has been saved.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds exactly the same Bundle as the two-argument overload, so both factories give onCreate
     * identical input.
     */
    public static ChangeLangaugeDialogsFragment newInstance(String param1, String param2, final Context context) {
        ChangeLangaugeDialogsFragment fragment = new ChangeLangaugeDialogsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * onActivityCreated runs after onViewCreated has attached the row listeners, but clicks cannot
     * arrive before the fragment is on screen, which is after this point. The instanceof test
     * leaves the field as it was when the host does not implement DialogClickInteface, instead of
     * throwing ClassCastException.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof DialogClickInteface) {
            dialogClickInteface = (DialogClickInteface) getActivity();
        }

    }

    /**
     * Restores the two values that newInstance placed in the Bundle. getArguments() is null for a
     * fragment built with the bare constructor, and both fields then keep their default null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key rather than throwing.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Uses attachToRoot false because the FragmentManager attaches the returned view to container
     * itself. Passing true would give the view a parent twice and make the framework throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.change_language_dialogs_layout, container, false);
    }

    /**
     * Does all screen setup in one pass, in this order: sizes, background image, row listeners,
     * initial star, focus. The size is computed first but applied only as the last step, after
     * every listener is attached.
     */
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives the root view focus early; the txtEnglish.requestFocus() call near the end of this
        // method later moves focus to the English row.
        view.requestFocus();
        // Fixed width and height: 80% of the screen size
        int desiredWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        // Both sizes are cast with (int), which truncates. A 1920x1080 display gives 1536x864,
        // while 1366x768 gives 1092.8 and 614.4, stored as 1092 and 614. Because the values come
        // from the current resources, they follow the orientation in effect when the view is
        // created.
        int desiredHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);

// Find the background view and set touch listener
        View bgView = view.findViewById(R.id.rlTvPopUpCustomI);
        // The listener returns true for every event, so bgView's own onTouchEvent never runs.
        // Child views inside bgView still receive touches first through normal ViewGroup dispatch,
        // so only touches that no child handles end up here.
        bgView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consume the touch event to prevent it from reaching underlying activity/fragment
                return true; // Returning true means the event is consumed and won't propagate further
            }
        });

// Initialize the ImageView
        ImageView image = view.findViewById(R.id.chnl_bg);

// Retrieve the JSON string from SharedPreferences
        String customBaseJsonReponse = SharedPrefs.getString(getActivity(), Constant.STR_DynamicBaseUrl_RESPONSE);

// Parse the JSON string into an object
        Gson gson = new Gson();
        // Gson returns null for a null JSON string, so if SharedPrefs yields null for a missing
        // entry, the null check below handles it. Malformed JSON makes fromJson throw
        // JsonSyntaxException, which propagates out of onViewCreated.
        CustomBaseUrlResponse customBaseUrlResponse = gson.fromJson(customBaseJsonReponse, new TypeToken<CustomBaseUrlResponse>() {}.getType());

// Initialize bgImg variable
        String bgImg = "";

// Check if the response is not null and contains the necessary data
        if (customBaseUrlResponse != null &&
                customBaseUrlResponse.getUserdetails() != null &&
                customBaseUrlResponse.getUserdetails().getHomepageIcons() != null &&
                customBaseUrlResponse.getUserdetails().getHomepageIcons().size() != 0) {

            // Get the first HomepageIcon object in the list
            HomepageIcon homepageIcon = customBaseUrlResponse.getUserdetails().getHomepageIcons().get(0);

            // Ensure the homepageIcon is not null and assign the bgImg
            if (homepageIcon != null) {
                // Joins the base URL and the first icon's file name with one slash. A base of
                // "img" and a file of "bg.png" give "img/bg.png", and a base already ending in "/"
                // gives a double slash. A null file name gives "img/null", because Java string
                // concatenation prints null as "null". Only index 0 is read, even when the list
                // holds more icons.
                bgImg = customBaseUrlResponse.getUserdetails().getBaseUrlForIconsAndImgs() + "/" + homepageIcon.getBgImg();
            }
        }

// Retrieve the current theme from SharedPreferences
        String currentTheme = SharedPrefs.getString(getContext(), "CURRENT_THEME", bgImg);

// Load the background image with the home page drawable as placeholder and error image
        RequestBuilder<Drawable> imageRequest = Glide.with(getActivity())
                .load(currentTheme)
                .placeholder(R.drawable.home_page);

        // error() returns the builder to keep using, hence the reassignment. As a result,
        // home_page is shown both while the load runs and when it fails, for example when
        // currentTheme does not lead to a loadable image.
        imageRequest = imageRequest.error(R.drawable.home_page);

        // Starts the asynchronous load into chnl_bg. Glide.with(getActivity()) ties the request to
        // the activity's lifecycle rather than to this fragment's view.
        imageRequest.into(image);

// Language options
        TextView txtEnglish = view.findViewById(R.id.txtEnglish);
        // Each of the 29 rows is a local that every click listener captures. Every id has to exist
        // in change_language_dialogs_layout: a missing one makes findViewById return null, and the
        // setOnClickListener call on it then throws NullPointerException inside onViewCreated.
        TextView txtArabic = view.findViewById(R.id.txtArabic);
        TextView txtTurkish = view.findViewById(R.id.txtTurkish);
        TextView txtFrench = view.findViewById(R.id.txtFrench);
        TextView txtGerman = view.findViewById(R.id.txtGerman);
        TextView txtSpanish = view.findViewById(R.id.txtSpanish);
        TextView txtThai = view.findViewById(R.id.txtThai);
        TextView txtItalian = view.findViewById(R.id.txtItalian);
        TextView textPolish = view.findViewById(R.id.textPolish);
        TextView textChinese = view.findViewById(R.id.textChinese);
        TextView textHindi = view.findViewById(R.id.textHindi);
        TextView textGreek = view.findViewById(R.id.textGreek);
        TextView textPortuguese = view.findViewById(R.id.textPortuguese);
        TextView textSlovakian = view.findViewById(R.id.textSlovakian);
        TextView textSLOVENIAN = view.findViewById(R.id.textSLOVENIAN);
        TextView textBulgarian = view.findViewById(R.id.textBulgarian);
        TextView textSerbian = view.findViewById(R.id.textSerbian);
        TextView textAlbanian = view.findViewById(R.id.textAlbanian);
        TextView textUkraine = view.findViewById(R.id.textUkraine);
        TextView textIcelandic = view.findViewById(R.id.textIcelandic);
        TextView textDanish = view.findViewById(R.id.textDanish);
        // textIndonesia is paired with the code "in" in its click handler and in the opening
        // chain. The value LocaleHelper reports must use that exact spelling for the row to be
        // treated as current.
        TextView textIndonesia = view.findViewById(R.id.textIndonesia);
        TextView textDutch = view.findViewById(R.id.textDutch);
        TextView textVietnamese = view.findViewById(R.id.textVietnamese);
        TextView textRussian = view.findViewById(R.id.textRussian);
        TextView textLatin = view.findViewById(R.id.textLatin);
        TextView textEsperanto = view.findViewById(R.id.textEsperanto);
        // textCebuano is the only row with a three-letter code, "ceb". Its handler compares with
        // equals, so the stored language has to be exactly that string.
        TextView textCebuano = view.findViewById(R.id.textCebuano);
        TextView textMalay = view.findViewById(R.id.textMalay);



        // Every row handler has the same shape: star this row, clear the end icon on the rows
        // listed, then report to the host depending on whether the code differs from
        // LocaleHelper.getLanguage. The star is drawn before that check, so the tapped row ends up
        // starred on both outcomes. Adding a row means adding a clear line to every handler, a
        // branch to the opening chain, and a handler of its own.
        txtEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom
                // resource ids, and 0 means no drawable. The English and Arabic handlers draw
                // btn_star_big_on, while the other handlers and the opening chain use star_on, so
                // the English star looks different after a tap than after opening.
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.btn_star_big_on, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);



                // equals is case-sensitive, while the opening test for English uses
                // equalsIgnoreCase. A stored "EN" therefore stars English on open, yet tapping
                // English still calls setLocale with "en". If getLanguage returned null, equals
                // would throw NullPointerException here. Example: with language "fr", "fr" is not
                // "en", so the locale switches and onClickYes fires.
                if (!LocaleHelper.getLanguage(getActivity()).equals("en")) {
                    LocaleHelper.setLocale(getActivity(), "en");
                    // setLocale runs first, so the new code has already been handed to
                    // LocaleHelper when the host callback runs. Every row handler passes an empty
                    // string here.
                    dialogClickInteface.onClickYes("");
                }else{
                    // Reached when the tapped code equals the current one. The host learns that
                    // nothing changed, and setLocale is never called.
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "ar" with the same flow as the English row and the same btn_star_big_on
        // icon. Example: with the language at "tr", a tap stars this row, clears the rest, calls
        // setLocale with "ar" and then onClickYes.
        txtArabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.btn_star_big_on, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // A stored "AR" would not equal "ar", so it counts as a change and setLocale is
                // called with the lowercase "ar".
                if (!LocaleHelper.getLanguage(getActivity()).equals("ar")) {
                    LocaleHelper.setLocale(getActivity(), "ar");
                    dialogClickInteface.onClickYes("");
                }else{
                    // Tapping the row that is already active only triggers onClickNo; the icons
                    // were still reset above.
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "tr". From this row on, each handler draws star_on, the same icon the
        // opening chain uses, so a tapped row and a row starred on open look alike.
        txtTurkish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);



                // Example: with language "de", tapping here finds "de" differs from "tr", so the
                // locale becomes "tr" and onClickYes("") runs. A second tap afterwards finds "tr"
                // and only calls onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("tr")) {
                    LocaleHelper.setLocale(getActivity(), "tr");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }



            }
        });
        // Handles code "fr". The order of the clear calls does not matter, because each call only
        // removes the end drawable of a different row.
        txtFrench.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);




                // With "fr" current, the tap keeps the locale and calls onClickNo. Any other
                // value, including "FR", goes through setLocale("fr") and onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("fr")) {
                    LocaleHelper.setLocale(getActivity(), "fr");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }


            }
        });
        // Handles code "de". This row gets star_on at its end, and each row listed below has all
        // four compound drawables removed.
        txtGerman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);




                // Example: with "en" current, "en" differs from "de", so setLocale(getActivity(),
                // "de") runs and is followed by onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("de")) {
                    LocaleHelper.setLocale(getActivity(), "de");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }


            }
        });
        // Handles code "es". getActivity() is read at click time, so a click arriving after the
        // fragment is detached would hand null to LocaleHelper.
        txtSpanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);



                // The same decision as the other rows, for "es": an unequal current code switches
                // the locale and calls onClickYes, and an equal one calls onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("es")) {
                    LocaleHelper.setLocale(getActivity(), "es");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "th". The handlers can reach every row variable because each TextView local
        // is assigned once and is therefore effectively final.
        txtThai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);



                // If "th" is already active, only onClickNo fires, after the icons were reset.
                // Anything else, for example "vi", leads to setLocale("th") and then onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("th")) {
                    LocaleHelper.setLocale(getActivity(), "th");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "it". Nothing in this handler closes the fragment; whatever happens to the
        // screen afterwards is decided by the host in onClickYes or onClickNo.
        txtItalian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // Example: with "pl" current, "pl" is not "it", so the locale is set to "it" and
                // onClickYes("") runs.
                if (!LocaleHelper.getLanguage(getActivity()).equals("it")) {
                    LocaleHelper.setLocale(getActivity(), "it");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }


            }
        });
        // Handles code "pl". Apart from blank lines it matches the rows above: the tapped row is
        // starred first, then the other 28 rows are cleared.
        textPolish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);





                // An equal code "pl" leads to onClickNo; a different code leads to setLocale("pl")
                // and onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("pl")) {
                    LocaleHelper.setLocale(getActivity(), "pl");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }


            }
        });
        // Handles the bare code "zh", with no region or script part. Whatever finer Chinese
        // variant LocaleHelper might report would not equal it.
        textChinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);





                // Example: with current "hi", "hi" is not "zh", so setLocale(getActivity(), "zh")
                // runs before onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("zh")) {
                    LocaleHelper.setLocale(getActivity(), "zh");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }


            }
        });
        // Handles code "hi" with the usual three steps: star, clear, compare and report.
        textHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);




                // With current "hi" the result is onClickNo; with current "el" the handler calls
                // setLocale("hi") and then onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("hi")) {
                    LocaleHelper.setLocale(getActivity(), "hi");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Handles code "el", the ISO language code, rather than "gr". Both the comparison and
        // setLocale use "el", so a stored "gr" would count as different and setLocale would be
        // called.
        textGreek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);





                // Tapping while "el" is current leaves the locale alone and reports onClickNo.
                if (!LocaleHelper.getLanguage(getActivity()).equals("el")) {
                    LocaleHelper.setLocale(getActivity(), "el");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Handles code "pt". This handler clears the Greek row before starring its own, unlike the
        // others, but the calls touch different views, so the final icons are the same.
        textPortuguese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);




                // Example: with "pt" current the result is onClickNo; with "es" current the
                // handler calls setLocale("pt") and onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("pt")) {
                    LocaleHelper.setLocale(getActivity(), "pt");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Handles code "sk" for textSlovakian. The neighbouring textSLOVENIAN uses "sl", so the
        // two differ only in their second letter.
        textSlovakian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // With "sk" current only onClickNo fires. With "sl" current the codes differ, so
                // the locale is switched to "sk".
                if (!LocaleHelper.getLanguage(getActivity()).equals("sk")) {
                    LocaleHelper.setLocale(getActivity(), "sk");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "sl". The opening chain also pairs textSLOVENIAN with "sl", so the two have
        // to change together.
        textSLOVENIAN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);



                // Example: with "sk" current, "sk" is not "sl", so setLocale("sl") runs and then
                // onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("sl")) {
                    LocaleHelper.setLocale(getActivity(), "sl");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }



            }
        });
        // Handles code "bg" with the same star, clear and compare steps.
        textBulgarian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // With "bg" current the result is onClickNo; with any other code, for example
                // "sr", the handler switches to "bg" and calls onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("bg")) {
                    LocaleHelper.setLocale(getActivity(), "bg");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }


            }
        });
        // Handles code "sr". Only the language code is passed, with no script suffix.
        textSerbian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // Example: with "bg" current, "bg" differs from "sr", so setLocale(getActivity(),
                // "sr") runs and is followed by onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("sr")) {
                    LocaleHelper.setLocale(getActivity(), "sr");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "sq" for textAlbanian.
        textAlbanian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // With "sq" current the tap only reports onClickNo. Otherwise the locale becomes
                // "sq" and onClickYes runs.
                if (!LocaleHelper.getLanguage(getActivity()).equals("sq")) {
                    LocaleHelper.setLocale(getActivity(), "sq");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "uk" for textUkraine. The comparison uses "uk", so a stored "ua" would
        // count as different.
        textUkraine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // Example: with "ru" current, "ru" is not "uk", so the handler calls
                // setLocale("uk") and then onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("uk")) {
                    LocaleHelper.setLocale(getActivity(), "uk");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }
            }
        });
        // Handles code "is" for textIcelandic.
        textIcelandic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // An equal code "is" leads to onClickNo; a different one leads to setLocale("is")
                // and onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("is")) {
                    LocaleHelper.setLocale(getActivity(), "is");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "da" for textDanish, with the same three steps as the rows above.
        textDanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // Example: with "nl" current, "nl" differs from "da", so the locale switches to
                // "da" and the host gets onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("da")) {
                    LocaleHelper.setLocale(getActivity(), "da");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }


            }
        });
        // Handles code "in" for textIndonesia. The comparison is exact, so a stored "id" would
        // count as a change and setLocale would be called with "in".
        textIndonesia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // With "in" current only onClickNo fires; any other code leads to setLocale("in")
                // before onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("in")) {
                    LocaleHelper.setLocale(getActivity(), "in");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "nl" for textDutch.
        textDutch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // Example: with "da" current, "da" is not "nl", so setLocale(getActivity(), "nl")
                // runs and then onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("nl")) {
                    LocaleHelper.setLocale(getActivity(), "nl");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }


            }
        });
        // Handles code "vi" for textVietnamese.
        textVietnamese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // With "vi" current the result is onClickNo; otherwise the locale becomes "vi" and
                // the host gets onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("vi")) {
                    LocaleHelper.setLocale(getActivity(), "vi");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }


            }
        });
        // Handles code "ru" for textRussian.
        textRussian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // Example: with "uk" current, "uk" differs from "ru", so setLocale("ru") runs and
                // then onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("ru")) {
                    LocaleHelper.setLocale(getActivity(), "ru");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }


            }
        });
        // Handles code "la" for textLatin, passed to LocaleHelper like any other code.
        textLatin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);


                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // With "la" current only onClickNo fires; otherwise setLocale("la") runs and is
                // followed by onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("la")) {
                    LocaleHelper.setLocale(getActivity(), "la");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "eo" for textEsperanto.
        textEsperanto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // Example: with "la" current, "la" is not "eo", so the locale is set to "eo"
                // before onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("eo")) {
                    LocaleHelper.setLocale(getActivity(), "eo");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles the three-letter code "ceb" for textCebuano. The comparison and setLocale both
        // use the full three letters.
        textCebuano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


                // A stored "ceb" leads to onClickNo. Any other value, including a two-letter code,
                // counts as different and triggers setLocale("ceb") and onClickYes.
                if (!LocaleHelper.getLanguage(getActivity()).equals("ceb")) {
                    LocaleHelper.setLocale(getActivity(), "ceb");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });
        // Handles code "ms", the last row. Like every handler, it stars its own row before
        // clearing the 28 others.
        textMalay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                // Example: with "en" current, "en" is not "ms", so setLocale(getActivity(), "ms")
                // runs and then onClickYes("").
                if (!LocaleHelper.getLanguage(getActivity()).equals("ms")) {
                    LocaleHelper.setLocale(getActivity(), "ms");
                    dialogClickInteface.onClickYes("");
                }else{
                    dialogClickInteface.onClickNo();
                }

            }
        });




        // Logs the current code at error level under the tag "language". The chain below then
        // stars a single row. English is tested with LocaleHelper.getLanguage and
        // equalsIgnoreCase, and every other code through LanguageMatcher.isLanguage, with the
        // first successful test winning.
        Log.e("language",""+LocaleHelper.getLanguage(getActivity()));

            // Mark the currently selected language
            if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("en"))
            {
                // The English test ignores case, so "en" and "EN" both star this row. This star
                // uses star_on, not the btn_star_big_on that the English click handler draws.
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);


            }

            else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "ar")) {

                // Reached only when the English test fails. LanguageMatcher receives the fragment
                // itself, not the activity.
                txtArabic.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

            }
            else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "tr")) {

                // This chain never clears icons; it adds exactly one star and relies on the
                // freshly inflated rows starting without an end drawable.
                txtTurkish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "fr")) {

                // Because of the if/else chain, at most one branch runs, so at most one row is
                // starred on open.
                txtFrench.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

            }

            else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "de"))
            {

                // Each branch pairs a row with the same code its click handler uses; here that is
                // "de".
                txtGerman.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

            }

            else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "es"))
            {

                // The "es" branch, matching the Spanish click handler.
                txtSpanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);

            }

            else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "th"))
            {
                // The "th" branch. The order of these tests only matters if isLanguage could
                // report true for more than one code.
                txtThai.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }
            else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "it"))
            {
                txtItalian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }
            else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "pl"))
            {
                // The "pl" branch, the first of the rows whose variables start with text rather
                // than txt.
                textPolish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }
            else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "zh"))
            {
                // The bare "zh" is tested here, just as in the Chinese click handler.
                textChinese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }
            else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "hi")){
                textHindi.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "el")){
                // Greek is checked as "el" in this chain as well.
                textGreek.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "pt")){
                textPortuguese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "sk")){
                textSlovakian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "sl")){
                // textSLOVENIAN is matched with "sl" here; textSlovakian just above uses "sk".
                textSLOVENIAN.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "bg")){
                textBulgarian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "sr")){
                textSerbian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "sq")){
                textAlbanian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "uk")){
                // textUkraine is matched with "uk", the same code as in its click handler.
                textUkraine.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "is")){
                textIcelandic.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "da")){
                textDanish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "in")){
                // textIndonesia is tested with "in" here as well, so the click handler and the
                // opening star agree on the code.
                textIndonesia.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "nl")){
                textDutch.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "vi")){
                textVietnamese.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "ru")){
                textRussian.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "la")){
                textLatin.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "eo")){
                textEsperanto.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "ceb")){
                // The three-letter "ceb" is passed unchanged to LanguageMatcher.
                textCebuano.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else if (LanguageMatcher.isLanguage(ChangeLangaugeDialogsFragment.this, "ms")){
                // The "ms" branch, the last explicit test before the fallback.
                textMalay.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }else{
                // Fallback when none of the tests above succeeds: English is starred, and the
                // stored language is left unchanged.
                txtEnglish.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.drawable.star_on, 0);
            }

        // Focus goes to txtEnglish whichever row holds the star, so key navigation starts at the
        // English row. The next call replaces bgView's layout params with the 80% size computed at
        // the top, centered with Gravity.CENTER.
        txtEnglish.requestFocus();
        // Apply the fixed dimensions to the container, centered
        bgView.setLayoutParams(new FrameLayout.LayoutParams(
                desiredWidth, desiredHeight, Gravity.CENTER)
        );

    }
}
