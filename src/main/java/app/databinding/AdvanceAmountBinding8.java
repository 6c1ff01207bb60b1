/*
 * Abstract data-binding base exposing one bindable presentation-model field, whose constructor
 * forwards the binding component, root view and observed-field count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

public abstract class AdvanceAmountBinding8 extends ViewDataBinding {

  @Bindable
    public AdvanceAmountPresentationModel presentationModel;

    public AdvanceAmountBinding8(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
