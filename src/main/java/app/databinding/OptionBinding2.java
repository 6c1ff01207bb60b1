/*
 * Abstract base for an option layout binding that keeps one nested IndexOptionsBinding3 and
 * declares setOption for a concrete subclass to implement; mOption is the @Bindable slot for the
 * OptionViewObservable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable;

public abstract class OptionBinding2 extends ViewDataBinding {

  public final IndexOptionsBinding3 optionBinding;

  @Bindable
  public OptionViewObservable mOption;

  public OptionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      IndexOptionsBinding3 optionBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionBinding = optionBinding;
  }

  public abstract void setOption(OptionViewObservable Option);
}
