package app.layers;

/**
 * The indexes passed in are adapter positions, which match layer indexes.
 */
public interface LayerListener {
  void onLayerSelected(int index);
  void onLayerMoved(int from, int to);
  void refreshLayers();
  void onLayerLongPressed(int index);
}
