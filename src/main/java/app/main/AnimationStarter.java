package app.main;

/**
 * Runnable wrapper so LayerHost.startAnimation can be handed to AppEventBus.post.
 */
public final class AnimationStarter implements Runnable
{
    private final AppEventBus bus;
    
    public AnimationStarter(AppEventBus _bus)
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
