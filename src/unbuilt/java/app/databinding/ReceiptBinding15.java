/*
 * Declares the view handles of a receipt-style layout: a heading, a divider view, and title,
 * subtitle, description and footer TextViews. It also has a bindable FragmentEvidenceModel named
 * evidenceModel. All six views are final and set once by the constructor from the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.evidence.FragmentEvidenceModel;

public abstract class ReceiptBinding15 extends ViewDataBinding {
  @NonNull
  public final TextView headingText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  @Bindable
  public FragmentEvidenceModel evidenceModel;

  public ReceiptBinding15(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headingText, View dividerView, TextView titleText, TextView subtitleText,
      TextView descriptionText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingText = headingText;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }
}
