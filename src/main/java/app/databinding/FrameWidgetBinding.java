/*
 * Abstract data-binding class that keeps a direct reference to a FrameLayout view, named frame,
 * and a bindable DeclarationDialogController variable, leaving the view mapping and binding work
 * to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.DeclarationDialogController;

public abstract class FrameWidgetBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  @Bindable
  public DeclarationDialogController observable;

  public FrameWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
}
