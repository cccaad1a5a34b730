/*
 * Holds one colour item's circle image and the ColorOption last bound to it, so that a click can
 * report that option.
 */
package app.ui.editscreen.colors;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

public class ColorViewHolder extends RecyclerView.ViewHolder {

    public ImageView circleView;
    public ColorOption colorOption;

    public ColorViewHolder(View itemView) {
        super(itemView);
        circleView = itemView.findViewById(R.id.color);
    }

    // this method is called from ColorItemClickListener
    public void notifySelected(ColorSelectionListener listener, View view) {
        // The position is read at click time, so it can be RecyclerView.NO_POSITION (-1) while the
        // item is being removed.
        listener.onColorSelected(colorOption, getAdapterPosition());
    }
}
