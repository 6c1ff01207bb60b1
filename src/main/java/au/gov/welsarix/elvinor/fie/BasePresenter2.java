package au.gov.welsarix.elvinor.fie;

/**
 * Base of the income estimate screens' presenters.
 */
public interface BasePresenter2 {
}
