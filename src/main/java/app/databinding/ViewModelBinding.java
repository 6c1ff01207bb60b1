/*
 * Base binding with no view references. Layout expressions read the single bindable
 * HeadingViewItem held in mItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.HeadingViewItem;

public abstract class ViewModelBinding extends ViewDataBinding {
  @Bindable
  public HeadingViewItem mItem;

  public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
