/*
 * Lists film categories, each with a checkbox, so the user can mark which ones to hide, and
 * highlights the row that holds focus. A row starts checked when its name matches an entry of
 * arrayListHide, ignoring case. A tap flips the box and reports the category with its new checked
 * state to the registered listener. Every focus change passes through updateFocusPositions and
 * then startFocusAnimation. Losing focus remembers that holder, and a later gain clears the
 * remembered row's colour before painting the new one. previouslyFocusedPos and
 * currentlyFocusedPos are read only by the log output.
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

public class AdapterHideFilmsCategory extends RecyclerView.Adapter<AdapterHideFilmsCategory.ViewHolder> {
    Context context;
    ArrayList<MDFilmCategory> arrayList;
    /**
     * Names of categories marked hidden. This list is read only at bind time, so taps here do not
     * change it.
     */
    ArrayList<String> arrayListHide;
    int selectedItem = -1;
    OnClickListener listener;

    public AdapterHideFilmsCategory(Context context, ArrayList<MDFilmCategory> arrayList, ArrayList<String> arrayListHide) {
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
     * The holder that most recently lost focus; its highlight is cleared when another row gains
     * focus.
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
                // The positions are updated before the highlight, so the log in
                // startFocusAnimation shows the new values.
                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);


            }
        });
        final MDFilmCategory category = arrayList.get(position);
        holder.txtCategory.setText(category.category_name);
        // Matching ignores case, so a category "News" matches a stored "news". The loop only ever
        // sets the box to checked, and several matches still just check it.
        for (String hidden : arrayListHide) {
            if (category.category_name.equalsIgnoreCase(hidden)) {
                holder.cbHide.setChecked(true);
            }
        }
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked row becomes unchecked and reports false; an unchecked row becomes
                // checked and reports true.
                boolean isSel = false;
                if (holder.cbHide.isChecked()) {
                    holder.cbHide.setChecked(false);
                    isSel = false;
                } else {
                    holder.cbHide.setChecked(true);
                    isSel = true;
                }
                // The listener must be set before the first tap, because it is called here without
                // a null check.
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
        void onClick(int position, MDFilmCategory mdFilmCategory, boolean isChecked);
    }

    private void startFocusAnimation(ViewHolder holder, boolean hasFocus, int position) {
        Log.d("TAG", "startFocusAnimation hasFocus:"+hasFocus+", currentlyFocusedPos: "+currentlyFocusedPos+", previouslyFocusedPos: "+previouslyFocusedPos);

            if (hasFocus) {
                // This is null until some row has lost focus, so the very first highlight clears
                // nothing.
                if (previousFocusedViewHolder != null) {

                    previousFocusedViewHolder.lyCategory.setBackground(null);
                    previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
                }
                // A row that loses focus keeps this colour until another row of this adapter gains
                // focus.
                holder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
                holder.txtCategory.setTextColor(Color.parseColor("#ffffff"));


            }

    }

    private void updateFocusPositions(ViewHolder holder, boolean hasFocus, int position) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else {
            // Only the losing holder is stored. The clearing step relies on the old row's focus
            // loss arriving before the new row's gain.
            previousFocusedViewHolder = holder;

        }
    }
}
