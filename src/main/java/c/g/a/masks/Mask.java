/*
 * One mask's type, image path, preview path, and a locked flag that starts false.
 */
package c.g.a.masks;

/**
 * Mask data class.
 */
public class Mask {
    public MaskType type;
    public String path;
    public String previewPath;
    public boolean locked = false;

    public Mask(MaskType type, String path, String previewPath) {
        this.type = type;
        this.path = path;
        this.previewPath = previewPath;
    }
    
}
