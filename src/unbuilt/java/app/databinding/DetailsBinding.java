/*
 * Base binding whose only content is a bindable date description, with an abstract setter each
 * subclass must implement to store it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import timeline.DateDescription;

public abstract class DetailsBinding extends ViewDataBinding {

    @Bindable
    public DateDescription details;

    public DetailsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDetails(DateDescription details);
}
