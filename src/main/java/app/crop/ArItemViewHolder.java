/*
 * Holds one aspect-ratio row's text view and reports a tap anywhere on the row to the callback,
 * along with the item last bound.
 */
package app.crop;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;

public class ArItemViewHolder extends RecyclerView.ViewHolder {

    public ArItemSelectCallback callback;
    public ArItemState item;

    public AppCompatTextView nameView;

    public ArItemViewHolder(View itemView) {
        super(itemView);

        nameView = itemView.findViewById(R.id.name);

        itemView.setOnClickListener(new ArItemClickListener(this));
    }

    public void onItemClick(View v) {
        // The adapter sets the callback after construction; a tap before that is ignored.
        if (callback != null) {
            callback.onArItemSelected(item);
        }
    }
}
