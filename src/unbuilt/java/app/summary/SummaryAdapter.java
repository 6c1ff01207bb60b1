/*
 * RecyclerView adapter showing one row per employer in a SummaryModel. onCreateViewHolder inflates
 * each row through data binding and wraps it in EmployerViewHolder. onBindViewHolder then sets the
 * employer, its position and the presenter as binding variables. The count is read from the model
 * on every call, so rows follow whatever list the model holds at that moment.
 */
package app.summary;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ResListViewItemEmployerBinding;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger;
import au.gov.welsarix.elvinor.expressplus.services.res.summary.SummaryContract;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public SummaryContract.Presenter presenter;
    public SummaryModel model;

    public SummaryAdapter(final SummaryModel m, SummaryContract.Presenter p) {
        presenter = p;
        model = m;
        // Both fields are set before this point, so the logged size comes from the model passed
        // in.
        AppLogger.tag("SummaryAdapter").log("SummaryAdapter: size: "+getItemCount());
    }

    @Override
    public int getItemCount() {
        // A null model gives zero rows instead of failing.
        final int count = (model == null) ? 0 : model.getEmployers().size();
        AppLogger.tag("SummaryAdapter").log("getItemCount: "+count);
        return count;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left unbound.
        if(!(holder instanceof EmployerViewHolder)) {
            return;
        }
        final ViewDataBinding binding = ((EmployerViewHolder) holder).getViewDataBinding();
        // The position indexes straight into the model's list, so the list must not shrink without
        // the adapter being notified.
        binding.setVariable(307, model.getEmployers().get(position));
        binding.setVariable(376, position);
        binding.setVariable(379, presenter);
        // Applies the variables immediately instead of on the next frame, so a recycled row does
        // not briefly show the previous employer.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself.
        final ResListViewItemEmployerBinding binding = DataBindingUtil.inflate(inflater, R.layout.res_list_view_item_employer, parent, false);
        return new EmployerViewHolder(binding);
    }

    public static class EmployerViewHolder extends RecyclerView.ViewHolder {

        public ViewDataBinding binding;

        public EmployerViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.executePendingBindings();
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }
}
