/*
 * Feeds a RecyclerView with one row per update reason in the shared EditChoiceModel. Each row
 * inflates a data-bound item layout, and both the reason and the adapter itself are bound to it,
 * so the layout can reach onItemSelected. Each bind also starts a fade-in on the row. A selection
 * forwards the reason's action name and id to the bridge.
 */
package au.gov.welsarix.elvinor.erdi.views.earnings.editchoice;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.Injection;
import au.gov.welsarix.elvinor.erdi.R;

public class EditChoiceAdapter extends RecyclerView.Adapter<EditChoiceAdapter.EditChoiceViewHolder> {

    /**
     * Read on every bind and count call rather than copied, so replacing the model's list through
     * setUpdateReasons changes what later binds show.
     */
    EditChoiceModel choices;

    public EditChoiceAdapter(EditChoiceModel choices) {
        this.choices = choices;
    }

    @Override
    public EditChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.erdi_edit_choice_item, parent, false);
        return new EditChoiceViewHolder(viewDataBinding);
    }

    @Override
    public void onBindViewHolder(EditChoiceViewHolder holder, int position) {
        ViewDataBinding viewDataBinding = holder.getViewDataBinding();
        viewDataBinding.setVariable(BR.model, choices.getUpdateReasons().get(position));
        // Binding the adapter as a variable gives the item layout access to onItemSelected.
        viewDataBinding.setVariable(BR.adapter, this);

        // Runs on every bind, including rebinds of recycled rows, so a row fades in again each
        // time it is bound.
        setAnimation(holder.itemView, position);
    }


    @Override
    public int getItemCount() {
        return choices.getUpdateReasons().size();
    }


    public class EditChoiceViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding viewDataBinding;

        public EditChoiceViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }

    /**
     * The handler name and id both come from the reason's action, so the data, not this adapter,
     * decides which bridge handler runs.
     */
    public void onItemSelected(UpdateReasonModel model) {
        // Hand the selected item's action to the bridge
        Injection.getBridge().callHandlerMethod(model.getAction().getName(), model.getAction().getId());

    }


    // Here is the key method to apply the animation
    private void setAnimation(View viewToAnimate, int position) {
        // Uses the platform fade_in animation; starting it on a rebind restarts it from the
        // beginning.
        viewToAnimate.startAnimation(AnimationUtils.loadAnimation(viewToAnimate.getContext(), android.R.anim.fade_in));
    }

}
