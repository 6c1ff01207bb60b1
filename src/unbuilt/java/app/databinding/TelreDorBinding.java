/*
 * Abstract data-binding base for a screen with next and cancel buttons around a FrameLayout
 * container. It holds a TelreDorViewObservable as its bindable variable, with an abstract typed
 * setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.telredor.TelreDorViewObservable;

public abstract class TelreDorBinding extends ViewDataBinding {
    @NonNull
    public final Button nextButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final FrameLayout container;
    @Bindable
    public TelreDorViewObservable mTelreDor;

    public TelreDorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button nextButton, Button cancelButton, FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
        this.container = container;
    }
    /**
     * Abstract setter for the TelreDorViewObservable variable; null is allowed, and how the views
     * update is left to the subclass.
     */
    public abstract void setTelreDor(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.telredor.TelreDorViewObservable telreDor);
}
