/*
 * Abstract data-binding base for a list layout that binds two variables, a presenter and a view
 * model, and exposes its RecyclerView directly. Concrete subclasses must implement both setters.
 * The RecyclerView is fixed once at construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsViewModel;

public abstract class AssessmentsBinding2 extends ViewDataBinding {

    @Bindable
    public AssessmentsContract.Presenter mPresenter;
    @Bindable
    public AssessmentsViewModel mViewModel;
    public final RecyclerView recyclerView;

    public AssessmentsBinding2(Object _bindingComponent, View _root, int _localFieldCount
              , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(AssessmentsViewModel viewModel);
    public abstract void setPresenter(AssessmentsContract.Presenter presenter);
}
