package incomedata;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the income calculator's lists, holding its binding.
 */
public class IncomeViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding viewDataBinding;

    public IncomeViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.viewDataBinding = viewDataBinding;
    }

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }
}
