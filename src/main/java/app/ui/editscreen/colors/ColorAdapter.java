/*
 * Shows colour circles in a RecyclerView on top of ItemAdapter. createItemViewHolder inflates
 * item_color into a ColorViewHolder, bindItem paints that holder from a ColorOption, and bindExtra
 * wires clicks to the ColorSelectionListener given to the constructor.
 */
package app.ui.editscreen.colors;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;
import app.imagepicker.ItemAdapter;

public class ColorAdapter extends ItemAdapter {

    public ColorAdapter(ColorSelectionListener listener) {
        super(listener);
    }

    @Override
    public void bindExtra(RecyclerView.ViewHolder holder, Object listener) {
        ColorViewHolder vh = (ColorViewHolder) holder;
        ColorSelectionListener l = (ColorSelectionListener) listener;
        // Every bind attaches a new listener, replacing the one left on a recycled view.
        vh.itemView.setOnClickListener(new ColorItemClickListener(vh, l));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(item);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object option) {
        ColorViewHolder vh = (ColorViewHolder) holder;
        ColorOption colorOption = (ColorOption) option;

        vh.colorOption = colorOption;
        // The background resource is set first, so the colour below is applied to the drawable
        // that matches the selection state.
        vh.circleView.setImageResource(colorOption.selected ?
                R.drawable.color_circle_bg_selected : R.drawable.color_circle_bg);

        // mutate gives this view its own drawable state, so setColor does not tint other circles
        // loaded from the same resource.
        GradientDrawable d = (GradientDrawable) vh.circleView.getDrawable().mutate();
        d.setColor(colorOption.color);
    }
}
