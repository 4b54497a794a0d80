/*
 * Shows a list of episodes as one text row each, and turns a tap on a row into the start of
 * VideoPlayActivity. The adapter holds the list it was given by reference and does not copy it.
 * Each bind reads the episode at that position and sets its title. It then attaches a click
 * handler that packs the episode's extension, id and source, plus a fixed "series" type, into the
 * Intent.
 */
package com.cz.EightKLiveTv.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Activity.VideoPlayActivity;
import com.cz.EightKLiveTv.Model.MDEpisode;
import com.cz.EightKLiveTv.R;
import com.cz.EightKLiveTv.Utlis.Utils;

import java.util.ArrayList;

public class AdapterEpisode extends RecyclerView.Adapter<AdapterEpisode.ViewHolder> {
    Context context;
    ArrayList<MDEpisode> arrayList;
    Utils utils = new Utils();
    public AdapterEpisode(Context context, ArrayList<MDEpisode> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_episode, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MDEpisode episode = arrayList.get(position);
        // The empty-string prefix turns whatever nullChecker returns into a String for setText.
        holder.txtName.setText(""+utils.nullChecker(episode.title));

        holder.lyEpisode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //play episode
                Intent intent = new Intent(context, VideoPlayActivity.class);
                // A dot is put in front of the stored extension, so mp4 is sent as .mp4.
                intent.putExtra("extension","."+episode.container_extension);
                // The id is sent twice, once in its own type under "streamId" and once as an int
                // (-1 if it is not a number) under "stream_id"; a receiver may read either key.
                intent.putExtra("streamId",episode.id);
                // The pattern \\d+ accepts plain digits only: "123" gives 123, while "-1" or "12a"
                // give -1. A digit run longer than an int can hold makes parseInt throw.
                intent.putExtra("stream_id",episode.id.matches("\\d+") ? Integer.parseInt(episode.id) : -1);
                intent.putExtra("videoType","series");
                // Concatenation turns the value into text, so a null reference arrives as the
                // string "null".
                intent.putExtra("direct_source",episode.direct_source+"");
                // NEW_TASK lets startActivity work even when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        LinearLayout lyEpisode;

        public ViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txtName);
            lyEpisode = view.findViewById(R.id.lyEpisode);
        }
    }
}
