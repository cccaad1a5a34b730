package app.editor.anim;

/**
 * The exit animation of a fragment transaction; NONE has no animation resource (0).
 */
public enum ExitAnim {
    NONE(0);

    /**
     * Only NONE is declared, so every ExitAnim value carries resId 0.
     */
    public final int resId;

    ExitAnim(int resId) {
        this.resId = resId;
    }
}
