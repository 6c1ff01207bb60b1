/*
 * Abstract binding base for a layout with two buttons, a message box and a content frame, holding
 * a nullable TransitionToWorkViewObservable variable. Because it is abstract, a subclass must
 * supply the setter below and the ViewDataBinding binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TransitionToWorkBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button primaryButton;
    @NonNull
    public final android.widget.Button secondaryButton;
    @NonNull
    public final au.gov.welsarix.widget.ui.DhsMessageBox messageBox;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    // variables
    @Bindable
    @Nullable
    public au.gov.welsarix.lib.sellanor.addchild.transitiontowork.TransitionToWorkViewObservable mTransitionToWork;

    /**
     * Each view argument is kept in a final field as given; the base class receives the binding
     * component, root and local field count.
     */
    public TransitionToWorkBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , au.gov.welsarix.widget.ui.DhsMessageBox messageBox
        , android.widget.FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageBox = messageBox;
        this.contentFrame = contentFrame;
    }

    /**
     * Declared abstract so callers can set the observable through this type without knowing which
     * subclass they hold.
     */
    public abstract void setTransitionToWork(@Nullable au.gov.welsarix.lib.sellanor.addchild.transitiontowork.TransitionToWorkViewObservable TransitionToWork);
}
