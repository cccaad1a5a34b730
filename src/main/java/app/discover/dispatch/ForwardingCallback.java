package app.discover.dispatch;

// Forwards selected font items to the dispatcher.
public final class ForwardingCallback implements FontItemListener {
    /**
     * Every selection is passed to this dispatcher; it is set once at construction.
     */
    private final EditTextPresenter dispatch;
    public ForwardingCallback(EditTextPresenter dispatch) {
        this.dispatch=dispatch;
    }
    @Override
    public final void onFontItemSelected(FontItem fontItem, int position) {
        // Passes the item and position through unchanged.
        dispatch.onFontItemSelected(fontItem, position);
    }
}
