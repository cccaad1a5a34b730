/*
 * Supplies a RecyclerView list of colour swatches: rows are inflated from item_color, bindItem
 * paints each circle in its item's colour over a selected or plain background, and bindExtra
 * attaches a click listener that reports the row through ColorSelectListener.
 */
package app.ui.colors.picker;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.ItemAdapter;

import com.norvero.texta.R;

public class ColorAdapter extends ItemAdapter {

    public ColorAdapter(ColorSelectListener listener) {
        super(listener);
    }

    @Override
    public void bindExtra(RecyclerView.ViewHolder holder, Object extra) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        // The extra must be a ColorSelectListener; any other type throws ClassCastException.
        ColorSelectListener listener = (ColorSelectListener) extra;
        colorHolder.itemView.setOnClickListener(new ColorClickListener(colorHolder, listener));
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        ColorItem colorItem = (ColorItem) item;

        colorHolder.colorItem = colorItem;

        int bgResId = colorItem.selected ? R.drawable.color_circle_bg_selected : R.drawable.color_circle_bg;
        colorHolder.colorView.setImageResource(bgResId);

        // mutate() gives this view its own drawable state, so setColor does not recolour other
        // rows sharing the resource; both backgrounds must be GradientDrawable shapes for the
        // cast.
        Drawable drawable = colorHolder.colorView.getDrawable().mutate();
        ((GradientDrawable) drawable).setColor(colorItem.color);
    }
}
