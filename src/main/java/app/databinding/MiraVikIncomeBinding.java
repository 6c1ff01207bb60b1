/*
 * Abstract data-binding base that exposes a frame-layout container and a toolbar from the layout,
 * along with a bindable global observable whose setter the concrete subclass provides.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.observables.MiraVikIncomeGlobalObservable;

public abstract class MiraVikIncomeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public MiraVikIncomeGlobalObservable globalObservable;

    /**
     * Container and toolbar are fixed here and never reassigned.
     */
    public MiraVikIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    /**
     * Accepts null, so implementations must allow the observable to be cleared.
     */
    public abstract void setGlobalObservable(@Nullable MiraVikIncomeGlobalObservable globalObservable);
}
