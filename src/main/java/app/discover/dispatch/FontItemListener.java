package app.discover.dispatch;

public interface FontItemListener {
    /**
     * Receives the selected item along with its adapter position.
     */
    void onFontItemSelected(FontItem fontItem, int position);
}
