/*
 * Holds only a bindable OptionlistViewObservable, with no views and no setter; the constructor
 * passes its arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.OptionlistViewObservable;

public abstract class OptionListBinding extends ViewDataBinding {
    @Bindable
    public OptionlistViewObservable mOptionList;

    public OptionListBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
