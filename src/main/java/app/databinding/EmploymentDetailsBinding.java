/*
 * Base binding whose three sections are each a nested TextFieldWithBorderBinding, so each
 * section's views are reached through that inner binding rather than directly. Layout expressions
 * read the bindable EmploymentDetailsViewObservable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.employmentdetails.EmploymentDetailsViewObservable;

public abstract class EmploymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextFieldWithBorderBinding firstSection;

  @NonNull
  public final TextFieldWithBorderBinding secondSection;

  @NonNull
  public final TextFieldWithBorderBinding thirdSection;

  @Bindable
  public EmploymentDetailsViewObservable mViewObservable;

  /**
   * The three nested bindings arrive already built; this constructor only keeps them.
   */
  public EmploymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextFieldWithBorderBinding firstSection, TextFieldWithBorderBinding secondSection,
      TextFieldWithBorderBinding thirdSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
  }
}
