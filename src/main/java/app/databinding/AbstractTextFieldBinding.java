/*
 * Abstract data-binding base for a screen made of a scroll view and two nested bindings, one of
 * type IndexOptionsBinding3 and one of type TextInputBinding8. A concrete subclass passes in the
 * views it found, and this class keeps them as final fields next to the public bindable view
 * observable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable;

/**
 * Base class for view observable databinding.
 */
public abstract class AbstractTextFieldBinding extends ViewDataBinding {

    @Bindable
    public AbstractTextFieldViewObservable viewObservable;

    public final ScrollView scrollView;

    public final IndexOptionsBinding3 firstField;

    public final TextInputBinding8 secondField;

    /**
     * Passes the binding component, root view and count of observed fields up to ViewDataBinding,
     * then keeps the three child references, which cannot be reassigned after construction.
     */
    public AbstractTextFieldBinding(Object bindingComponent, View root, int localFieldCount,
        ScrollView scrollView, IndexOptionsBinding3 firstField, TextInputBinding8 secondField) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.firstField = firstField;
        this.secondField = secondField;
    }
}
