/*
 * Feeds a RecyclerView with one data-bound row per income, inflating a fixed item layout for every
 * row and binding each row to its income and to one shared presenter. The list is given at
 * construction and the presenter is set afterwards, so rows bound before setPresenter is called
 * receive a null presenter variable.
 */
package inc.summarybytype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import incomedata.IncomeViewHolder;

import java.util.List;

public class IncomeListAdapter extends RecyclerView.Adapter<IncomeViewHolder> {
    public List<Income> incomes;
    public SummaryByTypeContract.Presenter presenter;

    public IncomeListAdapter(List<Income> incomes) {
        this.incomes = incomes;
    }

    public void setPresenter(SummaryByTypeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public SummaryByTypeContract.Presenter getPresenter() {
        return presenter;
    }

    @NonNull
    @Override
    public IncomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated with attachToParent false because the RecyclerView attaches the
        // row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.inc_summary_by_type_income_item, parent, false);
        return new IncomeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull IncomeViewHolder holder, int position) {
        ViewDataBinding viewDataBinding = holder.getViewDataBinding();
        // Data binding variable ids for the income item and its presenter
        viewDataBinding.setVariable(307, incomes.get(position));
        viewDataBinding.setVariable(379, presenter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return incomes != null ? incomes.size() : 0;
    }
}
