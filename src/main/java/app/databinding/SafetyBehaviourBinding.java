/*
 * Base type for a safety behaviour screen binding: it holds the included bordered text field
 * binding, a message TextView and the bindable observable the layout reads, all supplied by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.safetybehaviour.SafetyBehaviourViewObservable;

public abstract class SafetyBehaviourBinding extends ViewDataBinding {

    public final TextFieldWithBorderBinding includedBinding;

    public final TextView messageText;

    @Bindable
    public SafetyBehaviourViewObservable viewObservable;

    /**
     * The component, root and observed-field count go up to ViewDataBinding unchanged, and the two
     * views are kept as final fields.
     */
    public SafetyBehaviourBinding(Object bindingComponent, View root, int localFieldCount, TextFieldWithBorderBinding includedBinding, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        this.messageText = messageText;
    }
}
