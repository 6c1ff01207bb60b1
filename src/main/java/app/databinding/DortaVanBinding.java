/*
 * Abstract data-binding base for a screen made of a frame and a toolbar. Subclasses pass both
 * views to the constructor, which keeps them as final fields beside the bindable model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanPresentationModel;

public abstract class DortaVanBinding extends ViewDataBinding {
  @Bindable
  public DortaVanPresentationModel model;

  public final FrameLayout frame;

  public final Toolbar toolbar;

  public DortaVanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.toolbar = toolbar;
  }
  /**
   * Abstract, so each concrete subclass decides how a model reaches the views.
   */
  public abstract void bindModel(DortaVanPresentationModel model);

}
