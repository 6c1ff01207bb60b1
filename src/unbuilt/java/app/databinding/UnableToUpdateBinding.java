/*
 * Abstract data-binding base with a single message text view and an UnableToUpdateViewObservable
 * as its bindable variable. It has an abstract typed setter for assigning it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ppe.ui.unabletoupdate.UnableToUpdateViewObservable;

public abstract class UnableToUpdateBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageView;
    @Bindable
    public UnableToUpdateViewObservable mUnableToUpdate;

    public UnableToUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
    }
    /**
     * Abstract setter for the observable; the nullable annotation permits clearing it, and the
     * subclass decides how messageView is refreshed.
     */
    public abstract void setUnableToUpdate(@Nullable au.gov.welsarix.elvinor.expressplus.services.ppe.ui.unabletoupdate.UnableToUpdateViewObservable unableToUpdate);
}
