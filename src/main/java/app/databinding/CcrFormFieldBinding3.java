/*
 * Abstract data-binding holder for one form field row. It binds a FormField and the ccr
 * FormPresenter, and exposes the label, hint, error and input views that a subclass finds in the
 * layout and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class CcrFormFieldBinding3 extends ViewDataBinding {

    @Bindable
    public FormField formField;
    @Bindable
    public FormPresenter presenter;
    public final TextView labelView;
    public final TextView hintView;
    public final TextView errorView;
    public final EditText inputView;

    /**
     * The three TextViews arrive in label, hint, error order, followed by the EditText. Because
     * they share a type, callers must keep that order, since position alone decides which field
     * each view lands in.
     */
    public CcrFormFieldBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView labelView, TextView hintView, TextView errorView, EditText inputView){
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.hintView = hintView;
        this.errorView = errorView;
        this.inputView = inputView;
    }

}
