/*
 * Binds one assessment row, the ha_list_item_assessment layout, to an AssessmentModel and an
 * AssessmentsContract.Presenter. The row's views are exposed as public fields so list code can
 * reach them without lookups. The subclass fills those views in its binding pass. Rows are created
 * through inflate or wrapped around an existing view with bind.
 */
package au.gov.welsarix.elvinor.ha.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentModel;
import au.gov.welsarix.elvinor.ha.views.asssessments.AssessmentsContract;

public abstract class HaListItemAssessmentBinding extends ViewDataBinding {
  /**
   * Nested list that shows the row's buttons. The binding pass fills it from the model's buttons.
   */
  @NonNull
  public final RecyclerView contactCardButtons;

  @NonNull
  public final View haItemDivider;

  @NonNull
  public final TextView itemDateTextView;

  @NonNull
  public final TextView itemDescriptionTextView;

  /**
   * Receives the model's receipt number in the binding pass.
   */
  @NonNull
  public final TextView itemReviewTextView;

  @NonNull
  public final IconTextView itemStatusIcon;

  @NonNull
  public final TextView itemStatusTextView;

  @Bindable
  public AssessmentModel mModel;

  /**
   * The subclass setter neither marks this dirty nor requests a rebind, so setting it alone
   * changes no view.
   */
  @Bindable
  public AssessmentsContract.Presenter mPresenter;

  /**
   * The views arrive already found in the inflated row. _localFieldCount is 0 because the subclass
   * observes nothing.
   */
  public HaListItemAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contactCardButtons, View haItemDivider, TextView itemDateTextView,
      TextView itemDescriptionTextView, TextView itemReviewTextView, IconTextView itemStatusIcon,
      TextView itemStatusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactCardButtons = contactCardButtons;
    this.haItemDivider = haItemDivider;
    this.itemDateTextView = itemDateTextView;
    this.itemDescriptionTextView = itemDescriptionTextView;
    this.itemReviewTextView = itemReviewTextView;
    this.itemStatusIcon = itemStatusIcon;
    this.itemStatusTextView = itemStatusTextView;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind. The views update on the
   * next pass, not inside this call.
   */
  public abstract void setModel(@Nullable AssessmentModel model);

  @Nullable
  public AssessmentModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable AssessmentsContract.Presenter presenter);

  @Nullable
  public AssessmentsContract.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * In a RecyclerView adapter, pass the parent with attachToRoot false. The row then gets layout
   * params from the list, while the RecyclerView adds it itself.
   */
  @NonNull
  public static HaListItemAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaListItemAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaListItemAssessmentBinding>inflateInternal(inflater, R.layout.ha_list_item_assessment, root, attachToRoot, component);
  }

  @NonNull
  public static HaListItemAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HaListItemAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HaListItemAssessmentBinding>inflateInternal(inflater, R.layout.ha_list_item_assessment, null, false, component);
  }

  /**
   * Wraps a row view that was already inflated.
   */
  public static HaListItemAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HaListItemAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaListItemAssessmentBinding)bind(component, view, R.layout.ha_list_item_assessment);
  }
}
