/*
 * Abstract binding base for one reviewed single-choice item: an IconTextView plus label and title
 * text views, bound to a SingleChoice model and a FormPresenter, each through its own abstract
 * setter and each starting null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.SingleChoice;

public abstract class SingleChoiceReviewBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public FormPresenter formPresenter;

  @Bindable
  public SingleChoice singleChoice;

  /**
   * Label and title share the TextView type, so callers must keep this order, with label first;
   * the icon view comes last.
   */
  public SingleChoiceReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView titleText, IconTextView iconText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.titleText = titleText;
    this.iconText = iconText;
  }

  public abstract void setSingleChoice(@Nullable SingleChoice singleChoice);

  public abstract void setFormPresenter(@Nullable FormPresenter formPresenter);
}
