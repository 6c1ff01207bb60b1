/*
 * Exposes one bindable ButtonModel and no view handles. setSummaryModel is abstract and accepts
 * null, leaving it to a concrete subclass to pass the model on to the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;

public abstract class SummaryBinding26 extends ViewDataBinding {
  @Bindable
  public ButtonModel summaryModel;

  public SummaryBinding26(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSummaryModel(@Nullable ButtonModel summaryModel);
}
