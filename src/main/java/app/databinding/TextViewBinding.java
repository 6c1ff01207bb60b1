/*
 * Base binding exposing a single TextView label and one bindable IconTextBinding variable. The
 * variable is supplied through the abstract setViewModel, which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.icontext.IconTextBinding;

public abstract class TextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  public IconTextBinding mViewModel;

  /**
   * Stores the label reference; the variable stays null until it is set.
   */
  public TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setViewModel(@Nullable IconTextBinding viewModel);
}
