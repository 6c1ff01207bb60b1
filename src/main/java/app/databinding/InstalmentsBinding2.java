/*
 * Abstract data-binding base holding a bindable InstalmentsPresentationModel field; the
 * constructor just forwards the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.InstalmentsPresentationModel;

public abstract class InstalmentsBinding2 extends ViewDataBinding {
  @Bindable
  public InstalmentsPresentationModel mPresentationModel;

  public InstalmentsBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
