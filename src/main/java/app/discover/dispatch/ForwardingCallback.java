package app.discover.dispatch;

// Forwards selected font items to the presenter.
public final class ForwardingCallback implements FontItemListener {
    /**
     * Every selection is passed to this presenter; it is set once at construction.
     */
    private final EditTextPresenter presenter;
    public ForwardingCallback(EditTextPresenter presenter) {
        this.presenter=presenter;
    }
    @Override
    public final void onFontItemSelected(FontItem fontItem, int position) {
        // Passes the item and position through unchanged.
        presenter.onFontItemSelected(fontItem, position);
    }
}
