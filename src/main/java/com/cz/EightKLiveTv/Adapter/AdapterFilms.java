/*
 * Shows films with a name and a poster, opens FilmDetailActivity for a tapped film, and filters
 * the rows by name. The constructor keeps the given list as dataSet, which is what is shown and
 * what filtering rewrites in place. It also takes a copy as FullList, the source that every filter
 * pass searches. A poster comes from the film's stream_icon, with Glide error requests falling
 * back to the app logo and then to fixed drawables. getFilter hands out a single Filter instance,
 * whose results replace dataSet's contents and refresh the whole list.
 */
package com.cz.EightKLiveTv.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Activity.FilmDetailActivity;
import com.cz.EightKLiveTv.Model.MDMovies;
import com.cz.EightKLiveTv.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class AdapterFilms extends RecyclerView.Adapter<AdapterFilms.ViewHolder> {
    Context context;
    /**
     * This is the same list object the caller passed in, so filtering also changes the caller's
     * list.
     */
    private ArrayList<MDMovies> dataSet;
    /**
     * Snapshot taken at construction. Entries added to the caller's list later are not in it, so
     * they drop out at the next filter pass.
     */
    private ArrayList<MDMovies> FullList;
    /**
     * Passed unchanged to FilmDetailActivity as the playerListType extra.
     */
    private boolean isGeneralTypeCall = false;
    private String app_logo = "";

    public AdapterFilms(Context context1, ArrayList<MDMovies> arrayList,
                        String app_logo, boolean isGeneralTypeCall) {
        this.context = context1;
        this.dataSet = arrayList;
        this.FullList = new ArrayList<>(dataSet);
        this.app_logo = app_logo;
        this.isGeneralTypeCall = isGeneralTypeCall;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view
                = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_films, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MDMovies entry = dataSet.get(position);
        // A null name throws inside the try, is logged, and leaves the row's text unchanged.
        try {
            holder.txtName.setText(entry.name.trim());
            Log.d("TAG1", "onBindViewHolder: "+entry.name.trim());
        }catch (Exception e){
            Log.d("TAG1", "onBindViewHolder: "+e.getMessage());
        }

        // TextUtils.isEmpty is true for both null and empty text, so either one sends the row down
        // the logo-only path.
        if (TextUtils.isEmpty(entry.stream_icon)) {
            RequestBuilder<Drawable> request;
            if (!TextUtils.isEmpty(app_logo)) {
                request = Glide.with(holder.imgItemImage.getContext()).load(app_logo).placeholder(R.drawable.placeholder_vertical).error(R.drawable.no_image);
            } else {
                // With no logo, a null model with no placeholder or error drawable set leaves the
                // image empty.
                request = Glide.with(holder.imgItemImage.getContext()).load((String) null);
            }
            request.into(holder.imgItemImage);
        } else {
            // This is the last fallback: the logo again, showing no_image if that load fails, or a
            // null load when there is no logo.
            RequestBuilder<Drawable> optionThumbnail = !TextUtils.isEmpty(app_logo) ? Glide.with(context).load(app_logo).error(R.drawable.no_image) : Glide.with(context).load((String) null);
            RequestBuilder<Drawable> request = Glide.with(holder.imgItemImage.getContext()).load(entry.stream_icon).placeholder(R.drawable.placeholder_vertical);
            RequestBuilder<Drawable> logoThumbnail = Glide.with(holder.imgItemImage.getContext()).load(app_logo);
            // the app logo is shown while the stream icon loads
            logoThumbnail = logoThumbnail.error(optionThumbnail);
            // Chain order: stream_icon loads behind the vertical placeholder. If it fails, the
            // logo is tried without a placeholder, and if that also fails, optionThumbnail runs.
            // So a broken icon URL plus a broken logo URL ends on no_image.
            request = request.error(logoThumbnail);
            request.into(holder.imgItemImage);

        }

        holder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FilmDetailActivity.class);
                // The whole film object travels as the data extra, next to the list-type flag.
                intent.putExtra("data", entry);
                intent.putExtra("playerListType", isGeneralTypeCall);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, as in the other adapters here.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtNoItems, txtItemPrice;
        LinearLayout lyItem;
        ImageView imgItemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);

        }
    }

    private Filter Searched_Filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<MDMovies> filerList = new ArrayList<MDMovies>();
            // A null or empty query restores every film from FullList.
            if (constraint == null || constraint.length() == 0) {
                filerList.addAll(FullList);
            } else {
                // The query is lower-cased and trimmed, so "  Star " matches any name containing
                // "star" in any case. Names are lower-cased but not trimmed.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (MDMovies item : FullList) {
                    // Matching is a case-insensitive substring test; an item with a null name
                    // never matches.
                    if (item.name != null && item.name.toLowerCase().contains(filterPattern)) {
                        filerList.add(item);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filerList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults filterResults) {
            // dataSet is cleared and refilled rather than replaced, so the adapter and the caller
            // keep sharing one list. notifyDataSetChanged then rebinds every row.
            dataSet.clear();
            dataSet.addAll((ArrayList) filterResults.values);
            notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return Searched_Filter;
    }
}
