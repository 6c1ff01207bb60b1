/*
 * Declares the base binding for the session details screen: it holds two buttons, a frame layout
 * and a bindable SessionDetailsViewObservable field, and leaves the binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.sessiondetails.SessionDetailsViewObservable;

public abstract class SessionDetailsBinding5 extends ViewDataBinding {

    // variables
    @Bindable
    public SessionDetailsViewObservable sessionDetails;

    // values
    public final Button firstButton;
    public final Button secondButton;
    public final FrameLayout container;

    public SessionDetailsBinding5(Object bindingComponent, View root, int localeFieldId
                , Button firstButton
                , Button secondButton
                , FrameLayout container
                ) {
        // localeFieldId goes to ViewDataBinding as the number of observable slots that subclasses
        // register.
        super(bindingComponent, root, localeFieldId);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
    }
}
