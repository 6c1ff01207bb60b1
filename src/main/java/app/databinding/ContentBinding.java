/*
 * Base binding with no view references of its own. Layout expressions read the bindable
 * DocumentCategory held in mViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import documents.DocumentCategory;

public abstract class ContentBinding extends ViewDataBinding {
  @Bindable
  public DocumentCategory mViewModel;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
