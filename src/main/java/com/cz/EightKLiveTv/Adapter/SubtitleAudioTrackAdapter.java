/*
 * Shows a list of track labels with one row checked, starting from the index the caller passes. A
 * tap moves the check to that row and redraws every row. Only then does it pass the new index to
 * OptionsInterface, so the list already shows the choice when the caller hears of it.
 */
package com.cz.EightKLiveTv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.R;

import java.util.ArrayList;

/**
 * The rows of the player's subtitle or audio-track list: one label a row ("Disable" first), the
 * selected row marked, and a tap reported with its position.
 */
public class SubtitleAudioTrackAdapter extends RecyclerView.Adapter<SubtitleAudioTrackAdapter.ViewHolder> {
    Context context;
    ArrayList<String> arrayList;
    /**
     * Index of the checked row; a value outside the list, such as -1, leaves no row checked.
     */
    int selectedItem;
    OptionsInterface optionsInterface;

    public SubtitleAudioTrackAdapter(Context context, ArrayList<String> arrayList, int selectedItem, OptionsInterface optionsInterface) {
        this.context = context;
        this.arrayList = arrayList;
        this.selectedItem = selectedItem;
        this.optionsInterface = optionsInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_track_option, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txtTrack.setText(arrayList.get(position));
        // INVISIBLE rather than GONE keeps the mark's space, so labels stay aligned whether or not
        // a row is checked.
        holder.txtCheck.setVisibility(selectedItem == position ? View.VISIBLE : View.INVISIBLE);
        holder.lyTrack.setSelected(selectedItem == position);
        if (selectedItem == position) {
            // The D-pad starts on the row that is in use.
            holder.lyTrack.requestFocus();
        }
        holder.lyTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at tap time, not the one captured
                // when the row was bound.
                selectedItem = holder.getAdapterPosition();
                notifyDataSetChanged();
                // The listener is not checked for null, so one must be passed to the constructor.
                optionsInterface.onClick(selectedItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyTrack;
        TextView txtTrack;
        TextView txtCheck;

        public ViewHolder(View view) {
            super(view);
            lyTrack = view.findViewById(R.id.lyTrack);
            txtTrack = view.findViewById(R.id.txtTrack);
            txtCheck = view.findViewById(R.id.txtCheck);
        }
    }

    public interface OptionsInterface {
        void onClick(Integer position);
    }
}
