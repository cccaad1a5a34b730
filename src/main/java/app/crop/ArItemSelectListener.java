/*
 * Adapts the row callback to the crop presenter, passing each selected item straight to its
 * onArItemSelected.
 */
package app.crop;

public final class ArItemSelectListener implements ArItemSelectCallback {

    private final CropPresenter presenter;

    public ArItemSelectListener(CropPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onArItemSelected(ArItemState state) {
        presenter.onArItemSelected(state);
    }
}
