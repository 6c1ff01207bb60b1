/*
 * Abstract data-binding base exposing one bindable view-observable field; its constructor only
 * forwards the binding component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.immunisation.viewobservables.DeclarationViewObservable;

public abstract class DeclarationBinding11 extends ViewDataBinding {

  @Bindable
    public DeclarationViewObservable viewObservable;

    public DeclarationBinding11(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
