/*
 * Base binding for a scrolling start date screen that wraps an included amount input layout and is
 * driven by a start date view observable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.add.yaljsk.YalJskStartDateViewObservable;

public abstract class StartDateBinding extends ViewDataBinding {

    public final ScrollView scrollView;

    /**
     * The included layout has its own binding object, and its views are reached through that
     * object, not as fields of this class.
     */
    public final AmountInputBinding includedBinding;

    @Bindable
    public YalJskStartDateViewObservable viewObservable;

    public StartDateBinding(Object bindingComponent, View root, int localFieldCount,
                            ScrollView scrollView, AmountInputBinding includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.includedBinding = includedBinding;
    }
}
