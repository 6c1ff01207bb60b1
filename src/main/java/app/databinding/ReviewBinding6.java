package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.viewmodel.ReviewViewModel;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewContract;

/**
 * Binding for the review screen. It has a recycler view and two layout variables, a presenter and
 * a view model, each with its own abstract setter.
 */
public abstract class ReviewBinding6 extends ViewDataBinding {
	public final RecyclerView recyclerView;
	@Bindable
	public ReviewContract.Presenter mReviewPresenter;
	@Bindable
	public ReviewViewModel mReviewViewModel;

	public ReviewBinding6(Object bindingComponent, View root, int localFieldCount,
		RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
	}

	public abstract void setReviewPresenter(ReviewContract.Presenter ReviewPresenter);

	public abstract void setReviewViewModel(ReviewViewModel ReviewViewModel);
}
