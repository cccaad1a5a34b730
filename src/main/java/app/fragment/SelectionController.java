package app.fragment;

public class SelectionController {

    public OnSelectionListener listener;

    /**
     * Stores the listener as given; a null one is only noticed when a caller invokes it.
     */
    public SelectionController(OnSelectionListener listener) {
        this.listener = listener;
    }


    public interface OnSelectionListener {
        void onSelected(int position);
    }
}
