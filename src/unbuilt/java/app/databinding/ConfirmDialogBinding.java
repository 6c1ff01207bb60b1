/*
 * Declares an abstract binding for a confirm dialog layout with confirm and cancel buttons, a
 * frame container and a message text, plus a bindable BottomSheetConfirmDialog.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.BottomSheetConfirmDialog;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final FrameLayout container;

  public final Button confirmButton;

  public final TextView messageText;

  @Bindable
  public BottomSheetConfirmDialog dialog;

  /**
   * The views are taken in the order confirm, cancel, container, message, and each is stored in
   * its own final field.
   */
  public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, FrameLayout container, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.container = container;
    this.messageText = messageText;
  }
}
