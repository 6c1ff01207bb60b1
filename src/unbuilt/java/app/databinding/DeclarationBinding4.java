/*
 * Abstract data-binding base for a declaration screen that exposes its ScrollView and binds a
 * DeclarationViewObservable through a setter implemented by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.declaration.DeclarationViewObservable;

public abstract class DeclarationBinding4 extends ViewDataBinding {
    /**
     * Exposed so callers can scroll the declaration without looking the view up.
     */
    public final ScrollView scrollView;
    @Bindable
    public DeclarationViewObservable declarationModel;

    public DeclarationBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }

    /**
     * Subclasses implement this to assign declarationModel and announce the change.
     */
    public abstract void setDeclarationModel(DeclarationViewObservable declarationModel);

}
