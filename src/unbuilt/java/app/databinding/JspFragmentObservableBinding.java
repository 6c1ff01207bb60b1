/*
 * Abstract data-binding base with two bindable variables: a PaymentsFragment and a
 * DhsMarkdownMessageViewModel, both readable by the layout's expressions.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.jsp.fragments.PaymentsFragment;

public abstract class JspFragmentObservableBinding extends ViewDataBinding {
  @Bindable
  public PaymentsFragment mFragment;

  @Bindable
  public DhsMarkdownMessageViewModel mObservable;

  /**
   * Holds no view fields; it only forwards the binding component, root and local field count to
   * ViewDataBinding.
   */
  public JspFragmentObservableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
