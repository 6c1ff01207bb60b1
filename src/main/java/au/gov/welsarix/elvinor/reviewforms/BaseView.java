/*
 * Views that lay out from a model T; BaseFrameLayout creates and disposes their observables.
 */
package au.gov.welsarix.elvinor.reviewforms;

public interface BaseView<T> {

   void layout(T model);

   void createObservables();

   void disposeObservables();
}
