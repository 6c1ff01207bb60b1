/*
 * Abstract data-binding class with no bound variables. It only keeps the title text view and the
 * divider view passed to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleDividerBinding extends ViewDataBinding {
  public final TextView title;

  public final View divider;

  public TitleDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.divider = divider;
  }
}
