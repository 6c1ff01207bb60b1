/*
 * Abstract data-binding class for an extended landing row bound to a LandingExtModel and a
 * LandingExtContract presenter. It keeps the icon and the label, value, status and detail text
 * views handed to its constructor, so a concrete subclass can write into them. The two setters,
 * both of which accept null for the model or the presenter, are left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtContract;
import au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtModel;

public abstract class LandingExtBinding extends ViewDataBinding {
  @Bindable
  public LandingExtModel mModel;

  @Bindable
  public LandingExtContract.Presenter mPresenter;

  public final IconTextView icon;

  public final TextView label;

  public final TextView value;

  public final TextView status;

  public final TextView detail;

  public LandingExtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView icon, TextView label, TextView value, TextView status, TextView detail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.value = value;
    this.status = status;
    this.detail = detail;
  }

  public abstract void setModel(@Nullable LandingExtModel model);

  public abstract void setPresenter(@Nullable LandingExtContract.Presenter presenter);
}
