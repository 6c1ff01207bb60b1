package lib.mobile.shared.core.ui;

/**
 * Base of the PRAO contact update presenters, typed by their view; the contracts name no member of it.
 */
public interface BasePresenter<V> {
}
