/*
 * Holds a bindable String and the TextView that displays it, the view being fixed at construction
 * while the superclass gets only the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {

    @Bindable
    public String text;

    public final TextView textView;

    public SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView robotoLightTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = robotoLightTextView;
    }
}
