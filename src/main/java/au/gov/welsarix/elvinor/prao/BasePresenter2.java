package au.gov.welsarix.elvinor.prao;

/**
 * Base of the PRAO screens' presenter contracts, typed by the screen's view (the pair of BaseView2).
 */
public interface BasePresenter2<V> {
}
