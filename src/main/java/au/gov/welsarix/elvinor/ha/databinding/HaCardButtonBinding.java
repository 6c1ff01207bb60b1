/*
 * Binds the ha_card_button layout to a single Button model. The concrete subclass handles its
 * label and click. Instances come from the inflate or bind factories and receive their data
 * through setButton.
 */
package au.gov.welsarix.elvinor.ha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.model.Button;

public abstract class HaCardButtonBinding extends ViewDataBinding {
  /**
   * Set through setButton in the subclass. Writing the field directly updates no views.
   */
  @Bindable
  public Button mButton;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  public HaCardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setButton(@Nullable Button button);

  @Nullable
  public Button getButton() {
    return mButton;
  }

  @NonNull
  public static HaCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaCardButtonBinding>inflateInternal(inflater, R.layout.ha_card_button, root, attachToRoot, component);
  }

  @NonNull
  public static HaCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the views are created detached and the layout root's params are not
    // resolved.
    return ViewDataBinding.<HaCardButtonBinding>inflateInternal(inflater, R.layout.ha_card_button, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from ha_card_button.
   */
  public static HaCardButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaCardButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaCardButtonBinding)bind(component, view, R.layout.ha_card_button);
  }
}
