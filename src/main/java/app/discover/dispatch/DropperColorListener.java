package app.discover.dispatch;

import app.fragment.SelectionController;

public final class DropperColorListener implements SelectionController.OnSelectionListener {
    private final EditTextPresenter presenter;

    public DropperColorListener(EditTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSelected(int value) {
        // Passes the selected value straight to the presenter, with no range check here.
        presenter.onDropperColor(value);
    }
}
