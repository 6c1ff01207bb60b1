/*
 * Abstract data-binding base for a layout whose only bound variable is a presentation model; it
 * adds no views and hands its constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdjustRepaymentReviewPresentationModel;

public abstract class AdjustRepaymentReviewBinding extends ViewDataBinding {

    @Bindable
    public AdjustRepaymentReviewPresentationModel presentationModel;

    public AdjustRepaymentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
