/*
 * Holds the views and the bindable model slot for a layout with a label, two included period item
 * bindings and a divider; a subclass must supply the binding work, since this class adds no bind
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.form.bindings.FieldSection;

public abstract class ContentBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView label;
    @NonNull
    public final PeriodItemBinding firstInclude;
    @NonNull
    public final PeriodItemBinding secondInclude;
    @NonNull
    public final View divider;
    // variables
    @Bindable
    public FieldSection mModel;

    public ContentBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView label
        , PeriodItemBinding firstInclude
        , PeriodItemBinding secondInclude
        , View divider
    ) {
        // The views arrive already found by the subclass; localFieldCount sizes the parent's set
        // of observer slots.
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.divider = divider;
    }
}
