/*
 * Abstract data-binding holder for a toolbar layout. It keeps final references to a frame layout
 * and a toolbar, and a bindable ppeGlobal observable that concrete subclasses set through
 * setPpeGlobalObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ppe.PpeGlobalObservable;

public abstract class ToolbarPpeGlobalBinding extends ViewDataBinding {
  @Bindable
  public PpeGlobalObservable ppeGlobal;

  public final FrameLayout frame;

  public final Toolbar toolbar;

  public ToolbarPpeGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.toolbar = toolbar;
  }

  public abstract void setPpeGlobalObservable(PpeGlobalObservable ppeGlobal);
}
