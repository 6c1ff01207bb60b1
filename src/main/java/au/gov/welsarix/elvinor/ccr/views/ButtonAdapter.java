/*
 * Shows a list of Button models in a RecyclerView. onCreateViewHolder inflates the ccr_card_button
 * data-binding layout and wraps its binding in a holder. onBindViewHolder then sets the button
 * variable for each position and flushes the binding straight away.
 */
package au.gov.welsarix.elvinor.ccr.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.Button;

import java.util.List;

public class ButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter reads this list directly for its size and by index. It is public, and nothing
     * here notifies the adapter when it changes.
     */
    public List<Button> buttons;

    public ButtonAdapter(List<Button> buttons){
        this.buttons = buttons;
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CardButtonViewHolder instances,
        // whatever the view type.
        CardButtonViewHolder cardButtonViewHolder = (CardButtonViewHolder)holder;
        ViewDataBinding binding = cardButtonViewHolder.getViewDataBinding();

        binding.setVariable(BR.button, buttons.get(position));
        // The binding is executed now rather than on the next frame, so a recycled row shows its
        // new button before it is drawn.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ccr_card_button, parent, false);
        return new CardButtonViewHolder(viewDataBinding);
    }

    /**
     * This is an inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class CardButtonViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;
        public CardButtonViewHolder(ViewDataBinding viewDataBinding){
            super(viewDataBinding.getRoot());

            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }
}
