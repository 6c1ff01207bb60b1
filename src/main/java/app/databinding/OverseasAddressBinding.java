/*
 * Base binding for an overseas address form: a DhsSpinner followed by four fields. Each field is a
 * nested TextFieldWithBorderBinding whose own views are reached through it. Layout expressions
 * read the bindable OverseasAddressViewObservable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ui.DhsSpinner;
import au.gov.welsarix.addressaccommodationcontact.views.address.addeditaddress.overseasaddress.OverseasAddressViewObservable;

public abstract class OverseasAddressBinding extends ViewDataBinding {
  @NonNull
  public final DhsSpinner spinner;

  @NonNull
  public final TextFieldWithBorderBinding firstField;

  @NonNull
  public final TextFieldWithBorderBinding secondField;

  @NonNull
  public final TextFieldWithBorderBinding thirdField;

  @NonNull
  public final TextFieldWithBorderBinding fourthField;

  @Bindable
  public OverseasAddressViewObservable mViewObservable;

  /**
   * Views and nested bindings arrive already inflated and are only stored here. mViewObservable
   * starts null until the binding variable is set.
   */
  public OverseasAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DhsSpinner spinner, TextFieldWithBorderBinding firstField,
      TextFieldWithBorderBinding secondField, TextFieldWithBorderBinding thirdField,
      TextFieldWithBorderBinding fourthField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
  }
}
