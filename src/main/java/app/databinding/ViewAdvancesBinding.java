/*
 * Abstract data-binding base holding a bindable ViewAdvancesPresentationModel and a
 * CardLayoutBindable handed in by the subclass. The constructor forwards the common arguments to
 * ViewDataBinding and keeps the card layout as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.cardview.CardLayoutBindable;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

public abstract class ViewAdvancesBinding extends ViewDataBinding {
  @Bindable
  public ViewAdvancesPresentationModel viewModel;

  public final CardLayoutBindable cardLayout;

  public ViewAdvancesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardLayoutBindable cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
  }
}
