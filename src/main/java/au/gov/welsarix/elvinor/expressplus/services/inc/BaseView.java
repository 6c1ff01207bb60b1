/*
 * Contract for a view that lays itself out inside a parent of type T.
 */
package au.gov.welsarix.elvinor.expressplus.services.inc;

public interface BaseView<T> {
    void layout(T parent);
}
