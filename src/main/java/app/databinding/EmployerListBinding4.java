/*
 * Abstract data-binding base for an employer list screen, with three bindable variables (a
 * presenter, an employer model and a string map) and the views passed in by the concrete subclass.
 * These are a RecyclerView for the list, two separator views and a set of title, amount, action,
 * icon, detail and footer texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.erdi.views.earnings.EmployerModel;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract;

import java.util.Map;

public abstract class EmployerListBinding4 extends ViewDataBinding {

  // variables
  @Bindable
  public EmployerListContract.Presenter mPresenter;
  @Bindable
  public EmployerModel mModel;
  @Bindable
  public Map<String, String> mStrings;
  // views
  public final View divider;
  public final RecyclerView employerList;
  public final View headerSeparator;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView amountText;
  public final TextView actionText;
  /**
   * iconText is the one header view typed as the library's IconTextView instead of a plain
   * TextView.
   */
  public final IconTextView iconText;
  public final TextView detailText;
  public final TextView footerText;

  public EmployerListBinding4(Object bindingComponent, View root, int localFieldCount
    , View divider
    , RecyclerView employerList
    , View headerSeparator
    , TextView titleText
    , TextView subtitleText
    , TextView amountText
    , TextView actionText
    , IconTextView iconText
    , TextView detailText
    , TextView footerText
  ) {
    // The views are stored exactly as given; nothing here checks them for null.
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.employerList = employerList;
    this.headerSeparator = headerSeparator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.actionText = actionText;
    this.iconText = iconText;
    this.detailText = detailText;
    this.footerText = footerText;
  }
}
