/*
 * Abstract data-binding base that keeps a layout's two DhsTextView children and a LinearLayout
 * button row as final fields, plus one bindable DateSelection named statusState that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.DateSelection;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class DhsTextBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final DhsTextView primaryText;

  @NonNull
  public final DhsTextView secondaryText;

  @Bindable
  public DateSelection statusState;

  /**
   * Arguments come in the order primary text, button row, secondary text, which differs from the
   * field declaration order, so callers must follow this parameter order.
   */
  public DhsTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      DhsTextView primaryText, LinearLayout buttonRow, DhsTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.buttonRow = buttonRow;
    this.secondaryText = secondaryText;
  }
}
