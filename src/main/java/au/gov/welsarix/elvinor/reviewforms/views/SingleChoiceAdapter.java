/*
 * Shows the choices of a SingleChoiceViewModel as RecyclerView rows and sends a tapped row's
 * action to the FormPresenter. Until setSingleChoiceViewModel is called, the adapter holds an
 * empty model and shows no rows. Each call replaces the model and redraws every row.
 */
package au.gov.welsarix.elvinor.reviewforms.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.SingleChoice;
import au.gov.welsarix.elvinor.reviewforms.viewmodel.SingleChoiceViewModel;

import mobile.app.base.forms.LayoutIds;
import mobile.app.base.forms.databinding.SingleChoiceBinding;

public class SingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts non-null so getItemCount works before a model arrives; a null model passed later
     * would make getItemCount throw.
     */
    private SingleChoiceViewModel viewModel = new SingleChoiceViewModel();
    private final FormPresenter presenter;

    public SingleChoiceAdapter(FormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return viewModel.getSingleChoices().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) return;
         // The position is read once here and kept by the click listener, so a tap uses the row's
         // position as of this bind.
         final int adapterPosition = holder.getAdapterPosition();
         ViewHolder viewHolder = (ViewHolder) holder;
        SingleChoiceBinding binding = viewHolder.getViewDataBinding();
        binding.setSingleChoice(viewModel.getSingleChoices().get(adapterPosition));
        binding.executePendingBindings();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the choice's action and that action's id, so every choice needs a
                // non-null action.
                presenter.onItemSelected(v,viewModel.getSingleChoices().get(adapterPosition).getAction(),viewModel.getSingleChoices().get(adapterPosition).getAction().getId());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleChoiceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.singleChoiceItem, parent, false);
        // The presenter is set once per created holder, not on each bind.
        binding.setPresenter(presenter);
        return new ViewHolder(binding);
    }

    public void setSingleChoiceViewModel(SingleChoiceViewModel model) {
        this.viewModel = model;
        // Redraws every row, since the whole list may differ.
        this.notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final SingleChoiceBinding singleChoiceBinding;

        public ViewHolder(SingleChoiceBinding singleChoiceBinding) {
            super(singleChoiceBinding.getRoot());
            this.singleChoiceBinding = singleChoiceBinding;
        }

        public SingleChoiceBinding getViewDataBinding() {
            return this.singleChoiceBinding;
        }
    }
}
