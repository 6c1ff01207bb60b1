/*
 * Abstract data-binding holder pairing a StaticHtmlWebView with title and body text views, exposed
 * as final fields, and a bindable HelpDialog variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView;
import au.gov.welsarix.widget.HelpDialog;

public abstract class HelpDialogBinding2 extends ViewDataBinding {

  @NonNull
  public final StaticHtmlWebView webView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @Bindable
  public HelpDialog helpDialog;

  /**
   * titleText and bodyText share the TextView type, so swapping those two arguments would still
   * compile but attach each field to the wrong view.
   */
  public HelpDialogBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, StaticHtmlWebView webView, TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
