/*
 * Abstract data-binding base for a screen made of a toolbar, a progress bar and a frame container.
 * It also carries a global view observable, which concrete subclasses must accept through
 * setViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildGlobalViewObservable;

public abstract class SellaNorAddChildBinding extends ViewDataBinding {

  // variables
  @Bindable
  public SellaNorAddChildGlobalViewObservable mViewObservable;
  // views
  public final FrameLayout container;
  public final ProgressBar progressBar;
  public final Toolbar toolbar;

  public SellaNorAddChildBinding(Object bindingComponent, View root, int localFieldCount
    , FrameLayout container
    , ProgressBar progressBar
    , Toolbar toolbar
  ) {
    // localFieldCount is the number of observable slots the subclass will register; the views are
    // stored as given.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewObservable(SellaNorAddChildGlobalViewObservable viewObservable);
}
