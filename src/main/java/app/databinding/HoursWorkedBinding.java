/*
 * Abstract data binding for an hours-worked section that holds three DhsTextViews and a nested
 * TextInputBinding8, all driven by one HoursWorkedViewObservable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.hoursworked.HoursWorkedViewObservable;

public abstract class HoursWorkedBinding extends ViewDataBinding {
  public final DhsTextView amountView;

  public final DhsTextView hoursView;

  /**
   * This is a child binding rather than a View, so its own variables and rebinding belong to that
   * included layout.
   */
  public final TextInputBinding8 sectionContent;

  public final DhsTextView totalView;

  @Bindable
  public HoursWorkedViewObservable mViewObservable;

  public HoursWorkedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DhsTextView amountView, DhsTextView hoursView, DhsTextView totalView,
      TextInputBinding8 sectionContent) {
    // Parameter order is amount, hours, total, section content, which differs from the field
    // order.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.hoursView = hoursView;
    this.totalView = totalView;
    this.sectionContent = sectionContent;
  }
}
