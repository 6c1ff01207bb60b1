/*
 * Shows incomes in a RecyclerView by inflating a data-bound item layout for each row, then binding
 * that row's Income and the shared summary presenter into it. The adapter keeps its own list and
 * refills it in place through setIncomes, so later changes to the caller's list do not show. The
 * presenter stays null until setPresenter is called, and that null is what gets bound before then.
 */
package app.summary.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.inc.model.Income;
import au.gov.welsarix.elvinor.inc.summary.SummaryContract;
import au.gov.welsarix.centrelinkexpressplus.R;

import incomedata.IncomeViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IncomeSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Income> incomes = new ArrayList<>();
    public SummaryContract.Presenter presenter;

    public IncomeSummaryAdapter(final List<Income> incomes) {
        this.setIncomes(incomes);
    }

    /**
     * Replaces the shown incomes; a null list is ignored.
     *
     * @param incomes List of incomes to set.
     */
    public void setIncomes(final List<Income> incomes) {
        if (incomes == null) return;
        // The field is public and could have been set to null from outside, so it is recreated
        // before being cleared.
        if (this.incomes == null) {
            this.incomes = new ArrayList<>();
        }
        this.incomes.clear();
        this.incomes.addAll(incomes);
    }

    public void setPresenter(SummaryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return incomes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates IncomeViewHolder instances.
        ViewDataBinding binding = ((IncomeViewHolder) holder).getViewDataBinding();
        binding.setVariable(307, incomes.get(position));
        binding.setVariable(379, presenter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.inc_summary_view_item,
                parent,
                false);

        return new IncomeViewHolder(binding);
    }
}
