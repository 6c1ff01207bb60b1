package au.gov.welsarix.elvinor.prao;

/**
 * Base of the PRAO screens' view contracts, typed by the screen's presenter.
 */
public interface BaseView2<P> {
}
