/*
 * Abstract data-binding class for a layout bound to a single UploadTaskViewItem. It declares no
 * view fields and leaves setItem to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.uploaddocuments.viewitems.UploadTaskViewItem;

public abstract class UploadTaskBinding extends ViewDataBinding {

  @Bindable
  public UploadTaskViewItem item;

  public UploadTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable UploadTaskViewItem item);
}
