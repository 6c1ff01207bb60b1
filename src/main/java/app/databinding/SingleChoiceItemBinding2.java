/*
 * Abstract binding for one row in a single-choice list, carrying the row's SingleChoice and a
 * SingleChoiceContract.Presenter as bindable variables. It keeps a TextView label and an
 * IconTextView icon and leaves both setters abstract for a concrete subclass; the constructor
 * forwards its first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.ccr.model.SingleChoice;
import au.gov.welsarix.elvinor.ccr.views.singlechoice.SingleChoiceContract;

public abstract class SingleChoiceItemBinding2 extends ViewDataBinding {

    @Bindable
    public SingleChoice singleChoice;
    @Bindable
    public SingleChoiceContract.Presenter presenter;

    public SingleChoiceItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView, IconTextView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
    }
    public final TextView labelView;
    public final IconTextView iconView;
    public abstract void setSingleChoice(SingleChoice singleChoice);
    public abstract void setPresenter(SingleChoiceContract.Presenter presenter);

}
