/*
 * Declares the binding contract for the group list item layout. It keeps final references to the
 * status text, divider, group label and question list views, plus one bindable GroupModel with a
 * getter and an abstract setter for a subclass. The static inflate and bind overloads all go
 * through ViewDataBinding for layout ccr_list_item_group, and the shorter ones supply
 * DataBindingUtil's default component.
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

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.views.review.GroupModel;

public abstract class CcrListItemGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactStatus;

  @NonNull
  public final View questionDivider;

  @NonNull
  public final TextView reviewGroupLabel;

  @NonNull
  public final RecyclerView reviewQuestions;

  @Bindable
  public GroupModel mModel;

  /**
   * The subclass passes these views from its mapped view array, so they are fixed for the
   * binding's life.
   */
  public CcrListItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactStatus, View questionDivider, TextView reviewGroupLabel,
      RecyclerView reviewQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactStatus = contactStatus;
    this.questionDivider = questionDivider;
    this.reviewGroupLabel = reviewGroupLabel;
    this.reviewQuestions = reviewQuestions;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setModel(@Nullable GroupModel model);

  @Nullable
  public GroupModel getModel() {
    return mModel;
  }

  @NonNull
  public static CcrListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemGroupBinding>inflateInternal(inflater, R.layout.ccr_list_item_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemGroupBinding>inflateInternal(inflater, R.layout.ccr_list_item_group, null, false, component);
  }

  @NonNull
  @Deprecated
  public static CcrListItemGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of the group layout.
    return (CcrListItemGroupBinding)bind(component, view, R.layout.ccr_list_item_group);
  }
}
