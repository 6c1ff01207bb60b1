/*
 * Exposes the review layout ccr_review_view as a typed binding. It holds the layout's RecyclerView
 * reviewList and bindable model and presenter slots, and offers static factories that inflate the
 * layout or wrap an existing view. The short factories add DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass R.layout.ccr_review_view to ViewDataBinding's
 * inflate and bind paths. A subclass must supply setModel and setPresenter, which decide how a new
 * value reaches the views; the getters only read the stored fields back.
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
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewContract;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewViewModel;

@SuppressWarnings("unchecked")
public abstract class CcrReviewViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView reviewList;

  @Bindable
  public ReviewViewModel mModel;

  @Bindable
  public ReviewContract.Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding will
   * register. reviewList must be the RecyclerView found in the inflated layout.
   */
  public CcrReviewViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reviewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewList = reviewList;
  }

  /**
   * Abstract so the subclass can mark its own change bits and schedule a rebind when the model is
   * replaced.
   */
  public abstract void setModel(@Nullable ReviewViewModel model);

  @Nullable
  public ReviewViewModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ReviewContract.Presenter presenter);

  @Nullable
  public ReviewContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrReviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrReviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrReviewViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcrReviewViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CcrReviewViewBinding>inflateInternal(inflater, R.layout.ccr_review_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CcrReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the returned root view is not attached, so the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<CcrReviewViewBinding>inflateInternal(inflater, R.layout.ccr_review_view, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CcrReviewViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding to build for the view, and the result is
    // cast to this type. The cast only holds for a view inflated from ccr_review_view.
    return (CcrReviewViewBinding)bind(bindingComponent, view, R.layout.ccr_review_view);
  }
}
