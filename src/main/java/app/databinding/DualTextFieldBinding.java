/*
 * Abstract data binding for a layout with two TextInputBinding8 fields that share one bindable
 * AbstractTextFieldViewObservable variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable;

public abstract class DualTextFieldBinding extends ViewDataBinding {

    // region Data binding attributes

    public final TextInputBinding8 firstField;

    public final TextInputBinding8 secondField;

    /**
     * One variable serves both fields. Writing it directly runs no notification or rebind code in
     * this class.
     */
    @Bindable
    public AbstractTextFieldViewObservable viewObservable;

    // endregion

    public DualTextFieldBinding(Object parent, View view, int layoutId,
                                   TextInputBinding8 firstField, TextInputBinding8 secondField) {
        super(parent, view, layoutId);
        this.firstField = firstField;
        this.secondField = secondField;
    }
}
