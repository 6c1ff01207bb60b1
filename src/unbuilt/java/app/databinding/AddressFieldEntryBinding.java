/*
 * Abstract binding base for an address entry screen. It holds four included bordered text-field
 * bindings and a scroll view, plus a bindable address view observable that a concrete subclass
 * reads during binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.homeaddress.AddressFieldEntryViewObservable;

public abstract class AddressFieldEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextFieldWithBorderBinding firstButton;

  @NonNull
  public final TextFieldWithBorderBinding secondButton;

  @NonNull
  public final TextFieldWithBorderBinding thirdButton;

  @NonNull
  public final TextFieldWithBorderBinding fourthButton;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  public AddressFieldEntryViewObservable mViewObservable;

  /**
   * The four field bindings are assigned in parameter order, first through fourth, followed by the
   * scroll view. The superclass gets the component, root and local field count.
   */
  public AddressFieldEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextFieldWithBorderBinding firstButton, TextFieldWithBorderBinding secondButton,
      TextFieldWithBorderBinding thirdButton, TextFieldWithBorderBinding fourthButton,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.scrollView = scrollView;
  }
}
