/*
 * Abstract holder for a declaration screen's binding. It keeps two included button bindings and a
 * scroll view that a subclass constructor passes in, plus a bindable observable field for the
 * screen state.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.declaration.DeclarationViewObservable;

public abstract class DeclarationViewBinding extends ViewDataBinding {
    public final ButtonPrimaryBinding actionBarBinding;
    public final ButtonTertiaryBinding2 headerBinding;
    @Bindable
    public DeclarationViewObservable declarationViewObservable;
    public final ScrollView scrollView;

    public DeclarationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonPrimaryBinding actionBarBinding
        , ButtonTertiaryBinding2 headerBinding
        , ScrollView scrollView
    ) {
        // _localFieldCount tells the base class how many observables the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBarBinding = actionBarBinding;
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
    }

}
