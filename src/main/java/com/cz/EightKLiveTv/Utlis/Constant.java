package com.cz.EightKLiveTv.Utlis;

import com.cz.EightKLiveTv.Model.M3U.CombineModel_Live;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Movies;
import com.cz.EightKLiveTv.Model.M3U.CombineModel_Series;
import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.Model.MDLiveCategory;
import com.cz.EightKLiveTv.Model.MDMovies;
import com.cz.EightKLiveTv.Model.MDPlaylistInfo;
import com.cz.EightKLiveTv.Model.MDSeries;
import com.cz.EightKLiveTv.Model.ThemeResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants: the preference keys of the config/seller login, the Xtream-Codes URL fragments
 * appended to the "url" pref, and the in-memory caches of the playlist currently loaded.
 */
public class Constant {

    // Preference keys (SharedPrefs) of the config server answer and the seller login.
    public static final String STR_DynamicBaseUrl = "dynamic_base_url";
    /**
     * These keys name values in SharedPrefs. Renaming one orphans whatever was saved under the old
     * name.
     */
    public static final String STR_DynamicBaseUrl_RESPONSE = "dynamic_base_url_response";
    public static final String STR_DynamicBaseUrl_USER_ID = "dynamic_base_url_user_id";
    public static final String STR_DynamicBaseUrl_PASSOWRD = "dynamic_base_url_password";
    public static final String STR_DynamicBaseUrl_Phone = "dynamic_base_url_phone";
    public static final String STR_DynamicBaseUrl_Website = "dynamic_base_url_website";
    public static final String STR_DynamicBaseUrl_SELLER_ID = "dynamic_base_url_seller_id";
    public static final String STR_DynamicBaseUrl_SELLER_ID_LOGIN = "dynamic_base_url_seller_id_login";
    public static final String STR_DynamicBaseUrl_SELLER_ID_EXPIRE = "dynamic_base_url_seller_id_expire";
    public static final String STR_DynamicBaseUrl_SELLER_ID_STATUS = "dynamic_base_url_seller_id_status";

    // Xtream-Codes player_api.php query fragments.
    public static final String liveStreamsCategories = "&action=get_live_categories";
    /**
     * Every fragment starts with "&", so it must follow a URL that already carries a query string.
     */
    public static final String liveStreams = "&action=get_live_streams";
    /**
     * Fragments ending in "=" take the id right after them, for example liveStreams +
     * liveStreamsCategoryId + "5" gives "&action=get_live_streams&category_id=5".
     */
    public static final String liveStreamsCategoryId = "&category_id=";
    public static final String get_short_epg = "&action=get_short_epg";
    public static final String stream_id = "&stream_id=";
    public static final String filmCategories = "&action=get_vod_categories";
    /**
     * This fragment already includes category_id=, so append the id directly and do not add
     * liveStreamsCategoryId as well.
     */
    public static final String filmStreams = "&action=get_vod_streams&category_id=";
    public static final String filmInfo = "&action=get_vod_info";
    public static final String filmId = "&vod_id=";
    public static final String seriesCategories = "&action=get_series_categories";
    public static final String seriesStream = "&action=get_series";
    public static final String seriesInfo = "&action=get_series_info";
    public static final String seriesId = "&series_id=";

    // Status of the current playlist and account.
    public static boolean isExpired = false;
    public static boolean isAccountExpired = false;
    public static boolean isDateShowing = false;

    public static MDPlaylistInfo mdPlaylistInfo;

    // Categories with their channels of a general (M3U) playlist; null until one is parsed.
    public static ArrayList<CombineModel_Live> live_listCatChannel;
    public static ArrayList<CombineModel_Movies> movies_listCatChannel;
    public static ArrayList<CombineModel_Series> series_listCatChannel;

    // Xtream-Codes caches of the current playlist.
    public static ArrayList<MDLiveCategory> liveCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDLIveTv> liveArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> filmCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDMovies> moviesArrayList = new ArrayList<>();
    public static ArrayList<MDFilmCategory> seriesCategoryArrayList = new ArrayList<>();
    public static ArrayList<MDSeries> seriesArrayList = new ArrayList<>();

    public static List<ThemeResponse.Theme> listTheme = new ArrayList<>();

    /**
     * Forgets everything cached for the previous playlist; called after a playlist switch or a
     * logout.
     */
    public static void clearConstantData() {
        // Each list is replaced rather than cleared, so a screen still holding an old reference
        // keeps its items. The M3U lists, isAccountExpired and listTheme are not reset here.
        liveCategoryArrayList = new ArrayList<>();
        liveArrayList = new ArrayList<>();
        filmCategoryArrayList = new ArrayList<>();
        moviesArrayList = new ArrayList<>();
        seriesCategoryArrayList = new ArrayList<>();
        seriesArrayList = new ArrayList<>();
        mdPlaylistInfo = null;
        isDateShowing = false;
        isExpired = false;
    }
}
