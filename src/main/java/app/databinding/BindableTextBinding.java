/*
 * Abstract binding base that adds one bindable String field, mText, and passes its three
 * constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BindableTextBinding extends ViewDataBinding {
  @Bindable
  public String mText;

  public BindableTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
