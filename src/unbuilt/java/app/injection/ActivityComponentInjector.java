/*
 * Type the generated component is cast to so it can inject a ChildSelectionView.
 */
package app.injection;

public interface ActivityComponentInjector {
  void injectActivity(ChildSelectionView view);
}
