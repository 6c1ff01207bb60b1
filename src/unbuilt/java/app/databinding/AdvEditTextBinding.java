/*
 * Abstract data binding around one DhsTextInputEditText with two bindable variables, an
 * AdvEditTextViewModel and an EditTextBinder.EditTextOptions. Each variable has an abstract
 * setter, so a concrete subclass decides how a change to either one is applied to the edit text.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText;
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvEditTextViewModel;

public abstract class AdvEditTextBinding extends ViewDataBinding {
    public final DhsTextInputEditText inputEditText;

    @Bindable
    public AdvEditTextViewModel mEditTextModel;

    @Bindable
    public EditTextBinder.EditTextOptions mEditTextOptions;

    public AdvEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DhsTextInputEditText inputEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
    }

    public abstract void setEditTextModel(AdvEditTextViewModel editTextModel);

    public abstract void setEditTextOptions(EditTextBinder.EditTextOptions editTextOptions);

}
