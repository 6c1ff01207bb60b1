/*
 * Abstract data-binding base for the entry page layout. It holds the bindable view observable, and
 * a concrete binding subclass must supply the setter that stores it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.viewobservables.EntryPageViewObservable;

/**
 * Binds the EntryPage.
 */
public abstract class EntryPageBinding3 extends ViewDataBinding {

    @Bindable
    public EntryPageViewObservable mViewObservable;

    public EntryPageBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewObservable(EntryPageViewObservable viewObservable);
}
