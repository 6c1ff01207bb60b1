package au.gov.welsarix.elvinor.myo;

/**
 * A presenter whose page can be shared (the share button of the navigation bar).
 */
public interface BasePresenter3<V> extends BasePresenter2<V> {
    void share();
}
