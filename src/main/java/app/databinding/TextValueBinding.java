/*
 * Abstract binding for a layout driven by one bindable String, which subclasses accept by
 * implementing setText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

  public abstract class TextValueBinding extends ViewDataBinding {

    @Bindable
    public String mText;

    public TextValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String Text);
}
