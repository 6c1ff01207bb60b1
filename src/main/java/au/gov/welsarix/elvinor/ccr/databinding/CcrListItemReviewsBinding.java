/*
 * Declares the typed handle for the ccr_list_item_reviews layout: public fields expose its
 * RecyclerView of groups and its section TextView, and mModel holds the bound ReviewQuestionModel.
 * Callers get an instance from the static inflate or bind overloads. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the result
 * to this type. setModel is abstract so the subclass can mark the views for refresh.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.views.review.ReviewQuestionModel;

public abstract class CcrListItemReviewsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView reviewGroups;

  @NonNull
  public final TextView reviewSectionLabel;

  @Bindable
  public ReviewQuestionModel mModel;

  /**
   * Receives views the subclass has already looked up. The count tells the base class how many
   * observable fields it may register.
   */
  public CcrListItemReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reviewGroups, TextView reviewSectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewGroups = reviewGroups;
    this.reviewSectionLabel = reviewSectionLabel;
  }

  public abstract void setModel(@Nullable ReviewQuestionModel model);

  /**
   * Returns what setModel last stored, or null before any model is set.
   */
  @Nullable
  public ReviewQuestionModel getModel() {
    return mModel;
  }

  @NonNull
  public static CcrListItemReviewsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrListItemReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemReviewsBinding>inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_reviews, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemReviewsBinding>inflateInternal(inflater, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_reviews, null, false, component);
  }

  public static CcrListItemReviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrListItemReviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a ccr_list_item_reviews layout for the cast to hold.
    return (CcrListItemReviewsBinding)bind(component, view, au.gov.welsarix.elvinor.ccr.R.layout.ccr_list_item_reviews);
  }
}
