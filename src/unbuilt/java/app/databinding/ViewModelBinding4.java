/*
 * Binding base with no view fields, carrying only a bindable activity model for a concrete
 * subclass to bind to its layout.
 */
package app.databinding;

import androidx.databinding.Bindable;

import activity.ActivityModel;

abstract public class ViewModelBinding4 extends androidx.databinding.ViewDataBinding {

    @Bindable
    public ActivityModel observable;

    public ViewModelBinding4(final Object bindingComponent, android.view.View root, int index
    ) {
        super(bindingComponent, root, index);
    }
}
