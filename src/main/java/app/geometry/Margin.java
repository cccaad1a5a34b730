package app.geometry;

public class Margin {
    /**
     * The margin argument is accepted but not stored.
     */
    public Margin(float margin) {
    }
}
