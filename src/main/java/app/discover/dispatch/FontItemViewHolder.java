/*
 * Holds one font row's TextView plus the item and listener set during binding; a click on the text
 * reports that item with the holder's adapter position.
 */
package app.discover.dispatch;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

public class FontItemViewHolder extends RecyclerView.ViewHolder {
    public FontItem item;
    public FontItemListener listener;
    public int activeTextSize;
    public int inactiveTextSize;
    public TextView textView;

    public FontItemViewHolder(View itemView) {
        super(itemView);
        Resources res = itemView.getResources();
        // Read once per holder, already converted to whole pixels.
        this.activeTextSize = res.getDimensionPixelSize(R.dimen.fontItemActiveSize);
        this.inactiveTextSize = res.getDimensionPixelSize(R.dimen.fontItemInactiveSize);
        this.textView = itemView.findViewById(R.id.text);
        this.textView.setOnClickListener(this::onItemClick);
    }

    public void onItemClick(View v) {
        // getAdapterPosition yields RecyclerView.NO_POSITION (-1) when the holder has no current
        // position; that value is passed on unchanged.
        this.listener.onFontItemSelected(this.item, getAdapterPosition());
    }
}
