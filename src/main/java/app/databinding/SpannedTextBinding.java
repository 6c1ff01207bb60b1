/*
 * Abstract binding that keeps no view references and only holds a bindable Spanned text for a
 * subclass to apply.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannedTextBinding extends ViewDataBinding {
  @Bindable
  public Spanned mText;

  public SpannedTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
