/*
 * Abstract data-binding holder for a layout of three name inputs, each itself a nested
 * TextFieldWithBorderBinding, with a SharedCarerNameViewObservable as the bound variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.sharedcarername.SharedCarerNameViewObservable;

public abstract class SharedCarerNameBinding extends ViewDataBinding {

  @NonNull
  public final TextFieldWithBorderBinding firstNameInput;

  @NonNull
  public final TextFieldWithBorderBinding middleNameInput;

  @NonNull
  public final TextFieldWithBorderBinding lastNameInput;

  @Bindable
  public SharedCarerNameViewObservable viewObservable;

  /**
   * All three nested bindings share one type, so the first, middle and last arguments must come in
   * that order; a swap would compile but wire the wrong inputs.
   */
  public SharedCarerNameBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextFieldWithBorderBinding firstNameInput,
      TextFieldWithBorderBinding middleNameInput, TextFieldWithBorderBinding lastNameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameInput = firstNameInput;
    this.middleNameInput = middleNameInput;
    this.lastNameInput = lastNameInput;
  }
}
