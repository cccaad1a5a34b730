/*
 * RecyclerView adapter for the sticker set list. Each row is a single TextView that shows its pack
 * name, with colours that mark the selected set. Each bind gives the row a click listener that
 * reports it to the select listener.
 */
package app.stickers.sets;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imagepicker.ItemAdapter;

import com.norvero.texta.R;

public class SetAdapter extends ItemAdapter {
  
  public SetAdapter(SetSelectListener listener) {
    super(listener);
  }
  
  @Override
  public void bindExtra(RecyclerView.ViewHolder holder, Object extra) {
    SetViewHolder h = (SetViewHolder) holder;
    SetSelectListener listener = (SetSelectListener) extra;
    // A new listener object is set on every bind, replacing the one from the holder's earlier use.
    h.itemView.setOnClickListener(new SetClickListener(h, listener));
  }
  
  @Override
  public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stickers_set, parent, false);
    return new SetViewHolder(view);
  }
  
  @Override
  public void bindItem(RecyclerView.ViewHolder holder, Object value) {
    SetViewHolder h = (SetViewHolder) holder;
    // The selected row gets black text on white. Other rows get white text on a transparent
    // background.
    h.item = (SetItem) value;
    ((TextView) h.itemView).setText(h.item.set.name);
    ((TextView) h.itemView).setTextColor(h.item.selected ? Color.BLACK : Color.WHITE);
    ((TextView) h.itemView).setBackgroundColor(h.item.selected ? Color.WHITE : Color.TRANSPARENT);
  }
}
