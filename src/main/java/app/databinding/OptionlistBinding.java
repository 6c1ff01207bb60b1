/*
 * Declares only a bindable option list observable and no view fields, so every view in its layout
 * is reached through the root or a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.transitiontojobseeker.views.OptionlistViewObservable;

public abstract class OptionlistBinding extends ViewDataBinding {

    @Bindable
    public OptionlistViewObservable mViewObservable;

    public OptionlistBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
