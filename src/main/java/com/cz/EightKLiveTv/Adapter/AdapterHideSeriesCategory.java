/*
 * A RecyclerView adapter that lists film categories, each with a checkbox that starts checked when
 * the category name matches an entry of the hide list, ignoring case. Tapping a row flips its
 * checkbox and passes the new state to the listener. Focus changes go through two steps:
 * updateFocusPositions records the row that lost focus, and startFocusAnimation then clears that
 * row's highlight and highlights the row that gained it. setOnClickListener has to be called
 * before the first tap, because the click handler calls the listener without a null check.
 */
package com.cz.EightKLiveTv.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.R;

import java.util.ArrayList;

public class AdapterHideSeriesCategory extends RecyclerView.Adapter<AdapterHideSeriesCategory.ViewHolder> {
    /**
     * The caller's category list, held by reference; row count and click payloads come from it.
     */
    ArrayList<MDFilmCategory> arrayList;
    /**
     * Names of categories to show as checked; matched with equalsIgnoreCase, so "Drama" checks a
     * row named "DRAMA".
     */
    ArrayList<String> arrayListHide;
    Context context;
    OnClickListener listener;
    /**
     * Set when a row loses focus, so the next row to gain focus can clear that row's highlight.
     */
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;
    int selectedItem = -1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbHide;
        LinearLayout lyCategory;
        TextView txtCategory;

        public ViewHolder(View view) {
            super(view);
            this.lyCategory = view.findViewById(R.id.lyCategory);
            this.txtCategory = view.findViewById(R.id.txtCategory);
            this.cbHide = view.findViewById(R.id.cbHide);
        }
    }

    public interface OnClickListener {
        void onClick(int position, MDFilmCategory category, boolean checked);
    }

    public AdapterHideSeriesCategory(Context context, ArrayList<MDFilmCategory> arrayList, ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.hide_category_layout, viewGroup, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the stored holder and the highlight react to focus; the two positions are recorded
        // but drive nothing here.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);
                // The update step comes first so that, on a loss, the holder is stored before
                // anything is repainted.
                AdapterHideSeriesCategory.this.updateFocusPositions(holder, hasFocus, position);
                AdapterHideSeriesCategory.this.startFocusAnimation(holder, hasFocus, position);
            }
        });
        MDFilmCategory category = this.arrayList.get(position);
        holder.txtCategory.setText(category.category_name);
        // Every hide entry is compared, so duplicate entries have no extra effect; with no match
        // the box keeps whatever state the holder already had.
        for (String hidden : this.arrayListHide) {
            if (category.category_name.equalsIgnoreCase(hidden)) {
                holder.cbHide.setChecked(true);
            }
        }
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checked holds the state after the flip: tapping a checked box clears it and
                // reports false, tapping an unchecked one reports true.
                boolean checked = true;
                if (holder.cbHide.isChecked()) {
                    holder.cbHide.setChecked(false);
                    checked = false;
                } else {
                    holder.cbHide.setChecked(true);
                }
                // The listener gets the category at the bound position, read from the list at tap
                // time.
                AdapterHideSeriesCategory.this.listener.onClick(position, AdapterHideSeriesCategory.this.arrayList.get(position), checked);
            }
        });
    }

    /**
     * Paints only on a focus gain; a focus loss leaves the old row as it is until some other row
     * gains focus.
     */
    private void startFocusAnimation(ViewHolder viewHolder, boolean hasFocus, int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + this.currentlyFocusedPos + ", previouslyFocusedPos: " + this.previouslyFocusedPos);
        if (hasFocus) {
            if (this.previousFocusedViewHolder != null) {
                // A null background removes the highlight colour from the row that last lost
                // focus.
                this.previousFocusedViewHolder.lyCategory.setBackground(null);
                this.previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }
            viewHolder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            viewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void updateFocusPositions(ViewHolder viewHolder, boolean hasFocus, int position) {
        if (hasFocus) {
            this.previouslyFocusedPos = this.currentlyFocusedPos;
            this.currentlyFocusedPos = position;
            return;
        }
        this.previousFocusedViewHolder = viewHolder;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever rebound to the position
        // it was created for.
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
}
