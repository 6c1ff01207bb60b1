/*
 * Declares the view references for a screen with a button container frame, an included button-bar
 * binding and a nested scroll view, plus a bindable view observable in mViewModel. A concrete
 * subclass must supply the binding logic, since executeBindings and the related members stay
 * abstract here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.ReasonNotFirstStudyPeriodViewObservable;

public abstract class ReasonNotFirstStudyPeriodBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final ButtonBarBinding optionList;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  public ReasonNotFirstStudyPeriodViewObservable mViewModel;

  public ReasonNotFirstStudyPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout buttonContainer, ButtonBarBinding optionList,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.optionList = optionList;
    this.scrollView = scrollView;
  }
}
