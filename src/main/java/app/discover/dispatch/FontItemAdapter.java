/*
 * Supplies ItemAdapter with font rows: createItemViewHolder inflates R.layout.font_item, bindItem
 * draws each FontItem's name in its own typeface, and bindExtra hands the holder the
 * FontItemListener its click handler calls.
 */
package app.discover.dispatch;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;
import app.imagepicker.ItemAdapter;

public class FontItemAdapter extends ItemAdapter {
    public FontItemAdapter(FontItemListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false, so the inflated row comes back unattached for RecyclerView to add
        // itself.
        return new FontItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        FontItemViewHolder itemHolder = (FontItemViewHolder) holder;
        FontItem fontItem = (FontItem) item;
        itemHolder.item = fontItem;
        // Example: an active item is drawn at alpha 1.0 with activeTextSize, an inactive one at
        // 0.5 with inactiveTextSize.
        itemHolder.textView.setAlpha(fontItem.active ? 1.0f : 0.5f);
        itemHolder.textView.setTypeface(fontItem.font.typeface);
        itemHolder.textView.setText(fontItem.font.name);
        // Pixel units, matching the sizes read through getDimensionPixelSize.
        itemHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontItem.active ? itemHolder.activeTextSize : itemHolder.inactiveTextSize);
    }

    @Override
    public void bindExtra(RecyclerView.ViewHolder holder, Object extra) {
        ((FontItemViewHolder) holder).listener = (FontItemListener) extra;
    }
}
