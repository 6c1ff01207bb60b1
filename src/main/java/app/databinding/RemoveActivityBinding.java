/*
 * Abstract data-binding base for a text-entry layout, pairing a Material TextInputLayout and its
 * TextInputEditText with separate error and help text views and a bindable view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.activitytest.viewmodels.RemoveActivityViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RemoveActivityBinding extends ViewDataBinding {

  // variables
  @Bindable
  public RemoveActivityViewModel mViewModel;
  // views
  public final TextInputEditText inputEdit;
  /**
   * inputLayout is the Material wrapper around inputEdit; both are kept so callers can reach
   * either the field or its container.
   */
  public final TextInputLayout inputLayout;
  public final TextView errorText;
  public final TextView helpText;

  public RemoveActivityBinding(Object bindingComponent, View root, int localFieldCount
    , TextInputEditText inputEdit
    , TextInputLayout inputLayout
    , TextView errorText
    , TextView helpText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.errorText = errorText;
    this.helpText = helpText;
  }
}
