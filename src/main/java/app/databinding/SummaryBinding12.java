/*
 * Abstract data binding that holds a single summary TextView bound from a SummaryViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel;

public abstract class SummaryBinding12 extends ViewDataBinding {
  public final TextView summaryText;

  @Bindable
  public SummaryViewModel mSummary;

  public SummaryBinding12(Object _bindingComponent, View _root, int _localFieldCount,
      TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryText = summaryText;
  }

  /**
   * Typed setter for mSummary; the implementing subclass decides how summaryText is refreshed from
   * the model.
   */
  public abstract void setSummary(SummaryViewModel summary);
}
