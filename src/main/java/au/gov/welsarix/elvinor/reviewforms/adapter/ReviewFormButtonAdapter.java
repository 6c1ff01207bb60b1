/*
 * Shows a list of Button models in a RecyclerView, one card per entry, using data binding.
 * onCreateViewHolder inflates the card layout into a binding and wraps it in a holder.
 * onBindViewHolder then hands the button at that position to the binding's button variable and
 * applies it at once.
 */
package au.gov.welsarix.elvinor.reviewforms.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.reviewforms.model.Button;

import common.app.base.binding.BindingVariables;
import common.app.base.binding.LayoutIds;

import java.util.List;

public class ReviewFormButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read on every count and bind, so a caller that changes its contents
     * must notify the adapter itself.
     */
    public List<Button> buttons;

    public ReviewFormButtonAdapter(List<Button> buttons) {
        this.buttons = buttons;
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item uses the same layout, so the holder is cast without checking a view type.
        ViewDataBinding viewDataBinding = ((CardButtonViewHolder) holder).getViewDataBinding();
        viewDataBinding.setVariable(BindingVariables.button, buttons.get(position));
        // Forces the binding to apply now rather than on the next frame, so a recycled card never
        // briefly shows the previous button.
        viewDataBinding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.cardButton, viewGroup, false);
        return new CardButtonViewHolder(viewDataBinding);
    }


    /**
     * Keeps the binding so each bind can set variables on it without inflating again. As a
     * non-static inner class, each holder keeps a reference to its adapter.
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
