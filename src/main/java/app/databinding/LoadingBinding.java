/*
 * Declares an abstract binding for a loading layout that exposes a progress bar, a root
 * ConstraintLayout, and title, body and footer texts. It declares no bindable variable, so it only
 * holds view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
  public final TextView bodyText;

  public final TextView footerText;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  /**
   * Views are passed as progress bar, root layout, title, body, footer, which differs from the
   * field order.
   */
  public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ConstraintLayout rootLayout, TextView titleText, TextView bodyText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
}
