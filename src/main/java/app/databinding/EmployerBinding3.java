/*
 * Declares an abstract binding that pairs a LinearLayout container and a name TextView with a
 * bindable EmployerModel. A subclass supplies both views through the constructor, which keeps them
 * as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;

public abstract class EmployerBinding3 extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView nameText;

  @Bindable
  public EmployerModel employer;

  public EmployerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameText = nameText;
  }
}
