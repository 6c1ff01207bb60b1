/*
 * Abstract data-binding class for a dialog layout with an accept Button, a HalfScreenWebView for
 * the content and a title TextView, bound to a DeclarationDialog. The constructor passes the root
 * and the observed-field count to ViewDataBinding and stores the three view references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.DeclarationDialog;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.HalfScreenWebView;

public abstract class DeclarationDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final HalfScreenWebView contentView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public DeclarationDialog dialog;

  public DeclarationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, HalfScreenWebView contentView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.contentView = contentView;
    this.titleView = titleView;
  }
}
