package au.gov.welsarix.elvinor.pch;

/**
 * A screen's presenter: its view is attached to it, then it is started.
 */
public interface BasePresenter<T> {
    void attachView(T view);

    void start();
}
