/*
 * Abstract binding base for a layout with one button and two text views. It holds the bindable
 * CovidViewObservable and final references to those views, which a subclass passes to the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.CovidViewObservable;

public abstract class CovidBindingBase2 extends ViewDataBinding {
  @Bindable
  public CovidViewObservable mCovidViewObservable;

  public final Button actionButton;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Sends the component, root and observed-field count to ViewDataBinding, then stores the three
   * views.
   */
  public CovidBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
