/*
 * Base binding for a review-and-submit screen that keeps an included button layout's child
 * binding, a summary text view and a bindable view observable, which the constructor leaves null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.reviewandsubmit.ReviewAndSubmitViewObservable;

public abstract class ReviewAndSubmitBindingBase extends ViewDataBinding {
    /**
     * This field holds the child binding of an included layout, not a view, so that layout's views
     * are reached through it.
     */
    public final ButtonTertiaryBinding2 includedBinding;
    public final DhsTextView summaryText;
    @Bindable
    public ReviewAndSubmitViewObservable viewObservable;

    public ReviewAndSubmitBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonTertiaryBinding2 includedBinding
        , DhsTextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.summaryText = summaryText;
    }
}
