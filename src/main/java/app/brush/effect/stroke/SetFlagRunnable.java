package app.brush.effect.stroke;

/**
 * Fields are shifted against the parameter names: flag is stored in x, x in y, and y in z.
 */
public final class SetFlagRunnable implements Runnable {
    private final EraserTool tool;
    private final boolean x;
    private final float y;
    private final float z;

    public SetFlagRunnable(EraserTool tool, boolean flag, float x, float y) {
        this.tool = tool;
        this.x = flag;
        this.y = x;
        this.z = y;
    }

    /**
     * Calls finishStroke with flag, x, y in that order.
     */
    @Override
    public final void run() {
        tool.finishStroke(x, y, z);
    }
}
