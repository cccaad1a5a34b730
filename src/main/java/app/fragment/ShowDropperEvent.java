/*
 * Event carrying a ColorListener that receives the picked colour as an int.
 */
package app.fragment;

public class ShowDropperEvent {

    public ColorListener listener;

    public ShowDropperEvent(ColorListener listener) {
        this.listener = listener;
    }


    public interface ColorListener {
        void onColorPicked(int color);
    }
}
