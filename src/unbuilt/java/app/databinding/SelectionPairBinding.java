package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.fields.FieldCallbacks;
import app.fields.FieldViewModel;

/**
 * Has no view references of its own, only two bindable variables: a field view model and its
 * callbacks.
 */
public abstract class SelectionPairBinding extends ViewDataBinding {
  @Bindable
  public FieldViewModel mPrimaryModel;

  @Bindable
  public FieldCallbacks mSecondaryModel;

  public SelectionPairBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
