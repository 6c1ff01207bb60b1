/*
 * PresenterHost casts its generated component to this type to inject a Presenter.
 */
package garnolio;

public interface PresenterInjector {
    void injectPresenter(Presenter base);
}
