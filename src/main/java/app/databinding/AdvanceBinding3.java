/*
 * Abstract data-binding base whose only bindable variable is an AdvancePresentationModel, with an
 * abstract setter for it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancePresentationModel;

public abstract class AdvanceBinding3 extends ViewDataBinding {
  @Bindable
  public AdvancePresentationModel mPresentationModel;

  public AdvanceBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Only the concrete subclass supplies the body; the parameter is marked nullable, so passing
   * null is allowed.
   */
  public abstract void setAdvancePresentationModel(
      @Nullable AdvancePresentationModel presentationModel);
}
