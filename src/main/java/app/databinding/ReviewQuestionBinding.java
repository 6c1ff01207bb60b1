/*
 * Abstract data binding for one review question that pairs a title TextView with a RecyclerView of
 * answers, all bound from a ReviewQuestionModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.model.ReviewQuestionModel;

public abstract class ReviewQuestionBinding extends ViewDataBinding {
  public final RecyclerView questionList;

  public final TextView questionTitle;

  @Bindable
  public ReviewQuestionModel mQuestion;

  public ReviewQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView questionList, TextView questionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionList = questionList;
    this.questionTitle = questionTitle;
  }

  /**
   * Typed setter for mQuestion; the implementing subclass decides how the title and list are
   * refreshed from it.
   */
  public abstract void setQuestion(ReviewQuestionModel question);
}
