package app.layers;

/**
 * Runnable that asks the presenter to hide the selected layer.
 */
public final class HideLayerRunnable implements Runnable {
  /**
   * A queued runnable keeps the presenter reachable until it is dropped.
   */
  private final LayerListPresenter presenter;
  
  public HideLayerRunnable(LayerListPresenter presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public final void run() {
    presenter.hideSelectedLayer();
  }
}
