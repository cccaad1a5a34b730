/*
 * Mask categories, each with a display label and a short code; TEXT's code is empty.
 */
package c.g.a.masks;

public enum MaskType {
    SHAPES("Shapes","S"),
    GRADIENTS("Gradients","G"),
    SPLASH("Splash","SP"),
    BRUSH("Brush","B"),
    TEXT("Text","");

    public String label;
    public String code;

    MaskType(String label, String code){
        this.label=label;
        this.code=code;
    }
}
