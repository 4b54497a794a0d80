/*
 * Shows film category names as selectable rows and reports a tapped row to a single registered
 * listener. selectedItem holds the one selected position, starting at -1 so that no row is
 * selected. A tap calls the listener, records the new position, and rebinds every row so the old
 * row drops its selected state. setOnClickListener must be called before the first tap, because
 * the click handler calls the listener without a null check.
 */
package com.cz.EightKLiveTv.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Model.MDFilmCategory;
import com.cz.EightKLiveTv.R;

import java.util.ArrayList;

public class AdapterFilmsCategory extends RecyclerView.Adapter<AdapterFilmsCategory.ViewHolder> {
    Context context;
    ArrayList<MDFilmCategory> arrayList;
    /**
     * -1 means no row is selected; otherwise this is the position of the last tapped row.
     */
    int selectedItem = -1;
    OnClickListener listener;

    public AdapterFilmsCategory(Context context, ArrayList<MDFilmCategory> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MDFilmCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);


        // Both branches set white text, so only the row's selected state tells the chosen row
        // apart.
        if (selectedItem == position) {
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            holder.lyCategory.setSelected(true);
        } else {
            holder.lyCategory.setSelected(false);
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener sees the tap before selectedItem changes and the rows rebind.
                listener.onClick(position, arrayList.get(position));
                selectedItem = position;
                // A full rebind is needed because the previously selected row must also be redrawn
                // as unselected.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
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
        TextView txtCategory;
        ImageView imgItemImage;
        LinearLayout lyCategory;

        public ViewHolder(View view) {
            super(view);
            lyCategory = view.findViewById(R.id.lyCategory);
            txtCategory = view.findViewById(R.id.txtCategory);
            // The row background is set once per holder here, not on each bind.
            lyCategory.setBackgroundResource(R.drawable.item_side_menu_bg);

        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    public interface OnClickListener {
        void onClick(int postion, MDFilmCategory mdFilmCategory);
    }
}
