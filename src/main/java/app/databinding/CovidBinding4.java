/*
 * Abstract base for a layout binding that keeps references to two buttons and a content frame,
 * plus a bindable observable. Subclasses supply the binding logic and pass the resolved views into
 * this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.CovidViewObservable;

public abstract class CovidBinding4 extends ViewDataBinding {
    /**
     * Marked bindable so property-change listeners on this binding can observe it; it starts null
     * until assigned.
     */
    @Bindable public CovidViewObservable mcovidObservable;
    @NonNull public final Button leftButton;
    @NonNull public final Button rightButton;
    @NonNull public final FrameLayout contentFrame;

    public CovidBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , Button leftButton
        , Button rightButton
        , FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.contentFrame = contentFrame;
    }
}
