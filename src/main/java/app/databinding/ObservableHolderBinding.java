/*
 * Abstract data binding base holding a bindable TitledButtonModel named observable; construction
 * is passed straight to ViewDataBinding and no views are kept.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.TitledButtonModel;

public abstract class ObservableHolderBinding extends ViewDataBinding {

    @Bindable
    public TitledButtonModel observable;

    public ObservableHolderBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }

}
