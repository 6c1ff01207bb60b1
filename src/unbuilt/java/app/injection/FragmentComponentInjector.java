/*
 * Type the generated component is cast to so it can inject a ConfirmSessionsView.
 */
package app.injection;

public interface FragmentComponentInjector {
  void injectFragment(ConfirmSessionsView view);
}
