package app.presenters.editscreen;

/**
 * Deferred call to setPixelGridFilter, queued to run on the editor's event queue.
 */
public final class GridFilterTask implements Runnable {
    private final EditScreenPresenter presenter;
    /**
     * Captured at construction, so the task applies the visibility chosen then, even if it changed
     * before run.
     */
    private final boolean gridVisible;


    public GridFilterTask(EditScreenPresenter editScreenPresenter, boolean gridVisible) {
        this.presenter = editScreenPresenter;
        this.gridVisible = gridVisible;
    }

    @Override
    public final void run() {
        this.presenter.setPixelGridFilter(this.gridVisible);
    }
}
