/*
 * A RecyclerView adapter that shows live channels by name and icon, with a search Filter that
 * rebuilds the visible list from a copy taken at construction. dataSet is the caller's list
 * itself, so filtering clears and refills that list, while FullList keeps every channel. Tapping a
 * row passes its position and channel to the listener. Pressing D-pad right on any row calls
 * onDpadRightClick. The listener must be set before either event can happen.
 */
package com.cz.EightKLiveTv.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Model.MDLIveTv;
import com.cz.EightKLiveTv.R;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdapterLiveTv extends RecyclerView.Adapter<AdapterLiveTv.ViewHolder> implements View.OnKeyListener {
    Context context;
    /**
     * Same object the caller passed in; it is modified in place by publishResults.
     */
    ArrayList<MDLIveTv> dataSet;
    /**
     * Snapshot of the channels at construction; every search, the empty one included, starts from
     * it.
     */
    ArrayList<MDLIveTv> FullList;
    OnClickListener listener;
    /**
     * Image used when a channel has no icon or its icon fails to load.
     */
    private String app_logo = "";
    int selectedItem = -1;

    public interface OnClickListener {
        void onClick(int position, MDLIveTv channel);

        void onDpadRightClick();
    }

    public void requiredFOcus(int position) {
    }

    public AdapterLiveTv(Context context, ArrayList<MDLIveTv> arrayList, String app_logo) {
        this.context = context;
        this.dataSet = arrayList;
        this.FullList = new ArrayList<>(arrayList);
        this.app_logo = app_logo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The bound position indexes the filtered dataSet, so the click handler below reports
        // positions in the filtered list.
        MDLIveTv channel = this.dataSet.get(position);
        viewHolder.txtCategory.setText(channel.name);
        // TextUtils.isEmpty treats a null icon the same as an empty one, so both show the app
        // logo.
        if (TextUtils.isEmpty(channel.stream_icon)) {
            Glide.with(viewHolder.imgLive.getContext()).load(this.app_logo).placeholder(R.drawable.not_found_image).error(R.drawable.not_found_image).into(viewHolder.imgLive);
        } else {
            // The logo request with no disk caching serves as the thumbnail, shown while the
            // channel icon loads.
            RequestBuilder<Drawable> logoRequest = Glide.with(this.context).load(this.app_logo);
            DiskCacheStrategy strategy = DiskCacheStrategy.NONE;
            RequestBuilder<Drawable> logoThumb = logoRequest.diskCacheStrategy(strategy);
            RequestBuilder<Drawable> iconRequest = Glide.with(viewHolder.imgLive.getContext()).load(channel.stream_icon);
            iconRequest = iconRequest.thumbnail(logoThumb);
            RequestBuilder<Drawable> fallbackRequest = Glide.with(viewHolder.imgLive.getContext()).load(this.app_logo);
            fallbackRequest = fallbackRequest.thumbnail(logoThumb);
            // If the icon fails, the app logo is loaded with the same thumbnail; if that also
            // fails, not_found_image is shown.
            iconRequest = iconRequest.error(fallbackRequest.diskCacheStrategy(strategy).error(R.drawable.not_found_image));
            iconRequest.into(viewHolder.imgLive);
        }
        viewHolder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdapterLiveTv.this.listener.onClick(position, AdapterLiveTv.this.dataSet.get(position));
                AdapterLiveTv.this.selectedItem = position;
            }
        });
    }

    private Filter Searched_Filter = new Filter() {
        @Override
        public Filter.FilterResults performFiltering(CharSequence charSequence) {
            ArrayList filtered = new ArrayList();
            // A null or empty query restores all channels from FullList.
            if (charSequence == null || charSequence.length() == 0) {
                filtered.addAll(AdapterLiveTv.this.FullList);
            } else {
                // The query is lowercased and trimmed but names are only lowercased, so " bbc "
                // matches "BBC One" because it becomes "bbc".
                String query = charSequence.toString().toLowerCase().trim();
                for (MDLIveTv channel : AdapterLiveTv.this.FullList) {
                    if (channel.name.toLowerCase().contains(query)) {
                        filtered.add(channel);
                    }
                }
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // The list is cleared and refilled rather than replaced, so dataSet stays the same
            // object the caller holds.
            AdapterLiveTv.this.dataSet.clear();
            AdapterLiveTv.this.dataSet.addAll((ArrayList) filterResults.values);
            AdapterLiveTv.this.notifyDataSetChanged();
        }
    };

    public Filter getFilter() {
        return this.Searched_Filter;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only a key-down of the D-pad right key is consumed; every other key passes on.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        // Called without a null check, so a D-pad right press before setOnClickListener throws.
        this.listener.onDpadRightClick();
        return true;
    }

    /**
     * Not static, because the constructor registers the enclosing adapter as the key listener of
     * lyCategory.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;
        ImageView imgLive;
        LinearLayout lyCategory;

        public ViewHolder(View view) {
            super(view);
            this.txtCategory = view.findViewById(R.id.txtCategory);
            this.imgLive = view.findViewById(R.id.imgLive);
            this.lyCategory = view.findViewById(R.id.lyCategory);
            // The image is forced visible because category_layout is shared with
            // AdapterLiveTvCategory, which hides it.
            this.imgLive.setVisibility(View.VISIBLE);
            this.lyCategory.setOnKeyListener(AdapterLiveTv.this);
        }
    }
}
