/*
 * Abstract data-binding base whose only variable is a bindable String, mText; it keeps no view
 * references and construction goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringVariableBinding extends ViewDataBinding {

    @Bindable
    public String mText;

    public StringVariableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
