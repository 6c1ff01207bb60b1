/*
 * Feeds a RecyclerView with the sections of a SummaryViewModel, optionally preceded by one header
 * row bound to the whole view model. Whether the header exists is read from isCanSubmit() in the
 * count, view-type and bind methods, so rows shift together by one. updateSummary must run before
 * the list asks for its count, since viewModel starts null. Item rows turn green with a checkmark
 * when their section is completed and red with an information icon otherwise.
 */
package app.summary2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.views.summary.SummarySection;
import au.gov.welsarix.elvinor.prao.viewmodel.SummaryViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.summary.SummaryContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.SummaryBinding12;
import databinding.SummaryItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * View type codes; any value other than TYPE_HEADER inflates an item row.
	 */
	private static final int TYPE_HEADER = 1001;
	private static final int TYPE_ITEM = 1002;

	/**
	 * Sections taken from the view model, replaced wholesale on each updateSummary.
	 */
	public final List<SummarySection> sections = new ArrayList<>(0);
	public final SummaryContract.Presenter presenter;
	public SummaryViewModel viewModel;

	public SummaryAdapter(SummaryContract.Presenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * Copies the sections, swaps the view model and redraws every row, with no item-level change
	 * notifications.
	 */
	public void updateSummary(SummaryViewModel vm) {
		sections.clear();
		sections.addAll(vm.getSummarySections());
		viewModel = vm;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// e.g. three sections with submit allowed give four rows, with the header at 0.
		return viewModel.isCanSubmit() ? sections.size() + 1 : sections.size();
	}

	@Override
	public int getItemViewType(int position) {
		return (position == 0 && viewModel.isCanSubmit()) ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof SummaryHeaderViewHolder) {
			SummaryBinding12 summaryBinding = ((SummaryHeaderViewHolder) viewHolder).getBinding();
			summaryBinding.setSummary(viewModel);
			summaryBinding.executePendingBindings();
		} else {
			SummaryItemBinding itemBinding = ((SummaryItemViewHolder) viewHolder).getBinding();

			// Adjust the position when the header is shown, because it takes the first row of the list
			int itemPosition = viewModel.isCanSubmit() ? position - 1 : position;
			itemBinding.setSection(sections.get(itemPosition));
			Resources resources = viewHolder.itemView.getResources();

			// Icon, title and indicator are set in both branches, so a recycled holder never keeps
			// the previous row's colours.
			if (sections.get(itemPosition).isCompleted()) {
				itemBinding.icon.setText(resources.getString(R.string.prao_checkmark_icon));
				itemBinding.icon.setTextColor(resources.getColor(R.color.prao_green_dark));
				itemBinding.title.setTextColor(resources.getColor(R.color.prao_green_dark));
				itemBinding.indicator.setBackgroundColor(resources.getColor(R.color.prao_green_dark));

			} else {
				itemBinding.icon.setText(resources.getString(R.string.prao_information_icon));
				itemBinding.icon.setTextColor(resources.getColor(R.color.prao_pure_red));
				itemBinding.title.setTextColor(resources.getColor(R.color.prao_pure_red));
				itemBinding.indicator.setBackgroundColor(resources.getColor(R.color.prao_pure_red));
			}
			itemBinding.executePendingBindings();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		if (viewType == TYPE_HEADER) {
			SummaryBinding12 summaryBinding = DataBindingUtil.inflate(inflater, R.layout.prao_view_summary_header, viewGroup, false);
			return new SummaryHeaderViewHolder(summaryBinding);
		} else {
			SummaryItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.prao_list_item_summary, viewGroup, false);
			// Only item bindings receive the presenter.
			itemBinding.setPresenter(presenter);
			return new SummaryItemViewHolder(itemBinding);
		}
	}

	/**
	 * Keeps the header binding so onBindViewHolder can rebind it directly.
	 */
	public static class SummaryHeaderViewHolder extends RecyclerView.ViewHolder {
		public final SummaryBinding12 binding;

		public SummaryHeaderViewHolder(SummaryBinding12 binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public SummaryBinding12 getBinding() {
			return binding;
		}
	}

	public static class SummaryItemViewHolder extends RecyclerView.ViewHolder {
		public final SummaryItemBinding binding;

		public SummaryItemViewHolder(SummaryItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public SummaryItemBinding getBinding() {
			return binding;
		}
	}
}
