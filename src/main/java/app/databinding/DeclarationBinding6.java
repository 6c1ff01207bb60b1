/*
 * Abstract binding base that holds a DeclarationViewObservable in a bindable field, declares
 * setViewObservable for subclasses to implement, and passes its constructor arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.declaration.DeclarationViewObservable;

public abstract class DeclarationBinding6 extends ViewDataBinding {

    @Bindable
    public DeclarationViewObservable mViewObservable;

    public DeclarationBinding6(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent,_root,_localFieldCount);
    }
    public abstract void setViewObservable (@Nullable DeclarationViewObservable viewObservable);
}
