/*
 * Shows a list of Button models as cards in a RecyclerView, one card per list entry. Each row is
 * created by inflating the card-button layout through data binding. Binding a row passes the
 * button at that position to the layout and runs the binding at once. The adapter keeps a
 * reference to the list it is given, so that list's size sets the row count.
 */
package au.gov.welsarix.elvinor.expressplus.services.reviewforms.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.Button;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class ReviewFormButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is stored as given. Changing it without notifying the adapter leaves the shown rows
     * out of step with its contents.
     */
    List<Button> buttons;

    public ReviewFormButtonAdapter(List<Button> buttons) {
        this.buttons = buttons;
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates CardButtonViewHolder instances.
        ViewDataBinding viewDataBinding = ((CardButtonViewHolder) holder).getViewDataBinding();
        // 58 is the generated binding id of the button variable
        viewDataBinding.setVariable(58, buttons.get(position));
        // Runs the binding now instead of on the next frame, so a recycled card never briefly
        // shows the button it held before.
        viewDataBinding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.rf_view_card_button, parent, false);
        return new CardButtonViewHolder(binding);
    }

    /**
     * Keeps the binding of its row so onBindViewHolder can set variables on it without inflating
     * or looking it up again.
     */
    public class CardButtonViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding viewDataBinding;

        public CardButtonViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            this.viewDataBinding = viewDataBinding;
        }

        public ViewDataBinding getViewDataBinding() {
            return viewDataBinding;
        }
    }
}
