/*
 * Supplies a RecyclerView with one row per SingleChoice in the current SingleChoiceViewModel. Each
 * row is inflated through data binding with the shared presenter attached once, and its choice is
 * bound each time the row is bound. Replacing the view model through setSingleChoiceViewModel
 * redraws the whole list.
 */
package au.gov.welsarix.elvinor.ccr.views.singlechoice;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSingleChoiceBinding;
import au.gov.welsarix.elvinor.ccr.model.SingleChoice;

public class SingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SingleChoiceContract.Presenter presenter;
    /**
     * Starts as an empty model, so getItemCount returns zero before any data arrives instead of
     * reading a null model.
     */
    private SingleChoiceViewModel viewModel = new SingleChoiceViewModel();

    public SingleChoiceAdapter(SingleChoiceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return viewModel.getSingleChoices().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ViewHolder, so this skips any other holder type without
        // binding it.
        if (!(holder instanceof ViewHolder)) {
            return;
        }

        CcrListItemSingleChoiceBinding viewDataBinding = ((ViewHolder) holder).getViewDataBinding();
        SingleChoice singleChoice = viewModel.getSingleChoices().get(position);
        viewDataBinding.setModel(singleChoice);
        // Applies the binding at once, so a recycled row does not briefly show the previous row's
        // choice.
        viewDataBinding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CcrListItemSingleChoiceBinding singleChoiceBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ccr_list_item_single_choice, parent, false);
        // The presenter does not change per row, so it is set once at inflation and kept when the
        // row is recycled.
        singleChoiceBinding.setPresenter(presenter);
        return new ViewHolder(singleChoiceBinding);
    }

    public void setSingleChoiceViewModel(SingleChoiceViewModel viewModel) {
        // The model must be non-null, because getItemCount and onBindViewHolder read its choice
        // list.
        this.viewModel = viewModel;
        // The whole list may have changed, so every row is redrawn rather than tracking single
        // changes.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CcrListItemSingleChoiceBinding singleChoiceBinding;

        public ViewHolder(CcrListItemSingleChoiceBinding binding) {
            super(binding.getRoot());
            this.singleChoiceBinding = binding;
        }

        public CcrListItemSingleChoiceBinding getViewDataBinding() {
            return singleChoiceBinding;
        }
    }
}
