/*
 * Abstract data-binding base that exposes one bindable KeyValue variable and passes the binding
 * component, root view and observed-field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.model.KeyValue;

public abstract class KeyValueBinding2 extends ViewDataBinding {
    @Bindable
    public KeyValue mKeyValue;

    public KeyValueBinding2(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
