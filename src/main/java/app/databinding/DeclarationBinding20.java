/*
 * Abstract binding for a declaration layout that holds a bindable DeclarationViewObservable and
 * final references to two child bindings and a ScrollView. The constructor forwards the binding
 * component, root and field count to ViewDataBinding before storing the three children.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.declaration.DeclarationViewObservable;

public abstract class DeclarationBinding20 extends ViewDataBinding {

    @Bindable
    public DeclarationViewObservable viewObservable;

    /**
     * firstButton and secondButton are child binding objects, not Button widgets, so their views
     * are reached through those bindings.
     */
    public DeclarationBinding20(Object _bindingComponent, View _root, int _localFieldCount
        , ValueInputBinding firstButton, ItemBinding5 secondButton, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.scrollView = scrollView;
    }
    public final ValueInputBinding firstButton;
    public final ItemBinding5 secondButton;
    public final ScrollView scrollView;

}
