/*
 * Holds one filter row's label and reports a click on it as the row's adapter position.
 */
package app.discover.items;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.texta.R;
import app.callback.IntListener;

public class TextViewHolder extends RecyclerView.ViewHolder {

    public IntListener listener;

    public AppCompatTextView label;

    /**
     * Both stay -1 until createItemViewHolder copies the adapter's resources in.
     */
    public int selectedBackgroundRes = -1;
    public int unselectedBackgroundRes = -1;

    public TextViewHolder(View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.text);
        label.setOnClickListener(new TextViewClickListener(this));
    }

    public void onItemClick(View view) {
        // getAdapterPosition returns NO_POSITION (-1) while the row has no adapter position, and
        // that value is passed on as is.
        listener.onValue(getAdapterPosition());
    }
}
