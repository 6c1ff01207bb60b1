/*
 * Abstract data-binding base that pairs one title TextView, supplied by the subclass and kept
 * final, with a bindable LicenceItemViewModel in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LicenceItemViewModel;

public abstract class SecureActivityBinding extends ViewDataBinding {
  public final TextView titleText;

  @Bindable
  public LicenceItemViewModel viewModel;

  public SecureActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
