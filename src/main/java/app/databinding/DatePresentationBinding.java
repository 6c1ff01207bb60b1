/*
 * Abstract binding with no view fields of its own; it holds only the presentation model it
 * displays.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.DatePresentationModel;

public abstract class DatePresentationBinding extends ViewDataBinding {
    @Bindable public DatePresentationModel mpresentationModel;

    public DatePresentationBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implemented by subclasses to take the model, which may be null.
     */
    public abstract void setPresentationModel(@Nullable DatePresentationModel PresentationModel);

}
