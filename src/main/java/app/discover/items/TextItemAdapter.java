/*
 * Adapter for the text filter rows. It inflates the layout given at construction, copies the two
 * background resources into each new holder, gives each holder the position listener, and on bind
 * colors each row by its ListItem's selected flag. Selection lives in the ListItem objects, so a
 * row changes its look only when it is bound again after its flag changes.
 */
package app.discover.items;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.ItemAdapter;
import app.callback.IntListener;

public class TextItemAdapter extends ItemAdapter {
    public int layoutResId;
    public int selectedBackgroundRes;
    public int unselectedBackgroundRes;

    public TextItemAdapter(IntListener selectListener, int layoutResId, int selectedBackgroundRes, int unselectedBackgroundRes) {
        super(selectListener);
        this.layoutResId = layoutResId;
        this.selectedBackgroundRes = selectedBackgroundRes;
        this.unselectedBackgroundRes = unselectedBackgroundRes;
    }

    @Override
    public void bindExtra(RecyclerView.ViewHolder viewHolder, Object listener) {
        ((TextViewHolder) viewHolder).listener = (IntListener) listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // The backgrounds are copied when each holder is created, so changing the adapter's fields
        // later affects only holders created after that.
        TextViewHolder textViewHolder = new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutResId, viewGroup, false));
        textViewHolder.selectedBackgroundRes = this.selectedBackgroundRes;
        textViewHolder.unselectedBackgroundRes = this.unselectedBackgroundRes;
        return textViewHolder;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
        ListItem listItem = (ListItem) item;
        AppCompatTextView label = textViewHolder.label;
        label.setText(listItem.name);
        // Selected items get black text and the rest get white.
        label.setTextColor(listItem.selected ? Color.BLACK : Color.WHITE);
        label.setBackgroundResource(listItem.selected ? textViewHolder.selectedBackgroundRes : textViewHolder.unselectedBackgroundRes);
    }
}
