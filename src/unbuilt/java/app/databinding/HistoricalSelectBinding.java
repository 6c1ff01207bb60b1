/*
 * Abstract data-binding holder for a layout with back and finish buttons, a title TextView and a
 * nested DropdownFieldBinding. Subclasses must implement setObservable for the bindable
 * HistoricalSelectViewObservable, which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.historicalselect.HistoricalSelectViewObservable;

public abstract class HistoricalSelectBinding extends ViewDataBinding {
  @Bindable
  public HistoricalSelectViewObservable mHistoricalSelectObservable;

  public final Button backButton;

  public final Button finishButton;

  /**
   * Binding of the included dropdown layout; it is passed in already built and kept as is, so its
   * views are reached through it.
   */
  public final DropdownFieldBinding includedBinding;

  public final TextView titleText;

  public HistoricalSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, Button finishButton, DropdownFieldBinding includedBinding,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.finishButton = finishButton;
    this.includedBinding = includedBinding;
    this.titleText = titleText;
  }

  public abstract void setObservable(@Nullable HistoricalSelectViewObservable observable);
}
