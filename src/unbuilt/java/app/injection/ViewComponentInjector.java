/*
 * Type the generated component is cast to so it can inject a ReasonView.
 */
package app.injection;

public interface ViewComponentInjector {
  void injectView(ReasonView view);
}
