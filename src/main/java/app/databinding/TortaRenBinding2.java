/*
 * Declares the view references of a screen with a toolbar, a nested progress header and a frame
 * layout, plus the bindable global observable that a subclass binds onto them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.TortaRenGlobalObservable;

public abstract class TortaRenBinding2 extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final ProgressValueBinding headerView;

  public final Toolbar toolbar;

  @Bindable
  public TortaRenGlobalObservable mTortaRen;

  /**
   * Views are stored as passed, and the local field count goes to the base class.
   */
  public TortaRenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ProgressValueBinding headerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.headerView = headerView;
    this.toolbar = toolbar;
  }
}
