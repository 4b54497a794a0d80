/*
 * Lists live TV categories, each with a hide checkbox, and colours whichever row has focus. A row
 * is pre-checked when its category_name equals an arrayListHide entry, case ignored. Tapping a row
 * toggles the box and passes position, category and new state to the registered listener. Focus
 * events first update the stored positions and holder, then repaint. A gain wipes the colour from
 * the holder that last lost focus and paints the focused row, while the two position fields only
 * appear in the log.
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

import com.cz.EightKLiveTv.Model.MDLiveCategory;
import com.cz.EightKLiveTv.R;

import java.util.ArrayList;

public class AdapterHideLiveTvCategory extends RecyclerView.Adapter<AdapterHideLiveTvCategory.ViewHolder> {
    Context context;
    ArrayList<MDLiveCategory> arrayList;
    /**
     * Hidden category names, consulted only while binding; toggling a row here leaves this list as
     * it is.
     */
    ArrayList<String> arrayListHide;
    int selectedItem = -1;
    OnClickListener listener;

    public AdapterHideLiveTvCategory(Context context, ArrayList<MDLiveCategory> arrayList, ArrayList<String> arrayListHide) {
        this.context = context;
        this.arrayList = arrayList;
        this.arrayListHide = arrayListHide;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hide_category, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Set whenever a row loses focus, and cleared of its colour on the next focus gain.
     */
    private ViewHolder previousFocusedViewHolder = null;
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: "+hasFocus);
                // The stored positions are updated first, so the log line inside
                // startFocusAnimation already shows this row as current.
                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);
            }
        });
        final MDLiveCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);
        // equalsIgnoreCase makes "Sports" match a stored "sports". The box is only ever set to
        // checked here, never unchecked.
        for (String hidden : arrayListHide) {
            if (category.category_name.equalsIgnoreCase(hidden)) {
                holder.cbHide.setChecked(true);
            }
        }
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported flag is the box's state after the toggle: true when the row has
                // just been checked, false when it has just been unchecked.
                boolean isSel = false;
                if (holder.cbHide.isChecked()) {
                    holder.cbHide.setChecked(false);
                    isSel = false;
                } else {
                    holder.cbHide.setChecked(true);
                    isSel = true;
                }
                // A tap before setOnClickListener has been called fails here, because the listener
                // is used without a null check.
                listener.onClick(position, arrayList.get(position), isSel);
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
        LinearLayout lyCategory;
        CheckBox cbHide;

        public ViewHolder(View view) {
            super(view);
            lyCategory = view.findViewById(R.id.lyCategory);
            txtCategory = view.findViewById(R.id.txtCategory);
            cbHide = view.findViewById(R.id.cbHide);
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    public interface OnClickListener {
        void onClick(int position, MDLiveCategory mdLiveCategory, boolean isChecked);
    }

    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:"+hasFocus+", currentlyFocusedPos: "+currentlyFocusedPos+", previouslyFocusedPos: "+previouslyFocusedPos);

        if (hasFocus) {
            // No row has lost focus yet on the first gain, so nothing is cleared then.
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyCategory.setBackground(null);
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }
            // The focused row's colour stays after it loses focus, until some other row of this
            // adapter gains focus.
            holder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    private void updateFocusPositions(ViewHolder holder, boolean hasFocus, int position) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else {
            // Storing the holder on loss, not on gain, means the repaint depends on the old row's
            // loss being delivered before the new row's gain.
            previousFocusedViewHolder = holder;
        }
    }
}
