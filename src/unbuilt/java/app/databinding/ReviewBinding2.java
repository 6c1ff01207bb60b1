/*
 * Declares two bindable variables, a view model and a presenter, and no view fields, so the
 * constructor only forwards the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.review.ReviewContract$Presenter;
import app.fie.review.ReviewViewModel2;

public abstract class ReviewBinding2 extends ViewDataBinding {
  @Bindable
  public ReviewViewModel2 mModel;

  @Bindable
  public ReviewContract$Presenter mPresenter;

  public ReviewBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
