/*
 * Declares the hook that receives a LabelTextListView for member injection.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.ui;

public interface LabelTextListViewInjector {
  void inject(LabelTextListView labelTextListView);
}
