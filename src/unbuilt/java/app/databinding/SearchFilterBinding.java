/*
 * Abstract data-binding holder for a layout with a filter container, a spinner and a count text
 * view. It exposes them as final fields alongside a bindable SearchViewObservable field,
 * mViewModel, whose setter setViewModel is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search.SearchViewObservable;

public abstract class SearchFilterBinding extends ViewDataBinding {

    // variables
    @Bindable
    public SearchViewObservable mViewModel;

    /**
     * Forwards the first three arguments to ViewDataBinding and stores the views, which must come
     * in container, spinner, count order.
     */
    public SearchFilterBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout filterContainer
            , Spinner spinner
            , TextView countView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.filterContainer = filterContainer;
        this.spinner = spinner;
        this.countView = countView;
    }
    // views
    public final FrameLayout filterContainer;
    public final Spinner spinner;
    public final TextView countView;
    // variables
    public abstract void setViewModel(SearchViewObservable viewModel);
}
