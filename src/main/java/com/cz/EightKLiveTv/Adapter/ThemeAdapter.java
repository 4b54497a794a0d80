/*
 * Shows themes as a list of selectable rows, marking one chosen index with a visible tag and
 * painting whichever row has focus. A click reports the row to the registered listener, makes it
 * the chosen index and rebinds every row. Each focus change runs updateFocusPositions and then
 * startFocusAnimation: the first records the holder that lost focus, and the second uses it to
 * clear the old highlight when another row gains focus. setOnClickListener must be called before
 * the first click, because the click handler calls the listener directly.
 */
package com.cz.EightKLiveTv.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.EightKLiveTv.Model.ThemeResponse;
import com.cz.EightKLiveTv.R;

import java.util.List;

public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ViewHolder> {
     Context context;
    List<ThemeResponse.Theme> arrayList;
     /**
      * Index of the row shown as chosen. It starts from the constructor argument and is replaced
      * on each click.
      */
     int selectedItem;
     OnClickListener listener;
    /**
     * Holder that most recently lost focus. updateFocusPositions sets it, and startFocusAnimation
     * resets its background and text colour on the next focus gain.
     */
    private ViewHolder previousFocusedViewHolder = null;
    /**
     * These two indices are updated on each focus gain and are otherwise only written to the log.
     */
    private int previouslyFocusedPos = 0;
    private int currentlyFocusedPos = 0;

    @Override
    public long getItemId(int position) {
        // The adapter position doubles as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_theme_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ThemeResponse.Theme theme = arrayList.get(position);

        // Displaying theme name
        holder.txtCategory.setText(theme.getName());

        // Handling selection state
        if (selectedItem == position) {
            // The chosen row becomes focusable and asks for focus, so after a rebind the D-pad
            // focus lands on it.
            holder.lyCategory.setSelected(true);
            holder.lyCategory.setFocusable(true);
            holder.lyCategory.requestFocus();
            holder.tvSelected.setVisibility(View.VISIBLE);
        } else {
            // Rebinding must clear the old chosen row; without this, its tag would stay visible
            // after another row is clicked.
            holder.lyCategory.setSelected(false);
            holder.tvSelected.setVisibility(View.GONE);
        }

        // Handle click events
        holder.lyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, and always reports add as true.
                listener.onClick(position, arrayList.get(position), true);
                selectedItem = position;
                // Rebinds all rows, so the previous chosen row hides its tag and the new one shows
                // it.
                notifyDataSetChanged();
            }
        });

        // Handle focus changes
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("TAG", "onFocusChange: " + hasFocus);
                // Order matters: the holder losing focus is stored first, so the next gain can
                // clear it. For example, when focus moves from row 1 to row 2, row 1 is stored,
                // then row 2 clears row 1's background and paints its own.
                updateFocusPositions(holder, hasFocus, position);
                startFocusAnimation(holder, hasFocus, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lyCategory;
        TextView txtCategory;
        private final View tvSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            lyCategory = itemView.findViewById(R.id.ly_Category);
            txtCategory = itemView.findViewById(R.id.tv_category);
            tvSelected = itemView.findViewById(R.id.selected_tag);
        }
    }

    public  interface OnClickListener {
        void onClick(int position, ThemeResponse.Theme model, boolean add);
    }

    public  void setOnClickListener(ThemeAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    public ThemeAdapter(Context context, List<ThemeResponse.Theme> arrayList, int selectedItem) {
        this.context = context;
       this.arrayList = arrayList;
        this.selectedItem = selectedItem;
    }

    private void startFocusAnimation(ThemeAdapter.ViewHolder itemViewHolder, boolean hasFocus, int focusPosition) {
        Log.d("TAG", "startFocusAnimation hasFocus:" + hasFocus + ", currentlyFocusedPos: " + currentlyFocusedPos + ", previouslyFocusedPos: " + previouslyFocusedPos);
        if (hasFocus) {
            if (previousFocusedViewHolder != null) {
                previousFocusedViewHolder.lyCategory.setBackground(null);
                previousFocusedViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));
            }

            itemViewHolder.lyCategory.setBackgroundColor(Color.parseColor("#e8004d"));
            itemViewHolder.txtCategory.setTextColor(Color.parseColor("#ffffff"));

        }
        // This runs on both gain and loss, so the chosen row's tag stays visible whatever its
        // focus state.
        if (selectedItem == focusPosition) {
            itemViewHolder.tvSelected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On gain it shifts the current index into the previous one. On loss it only stores the holder
     * for startFocusAnimation.
     */
    private void updateFocusPositions(ThemeAdapter.ViewHolder itemViewHolder, boolean hasFocus, int position) {
        if (hasFocus) {
            previouslyFocusedPos = currentlyFocusedPos;
            currentlyFocusedPos = position;
        } else {
            previousFocusedViewHolder = itemViewHolder;
        }
    }
}
