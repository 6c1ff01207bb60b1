/*
 * Holds the views of a scrollable prompt layout, a scroll container and a message text view,
 * together with the observable that supplies its content; a concrete subclass implements
 * setViewObservable and does the actual binding.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.externalstpprompt.ExternalStpPromptViewObservable;

public abstract class ExternalStpPromptBinding extends ViewDataBinding {
    public final NestedScrollView scrollView;
    public final DhsTextView messageView;
    /**
     * Marked bindable, so observers can be notified when a different observable is assigned; the
     * subclass setter is what stores it here.
     */
    @Bindable
    public ExternalStpPromptViewObservable viewObservable;

    public ExternalStpPromptBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NestedScrollView scrollView
            , DhsTextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.messageView = messageView;
    }

    public abstract void setViewObservable(ExternalStpPromptViewObservable viewObservable);

}
