/*
 * Base binding with no view fields and three bindable variables: a listener, an Integer index and
 * a calendar day view model. The index is a boxed Integer and can therefore be null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callback.IndexListener;
import app.model.CalendarDayViewModel;

public abstract class SelectionBinding3 extends ViewDataBinding {

    @Bindable
    public IndexListener listItem;
    @Bindable
    public Integer indexValue;
    @Bindable
    public CalendarDayViewModel stateValue;

    public SelectionBinding3(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
