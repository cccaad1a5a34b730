package app.discover.dispatch;

public interface FontItemListener {
    /**
     * Receives the selected item along with the int that FontItemViewHolder passes beside it.
     */
    void onFontItemSelected(FontItem fontItem, int i);
}
