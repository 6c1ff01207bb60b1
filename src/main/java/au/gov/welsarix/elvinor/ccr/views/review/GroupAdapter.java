/*
 * Shows GroupModel items in a RecyclerView as one data-bound row per group and hides the divider
 * on the first row. The constructor keeps the given list itself rather than a copy, so later
 * changes to it appear after the adapter is notified. A null list falls back to an empty one.
 */
package au.gov.welsarix.elvinor.ccr.views.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemGroupBinding;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The empty default keeps getItemCount at zero when the constructor receives null.
   */
  private List<GroupModel> models = new ArrayList<>(0);

  public GroupAdapter(List<GroupModel> items) {
    if (items != null) {
      this.models = items;
    }
  }

  @Override
  public int getItemCount() {
    return models.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    CcrListItemGroupBinding binding = (
        (ViewHolder) holder).
        getViewDataBinding();

    View viewDivider = binding.questionDivider;

    // Rows are recycled, so the divider must be set both ways; otherwise a reused row could keep
    // the wrong visibility, for example a visible divider on position 0.
    if (position == 0) {
      viewDivider.setVisibility(View.GONE);
    } else {
      viewDivider.setVisibility(View.VISIBLE);
    }

    binding.setModel(this.models.get(position));
    // Applies the new model at once, so a recycled row never shows its previous group.
    binding.executePendingBindings();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    CcrListItemGroupBinding binding
        = DataBindingUtil.inflate(layoutInflater,
        R.layout.ccr_list_item_group, parent, false);

    return new ViewHolder(binding);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    private final CcrListItemGroupBinding binding;

    public ViewHolder(CcrListItemGroupBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public CcrListItemGroupBinding getViewDataBinding() {
      return binding;
    }
  }
}
