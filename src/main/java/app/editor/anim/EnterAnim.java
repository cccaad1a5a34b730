package app.editor.anim;

/**
 * The enter animation of a fragment transaction; NONE has no animation resource (0).
 */
public enum EnterAnim {
    NONE(0);

    /**
     * NONE is the only constant, so resId is always 0 here.
     */
    public final int resId;

    EnterAnim(int resId) {
        this.resId = resId;
    }
}
