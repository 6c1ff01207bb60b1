/*
 * Abstract data-binding holder for a session-group row, exposing an icon text view, a title text
 * view and a bindable SessionGroupViewModel field for subclasses to bind from; it declares no
 * setter of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.SessionGroupViewModel;

public abstract class SessionGroupBaseBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView iconText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public SessionGroupViewModel mSessionGroup;

  /**
   * The views are stored as passed in, and _localFieldCount goes to the base class, which uses it
   * to size its slots for observed fields.
   */
  public SessionGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView iconText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconText = iconText;
    this.titleText = titleText;
  }
}
