/*
 * Base type for a communication screen binding: it holds the included bordered text field binding,
 * a status TextView and the bindable observable the layout reads, all supplied by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.communication.CommunicationViewObservable;

public abstract class CommunicationBinding extends ViewDataBinding {

    public final TextFieldWithBorderBinding includedBinding;

    public final TextView statusText;

    @Bindable
    public CommunicationViewObservable viewObservable;

    /**
     * The component, root and observed-field count go up to ViewDataBinding unchanged, and the two
     * views are kept as final fields.
     */
    public CommunicationBinding(Object bindingComponent, View root, int localFieldCount, TextFieldWithBorderBinding includedBinding, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        this.statusText = statusText;
    }
}
