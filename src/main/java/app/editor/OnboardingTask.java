package app.editor;

/**
 * Posted by EditorScreen.init on the first start: shows the onboarding overlay.
 */
public final class OnboardingTask implements Runnable {
    private final EditorScreen screen;

    public OnboardingTask(EditorScreen screen) {
        this.screen = screen;
    }

    /**
     * Each run shows the overlay; the first-start check is in EditorScreen.init.
     */
    @Override
    public final void run() {
        screen.showOnboarding();
    }
}
