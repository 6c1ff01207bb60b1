/*
 * Declares a view contract that lays out a model of type T and creates and disposes its
 * observables.
 */
package au.gov.welsarix.elvinor.ha;

public interface BaseView<T>  {

    void layout(T model);
    void createObservables();
    void disposeObservables();

}
