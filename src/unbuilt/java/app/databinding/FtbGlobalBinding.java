/*
 * Abstract data-binding base for a layout with a Toolbar and a bindable FtbGlobalViewObservable;
 * the constructor stores the toolbar after ViewDataBinding's setup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ftb.FtbGlobalViewObservable;

public abstract class FtbGlobalBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public FtbGlobalViewObservable mViewObservable;

  public FtbGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Abstract; each implementation defines how the given observable is stored and bound.
   */
  public abstract void setGlobalViewObservable(
      @Nullable FtbGlobalViewObservable globalViewObservable);
}
