/*
 * Abstract binding with no view fields that carries a bindable view state and a presenter; its two
 * abstract setters are the entry points a subclass implements to accept each one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ddn.viewmodel.ReviewViewModel2;
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.review.ReviewContract;

public abstract class ReviewBinding extends ViewDataBinding {
  @Bindable
  public ReviewViewModel2 mViewState;

  @Bindable
  public ReviewContract.Presenter mPresenter;

  public ReviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewState(ReviewViewModel2 viewState);

  public abstract void setPresenter(ReviewContract.Presenter presenter);
}
