/*
 * Abstract binding for a card layout holding a CardView and a TextView, with one bindable
 * NextStepsCardViewModel field; a concrete subclass supplies setViewModel and hands the view
 * references to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.childschoolingdetails.viewmodels.NextStepsCardViewModel;

public abstract class NextStepsCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView stepsText;
    // variables
    @Bindable 
    public NextStepsCardViewModel viewModel;

    /**
     * Forwards the binding component, root view and listener-slot count to ViewDataBinding, then
     * keeps the two views, both declared non-null.
     */
    public NextStepsCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , TextView stepsText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.stepsText = stepsText;
    }

    //getters and abstract methods
    public abstract void setViewModel(@Nullable NextStepsCardViewModel NextStepsCardViewModel);

}
