/*
 * Holds only a bindable HelpItemViewModel for a help item layout, with no views and no setter
 * declared.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.view.helpinfo.HelpItemViewModel;

public abstract class HelpItemBinding extends ViewDataBinding {
    @Bindable
    public HelpItemViewModel mHelpItem;

    public HelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
