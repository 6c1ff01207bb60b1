/*
 * Abstract data-binding base with three bindable variables, an Integer value, a
 * CalendarDayViewModel and an IndexListener picker model, and no view references; construction is
 * forwarded unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callback.IndexListener;
import app.model.CalendarDayViewModel;

public abstract class SelectionBinding2 extends ViewDataBinding {

    @Bindable
    public Integer mIntegerValue;
    @Bindable
    public CalendarDayViewModel mDataModel;
    @Bindable
    public IndexListener mPickerModel;

    public SelectionBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
