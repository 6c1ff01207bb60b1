/*
 * Abstract binding that keeps a title and a value text view and a bindable IconButtonModel; no
 * setter or binding logic is declared here, so how the model is applied depends on a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class TextPairBinding3 extends ViewDataBinding {
  public final DhsTextView titleView;

  public final DhsTextView valueView;

  @Bindable
  public IconButtonModel mViewModel;

  public TextPairBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      DhsTextView titleView, DhsTextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.valueView = valueView;
  }
}
