package common.shared.core.base.view;

/**
 * A view whose observables live while it is attached to its container: the container creates them
 * when the view is added and disposes of them when it is removed.
 */
public interface ObservableView {
    void createObservables();

    void disposeObservables();
}
