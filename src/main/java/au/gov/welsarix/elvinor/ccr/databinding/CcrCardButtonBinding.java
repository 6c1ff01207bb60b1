/*
 * Abstract data-binding class for the ccr_card_button layout that holds one bindable
 * reservation-free Button model and offers static factories that inflate or bind that layout. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil's default component on to the
 * deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or bind with
 * R.layout.ccr_card_button and cast the result to this type.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.Button;

public abstract class CcrCardButtonBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setButton and read at bind time and click time; getButton returns it
   * without any rebind.
   */
  @Bindable
  public Button mButton;

  public CcrCardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mButton and mark it dirty so the next executeBindings
   * pass shows the new label.
   */
  public abstract void setButton(@Nullable Button button);

  public Button getButton() {
    return mButton;
  }

  @NonNull
  public static CcrCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CcrCardButtonBinding)inflateInternal(inflater, R.layout.ccr_card_button, root, attachToRoot, component);
  }

  @NonNull
  public static CcrCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add
    // binding.getRoot() to a container itself.
    return (CcrCardButtonBinding)inflateInternal(inflater, R.layout.ccr_card_button, null, false, component);
  }

  @NonNull
  public static CcrCardButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrCardButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from ccr_card_button, since the layout id
    // selects which binding class is built.
    return (CcrCardButtonBinding)bind(component, view, R.layout.ccr_card_button);
  }
}
