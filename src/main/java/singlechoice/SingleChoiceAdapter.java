/*
 * Feeds a RecyclerView from a SingleChoiceViewModel: each row inflates one layout, is given the
 * shared presenter once when it is created, and is rebound to the choice at its position. Swapping
 * the view model redraws the whole list.
 */
package singlechoice;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice.SingleChoiceContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import app.databinding.SingleChoiceBinding3;

public class SingleChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class SingleChoiceViewHolder extends RecyclerView.ViewHolder {

        public final SingleChoiceBinding3 binding;

        public SingleChoiceViewHolder(SingleChoiceBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SingleChoiceBinding3 getBinding() {
            return binding;
        }
    }

    public final SingleChoiceContract.Presenter presenter;
    /**
     * Starts with an empty view model so getItemCount can be called before setViewModel.
     */
    public SingleChoiceViewModel viewModel = new SingleChoiceViewModel();

    public SingleChoiceAdapter(SingleChoiceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setViewModel(SingleChoiceViewModel viewModel) {
        this.viewModel = viewModel;
        // The whole list is invalidated because the new model can differ in any row or in its
        // length.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return viewModel.getSingleChoices().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left untouched; onCreateViewHolder only produces
        // SingleChoiceViewHolder.
        if (!(holder instanceof SingleChoiceViewHolder)) return;

        SingleChoiceBinding3 binding = ((SingleChoiceViewHolder) holder).getBinding();
        binding.setChoice(viewModel.getSingleChoices().get(position));
        // Applies the binding at once, so a recycled row shows its new choice in this frame rather
        // than its old one for a frame.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and every row uses the same layout; attachToParent is false because
        // RecyclerView attaches the row itself.
        SingleChoiceBinding3 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.prao_list_item_single_choice, parent, false);
        binding.setPresenter(presenter);
        return new SingleChoiceViewHolder(binding);
    }

}
