/*
 * Base binding for one reason entry with no view references, only three bindable variables: the
 * Reason shown, a ReasonContract.Presenter and an Integer position. Because the position is boxed,
 * it can be null.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason;
import au.gov.welsarix.elvinor.fie.roadblock.reason.ReasonContract;

public abstract class ReasonBinding extends ViewDataBinding {
  @Bindable
  public Reason mReason;

  @Bindable
  public ReasonContract.Presenter mPresenter;

  @Bindable
  public Integer mPosition;

  public ReasonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
