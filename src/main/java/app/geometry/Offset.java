package app.geometry;

public class Offset {
    /**
     * Both coordinates are accepted but neither is stored.
     */
    public Offset(float x, float y) {
    }
}
