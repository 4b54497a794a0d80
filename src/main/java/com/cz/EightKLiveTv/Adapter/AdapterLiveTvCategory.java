/*
 * A RecyclerView adapter that lists live TV categories by name and marks one row as selected.
 * selectedItem starts at 0, so the first row is selected before any tap. A tap passes the category
 * to the listener, moves the selection and rebinds every row so that only the new row keeps the
 * selected state. The hide list is stored but plays no part in binding.
 */
package com.cz.EightKLiveTv.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Model.MDLiveCategory;
import com.cz.EightKLiveTv.R;

import java.util.ArrayList;

public class AdapterLiveTvCategory extends RecyclerView.Adapter<AdapterLiveTvCategory.ViewHolder> {
    ArrayList<MDLiveCategory> arrayList;
    ArrayList<String> arrayListHide;
    Context context;
    OnClickListener listener;
    int selectedItem = 0;

    public interface OnClickListener {
        void onClick(int position, MDLiveCategory category);
    }

    public AdapterLiveTvCategory(Context context, ArrayList<MDLiveCategory> arrayList, ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        MDLiveCategory category = this.arrayList.get(position);
        viewHolder.txtCategory.setText(category.category_name);
        // setSelected is reapplied on every bind, which clears the selected state on rows that are
        // no longer selected.
        viewHolder.lyCategory.setSelected(this.selectedItem == position);
        viewHolder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before selectedItem changes, so it sees the old selection if
                // it reads this adapter.
                AdapterLiveTvCategory.this.listener.onClick(position, AdapterLiveTvCategory.this.arrayList.get(position));
                AdapterLiveTvCategory.this.selectedItem = position;
                // A full rebind is needed because both the old and the new row change their
                // selected state.
                AdapterLiveTvCategory.this.notifyDataSetChanged();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    public void removeAt(int position) {
        // This removes the item from the caller's list itself.
        this.arrayList.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed position onward are rebound, so their click handlers pick up the
        // shifted positions they capture.
        notifyItemRangeChanged(position, this.arrayList.size());
    }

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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCategory;
        ImageView imgLive;
        LinearLayout lyCategory;

        public ViewHolder(View view) {
            super(view);
            this.txtCategory = view.findViewById(R.id.txtCategory);
            this.imgLive = view.findViewById(R.id.imgLive);
            this.lyCategory = view.findViewById(R.id.lyCategory);
            // The category rows hide the icon that the shared category_layout contains.
            this.imgLive.setVisibility(View.GONE);
            this.lyCategory.setBackgroundResource(R.drawable.left_selector);
        }
    }
}
