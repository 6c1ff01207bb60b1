/*
 * Abstract binding that keeps one text view reference and a bindable text source; nothing here
 * reads the source, so applying it to the view is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.models.actiontile.DhsTextSource;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class TextSourceBinding2 extends ViewDataBinding {
  public final DhsTextView textView;

  @Bindable
  public DhsTextSource mTextSource;

  public TextSourceBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      DhsTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
