/*
 * Abstract data-binding class for the ccr_landing_view layout that exposes a continue button, a
 * timer IconTextView and four TextViews. It also holds bindable LandingModel and
 * LandingContract.Presenter variables. The static factories inflate or bind
 * R.layout.ccr_landing_view through ViewDataBinding's inflateInternal or bind. The overloads
 * without a component pass DataBindingUtil's default component. Subclasses must implement setModel
 * and setPresenter and store the values in the fields that the getters return.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.views.landing.LandingContract;
import au.gov.welsarix.elvinor.ccr.views.landing.LandingModel;

public abstract class CcrLandingViewBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and then exposed directly, so callers
   * reach these views without calling findViewById.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final IconTextView icTimer;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvNeedMoreTime;

  @NonNull
  public final TextView tvNoOfDaysLeft;

  @NonNull
  public final TextView tvToConfirmOrUpdate;

  /**
   * Read back by getModel; it changes only through the subclass's setModel.
   */
  @Bindable
  public LandingModel mModel;

  /**
   * Read back by getPresenter; it changes only through the subclass's setPresenter.
   */
  @Bindable
  public LandingContract.Presenter mPresenter;

  /**
   * View parameters arrive in a fixed order (button, timer, explanation, need-more-time,
   * days-left, confirm-or-update), and the subclass must pass its mapped views in the same order.
   */
  public CcrLandingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, IconTextView icTimer, TextView tvExplanation, TextView tvNeedMoreTime,
      TextView tvNoOfDaysLeft, TextView tvToConfirmOrUpdate) {
    // The base constructor receives the observable slot count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.icTimer = icTimer;
    this.tvExplanation = tvExplanation;
    this.tvNeedMoreTime = tvNeedMoreTime;
    this.tvNoOfDaysLeft = tvNoOfDaysLeft;
    this.tvToConfirmOrUpdate = tvToConfirmOrUpdate;
  }

  public abstract void setModel(@Nullable LandingModel model);

  public LandingModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable LandingContract.Presenter presenter);

  public LandingContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrLandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrLandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return (CcrLandingViewBinding)inflateInternal(inflater, R.layout.ccr_landing_view, root, attachToRoot, component);
  }

  @NonNull
  public static CcrLandingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrLandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view has no parent and is not attached, so the caller must place getRoot() itself.
    return (CcrLandingViewBinding)inflateInternal(inflater, R.layout.ccr_landing_view, null, false, component);
  }

  public static CcrLandingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrLandingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from ccr_landing_view, since the layout id chooses
    // which binding is created.
    return (CcrLandingViewBinding)bind(component, view, R.layout.ccr_landing_view);
  }
}
