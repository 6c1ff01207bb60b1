/*
 * Abstract data-binding base with one bindable String, text, whose setter subclasses must
 * implement; the constructor only forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringValueBinding extends ViewDataBinding {

    @Bindable
    public String text;

    public StringValueBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }

    public abstract void setText(String text);
}
