/*
 * Abstract data-binding class for a layout bound to a FeatureObservable named selection. Its
 * setSelection setter, which accepts null, is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.addchild2.FeatureObservable;

public abstract class SelectionBinding4 extends ViewDataBinding {
  @Bindable
  public FeatureObservable mSelection;

  public SelectionBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelection(@Nullable FeatureObservable selection);
}
