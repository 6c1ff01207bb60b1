/*
 * Abstract data-binding class for a layout bound to a single reviewforms Button model, with no
 * view references of its own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.model.Button;

public abstract class ReviewButtonBinding extends ViewDataBinding {
  @Bindable
  public Button mButton;

  public ReviewButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
