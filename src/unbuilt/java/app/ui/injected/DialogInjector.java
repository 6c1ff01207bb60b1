/*
 * Injection entry point taking a StudyLevelView; ComponentScroll calls it with itself.
 */
package app.ui.injected;

public interface DialogInjector {
    void inject(StudyLevelView studyLevelView);
}
