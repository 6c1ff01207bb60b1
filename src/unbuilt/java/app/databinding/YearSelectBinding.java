/*
 * Abstract data-binding base that binds a YearSelectViewObservable and a ButtonModel spinner model
 * to a layout with a button and an included dropdown header, kept as its own DropdownFieldBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.view.yearselect.YearSelectViewObservable;

public abstract class YearSelectBinding extends ViewDataBinding {

    @Bindable
    public YearSelectViewObservable mObservable;
    @Bindable
    public ButtonModel mSpinnerModel;

    @NonNull
    public final Button button;
    @NonNull
    public final DropdownFieldBinding headerBinding;

    /**
     * The header is taken as a DropdownFieldBinding rather than a view, and is stored with the
     * button after ViewDataBinding has been initialised.
     */
    public YearSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, DropdownFieldBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.headerBinding = headerBinding;
    }

}
