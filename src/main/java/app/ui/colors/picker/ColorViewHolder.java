/*
 * Holds a colour row's ImageView and the last bound ColorItem, and reports clicks on the row to a
 * ColorSelectListener.
 */
package app.ui.colors.picker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

public class ColorViewHolder extends RecyclerView.ViewHolder {

    public ImageView colorView;
    public ColorItem colorItem;

    public ColorViewHolder(View itemView) {
        super(itemView);
        colorView = itemView.findViewById(R.id.color);
    }

    public void onColorClick(ColorSelectListener listener, View v) {
        // getAdapterPosition returns NO_POSITION (-1) while the row is mid-update.
        listener.onColorSelected(colorItem, getAdapterPosition());
    }
}
