/*
 * Abstract binding base for a layout holding a spinner, a scroll view and an included footer
 * binding, all fixed at construction. It also holds a bindable AbstractTextFieldViewObservable
 * that each subclass must accept through setViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable;

public abstract class TextFieldBinding4 extends ViewDataBinding {

  public final DhsSpinner spinner;

  public final ScrollView scrollView;

  /**
   * Binding of an included layout, so the footer's own views are reached through this object.
   */
  public final DhsTextFieldDollarIconBinding footerView;

  @Bindable public AbstractTextFieldViewObservable mViewObservable;

  public TextFieldBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      DhsSpinner spinner, ScrollView scrollView, DhsTextFieldDollarIconBinding footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.scrollView = scrollView;
    this.footerView = footerView;
  }

  public abstract void setViewObservable(AbstractTextFieldViewObservable viewObservable);
}
