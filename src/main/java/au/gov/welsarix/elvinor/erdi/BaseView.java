/*
 * View contract: lays out a model of type T and creates or disposes its observables.
 */
package au.gov.welsarix.elvinor.erdi;

public interface BaseView<T> {

    void layout(T model);

    void createObservables();

    void disposeObservables();
}
