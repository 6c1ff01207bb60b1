/*
 * Exposes ccr_view_multiline_text_input as a typed binding. It holds the error and two hint label
 * TextViews, the EditText textInput, and bindable FormField model and FormPresenter slots. The
 * static factories inflate the layout or wrap an existing view; the short forms fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.ccr_view_multiline_text_input to ViewDataBinding. The subclass decides through setModel
 * and setPresenter how the field and presenter reach these views, and the getters return the
 * stored fields.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

@SuppressWarnings("unchecked")
public abstract class CcrViewMultilineTextInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView error;

  @NonNull
  public final TextView hintLabelLarge;

  @NonNull
  public final TextView hintLabelSmall;

  @NonNull
  public final EditText textInput;

  @Bindable
  public FormField mModel;

  @Bindable
  public FormPresenter mPresenter;

  /**
   * The views must be passed in the order the subclass maps them, and _localFieldCount is the
   * number of observable slots it registers.
   */
  public CcrViewMultilineTextInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView error, TextView hintLabelLarge, TextView hintLabelSmall,
      EditText textInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.hintLabelLarge = hintLabelLarge;
    this.hintLabelSmall = hintLabelSmall;
    this.textInput = textInput;
  }

  /**
   * Abstract so the concrete binding can record the change, register the field for notices and
   * schedule a rebind.
   */
  public abstract void setModel(@Nullable FormField model);

  @Nullable
  public FormField getModel() {
    return mModel;
  }

  /**
   * Abstract for the same reason: only the subclass knows which views depend on the presenter.
   */
  public abstract void setPresenter(@Nullable FormPresenter presenter);

  @Nullable
  public FormPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CcrViewMultilineTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrViewMultilineTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrViewMultilineTextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcrViewMultilineTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CcrViewMultilineTextInputBinding>inflateInternal(inflater, R.layout.ccr_view_multiline_text_input, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CcrViewMultilineTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and attachToRoot false leave the root unattached; the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<CcrViewMultilineTextInputBinding>inflateInternal(inflater, R.layout.ccr_view_multiline_text_input, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CcrViewMultilineTextInputBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding to build. The cast is valid only for a view
    // inflated from ccr_view_multiline_text_input.
    return (CcrViewMultilineTextInputBinding)bind(bindingComponent, view, R.layout.ccr_view_multiline_text_input);
  }
}
