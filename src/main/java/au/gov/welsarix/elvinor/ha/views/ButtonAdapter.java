/*
 * RecyclerView adapter that shows each Button in a data-bound ha_card_button layout.
 * onCreateViewHolder inflates the binding and wraps it in a holder. onBindViewHolder sets the
 * button on the BR.button variable and flushes the binding at once. The list is held by reference,
 * so changes to it only appear after a notify call.
 */
package au.gov.welsarix.elvinor.ha.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.BR;
import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.model.Button;

import java.util.List;

public class ButtonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public List<Button> buttons;

  public ButtonAdapter(List<Button> buttonList) {
    buttons = buttonList;
  }

  @Override
  public int getItemCount() {
    return buttons.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates CardButtonViewHolder.
    CardButtonViewHolder btnHolder = (CardButtonViewHolder) holder;
    ViewDataBinding binding = btnHolder.getViewDataBinding();
    binding.setVariable(BR.button, buttons.get(position));
    // Runs the bindings now instead of on the next frame, so a recycled view shows its new button
    // before it is measured.
    binding.executePendingBindings();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding = DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()),
        R.layout.ha_card_button,
        parent,
        false);
    return new CardButtonViewHolder(binding);
  }

  /**
   * This is an inner, non-static class, so each holder keeps a reference to its adapter.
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
