/*
 * Holds one nested text input binding as the screen content and a bindable view observable. The
 * nested binding is stored as given, so callers reach its views through it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.malepreasons.MalepReasonsViewObservable;

public abstract class MalepReasonsBinding extends ViewDataBinding {
  public final TextInputBinding8 content;

  @Bindable
  public MalepReasonsViewObservable mViewModel;

  public MalepReasonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputBinding8 content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
