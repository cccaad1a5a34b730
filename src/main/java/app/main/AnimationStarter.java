package app.main;

/**
 * Runnable wrapper so LayerHost.startAnimation can be handed to EditorApi.post.
 */
public final class AnimationStarter implements Runnable
{
    private final EditorApi editor;
    
    public AnimationStarter(EditorApi _editor)
    {
        // This editor is passed to every animation pass started from here.
        editor = _editor;
    }
    
    @Override
    public final void run()
    {
        LayerHost.startAnimation(editor);
    }
}
