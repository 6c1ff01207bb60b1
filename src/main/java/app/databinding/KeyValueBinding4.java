/*
 * Declares an abstract data-binding base that holds a bindable KeyValue variable and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.presentationmodel.KeyValue;

public abstract class KeyValueBinding4 extends ViewDataBinding {
    @Bindable
    public KeyValue mKeyValue;

    public KeyValueBinding4(Object bindingComponent, View root_view, int localFieldCount) {
        super(bindingComponent, root_view, localFieldCount);
    }
}
