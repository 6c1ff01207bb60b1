/*
 * Shows one employer's card buttons in a RecyclerView, one row per entry in the employer's button
 * list. onCreateViewHolder inflates a data-bound button layout and wraps its binding in a
 * CardButtonViewHolder. onBindViewHolder then gives that binding the button at the row's position
 * and a presenter that handles its click.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.employerlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;

public class EmployerCardButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public EmployerModel employer;

    public EmployerCardButtonAdapter(EmployerModel employer) {
        this.employer = employer;
    }

    @Override
    public int getItemCount() {
        // The row count is read from the button list on each call, so an empty list shows no rows.
        return employer.getButtons().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter receives was built by its own
        // onCreateViewHolder.
        ViewDataBinding viewHolder =  ((CardButtonViewHolder)holder).getViewDataBinding();
        viewHolder.setVariable(BR.button, employer.getButtons().get(position));
        // Each bind creates a new EmployerListPresenter; its click handling only looks up the
        // bridge, so a per-row instance holds no state.
        viewHolder.setVariable(BR.presenter, new EmployerListPresenter());
        // Applies the variables now rather than on the next frame, so a recycled row never briefly
        // shows the previous button.
        viewHolder.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.erdi_employer_card_button,
                parent,
                false);

        return new CardButtonViewHolder(binding);
    }

    public class CardButtonViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding viewDataBinding;

        public CardButtonViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            viewDataBinding = itemView;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

}
