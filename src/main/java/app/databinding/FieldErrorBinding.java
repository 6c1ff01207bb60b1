/*
 * Declares a binding with two bindable values, an error text string and a boxed Integer error code
 * that may be null. They are set through the abstract setError and setErrorCode methods, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FieldErrorBinding extends ViewDataBinding {
    @Bindable
    public String errorText;
    @Bindable
    public Integer errorCode;

    public FieldErrorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setErrorCode(Integer errorCode);

    public abstract void setError(String errorText);
}
