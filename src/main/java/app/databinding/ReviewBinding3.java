/*
 * Abstract binding base for a review list: it holds the RecyclerView and two independent bindable
 * variables, a ReviewContract.Presenter and a ReviewViewModel, each starting null and each with
 * its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.views.review.ReviewContract;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewViewModel;

public abstract class ReviewBinding3 extends ViewDataBinding {
  @NonNull
  public final RecyclerView reviewList;

  @Bindable
  public ReviewContract.Presenter reviewPresenter;

  @Bindable
  public ReviewViewModel reviewViewModel;

  public ReviewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reviewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewList = reviewList;
  }

  /**
   * The setter name differs from the field name reviewPresenter; both setters accept null and are
   * implemented by subclasses.
   */
  public abstract void setPresenter(@Nullable ReviewContract.Presenter reviewPresenter);

  public abstract void setReviewViewModel(@Nullable ReviewViewModel reviewViewModel);
}
