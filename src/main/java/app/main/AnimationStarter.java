package app.main;

/**
 * Runnable wrapper so LayerHost.startAnimation can be handed to EditorApi.post.
 */
public final class AnimationStarter implements Runnable
{
    private final EditorApi bus;
    
    public AnimationStarter(EditorApi _bus)
    {
        // This bus is passed to every animation pass started from here.
        bus = _bus;
    }
    
    @Override
    public final void run()
    {
        LayerHost.startAnimation(bus);
    }
}
