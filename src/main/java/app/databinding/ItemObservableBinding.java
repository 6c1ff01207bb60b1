/*
 * Abstract data binding base that holds a bindable MessageModel under the name observable; it
 * keeps no views and forwards construction to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.MessageModel;

public abstract class ItemObservableBinding extends ViewDataBinding {

    @Bindable
    public MessageModel observable;

    public ItemObservableBinding(Object _bindingComponent, View _root, int localFieldCount) {
        super(_bindingComponent, _root, localFieldCount);
    }
}
