/*
 * Abstract data-binding class for the ccr_declaration layout that exposes the accept button, a
 * HalfScreenWebView, the heading TextView, and bindable DeclarationModel and
 * DeclarationContract.Presenter variables. The static factories inflate or bind
 * R.layout.ccr_declaration through ViewDataBinding's inflateInternal or bind. The component-less
 * overloads fill in DataBindingUtil's default component. Subclasses implement the two setters so
 * that model text and presenter actions can reach the views.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.views.HalfScreenWebView;
import au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationContract;
import au.gov.welsarix.elvinor.ccr.views.declaration.DeclarationModel;

public abstract class CcrDeclarationBinding extends ViewDataBinding {
  /**
   * Its text and click handling are applied by the subclass from the model's button label and the
   * presenter.
   */
  @NonNull
  public final Button btnAccept;

  /**
   * The subclass never sets text or listeners on this view, so any content it shows has to be
   * loaded by the caller through this field.
   */
  @NonNull
  public final HalfScreenWebView declarationTextView;

  /**
   * Shows the model's title once a binding pass has run.
   */
  @NonNull
  public final TextView readyToSubmitHeading;

  @Bindable
  public DeclarationModel mModel;

  @Bindable
  public DeclarationContract.Presenter mPresenter;

  /**
   * The subclass passes the views in this parameter order, taken from its mapped bindings array,
   * so the order has to match what the subclass supplies.
   */
  public CcrDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, HalfScreenWebView declarationTextView, TextView readyToSubmitHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.declarationTextView = declarationTextView;
    this.readyToSubmitHeading = readyToSubmitHeading;
  }

  /**
   * Implementations observe the model so that its title and button label notifications update the
   * views.
   */
  public abstract void setModel(@Nullable DeclarationModel model);

  public DeclarationModel getModel() {
    return mModel;
  }

  /**
   * The presenter receives accept and close calls carrying the model's id.
   */
  public abstract void setPresenter(@Nullable DeclarationContract.Presenter presenter);

  public DeclarationContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return (CcrDeclarationBinding)inflateInternal(inflater, R.layout.ccr_declaration, root, attachToRoot, component);
  }

  @NonNull
  public static CcrDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CcrDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds getRoot() to the hierarchy.
    return (CcrDeclarationBinding)inflateInternal(inflater, R.layout.ccr_declaration, null, false, component);
  }

  public static CcrDeclarationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CcrDeclarationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind succeeds only for a view inflated from ccr_declaration, because the layout id decides
    // which binding class is built.
    return (CcrDeclarationBinding)bind(component, view, R.layout.ccr_declaration);
  }
}
