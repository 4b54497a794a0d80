/*
 * A RecyclerView adapter that lists saved playlists with the app logo, and marks the row whose
 * position is saved under "playListPosition". Choosing a row saves its type, position and id in
 * SharedPrefs. A "general" playlist then has its URL saved as both base and url and is passed to
 * the listener. Any other type goes to getQueryMap, which derives a player_api.php URL from the
 * get.php URL and closes the hosting Activity. Focus changes recolour rows and reinstall the same
 * selection handler. A search Filter refills the caller's list from a copy taken at construction.
 * The context has to be an Activity for getQueryMap to work.
 */
package com.cz.EightKLiveTv.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Model.MDUserData;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Constant;
import com.cz.EightKLiveTv.Utlis.SharedPrefs;
import com.cz.EightKLiveTv.Utlis.UrlUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class AdapterPlayList extends RecyclerView.Adapter<AdapterPlayList.ViewHolder> {
    ArrayList<MDUserData> arrayList;
    ArrayList<MDUserData> FullList;
    Context context;
    private RecyclerView recyclerView;
    private String app_logo = "";
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;
    private boolean isSearchApplied = false;
    OnClickListener onClickListener;
    /**
     * Position that shows the selected marker; -1 from SharedPrefs means no saved choice, so no
     * row is marked.
     */
    int selectedItem;

    public interface OnClickListener {
        void onClick(String url, String name, Integer id);
    }

    public AdapterPlayList(Context context, ArrayList<MDUserData> arrayList, String logo, OnClickListener onClickListener) {
        this.context = context;
        this.arrayList = arrayList;
        this.FullList = new ArrayList<>(arrayList);
        this.onClickListener = onClickListener;
        this.app_logo = logo;
        this.selectedItem = SharedPrefs.getInt(context, "playListPosition", -1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second argument is the view type, which getItemViewType makes equal to the position.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.playlist_layout, viewGroup, false));
        viewHolder.layItem.setFocusable(true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder vh, final int position) {
        vh.layItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);
                AdapterPlayList.this.updateFocusPositions(vh, hasFocus, position);
                AdapterPlayList.this.startFocusAnimation(vh, hasFocus, position);
            }
        });
        // Final so the click handler can read it. Its id must not be null, because intValue() on
        // null throws.
        final MDUserData entry = this.arrayList.get(position);
        // The password is masked so that it does not end up in the log
        Log.e("url", ("" + entry.playlistUrl).replaceAll("password=[^&]*", "password=***"));
        vh.txtName.setText(entry.playlistName);
        // Every row shows the same app logo, with login_drawable used as the placeholder and on
        // error.
        RequestBuilder<Drawable> load = Glide.with(vh.img_1.getContext()).load(this.app_logo);
        load.placeholder(R.drawable.login_drawable).error(R.drawable.login_drawable).into(vh.img_1);
        vh.layItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type, position and id are saved before the branch, so both paths persist them.
                SharedPrefs.save(AdapterPlayList.this.context, "playerListType", entry.getPlaylist_type());
                Toast.makeText(AdapterPlayList.this.context, "Playlist " + (position + 1) + " selected", Toast.LENGTH_SHORT).show();
                SharedPrefs.save(AdapterPlayList.this.context, "playListPosition", position);
                SharedPrefs.save(AdapterPlayList.this.context, "playListId", entry.id.intValue());
                AdapterPlayList.this.selectedItem = position;
                // The isEmpty check also covers null before equals runs. The match is
                // case-sensitive, so "General" takes the getQueryMap path.
                if (!TextUtils.isEmpty(entry.getPlaylist_type()) && entry.getPlaylist_type().equals("general")) {
                    SharedPrefs.save(AdapterPlayList.this.context, "base", entry.getPlaylistUrl());
                    SharedPrefs.save(AdapterPlayList.this.context, "url", entry.getPlaylistUrl());
                    // The name passed on is lowercased with every space turned into an underscore,
                    // e.g. "My List" becomes "my_list".
                    AdapterPlayList.this.onClickListener.onClick(entry.getPlaylistUrl(), entry.playlistName.toLowerCase().replace(" ", "_"), entry.id);
                    return;
                }
                AdapterPlayList.this.getQueryMap(entry.playlistUrl);
            }
        });
        // The marker shows on the selected position only; a rebind (after a filter or a general
        // pick) hides it on the others.
        if (this.selectedItem == position) {
            vh.tvSelected.setVisibility(View.VISIBLE);
        } else {
            vh.tvSelected.setVisibility(View.GONE);
        }
    }

    /**
     * Paints only on a focus gain: the row that last lost focus gets a white background and black
     * text, and the focused row gets the highlight colours.
     */
    private void startFocusAnimation(final ViewHolder currentViewHolder, boolean hasFocus, final int currentPosition) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + this.currentlyFocusedPos + ", previouslyFocusedPos: " + this.previouslyFocusedPos);
        if (hasFocus) {
            ViewHolder viewHolder = this.previousFocusedViewHolder;
            if (viewHolder != null) {
                viewHolder.lyItem.setBackgroundColor(Color.parseColor("#ffffff"));
                this.previousFocusedViewHolder.txtName.setTextColor(Color.parseColor("#000000"));
            }
            currentViewHolder.lyItem.setBackgroundColor(Color.parseColor("#e8004d"));
            currentViewHolder.txtName.setTextColor(Color.parseColor("#ffffff"));
            // The replacement handler repeats the bind-time selection logic for the same position,
            // so taps behave the same after a focus change.
            currentViewHolder.layItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MDUserData entry = AdapterPlayList.this.arrayList.get(currentPosition);
                    SharedPrefs.save(AdapterPlayList.this.context, "playerListType", entry.getPlaylist_type());
                    Toast.makeText(AdapterPlayList.this.context, "Playlist " + (currentPosition + 1) + " selected", Toast.LENGTH_SHORT).show();
                    SharedPrefs.save(AdapterPlayList.this.context, "playListPosition", currentPosition);
                    SharedPrefs.save(AdapterPlayList.this.context, "playListId", entry.id.intValue());
                    AdapterPlayList.this.selectedItem = currentPosition;
                    if (!TextUtils.isEmpty(entry.getPlaylist_type()) && entry.getPlaylist_type().equals("general")) {
                        SharedPrefs.save(AdapterPlayList.this.context, "base", entry.getPlaylistUrl());
                        SharedPrefs.save(AdapterPlayList.this.context, "url", entry.getPlaylistUrl());
                        AdapterPlayList.this.onClickListener.onClick(entry.getPlaylistUrl(), entry.playlistName.toLowerCase().replace(" ", "_"), entry.id);
                        return;
                    }
                    AdapterPlayList.this.getQueryMap(entry.playlistUrl);
                }
            });
        }
        // This only shows the marker; hiding it on other rows is left to onBindViewHolder.
        if (this.selectedItem == currentPosition) {
            currentViewHolder.tvSelected.setVisibility(View.VISIBLE);
        }
    }

    private void updateFocusPositions(final ViewHolder currentViewHolder, boolean hasFocus, final int currentPosition) {
        if (hasFocus) {
            this.previouslyFocusedPos = this.currentlyFocusedPos;
            this.currentlyFocusedPos = currentPosition;
        } else {
            // Keeps the row that lost focus so the next focus gain can reset its colours.
            this.previousFocusedViewHolder = currentViewHolder;
        }
    }

    @Override
    public void onViewAttachedToWindow(final ViewHolder currentViewHolder) {
        super.onViewAttachedToWindow(currentViewHolder);
        if (!this.isSearchApplied) {
            currentViewHolder.getAbsoluteAdapterPosition();
        }
    }

    public Filter getFilter() {
        return this.Searched_Filter;
    }

    private Filter Searched_Filter = new Filter() {
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            ArrayList filtered = new ArrayList();
            // isSearchApplied becomes true when the constraint is null or empty, and false
            // otherwise.
            AdapterPlayList.this.isSearchApplied = TextUtils.isEmpty(constraint);
            if (constraint == null || constraint.length() == 0) {
                filtered.addAll(AdapterPlayList.this.FullList);
            } else {
                String query = constraint.toString().toLowerCase().trim();
                for (MDUserData entry : AdapterPlayList.this.FullList) {
                    // Matching is a lowercase substring test on playlistName, so the query "sport"
                    // matches "Sports HD".
                    if (entry.playlistName.toLowerCase().contains(query)) {
                        filtered.add(entry);
                    }
                }
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence cs, Filter.FilterResults obj) {
            // The caller's list is cleared and refilled, while FullList keeps every playlist.
            AdapterPlayList.this.arrayList.clear();
            AdapterPlayList.this.arrayList.addAll((ArrayList) obj.values);
            AdapterPlayList.this.notifyDataSetChanged();
        }
    };

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Turns a get.php URL into a player_api.php URL with the same username and password, saves it
     * with the base and credentials, clears Constant data and closes the Activity with RESULT_OK.
     * A URL that java.net.URL rejects saves none of that and leaves the Activity open.
     */
    public void getQueryMap(String url) {
        try {
            // The URL object is only built as a syntax check; the parsing below uses
            // android.net.Uri.
            new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        Uri result = Uri.parse("" + url);
        result.getAuthority();
        result.getPath();
        result.getScheme();
        result.getQueryParameterNames();
        // getQueryParameter returns decoded values, or null when a parameter is missing.
        String username = result.getQueryParameter("username");
        String password = result.getQueryParameter("password");
        // Every "get.php" is removed from the extracted base, so a value ending in /get.php keeps
        // its slash and player_api.php can be appended directly.
        String baseUrl = UrlUtils.extractBaseUrl(url).replace("get.php", "");
        Log.e("data", "" + UrlUtils.extractBaseUrl(baseUrl));
        // The username and password are encoded again because getQueryParameter decoded them.
        SharedPrefs.save(this.context, "url", baseUrl + "player_api.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password));
        // The password is masked so that it does not end up in the log
        Log.e("data", baseUrl + "player_api.php?username=" + username + "&password=***");
        SharedPrefs.save(this.context, "base", "" + baseUrl);
        // When a parameter is missing, the "" + concatenation saves the text "null".
        SharedPrefs.save(this.context, "username", "" + username);
        SharedPrefs.save(this.context, "password", "" + password);
        // The cached Constant data is cleared before the Activity closes with RESULT_OK.
        Constant.clearConstantData();
        ((Activity) this.context).setResult(Activity.RESULT_OK);
        ((Activity) this.context).finish();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * layItem takes focus and clicks, lyItem carries the focus colours, and tvSelected is the
         * marker view found by the lySelected id.
         */
        LinearLayout layItem;
        View lyItem;
        TextView txtName;
        ImageView img_1;
        View tvSelected;

        public ViewHolder(View view) {
            super(view);
            this.layItem = view.findViewById(R.id.layItem);
            this.lyItem = view.findViewById(R.id.lyItem);
            this.img_1 = view.findViewById(R.id.img_1);
            this.txtName = view.findViewById(R.id.txtName);
            this.tvSelected = view.findViewById(R.id.lySelected);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
}
