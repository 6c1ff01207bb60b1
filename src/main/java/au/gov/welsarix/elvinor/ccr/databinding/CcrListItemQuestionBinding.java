/*
 * Declares the binding for the question list row: it exposes the row's label and value text views
 * and a bindable Question model whose setter the subclass supplies. Static inflate and bind
 * methods create or attach the binding for the ccr_list_item_question layout. The overloads
 * without a component use the default DataBindingComponent and call the deprecated ones that take
 * one.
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

import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.ccr.model.Question;

public abstract class CcrListItemQuestionBinding extends ViewDataBinding {
  /**
   * Both text views are final and fixed by the constructor from views the subclass found in the
   * layout.
   */
  @NonNull
  public final TextView questionLabel;

  @NonNull
  public final TextView questionValue;

  /**
   * Written by the subclass setter; assigning the field directly requests no rebind.
   */
  @Bindable
  public Question mModel;

  /**
   * _localFieldCount is the number of observable slots and goes straight to ViewDataBinding.
   */
  public CcrListItemQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionLabel, TextView questionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionLabel = questionLabel;
    this.questionValue = questionValue;
  }

  public abstract void setModel(@Nullable Question model);

  @Nullable
  public Question getModel() {
    return mModel;
  }

  @NonNull
  public static CcrListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CcrListItemQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CcrListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CcrListItemQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_question, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CcrListItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CcrListItemQuestionBinding>inflateInternal(inflater, R.layout.ccr_list_item_question, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CcrListItemQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from ccr_list_item_question.
    return (CcrListItemQuestionBinding)bind(component, view, R.layout.ccr_list_item_question);
  }
}
