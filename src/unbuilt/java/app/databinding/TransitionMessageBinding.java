/*
 * Abstract data-binding class for a transition message screen bound to a
 * TransitionMessageViewObservable. It keeps headerSection, held as a ValueInputBinding object,
 * along with the divider view and the title and body text views given to its constructor, so a
 * concrete subclass can fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.TransitionMessageViewObservable;

public abstract class TransitionMessageBinding extends ViewDataBinding {
  @Bindable
  public TransitionMessageViewObservable mTransitionMessage;
  public final ValueInputBinding headerSection;
  public final View divider;
  public final TextView titleText;
  public final TextView bodyText;

  public TransitionMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ValueInputBinding headerSection, View divider, TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerSection = headerSection;
    this.divider = divider;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
