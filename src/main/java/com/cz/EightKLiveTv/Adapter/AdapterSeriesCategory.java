/*
 * Lists categories by name in a RecyclerView. A tap passes the tapped position and category to the
 * listener given through setOnClickListener, then makes that row the highlighted one. The
 * selection lives only in selectedItem, and rebinding the rows redraws it.
 */
package com.cz.EightKLiveTv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.R;

import java.util.ArrayList;

/**
 * Series category column: marks the last tapped row as selected and reports taps to the listener.
 */
public class AdapterSeriesCategory extends RecyclerView.Adapter<AdapterSeriesCategory.ViewHolder> {
    Context context;
    ArrayList<MDFilmCategory> arrayList;
    // -1 until a row is tapped.
    int selectedItem = -1;
    OnClickListener listener;

    public AdapterSeriesCategory(Context context, ArrayList<MDFilmCategory> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MDFilmCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);
        // Set on every bind, both true and false, so a recycled row drops an old highlight and
        // only selectedItem shows as selected.
        holder.lyCategory.setSelected(selectedItem == position);
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the highlight moves; the listener is not checked for null, so it
                // must be set before the first tap.
                listener.onClick(position, arrayList.get(position));
                selectedItem = position;
                // Rebinds all rows so the old highlight is cleared and the new one is drawn.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;
        LinearLayout lyCategory;

        public ViewHolder(View view) {
            super(view);
            lyCategory = view.findViewById(R.id.lyCategory);
            txtCategory = view.findViewById(R.id.txtCategory);
            // Set once per holder, so this background applies to every row the holder later shows.
            lyCategory.setBackgroundResource(R.drawable.item_side_menu_bg);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int position, MDFilmCategory model);
    }
}
