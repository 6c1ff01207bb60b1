package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.extension.ExtensionConfirmedModel;

/**
 * Holds the views of erdi_extension_confirmed_view and the bound model. A subclass writes the
 * values into the views.
 */
public abstract class ErdiExtensionConfirmedViewBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView icTimer;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvNoExtension;

  @NonNull
  public final TextView tvNoOfDaysLeft;

  @NonNull
  public final TextView tvStopPayment;

  /**
   * Stored by setModel in the subclass. Assigning this field directly triggers no rebind.
   */
  @Bindable
  public ExtensionConfirmedModel mModel;

  /**
   * _localFieldCount is the number of observable objects the subclass watches.
   */
  public ErdiExtensionConfirmedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconTextView icTimer, TextView tvExplanation, TextView tvNoExtension,
      TextView tvNoOfDaysLeft, TextView tvStopPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icTimer = icTimer;
    this.tvExplanation = tvExplanation;
    this.tvNoExtension = tvNoExtension;
    this.tvNoOfDaysLeft = tvNoOfDaysLeft;
    this.tvStopPayment = tvStopPayment;
  }

  /**
   * The subclass must register the model, record it in mModel and request a rebind.
   */
  public abstract void setModel(@Nullable ExtensionConfirmedModel model);

  @Nullable
  public ExtensionConfirmedModel getModel() {
    return mModel;
  }

  @NonNull
  public static ErdiExtensionConfirmedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads fill in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErdiExtensionConfirmedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErdiExtensionConfirmedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached.
    return ViewDataBinding.<ErdiExtensionConfirmedViewBinding>inflateInternal(inflater, R.layout.erdi_extension_confirmed_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ErdiExtensionConfirmedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErdiExtensionConfirmedViewBinding>inflateInternal(inflater, R.layout.erdi_extension_confirmed_view, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated erdi_extension_confirmed_view.
   */
  public static ErdiExtensionConfirmedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErdiExtensionConfirmedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ErdiExtensionConfirmedViewBinding)bind(component, view, R.layout.erdi_extension_confirmed_view);
  }
}
