/*
 * Callbacks for layer moves, selection and long presses by index, and refresh.
 */
package app.layers.list;

public interface LayerListener {
    void onLayerMoved(int fromPosition, int toPosition);

    void onLayerSelected(int index);

    void refreshLayers();

    void onLayerLongPressed(int index);
}
