/*
 * Shows a review screen as one header row followed by one row per review section. Position 0 is
 * always the header, bound to the description text label, and each later position p shows section
 * p - 1, so the item count is the section count plus one. getItemViewType marks position 0 as
 * HEADER, which makes onCreateViewHolder inflate the header layout. onBindViewHolder chooses the
 * holder cast by the same position test.
 */
package au.gov.welsarix.elvinor.ccr.views.review;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemReviewHeaderBinding;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemReviewsBinding;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The two ids are only compared with each other to choose which layout to inflate.
   */
  private static final int HEADER = 1000;
  private static final int STANDARD = 1001;

  private List<ReviewQuestionModel> models = new ArrayList<>(0);
  /**
   * Stays empty when no view model is given; Map.get makes it null if the labels have no
   * description key.
   */
  private String description = "";

  public ReviewAdapter(ReviewViewModel items) {
    if (items != null) {
      this.models = items.getReviewSections();
      this.description = items.getTextLabels().get("description");
    }
  }

  @Override
  public int getItemCount() {
    // One extra for the header, so an empty section list still shows a single header row.
    return models.size() + 1;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // Must agree with getItemViewType, or the cast to HeaderViewHolder or ViewHolder fails at
    // runtime.
    if (position == 0) {

      CcrListItemReviewHeaderBinding binding = (
          (HeaderViewHolder) holder).
          getViewDataBinding();

      binding.setModel(this.description);
      binding.executePendingBindings();
    } else {

      CcrListItemReviewsBinding binding = (
          (ViewHolder) holder).
          getViewDataBinding();

      // Offset by one for the header: position 1 shows section 0, and position 3 shows section 2.
      binding.setModel(this.models.get(position - 1));
      binding.executePendingBindings();
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

    // Any type other than HEADER falls through to a standard review row.
    if (viewType == HEADER) {
      CcrListItemReviewHeaderBinding binding
          = DataBindingUtil.inflate(layoutInflater,
          R.layout.ccr_list_item_review_header, parent, false);

      return new HeaderViewHolder(binding);
    }

    CcrListItemReviewsBinding binding
        = DataBindingUtil.inflate(layoutInflater,
        R.layout.ccr_list_item_reviews, parent, false);

    return new ViewHolder(binding);
  }

  @Override
  public int getItemViewType(int position) {
    return position == 0 ? HEADER : STANDARD;
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final CcrListItemReviewHeaderBinding binding;

    public HeaderViewHolder(CcrListItemReviewHeaderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public CcrListItemReviewHeaderBinding getViewDataBinding() {
      return binding;
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    private final CcrListItemReviewsBinding binding;

    public ViewHolder(CcrListItemReviewsBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public CcrListItemReviewsBinding getViewDataBinding() {
      return binding;
    }
  }
}
