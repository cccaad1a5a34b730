package app.layers;

/**
 * The ids passed in are adapter positions, which match layer indexes.
 */
public interface LayerListener {
  void onLayerSelected(int layerId);
  void onLayerMoved(int from, int to);
  void refreshLayers();
  void onLayerLongPressed(int layerId);
}
