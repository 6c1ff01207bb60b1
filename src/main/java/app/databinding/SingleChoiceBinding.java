/*
 * Abstract binding base for a single-choice list with title and subtitle text views and a choices
 * RecyclerView, bound to two independent variables, a SingleChoiceContract.Presenter and a
 * SingleChoiceViewModel, each starting null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.prao.viewmodel.SingleChoiceViewModel;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.singlechoice.SingleChoiceContract;

public abstract class SingleChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView choicesList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public SingleChoiceContract.Presenter singleChoicePresenter;

  @Bindable
  public SingleChoiceViewModel singleChoiceViewModel;

  /**
   * Constructor order is subtitle, title, list, unlike the field order; swapping the two TextView
   * arguments would compile but wire the wrong views.
   */
  public SingleChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText, RecyclerView choicesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.choicesList = choicesList;
  }

  /**
   * Setter names are shorter than the field names; both setters accept null and are implemented by
   * subclasses.
   */
  public abstract void setPresenter(@Nullable SingleChoiceContract.Presenter singleChoicePresenter);

  public abstract void setViewModel(@Nullable SingleChoiceViewModel singleChoiceViewModel);
}
