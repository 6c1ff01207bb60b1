/*
 * Abstract binding for a layout with a yes Button, a no Button and a FrameLayout container, plus a
 * bindable LeftAloneViewObservable. setViewObservable is abstract, so a concrete subclass handles
 * storing the value and rebinding; the constructor forwards the binding component, root and field
 * count to ViewDataBinding before storing the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.leftalone.LeftAloneViewObservable;

public abstract class LeftAloneBinding extends ViewDataBinding {

    @Bindable
    public LeftAloneViewObservable viewObservable;

    public LeftAloneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button yesButton, Button noButton, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.container = container;
    }
    public final Button yesButton;
    public final Button noButton;
    public final FrameLayout container;
    public abstract void setViewObservable(LeftAloneViewObservable viewObservable);

}
