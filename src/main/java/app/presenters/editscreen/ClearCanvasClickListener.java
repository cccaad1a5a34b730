/*
 * Dialog button listener that passes the dialog and the button index to
 * EditScreenPresenter.clearCanvas, which queues the canvas clear and returns to the main screen.
 */
package app.presenters.editscreen;

import android.content.DialogInterface;

public final class ClearCanvasClickListener implements DialogInterface.OnClickListener {
    private final EditScreenPresenter presenter;

    public ClearCanvasClickListener(EditScreenPresenter editScreenPresenter) {
        this.presenter = editScreenPresenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.presenter.clearCanvas(dialogInterface, which);
    }
}
