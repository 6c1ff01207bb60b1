/*
 * Lists summary sections in a RecyclerView, with an extra header row at the top when the model
 * allows submission. setSummaryData copies the sections, keeps the model and refreshes. Item
 * count, view type and the position-to-section mapping all depend on the model's canSubmit flag.
 * Section rows get the presenter when they are inflated and are coloured by their completion
 * status when they are bound.
 */
package au.gov.welsarix.elvinor.ccr.views.summary;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemSummaryBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrViewSummaryHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class CcrSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Distinct view type ids for the header row and the section rows.
     */
    private static final int VIEW_TYPE_HEADER = 1001;
    private static final int VIEW_TYPE_CARD = 1002;

    private final SummaryContract.Presenter presenter;
    /**
     * The adapter's own list, refilled on each setSummaryData; later changes to the model's list
     * are not seen until the next call.
     */
    private final List<SummarySection> summaryList = new ArrayList<>(0);
    /**
     * Null until setSummaryData runs, and getItemCount reads it, so data must be set before the
     * list asks for items.
     */
    private SummaryViewModel model;

    public CcrSummaryAdapter(SummaryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header when submission is allowed; for example 3 sections give 4
        // items, or 3 without the header.
        return model.isCanSubmit() ? summaryList.size() + 1 : summaryList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position becomes the header, and only when canSubmit is true.
        if (position == 0 && model.isCanSubmit()) return VIEW_TYPE_HEADER;
        else {
            return VIEW_TYPE_CARD;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            CcrViewSummaryHeaderBinding viewDataBinding = ((HeaderViewHolder) holder).getViewDataBinding();
            viewDataBinding.setModel(model);
            viewDataBinding.executePendingBindings();
        } else {

            CcrListItemSummaryBinding viewDataBinding = ((ViewHolder) holder).getViewDataBinding();
            // Skips over the header: with canSubmit, position 1 maps to section 0; without it,
            // position 1 maps to section 1.
            int currPos = model.isCanSubmit()? position-1: position;
            viewDataBinding.setModel(summaryList.get(currPos));
            Resources resources = holder.itemView.getResources();
            // Completed sections get the check icon in dark green; others get the information icon
            // in pure red. Each branch sets the icon text, the icon colour, the description colour
            // and the status bar colour, so a recycled row keeps nothing from its previous
            // section.
            if (summaryList.get(currPos).isCompleted()) {
                viewDataBinding.tvExclamation.setText(resources.getString(R.string.ccr_checkmark_icon));
                viewDataBinding.tvExclamation.setTextColor(resources.getColor(R.color.ccr_green_dark));
                viewDataBinding.tvDescription.setTextColor(resources.getColor(R.color.ccr_green_dark));
                viewDataBinding.summaryStatus.setBackgroundColor(resources.getColor(R.color.ccr_green_dark));
            } else {
                viewDataBinding.tvExclamation.setText(resources.getString(R.string.ccr_information_icon));
                viewDataBinding.tvExclamation.setTextColor(resources.getColor(R.color.ccr_pure_red));
                viewDataBinding.tvDescription.setTextColor(resources.getColor(R.color.ccr_pure_red));
                viewDataBinding.summaryStatus.setBackgroundColor(resources.getColor(R.color.ccr_pure_red));
            }
            viewDataBinding.executePendingBindings();
        }

    }

    /**
     * Inflates the header or the section layout by view type; only section rows get the presenter.
     */
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HEADER) {
            CcrViewSummaryHeaderBinding summaryBinding = DataBindingUtil
                .inflate(layoutInflater, R.layout.ccr_view_summary_header, parent, false);
            return new HeaderViewHolder(summaryBinding);
        } else {
            CcrListItemSummaryBinding summaryBinding = DataBindingUtil
                .inflate(layoutInflater, R.layout.ccr_list_item_summary, parent, false);
            summaryBinding.setPresenter(presenter);
            return new ViewHolder(summaryBinding);
        }

    }

    public void setSummaryData(SummaryViewModel sections) {
        // The list is final, so its contents are cleared and refilled rather than the list being
        // replaced.
        this.summaryList.clear();
        this.summaryList.addAll(sections.getSummarySections());
        // The model is stored before the refresh, because item count and positions read its
        // canSubmit flag.
        this.model = sections;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CcrListItemSummaryBinding summaryBinding;

        public ViewHolder(CcrListItemSummaryBinding binding) {
            super(binding.getRoot());
            this.summaryBinding = binding;
        }

        public CcrListItemSummaryBinding getViewDataBinding() {
            return summaryBinding;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final CcrViewSummaryHeaderBinding viewDataBinding;

        public HeaderViewHolder(CcrViewSummaryHeaderBinding binding) {
            super(binding.getRoot());
            this.viewDataBinding = binding;
        }

        public CcrViewSummaryHeaderBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }
}
