/*
 * Abstract data-binding holder whose only bound variable is a String value; the subclass
 * implements setValue2 to accept a new string.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringValueBinding2 extends ViewDataBinding {

    @Bindable
    public String value;

    public StringValueBinding2(Object _bindingComponent, View _root, int _localFieldCount){
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue2(String value);

}
