/*
 * Declares the binding for the review header row, whose only bindable data is a String model with
 * an abstract setter left to the subclass. Static inflate and bind methods create or attach the
 * binding for the ccr_list_item_review_header layout. The overloads without a component pass the
 * default DataBindingComponent to the deprecated overloads.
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

public abstract class CcrListItemReviewHeaderBinding extends ViewDataBinding {
  /**
   * Public and written by the subclass setter; assigning it directly requests no rebind.
   */
  @Bindable
  public String mModel;

  /**
   * No view fields are passed up; the subclass keeps its views private.
   */
  public CcrListItemReviewHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can set a dirty bit and request a rebind.
   */
  public abstract void setModel(@Nullable String model);

  @Nullable
  public String getModel() {
    return mModel;
  }

  @NonNull
  public static CcrListItemReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemReviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemReviewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcrListItemReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemReviewHeaderBinding>inflateInternal(inflater, R.layout.ccr_list_item_review_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CcrListItemReviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemReviewHeaderBinding>inflateInternal(inflater, R.layout.ccr_list_item_review_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CcrListItemReviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from ccr_list_item_review_header.
    return (CcrListItemReviewHeaderBinding)bind(component, view, R.layout.ccr_list_item_review_header);
  }
}
