/*
 * Shows series posters in a RecyclerView and narrows them by name through getFilter. The adapter
 * and its filter share two lists. dataSet is the displayed list, the same object the constructor
 * received, and each filter pass clears and refills it. fullList is a snapshot taken at
 * construction, and every pass searches it, so earlier passes never shrink what a later query can
 * find.
 */
package com.cz.EightKLiveTv.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cz.EightKLiveTv.Activity.SeriesDetailsActivity;
import com.cz.EightKLiveTv.Model.MDSeries;
import com.cz.EightKLiveTv.R;

import java.util.ArrayList;

/**
 * Grid of series with a name filter; tapping a poster opens SeriesDetailsActivity with the series
 * ("data") and whether it comes from an M3U playlist ("playerListType").
 */
public class AdapterSeries extends RecyclerView.Adapter<AdapterSeries.ViewHolder> {
    Context context;
    private ArrayList<MDSeries> dataSet;
    private ArrayList<MDSeries> fullList;
    private String app_logo = "";
    private boolean isGeneralTypeCall = false;

    public AdapterSeries(ArrayList<MDSeries> arrayList, Context context, String app_logo, boolean isGeneralTypeCall) {
        this.context = context;
        this.dataSet = arrayList;
        // The filter always works on this copy of the list as it was handed in.
        this.fullList = new ArrayList<>(arrayList);
        this.app_logo = app_logo;
        this.isGeneralTypeCall = isGeneralTypeCall;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_films, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Final so the click listener below captures the series bound at this position.
        final MDSeries entry = dataSet.get(position);
        // A null name shows as empty text; any other name loses its leading and trailing spaces.
        holder.txtName.setText(entry.name == null ? "" : entry.name.trim());

        // A series without a cover shows the app logo instead.
        String image = TextUtils.isEmpty(entry.cover) ? app_logo : entry.cover;
        // Glide shows the vertical placeholder while the image loads and no_image when the load
        // fails.
        Glide.with(holder.imgItemImage.getContext()).load(image).placeholder(R.drawable.placeholder_vertical).error(R.drawable.no_image).into(holder.imgItemImage);

        holder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SeriesDetailsActivity.class);
                intent.putExtra("data", entry);
                intent.putExtra("playerListType", isGeneralTypeCall);
                // The context is the application context, which can only start an activity in a
                // new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Caches the three views of item_films so that binding does not look them up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        LinearLayout lyItem;
        ImageView imgItemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            lyItem = itemView.findViewById(R.id.lyItem);
            txtName = itemView.findViewById(R.id.txtName);
            imgItemImage = itemView.findViewById(R.id.imgItemImage);
        }
    }

    private final Filter searchFilter = new Filter() {
        // Runs on the Filter's worker thread, only reads fullList and builds a new list on each
        // pass, so the displayed list is never touched off the main thread.
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            ArrayList<MDSeries> filtered = new ArrayList<>();
            // A null or empty query brings back every series from the snapshot.
            if (constraint == null || constraint.length() == 0) {
                filtered.addAll(fullList);
            } else {
                // The query is lowercased and trimmed, so "  Dark " matches a series named "The
                // Dark Knight"; the names are only lowercased, not trimmed.
                String pattern = constraint.toString().toLowerCase().trim();
                for (MDSeries item : fullList) {
                    // A series with a null name never matches a non-empty query.
                    if (item.name != null && item.name.toLowerCase().contains(pattern)) {
                        filtered.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filtered;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; clearing first replaces the shown items instead of
            // appending to them.
            dataSet.clear();
            dataSet.addAll((ArrayList<MDSeries>) results.values);
            notifyDataSetChanged();
        }
    };

    /**
     * Returns the single shared Filter; callers start a pass with filter(query).
     */
    public Filter getFilter() {
        return searchFilter;
    }
}
