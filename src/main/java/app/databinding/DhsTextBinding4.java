/*
 * Abstract data-binding base for a layout with one DhsTextView; it exposes that view and a
 * bindable label observable, which concrete subclasses must accept through setViewObservable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class DhsTextBinding4 extends ViewDataBinding {

  // variables
  @Bindable
  public DhsLabelObservable mViewObservable;
  // views
  public final DhsTextView textView;

  public DhsTextBinding4(Object bindingComponent, View root, int localFieldCount
    , DhsTextView textView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewObservable(DhsLabelObservable viewObservable);
}
