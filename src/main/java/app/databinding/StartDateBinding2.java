/*
 * Abstract data-binding base with one bindable variable, a StartDatePresentationModel, that the
 * layout's expressions read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.StartDatePresentationModel;

public abstract class StartDateBinding2 extends ViewDataBinding {
  @Bindable
  public StartDatePresentationModel mPresentationModel;

  /**
   * Holds no view fields; it only forwards its arguments to ViewDataBinding.
   */
  public StartDateBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
