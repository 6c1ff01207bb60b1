/*
 * Keeps a final reference to one TextView of an inflated layout. The class is abstract, so binding
 * behaviour comes from a subclass, and the constructor just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewLayoutBinding extends ViewDataBinding {

  public final TextView messageView;

  public TextViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }
}
