/*
 * Abstract binding for a pay prompt screen. It keeps the scroll container and prompt text view
 * that a subclass passes in. It exposes the bindable view observable through an abstract setter
 * and a plain getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.externalstppayprompt.ExternalStpPayPromptViewObservable;

public abstract class ExternalStpPayPromptBinding extends ViewDataBinding {


    public final androidx.core.widget.NestedScrollView scrollView;
    public final DhsTextView payPromptText;

    @Bindable
    public ExternalStpPayPromptViewObservable mExternalStpPayPromptViewObservable;
    public ExternalStpPayPromptBinding(Object bindingComponent, View root, int localFieldCount,
                                          androidx.core.widget.NestedScrollView scrollView,
                                          DhsTextView payPromptText) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.payPromptText = payPromptText;
    }

    /**
     * Subclasses implement this; the getter below only returns the field, so it reports whatever
     * the setter stored in mExternalStpPayPromptViewObservable.
     */
    public abstract void setExternalStpPayPromptViewObservable(ExternalStpPayPromptViewObservable externalStpPayPromptViewObservable);

    public ExternalStpPayPromptViewObservable getExternalStpPayPromptViewObservable() {
        return mExternalStpPayPromptViewObservable;
    }
}
