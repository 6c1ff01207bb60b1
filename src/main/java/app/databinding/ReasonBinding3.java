/*
 * Declares the abstract binding base for a reason-selection layout. It holds the options list,
 * label and hint views, plus a bindable view-model field that a concrete subclass sets and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.OptionsListView;
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.ReasonViewModel;

public abstract class ReasonBinding3 extends ViewDataBinding {

    public final OptionsListView optionsListView;

    public final TextView labelView;

    public final TextView hintView;

    @Bindable
    public ReasonViewModel reasonViewModel;

    /**
     * The three view arguments are kept as final public fields, so subclasses and callers can
     * reach them directly.
     */
    public ReasonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                          OptionsListView optionsListView, TextView labelView,
                          TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsListView = optionsListView;
        this.labelView = labelView;
        this.hintView = hintView;
    }

}
