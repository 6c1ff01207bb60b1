/*
 * Abstract data-binding class for a dialog layout with a close Button, a FrameLayout container and
 * a message TextView, bound to an ImportantInformationDialog. The constructor passes the root and
 * the observed-field count to ViewDataBinding and stores the three view references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ImportantInformationDialog;

public abstract class ImportantInformationBinding extends ViewDataBinding {

  @NonNull
  public final Button closeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView messageView;

  @Bindable
  public ImportantInformationDialog dialog;

  public ImportantInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, FrameLayout container, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.messageView = messageView;
  }
}
