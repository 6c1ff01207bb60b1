/*
 * Base binding for a child item block layout. It keeps final references to three text views passed
 * in at construction, plus a bindable observable field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.dashboard.viewobservables.ChildItemBlockViewObservable;

public abstract class ChildItemBlockBinding extends ViewDataBinding {
    @Bindable
    public ChildItemBlockViewObservable viewObservable;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public ChildItemBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView
        , TextView secondTextView
        , TextView thirdTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
    /**
     * Subclasses implement this to take the observable to display; this class only declares the
     * field and never assigns it itself.
     */
    public abstract void setChildItemBlock(ChildItemBlockViewObservable viewObservable);

}
