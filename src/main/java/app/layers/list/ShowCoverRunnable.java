/*
 * Runnable that sets a layer row's cover to visible or invisible; LayerItemViewHolder.bind posts
 * it to the cover view with true.
 */
package app.layers.list;

public final class ShowCoverRunnable implements Runnable {
    private final LayerItemViewHolder holder;
    private final boolean visible;

    public ShowCoverRunnable(LayerItemViewHolder holder, boolean visible) {
        this.holder = holder;
        this.visible = visible;
    }

    @Override
    public final void run() {
        holder.setCoverVisible(visible);
    }
}
