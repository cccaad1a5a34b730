package app.discover.dispatch;

import app.fragment.SelectionController;

public final class EditScreenIntCallback implements SelectionController.OnSelectionListener {
    private final EditTextPresenter presenter;

    public EditScreenIntCallback(EditTextPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSelected(int value) {
        // Passes the selected value straight to the presenter, with no range check here.
        presenter.onItemSelected(value);
    }
}
