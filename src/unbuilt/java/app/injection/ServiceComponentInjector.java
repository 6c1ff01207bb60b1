/*
 * Type the generated component is cast to so it can inject an EnrolmentSummaryView.
 */
package app.injection;

public interface ServiceComponentInjector {
  void injectService(EnrolmentSummaryView view);
}
