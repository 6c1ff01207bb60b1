/*
 * Abstract data-binding base for a screen with a toolbar, a content frame and an included progress
 * navigation bar. It is bound to a global observable and to a View held as a bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerGlobalObservable;

public abstract class TransitionToJobSeekerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Binding of the included navigation bar layout, kept so its views can be reached through this
   * object.
   */
  @NonNull
  public final ProgressValueBinding navBar;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public TransitionToJobSeekerGlobalObservable mGlobalObservable;

  @Bindable
  public View mContentView;

  public TransitionToJobSeekerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ProgressValueBinding navBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.navBar = navBar;
    this.toolbar = toolbar;
  }
}
