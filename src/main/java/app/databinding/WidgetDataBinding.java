/*
 * Abstract data binding holding one bindable BottomSheetItem, mWidgetData. It stores no views and
 * declares no setter, so subclasses define how the item is bound.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.BottomSheetItem;

public abstract class WidgetDataBinding extends ViewDataBinding {
    @Bindable
    public BottomSheetItem mWidgetData;

    public WidgetDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
