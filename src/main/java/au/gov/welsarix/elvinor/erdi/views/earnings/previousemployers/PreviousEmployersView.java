/*
 * A custom view that renders the previous-employer list. layout stores the presenter and inflates
 * the binding, and createObservables then starts a PreviousEmployerListCallback with that
 * presenter as its listener. Updates go from the callback to presenter.viewModelChanged and then
 * to showPreviousEmployers, so layout must run before either of the other two. The first model
 * that has a list is bound as is. Later models only copy their selected flags into the objects
 * already bound, so the bound entries, labels and length stay those of the first model.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.bridge.callbacks.PreviousEmployerListCallback;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiPreviousEmployersBinding;
import au.gov.welsarix.elvinor.erdi.views.AbstractErdiView;

import java.util.ArrayList;

public class PreviousEmployersView extends AbstractErdiView implements PreviousEmployersContract.View {

	private PreviousEmployersContract.Presenter presenter;

	private PreviousEmployerViewModel viewModel;

    private ErdiPreviousEmployersBinding previousEmployersBinding;

	public PreviousEmployersView(Context context) {
		super(context);
	}

	public PreviousEmployersView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void layout(PreviousEmployersContract.Presenter presenter) {
		this.presenter = presenter;
		// The view fills its parent before the layout is inflated and attached to it.
		this.matchParentSize();
		previousEmployersBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
				R.layout.erdi_previous_employers, this, true);
		previousEmployersBinding.setPresenter(presenter);
	}

	@Override
	public void createObservables() {
		// The presenter, and not this view, is the callback's listener, so updates come back here
		// through the presenter.
		PreviousEmployerListCallback observer = new PreviousEmployerListCallback(presenter);
		observer.startObserving();
		// Each call replaces the inherited observers list with a new one that holds only this
		// callback.
		observers = new ArrayList<>(1);
		observers.add(observer);
	}

	@Override
	public void showPreviousEmployers(PreviousEmployerViewModel viewModel) {
		// This branch also covers a stored model whose list is null, so a later model with a list
		// can still take its place. A null incoming model leaves the stored model null.
		if (this.viewModel == null || this.viewModel.getPreviousEmployers() == null) {
			this.viewModel = viewModel;
			previousEmployersBinding.setModel(viewModel);
		} else {
			// An update with an empty list leaves the current selections unchanged. For example,
			// with 3 stored entries and 5 incoming, only the first 3 flags are copied.
			if (viewModel != null && viewModel.getPreviousEmployers().size() > 0) {
				// Copies by index, up to the length of the shorter of the two lists.
				int count = Math.min(viewModel.getPreviousEmployers().size(), this.viewModel.getPreviousEmployers().size());
				for (int i = 0; i < count; i++) {
					this.viewModel.getPreviousEmployers().get(i).setSelected(viewModel.getPreviousEmployers().get(i).getSelected());
				}
			}
		}
	}
}
