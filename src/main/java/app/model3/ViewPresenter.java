package app.model3;

public interface ViewPresenter<T>{
    void layout(T view);
    /**
     * What this creates is what disposeObservables later clears.
     */
    void createObservables();
    /**
     * Clear any observables or resource references associated with Android activities or currently
     * active (visible) views.
     */
    void disposeObservables();
}
