/*
 * Abstract data-binding base for a layout bound to an advance type presentation model. It keeps
 * its title text view as a field, and a concrete subclass wires the model into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceTypePresentationModel;

public abstract class AdvanceTypeBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @Bindable
  public AdvanceTypePresentationModel mPresentationModel;

  public AdvanceTypeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
