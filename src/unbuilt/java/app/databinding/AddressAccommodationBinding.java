/*
 * Declares an abstract binding that nests two included bindings, a ButtonBarBinding header and a
 * SearchNextButtonBinding2 footer, around a ScrollView. It also holds a bindable
 * AbstractAacViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable;

public abstract class AddressAccommodationBinding extends ViewDataBinding {
  public final SearchNextButtonBinding2 footer;

  public final ButtonBarBinding header;

  public final ScrollView scrollView;

  @Bindable
  public AbstractAacViewObservable viewModel;

  /**
   * A subclass passes header, scroll view and footer in that order, and each is stored in a final
   * field.
   */
  public AddressAccommodationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBarBinding header, ScrollView scrollView, SearchNextButtonBinding2 footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.scrollView = scrollView;
    this.footer = footer;
  }
}
