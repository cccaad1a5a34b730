package app.layers;

/**
 * Runnable that asks the presenter to refresh the selected layer.
 */
public final class ClearPresenterTask implements Runnable {
  private final LayerListPresenter presenter;
  
  public ClearPresenterTask(LayerListPresenter presenter) {
    this.presenter = presenter;
  }
  
  @Override
  public final void run() {
    presenter.refreshLayerItem();
  }
}
