/*
 * Abstract data-binding base for a layout holding one TextView and no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

  // views
  public final TextView textView;

  public TextOnlyBinding(Object bindingComponent, View root, int localFieldCount
    , TextView textView
  ) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }
}
