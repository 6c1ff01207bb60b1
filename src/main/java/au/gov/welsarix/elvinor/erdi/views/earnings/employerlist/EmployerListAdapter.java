/*
 * Lays out the employer list as a header row, one row per employer and a footer row, so adapter
 * positions are one ahead of employer list indexes. getItemCount stores the total in size, and
 * isPositionFooter uses size to find the last row, so view types are only right after RecyclerView
 * has asked for the count. Employer rows are bound from the shared EmploymentSummary and coloured
 * by whether the employer has updated earnings. notifyEmploymentSummaryUpdated redraws a single
 * employer row on the UI thread.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployerListHeaderExtraBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemEmployerBinding;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary;

import bolts.Task;

import java.util.concurrent.Callable;

public class EmployerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DataBindingComponent
{
    private EmploymentSummary employmentSummary;
    private EmployerListContract.Presenter presenter;
    /**
     * Total row count cached by getItemCount; it is zero until that method first runs.
     */
    private int size;
    // Cancels rebinding while attached; removed again in onBindViewHolder.
    public static OnRebindCallback<ErdiListItemEmployerBinding> delayRebindCallback = new OnRebindCallback<ErdiListItemEmployerBinding>() {
        @Override
        public boolean onPreBind(ErdiListItemEmployerBinding binding) {
            return false;
        }
    };

    /**
     * Employer rows keep the base adapter's default type 0, so the three row types never clash.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private boolean showAnimation = false;

    public EmployerListAdapter(EmploymentSummary employmentSummary, EmployerListContract.Presenter presenter) {
        this.employmentSummary = employmentSummary;
        this.presenter = presenter;
        // Makes this adapter the default DataBindingComponent for bindings created afterwards
        // anywhere in the app, so a newer adapter replaces an older one.
        DataBindingUtil.setDefaultComponent(this);
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    private boolean isPositionFooter(int position) {
        // Relies on size from getItemCount; with no employers the footer is position 1, right
        // after the header.
        return position == size - 1;
    }

    @Override
    public int getItemCount() {
        // A null summary or a null employer list counts as zero employers, and the +2 adds the
        // header and footer; for example, 3 employers give 5 rows, with the footer at position 4.
        int count = (employmentSummary != null && employmentSummary.getEmployers() != null ? employmentSummary.getEmployers().size() : 0) + 2;
        size = count;
        return count;
    }


    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        if (isPositionFooter(position))
            return TYPE_FOOTER;

        // Every position between the header and the footer falls through to type 0 and is built as
        // an employer row.
        return super.getItemViewType(position);
    }

    public EmployerListContract.Presenter getPresenter() {
        return this.presenter;
    }

    /**
     * Takes an index into the employer list, so the +1 skips the header: employer 0 refreshes
     * adapter row 1. Task.call with the UI executor runs the notify on the main thread, so this
     * method can be called from any thread.
     */
    public void notifyEmploymentSummaryUpdated(final int position) {
        Task.call(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                showAnimation = false;
                notifyItemChanged(position + 1);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ErdiEmployerListHeaderExtraBinding headerBinding = (ErdiEmployerListHeaderExtraBinding)((HeaderViewHolder) holder).getViewDataBinding();
            // Header text comes from the summary's label map under the keys heading and
            // description; unlike getItemCount, this line needs a non-null summary.
            headerBinding.tvTitle.setText(employmentSummary.getTextLabels().get("heading"));
            headerBinding.tvDescription.setText(employmentSummary.getTextLabels().get("description"));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).getViewDataBinding().setVariable(BR.presenter, presenter);
        } else {

            ErdiListItemEmployerBinding binding = ((EmployerViewHolder) holder).getViewDataBinding();
            // Removes the rebind-blocking callback that the EmployerViewHolder constructor added,
            // so the variables set below take effect from the row's first bind onward.
            binding.removeOnRebindCallback(delayRebindCallback);
            // position - 1 skips the header to get the index in the employer list.
            binding.setVariable(BR.model, employmentSummary.getEmployers().get(position - 1));
            binding.setVariable(BR.presenter, presenter);
            binding.setVariable(BR.labels, employmentSummary.getTextLabels());
            EmployerModel updateModel = employmentSummary.getEmployers().get(position - 1);
            // Updated employers get a green check icon, a green status bar and visible
            // confirmation text from the model. Other employers get a red exclamation icon and a
            // red bar, and the text is hidden. Both branches set every one of these views, so a
            // recycled row never keeps the other state.
            if (updateModel.hasUpdatedEarnings()) {
                binding.tvExclamation.setText(R.string.erdi_checkmark_icon);
                binding.tvExclamation.setTextColor(holder.itemView.getResources().getColor(R.color.erdi_green_dark));
                binding.employerUpdateStatus.setBackgroundColor(holder.itemView.getResources().getColor(R.color.erdi_green_dark));
                binding.tvConfirmed.setVisibility(View.VISIBLE);
                binding.tvConfirmed.setText(employmentSummary.getEmployers().get(position - 1).getUpdateDescription());
            } else {
                binding.tvExclamation.setText(R.string.erdi_exclamation_circle_icon);
                binding.tvExclamation.setTextColor(holder.itemView.getResources().getColor(R.color.erdi_pure_red));
                binding.employerUpdateStatus.setBackgroundColor(holder.itemView.getResources().getColor(R.color.erdi_pure_red));
                binding.tvConfirmed.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater databindingInflater = LayoutInflater.from(viewGroup.getContext());

        // The view type picks the layout. Employer rows use the generated
        // ErdiListItemEmployerBinding so onBindViewHolder can reach its named views directly.
        if (TYPE_HEADER == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    databindingInflater,
                    R.layout.erdi_employer_list_header_extra,
                    viewGroup,
                    false);

            return new HeaderViewHolder(binding);
        } else if (TYPE_FOOTER == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    databindingInflater,
                    R.layout.erdi_employer_list_footer,
                    viewGroup,
                    false);
            return new FooterViewHolder(binding);
        } else {
            ErdiListItemEmployerBinding binding = DataBindingUtil.inflate(
                    databindingInflater,
                    R.layout.erdi_list_item_employer,
                    viewGroup,
                    false);
            return new EmployerViewHolder(binding);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)
    {
     super.onViewDetachedFromWindow(holder);
    }

    /**
     * Attaches delayRebindCallback when created, so data binding cannot rebind the row before
     * onBindViewHolder has set its variables.
     */
    public static class EmployerViewHolder extends RecyclerView.ViewHolder {

        private final ErdiListItemEmployerBinding viewDataBinding;

        public EmployerViewHolder(ErdiListItemEmployerBinding itemView) {
            super(itemView.getRoot());
            viewDataBinding = itemView;
            itemView.addOnRebindCallback(delayRebindCallback);
        }

        public ErdiListItemEmployerBinding getViewDataBinding() {
            return viewDataBinding;
        }

    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding viewDataBinding;

        public FooterViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            viewDataBinding = itemView;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding viewDataBinding;

        public HeaderViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            viewDataBinding = itemView;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }

    }

    /**
     * Only rows bound after this call receive the new presenter; rows already on screen keep the
     * old one until they are rebound.
     */
    public void setPresenter(EmployerListContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
