/*
 * Builds the summary list from a model's employer cards. Cards are copied in and checked once in
 * the constructor. If every card is completed, an extra heading row is placed at position 0 and
 * each later position maps to the card one index earlier. Otherwise positions map straight to
 * cards. View types tell an incomplete card, shown as a red summary card, from a completed one,
 * shown as an employer card. The model is read only in the constructor, so new data needs a new
 * adapter.
 */
package au.gov.welsarix.elvinor.erdi.views.summary;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiEmployersSummaryViewBinding;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemSummaryBinding;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;

public class SummaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row view types: SUMMARY for an incomplete card, EMPLOYERS for a completed one, and HEADING
     * for the extra first row. They are distinct values, so RecyclerView keeps a separate recycle
     * pool for each.
     */
    private static final int SUMMARY = 1;
    private static final int EMPLOYERS = 2;
    private static final int HEADING = 3;

    private ObservableArrayList<EmployerCard> summaryData = new ObservableArrayList<>();
    /**
     * True only when every card is completed, including when there are none. This is what adds the
     * heading row and shifts card positions by one.
     */
    private boolean isComplete = false;
    private SummaryContract.Presenter presenter;

    public SummaryListAdapter(SummaryModel model, SummaryContract.Presenter presenter) {
        setSummaryData(model);
        this.presenter = presenter;
    }

    public static class SummaryCardViewHolder extends RecyclerView.ViewHolder {
        private final ErdiListItemSummaryBinding viewDataBinding;

        public SummaryCardViewHolder(ErdiListItemSummaryBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ErdiListItemSummaryBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class EmployersSummaryCardViewHolder extends RecyclerView.ViewHolder {
        private final ErdiEmployersSummaryViewBinding viewDataBinding;

        public EmployersSummaryCardViewHolder(ErdiEmployersSummaryViewBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ErdiEmployersSummaryViewBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    public static class EmployersSummaryHeadingViewHolder extends RecyclerView.ViewHolder {
        public View view;

        public EmployersSummaryHeadingViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    //region interface overrides
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each binding gets the presenter once at creation, because the presenter never changes
        // for this adapter.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case SUMMARY: {

                ErdiListItemSummaryBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.erdi_list_item_summary, parent, false);
                binding.setVariable(BR.presenter, presenter);
                viewHolder = new SummaryListAdapter.SummaryCardViewHolder(binding);
                break;
            }
            case EMPLOYERS: {

                ErdiEmployersSummaryViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.erdi_employers_summary_view, parent, false);
                binding.setVariable(BR.presenter, presenter);
                viewHolder = new SummaryListAdapter.EmployersSummaryCardViewHolder(binding);
                break;
            }
            case HEADING: {
                // The heading has no binding, since it shows static layout content and needs no
                // data.
                View employerSummaryHeading = layoutInflater.inflate(R.layout.erdi_list_item_employer_summary_heading, parent, false);
                viewHolder = new SummaryListAdapter.EmployersSummaryHeadingViewHolder(employerSummaryHeading);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final EmployerCard employerCard;
        // Heading rows carry no card, so binding stops here.
        if (holder.getItemViewType() == HEADING) {
            return;
        } else {
            // The same mapping as getItemViewType. With three completed cards, position 2 reads
            // the card at index 1.
            int summaryPos = position;
            if (isComplete) {
                summaryPos = position - 1;
            }
            employerCard = summaryData.get(summaryPos);

            Resources resources = holder.itemView.getResources();
            switch (holder.getItemViewType()) {
                case SUMMARY: {
                    SummaryCardViewHolder cardViewHolder = (SummaryCardViewHolder)holder;
                    ErdiListItemSummaryBinding viewDataBinding = cardViewHolder.getViewDataBinding();
                    viewDataBinding.setVariable(BR.model, employerCard);
                    viewDataBinding.executePendingBindings();

                    //Apply the custom color for not completed entries
                    viewDataBinding.tvExclamation.setText(resources.getString(R.string.erdi_exclamation_circle_icon));
                    viewDataBinding.tvExclamation.setTextColor(resources.getColor(R.color.erdi_pure_red));
                    viewDataBinding.tvDescription.setTextColor(resources.getColor(R.color.erdi_pure_red));
                    viewDataBinding.summaryStatus.setBackgroundColor(resources.getColor(R.color.erdi_pure_red));

                    break;
                }
                case EMPLOYERS: {
                    EmployersSummaryCardViewHolder cardViewHolder = (EmployersSummaryCardViewHolder)holder;
                    ErdiEmployersSummaryViewBinding viewDataBinding = cardViewHolder.getViewDataBinding();

                    // Shows the no-earnings message only when the completed card lists no
                    // employers. Both branches set visibility, so a recycled holder cannot keep a
                    // stale state.
                    if (employerCard.getEmployers().isEmpty()) {
                        viewDataBinding.tvNoEarnings.setVisibility(View.VISIBLE);
                    } else {
                        viewDataBinding.tvNoEarnings.setVisibility(View.GONE);
                    }

                    viewDataBinding.setVariable(BR.model, employerCard);
                    viewDataBinding.executePendingBindings();
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three completed cards: position 0 is HEADING, and positions 1 to 3 read
        // cards 0 to 2. All of those cards are completed, so each is EMPLOYERS. With any
        // incomplete card there is no offset, and each card's own flag picks EMPLOYERS or SUMMARY.
        int offset = 0;
        if (isComplete && position == 0) {
            return HEADING;
        } else if (isComplete) {
            offset = 1;
        }

        if (summaryData.get(position - offset).isCompleted()) {
            return EMPLOYERS;
        }
        return SUMMARY;
    }

    @Override
    public int getItemCount() {
        // Adds one for the heading row when all cards are complete. With zero cards the list still
        // holds just the heading.
        int extraItems = 0;
        if (isComplete) {
            extraItems = 1;}
        return summaryData.size() + extraItems;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
    //endregion

    private void setSummaryData(SummaryModel data) {
        summaryData.clear();
        summaryData.addAll(data.getEmployerCards());
        boolean isComplete = true;
        for (EmployerCard employerCard : summaryData) {
            if (!employerCard.isCompleted()) {
                isComplete = false;
                break;
            }
        }
        this.isComplete = isComplete;
        notifyDataSetChanged();
    }
}
