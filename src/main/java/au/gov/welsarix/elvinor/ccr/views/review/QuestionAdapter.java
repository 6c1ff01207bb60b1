/*
 * Shows Question items as data-bound rows, and when a question has a label, sets that label's text
 * to its HTML-rendered form. The constructor keeps the given list itself and falls back to an
 * empty list on null. Each row's binding is inflated once per holder and reused as rows are
 * recycled.
 */
package au.gov.welsarix.elvinor.ccr.views.review;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.databinding.CcrListItemQuestionBinding;
import au.gov.welsarix.elvinor.ccr.model.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The empty default keeps getItemCount at zero when the constructor receives null.
   */
  private List<Question> models = new ArrayList<>(0);

  public QuestionAdapter(List<Question> items) {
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

    CcrListItemQuestionBinding binding = (
        (ViewHolder) holder).
        getViewDataBinding();
    binding.setModel(this.models.get(position));

    // Only non-null labels are passed to Html.fromHtml, which turns the label's markup into styled
    // text.
    if (this.models.get(position).getQuestionLabel()
        != null) {
      binding.questionLabel.setText(
          Html.fromHtml(models.get(position).getQuestionLabel()));
    }

    // Forces pending binding updates to run now, so the recycled row is complete before it is
    // drawn.
    binding.executePendingBindings();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    CcrListItemQuestionBinding binding
        = DataBindingUtil.inflate(layoutInflater,
        R.layout.ccr_list_item_question, parent, false);

    return new QuestionAdapter.ViewHolder(binding);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    private final CcrListItemQuestionBinding binding;

    public ViewHolder(CcrListItemQuestionBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public CcrListItemQuestionBinding getViewDataBinding() {
      return binding;
    }
  }
}
