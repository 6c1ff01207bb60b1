/*
 * Base binding for one employer card: a CardView with a divider, title and subtitle TextViews and
 * an IconTextView. It also holds two bindable variables, the EmployerCard shown and a
 * SummaryContract.Presenter. The views are fixed at construction, while the variables are set
 * later and read by the layout's expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerCard;
import au.gov.welsarix.elvinor.erdi.views.summary.SummaryContract;

public abstract class EmployerCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public EmployerCard mEmployerCard;

  @Bindable
  public SummaryContract.Presenter mPresenter;

  /**
   * Stores each view reference unchanged; the two bindable fields start null.
   */
  public EmployerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View divider, TextView titleText, IconTextView iconText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.divider = divider;
    this.titleText = titleText;
    this.iconText = iconText;
    this.subtitleText = subtitleText;
  }
}
