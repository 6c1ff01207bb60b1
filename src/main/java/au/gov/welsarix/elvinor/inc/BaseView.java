/*
 * Declares a view that is laid out with a presenter of type T.
 */
package au.gov.welsarix.elvinor.inc;

public interface BaseView<T> {
    void layout(T presenter);
}
