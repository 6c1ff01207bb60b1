/*
 * Abstract data binding pairing a ScrollView with a TextInputBinding8 footer. It has one bindable
 * AbstractTextFieldViewObservable variable, the same variable type DualTextFieldBinding uses.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable;

public abstract class ScrollTextFieldBinding extends ViewDataBinding {

    // region Data binding attributes

    public final ScrollView scrollView;

    public final TextInputBinding8 footer;

    @Bindable
    public AbstractTextFieldViewObservable viewObservable;

    // endregion

    public ScrollTextFieldBinding(Object parent, View view, int layoutId,
                                     ScrollView scrollView, TextInputBinding8 footer) {
        // Only the two final view references are set. The bindable variable stays null until
        // assigned.
        super(parent, view, layoutId);
        this.scrollView = scrollView;
        this.footer = footer;
    }
}
