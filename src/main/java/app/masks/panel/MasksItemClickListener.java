/*
 * Adapts list item actions to the presenter: every item and its adapter position go straight to
 * onItemClicked, with nothing filtered or changed.
 */
package app.masks.panel;

import app.masks.panel.model.PanelItem;

public final class MasksItemClickListener implements ItemActionCallback {
    private final MasksBottomPresenter presenter;

    public MasksItemClickListener(final MasksBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemAction(final PanelItem item, final int position) {
        presenter.onItemClicked(item, position);
    }
}
