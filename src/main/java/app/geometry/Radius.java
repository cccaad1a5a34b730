package app.geometry;

public class Radius {
    /**
     * The radius argument is accepted but not stored.
     */
    public Radius(float radius) {
    }
}
