/*
 * Abstract data-binding base for an amount text field. It exposes the edit text view and declares
 * a bindable view model and bindable edit-text options. Storing and applying those two values is
 * left to the abstract setters a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.amountinput.AmountInputViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;

public abstract class TextInputBinding11 extends ViewDataBinding {
    public final DhsTextInputEditText editText;
    @Bindable
    public AmountInputViewModel mModel;
    @Bindable
    public EditTextBinder.EditTextOptions mBinder;

    public TextInputBinding11(Object _bindingComponent, View _root, int _localFieldCount
        , DhsTextInputEditText editText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
    public abstract void setModel(@Nullable AmountInputViewModel Model);
    public abstract void setBinder(@Nullable EditTextBinder.EditTextOptions Binder);

}
