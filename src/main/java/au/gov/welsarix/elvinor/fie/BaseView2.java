package au.gov.welsarix.elvinor.fie;

/**
 * Base of the income estimate screens' views; the activity hands each view its presenter.
 */
public interface BaseView2<P> {
    void setPresenter(P presenter);
}
