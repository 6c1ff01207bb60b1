/*
 * Shows the previous-employer list in a RecyclerView, with one header row at adapter position 0
 * and one row per PreviousEmployer after it. Both row kinds are inflated through data binding. The
 * header gets the view model's text labels when it is created, and each employer row gets its
 * PreviousEmployer and the current presenter each time it is bound. Call setPresenter before rows
 * are bound, because rows bound earlier are given a null presenter and keep it until they are
 * bound again.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;

public class PreviousEmployerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The value 1 keeps the header apart from the default type 0 that super.getItemViewType
	 * returns for every other row.
	 */
	private static final int TYPE_HEADER = 1;

	/**
	 * Set once, in the constructor. getItemCount allows it to be null, but onCreateViewHolder and
	 * onBindViewHolder read it without a check.
	 */
	private PreviousEmployerViewModel previousEmployerViewModel;

	/**
	 * Left null until setPresenter is called, and bound into every employer row on each bind.
	 */
	private PreviousEmployersContract.Presenter presenter;

	public PreviousEmployerListAdapter(PreviousEmployerViewModel previousEmployerViewModel) {
		this.previousEmployerViewModel = previousEmployerViewModel;
	}

	@Override
	public int getItemViewType(int position) {
		if (isPositionHeader(position)) {
			return TYPE_HEADER;
		}
		return super.getItemViewType(position);
	}

	private boolean isPositionHeader(int position) {
		return position == 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		RecyclerView.ViewHolder viewHolder;
		if (TYPE_HEADER == viewType) {
			ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater,
                    R.layout.erdi_previous_employer_list_header, parent, false);
			// The labels are bound once, when the row is created, so a recycled header keeps the
			// labels it started with.
			viewDataBinding.setVariable(BR.labels, previousEmployerViewModel.getTextLabels());
			viewHolder = new HeaderViewHolder(viewDataBinding);
		} else {
			ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater,
					R.layout.erdi_list_item_previous_employer, parent, false);
			viewHolder = new EmployerViewHolder(viewDataBinding);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof PreviousEmployerListAdapter.HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
			// The header has no per-position data, so binding it only flushes the bindings set at
			// creation.
			headerViewHolder.getViewDataBinding().executePendingBindings();
		} else {
            EmployerViewHolder employerViewHolder = (EmployerViewHolder) holder;
			ViewDataBinding viewDataBinding = employerViewHolder.getViewDataBinding();
			// The header takes position 0, so the employer index is one less than the position.
			// For example, position 3 binds the employer at index 2.
			viewDataBinding.setVariable(BR.model, previousEmployerViewModel.getPreviousEmployers().get(position - 1));
			viewDataBinding.setVariable(BR.presenter, presenter);
			viewDataBinding.executePendingBindings();
		}
	}

	@Override
	public int getItemCount() {
		// A null view model or a null list counts as zero employers, so the count is then 1 and
		// only the header is shown.
		int count = (previousEmployerViewModel != null && previousEmployerViewModel.getPreviousEmployers() != null)
				? previousEmployerViewModel.getPreviousEmployers().size() : 0;
		return count + 1;
	}

	public PreviousEmployersContract.Presenter getPresenter() {
		return presenter;
	}

	public void setPresenter(PreviousEmployersContract.Presenter presenter) {
		this.presenter = presenter;
	}

	private static class HeaderViewHolder extends RecyclerView.ViewHolder {

		private final ViewDataBinding viewDataBinding;

		HeaderViewHolder(ViewDataBinding viewDataBinding) {
			super(viewDataBinding.getRoot());
			this.viewDataBinding = viewDataBinding;
		}

		ViewDataBinding getViewDataBinding() {
			return viewDataBinding;
		}
	}

	private static class EmployerViewHolder extends RecyclerView.ViewHolder {

		private final ViewDataBinding viewDataBinding;

		EmployerViewHolder(ViewDataBinding viewDataBinding) {
			super(viewDataBinding.getRoot());
			this.viewDataBinding = viewDataBinding;
		}

		ViewDataBinding getViewDataBinding() {
			return viewDataBinding;
		}
	}
}
