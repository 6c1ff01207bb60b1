/*
 * Declares the views and three bindable variables of the document list item layout: a
 * DLSCardModel, a map of text labels and a DLS presenter. It also provides factory methods that
 * inflate or bind erdi_list_item_dls. The getters return the fields directly, while setting them
 * goes through abstract setters that the generated subclass implements to flag and schedule
 * rebinds. The shorter inflate and bind overloads forward DataBindingUtil's default component to
 * the deprecated overloads, which pass the layout id to the library.
 */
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
import au.gov.welsarix.elvinor.erdi.views.dls.DLSContract;
import au.gov.welsarix.elvinor.erdi.views.dls.model.DLSCardModel;

import java.util.Map;

public abstract class ErdiListItemDlsBinding extends ViewDataBinding {
  @NonNull
  public final View documentUpdateStatus;

  @NonNull
  public final TextView removeUpload;

  @NonNull
  public final TextView tvDateCeased;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvEmployerAbn;

  @NonNull
  public final TextView tvEmployerName;

  @NonNull
  public final IconTextView tvExclamation;

  /**
   * These fields stay null until the matching setter runs, so every getter may return null.
   */
  @Bindable
  public DLSCardModel mModel;

  @Bindable
  public Map<String, String> mTextLabels;

  @Bindable
  public DLSContract.Presenter mPresenter;

  public ErdiListItemDlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View documentUpdateStatus, TextView removeUpload, TextView tvDateCeased,
      TextView tvDocumentName, TextView tvEmployerAbn, TextView tvEmployerName,
      IconTextView tvExclamation) {
    // The local field count goes straight to the base class; the subclass passes 0 because none of
    // the three variables is observed for field changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.documentUpdateStatus = documentUpdateStatus;
    this.removeUpload = removeUpload;
    this.tvDateCeased = tvDateCeased;
    this.tvDocumentName = tvDocumentName;
    this.tvEmployerAbn = tvEmployerAbn;
    this.tvEmployerName = tvEmployerName;
    this.tvExclamation = tvExclamation;
  }

  public abstract void setModel(@Nullable DLSCardModel model);

  @Nullable
  public DLSCardModel getModel() {
    return mModel;
  }

  public abstract void setTextLabels(@Nullable Map<String, String> textLabels);

  @Nullable
  public Map<String, String> getTextLabels() {
    return mTextLabels;
  }

  public abstract void setPresenter(@Nullable DLSContract.Presenter presenter);

  @Nullable
  public DLSContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ErdiListItemDlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErdiListItemDlsBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created unattached, because the overload this calls passes a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErdiListItemDlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ErdiListItemDlsBinding>inflateInternal(inflater, R.layout.erdi_list_item_dls, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ErdiListItemDlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErdiListItemDlsBinding>inflateInternal(inflater, R.layout.erdi_list_item_dls, root, attachToRoot, component);
  }

  public static ErdiListItemDlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErdiListItemDlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being inflated from erdi_list_item_dls.
    return (ErdiListItemDlsBinding)bind(component, view, R.layout.erdi_list_item_dls);
  }
}
