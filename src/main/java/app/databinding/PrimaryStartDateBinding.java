/*
 * An abstract data binding for a screen with left and right buttons, a content FrameLayout and a
 * nested amount input binding. It carries a bindable PrimaryStartDateViewObservable that a
 * concrete subclass applies through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.primarystartdate.PrimaryStartDateViewObservable;

public abstract class PrimaryStartDateBinding extends ViewDataBinding {

    @NonNull
    public final Button leftButton;
    @NonNull
    public final Button rightButton;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * This field is a binding object rather than a view, so the amount input's own views and
     * variables are reached through it, not through this class.
     */
    @NonNull
    public final AmountInputBinding amountInput;

    @Bindable
    public PrimaryStartDateViewObservable mPrimaryStartDateViewObservable;

    public PrimaryStartDateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button leftButton, Button rightButton, FrameLayout contentFrame, AmountInputBinding amountInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.contentFrame = contentFrame;
        this.amountInput = amountInput;
    }

    /**
     * Abstract: a subclass decides how a new or null observable is stored and applied to the
     * buttons and frames.
     */
    public abstract void setPrimaryStartDateViewObservable(@Nullable PrimaryStartDateViewObservable PrimaryStartDateViewObservable);

}
