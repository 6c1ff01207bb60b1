package app.modules.common.core.res.views;

/**
 * A view that watches script properties while it is shown: it starts when added to its container
 * and stops when removed.
 */
public interface ObservableView {

    void createObservables();

    void disposeObservables();
}
