/*
 * Lists the employers on one employer card in a RecyclerView. Each row is bound to its
 * EmployerModel and gets one text view per summary description line. The employer list and the
 * card are captured in the constructor and never replaced, so the adapter shows the list as it was
 * at that moment. Tapping any row sends the card's summary action to the bridge, not a
 * per-employer action. Row views come from one data-bound layout with a single view type.
 */
package au.gov.welsarix.elvinor.erdi.views.summary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.databinding.ErdiListItemEmployerSummaryBinding;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;

import java.util.List;

public class EmployerSummaryListAdapter extends RecyclerView.Adapter<EmployerSummaryListAdapter.EmployerViewHolder> {
    private List<EmployerModel> employerData;
    private EmployerCard model;

    public EmployerSummaryListAdapter(EmployerCard employerCard) {
        this.employerData = employerCard.getEmployers();
        this.model = employerCard;
    }

    public class EmployerViewHolder extends RecyclerView.ViewHolder {

        private final ErdiListItemEmployerSummaryBinding viewDataBinding;

        public EmployerViewHolder(ErdiListItemEmployerSummaryBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ErdiListItemEmployerSummaryBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * The count comes from the list captured at construction. A change made to that same list only
     * appears after the caller notifies the adapter.
     */
    @Override
    public int getItemCount() {
        return employerData.size();
    }

    @Override
    public void onBindViewHolder(EmployerViewHolder holder, int position) {
        EmployerModel item = employerData.get(position);
        ErdiListItemEmployerSummaryBinding viewDataBinding = holder.getViewDataBinding();
        viewDataBinding.setVariable(BR.model, item);

        // Recycled holders still carry the lines of an earlier employer, so they are cleared
        // before rebuilding. A row with three description lines ends with exactly three text
        // views.
        viewDataBinding.summaryDescription.removeAllViews();
        for(String summaryText : item.getSummaryDescription()){
            TextView tv = new TextView(holder.itemView.getContext());
            tv.setText(summaryText);
            tv.setTextColor(holder.itemView.getResources().getColor(R.color.erdi_primary_dark_text_color));
            viewDataBinding.summaryDescription.addView(tv);
            viewDataBinding.summaryDescription.invalidate();
        }

        // Applies the model variable now, so row height is correct before RecyclerView measures
        // it.
        viewDataBinding.executePendingBindings();

        // Every row posts the same id and name, taken from the card's summary action when clicked,
        // whatever employer was tapped.
        viewDataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Injection.getBridge().didSelectCardButton(model.getSummaryAction().getId(), model.getSummaryAction().getName());
            }
        });
    }

    @Override
    public EmployerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToParent leaves adding the row view to RecyclerView, which
        // requires it.
        ErdiListItemEmployerSummaryBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.erdi_list_item_employer_summary, parent, false);

        return new EmployerSummaryListAdapter.EmployerViewHolder(binding);
    }

}
