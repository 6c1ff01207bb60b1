/*
 * Abstract data-binding base for a card with a title and an included message layout. Subclasses
 * hand the card, the title view and the included binding to the constructor, which keeps them
 * final. viewObservable is the bindable source the subclasses render.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.appointments.viewobservables.PreBookInfoViewObservable;

import com.google.android.material.card.MaterialCardView;

public abstract class PreBookInfoBinding extends ViewDataBinding {
  public final MaterialCardView card;

  public final TextView titleText;

  /**
   * This is the included layout's own binding, not a plain view.
   */
  public final TextMessageBinding2 infoLayout;

  @Bindable
  public PreBookInfoViewObservable viewObservable;

  public PreBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, TextView titleText, TextMessageBinding2 infoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
  }
}
