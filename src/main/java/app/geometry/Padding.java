package app.geometry;

public class Padding {
    /**
     * The padding argument is accepted but not stored.
     */
    public Padding(float padding) {
    }
}
