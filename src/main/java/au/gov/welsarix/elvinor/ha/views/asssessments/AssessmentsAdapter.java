/*
 * Feeds the assessments of an AssessmentsViewModel into a RecyclerView, one
 * ha_list_item_assessment row per AssessmentModel. Each row binding receives the shared presenter
 * once, when the row is created, and receives its model on every bind; replacing the view model
 * through setViewModel redraws every row.
 */
package au.gov.welsarix.elvinor.ha.views.asssessments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.databinding.HaListItemAssessmentBinding;

import org.jetbrains.annotations.NotNull;

public class AssessmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty model, so getItemCount returns 0 until setViewModel is called.
     */
    private AssessmentsViewModel viewModel = new AssessmentsViewModel();
    private final AssessmentsContract.Presenter presenter;

    public AssessmentsAdapter(AssessmentsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return viewModel.getAssessments().size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left untouched.
        if (!(holder instanceof ViewHolder)) return;

        HaListItemAssessmentBinding viewDataBinding = ((ViewHolder) holder).getViewDataBinding();
        viewDataBinding.setModel(viewModel.getAssessments().get(position));

        // Applies the new model immediately instead of on the next frame, so the row is drawn with
        // this item's data.
        viewDataBinding.executePendingBindings();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater infalter = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        HaListItemAssessmentBinding itemBinding = DataBindingUtil.inflate(infalter, R.layout.ha_list_item_assessment, parent, false);
        itemBinding.setPresenter(presenter);

        return new ViewHolder(itemBinding);
    }

    public void setViewModel(@NotNull AssessmentsViewModel viewModel) {
        this.viewModel = viewModel;
        // The whole list is redrawn, since no per-item change information is kept.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final HaListItemAssessmentBinding itemBinding;

        public ViewHolder(@NotNull HaListItemAssessmentBinding itemBinding) {
            super(itemBinding.getRoot());

            this.itemBinding = itemBinding;
        }

        public HaListItemAssessmentBinding getViewDataBinding() {
            return itemBinding;
        }
    }
}
