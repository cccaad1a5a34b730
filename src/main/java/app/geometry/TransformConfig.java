package app.geometry;

import app.brush.effect.stroke.BrushSettings;

public class TransformConfig {
    /**
     * The brush type argument is accepted but not stored.
     */
    public TransformConfig(BrushSettings.BrushType type) {

    }
}
