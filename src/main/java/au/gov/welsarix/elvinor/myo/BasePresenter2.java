package au.gov.welsarix.elvinor.myo;

/**
 * Base of the money-you-owe page presenters: each owns the view of one page, which the activity
 * puts on screen.
 */
public interface BasePresenter2<V> {
    V getView();
}
