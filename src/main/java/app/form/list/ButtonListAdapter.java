/*
 * Adapts a list of Button models to RecyclerView rows, each inflated from the prao_card_button
 * layout and filled through data binding. onCreateViewHolder always wraps the binding in a
 * ButtonViewHolder, and onBindViewHolder relies on that when it casts the holder back.
 */
package app.form.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.model.Button;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class ButtonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Button> buttons;

    public ButtonListAdapter(List<Button> buttons) {
        this.buttons = buttons;
    }

    @Override
    public int getItemCount() {
        // Reads the list each time, so the list must not be null; changes to it show only after
        // the adapter is notified.
        return buttons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = ((ButtonViewHolder) holder).getViewDataBinding();
        // data binding variable id of the button
        binding.setVariable(58, buttons.get(position));
        // Applies the binding now rather than on the next frame, so the row is measured with this
        // button's data.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.prao_card_button,
                parent,
                false
        );
        return new ButtonViewHolder(binding);
    }

    public class ButtonViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ButtonViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }
}
