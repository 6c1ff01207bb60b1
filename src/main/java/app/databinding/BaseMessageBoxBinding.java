/*
 * Abstract data-binding holder whose single bindable variable is a TitledMessageModel. It keeps no
 * view references of its own, so any access to views goes through the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.TitledMessageModel;

public abstract class BaseMessageBoxBinding extends ViewDataBinding {

    @Bindable
    public TitledMessageModel model;

    public BaseMessageBoxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
