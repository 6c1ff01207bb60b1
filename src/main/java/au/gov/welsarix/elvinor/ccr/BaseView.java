package au.gov.welsarix.elvinor.ccr;

public interface BaseView<T> {

    /**
     * Set the model of the view so it can be laid out (or reacted to in any way)
     */
    void layout(T model);
    /**
     * Called by CcrFrameLayout just before this view is attached.
     */
    void createObservables();
    /**
     * Called by CcrFrameLayout just before this view is detached. This is where subscriptions are
     * released.
     */
    void disposeObservables();
}
