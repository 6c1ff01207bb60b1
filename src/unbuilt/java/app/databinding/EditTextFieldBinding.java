/*
 * Abstract binding base for a text input field with an icon at each end. It holds the
 * TextInputLayout and both IconTextViews, which a subclass constructor passes in and which cannot
 * change after that. It also holds three bindable variables whose setters a subclass must
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.amountinput.AmountInputViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder.EditTextState;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EditTextFieldBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final IconTextView startIcon;

    @NonNull
    public final IconTextView endIcon;

    /**
     * Public so a subclass's executeBindings can read it; the setters declared below are the ones
     * that write these fields.
     */
    @Bindable
    public AmountInputViewModel model;

    @Bindable
    public View.OnClickListener clickListener;

    @Bindable
    public EditTextState textBinder;

    public EditTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout inputLayout
        , IconTextView startIcon
        , IconTextView endIcon
    ) {
        // The views are assigned only after the base constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
    }

    public abstract void setModel(@Nullable AmountInputViewModel model);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setTextBinder(@Nullable EditTextState textBinder);
}
