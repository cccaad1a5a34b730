/*
 * Callback a row uses to report which aspect-ratio item was tapped.
 */
package app.crop;

public interface ArItemSelectCallback {

    void onArItemSelected(ArItemState item);
}
