/*
 * Contract for a view driven by a presenter, covering layout, observable setup and teardown, and
 * an active check.
 */
package au.gov.welsarix.elvinor.pch;

public interface BaseView<T> {
    void layout(T presenter);

    void createObservables();

    void disposeObservables();

    boolean isActive();
}
