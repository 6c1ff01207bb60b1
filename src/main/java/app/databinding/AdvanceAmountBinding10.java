/*
 * Abstract data-binding base with no view fields of its own: it holds an
 * AdvanceAmountPresentationModel as its bindable variable and forwards construction straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

public abstract class AdvanceAmountBinding10 extends ViewDataBinding {

    @Bindable
    public AdvanceAmountPresentationModel mPresentationModel;

    public AdvanceAmountBinding10(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
