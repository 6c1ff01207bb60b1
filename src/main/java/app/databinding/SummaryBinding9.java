/*
 * Abstract binding that keeps three TextView references and a bindable SummaryViewModel; no setter
 * or binding logic is declared here, so how the model reaches the text views is left to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.activitytest.viewmodels.SummaryViewModel;

public abstract class SummaryBinding9 extends ViewDataBinding {
  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  @Bindable
  public SummaryViewModel mViewModel;

  public SummaryBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }
}
