/*
 * Injection entry point taking a NextStepsView; ComponentFrame calls it with itself.
 */
package app.ui.injected;

public interface FragmentInjector {
    void inject(NextStepsView nextStepsView);
}
