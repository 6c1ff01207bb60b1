package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import app.model3.FormFieldListener;

/**
 * Binds a FormField together with its FormFieldListener. The two are separate bindable values
 * and both stay null until assigned.
 */
public abstract class FormFieldBinding8 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public FormField formField;

  @Bindable
  public FormFieldListener formFieldState;

  public FormFieldBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
