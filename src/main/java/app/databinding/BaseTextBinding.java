/*
 * Base for a binding that holds three bindable strings and three text views; the constructor fixes
 * the view references once, and subclasses fill in the strings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
    @Bindable
    public String primaryText;
    @Bindable
    public String secondaryText;
    @Bindable
    public String tertiaryText;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes the observable-registration slots from
     * it.
     */
    public BaseTextBinding(Object bindingComponent, View root, int localFieldCount, TextView firstTextView,
            TextView secondTextView, TextView thirdTextView) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

}
