/*
 * Abstract data-binding base for a card-details layout built on a ConstraintLayout. It keeps
 * references to many text views, an image, a divider, a barrier and several guidelines, plus one
 * CardDetails variable set through the abstract setViewModel. The static inflate methods build it
 * from R.layout.view_card_details without a parent, so the caller attaches the root. The
 * one-argument form passes the default binding component to the deprecated two-argument form,
 * which does the actual inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

import card.CardDetails;

public abstract class CardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  /**
   * The Barrier and Guideline fields are held like the visible views, although these constraint
   * helpers draw nothing themselves.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView cardBackImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Guideline sideGuideline;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView extraText2;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  @Bindable
  public CardDetails viewModel;

  @NonNull
  public final TextView valueText;

  /**
   * The parameter order differs from the field declaration order; for example, dateText is the
   * second argument but is declared much later. Many parameters share the TextView type, so a
   * swapped argument would compile and wire the wrong view.
   */
  public CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView dateText, TextView statusText, TextView descriptionText,
      TextView referenceText, TextView nameText, TextView addressText, TextView phoneText,
      TextView emailText, TextView countText, TextView noteText, TextView labelText,
      TextView valueText, TextView secondaryText, TextView tertiaryText, TextView detailText,
      TextView footerText, TextView hintText, TextView extraText, TextView extraText2,
      Guideline startGuideline, Guideline endGuideline,
      Guideline middleGuideline, TextView badgeText, Barrier barrier,
      ConstraintLayout contentLayout, View dividerView, TextView leftText, TextView centerText,
      TextView rightText, Guideline topGuideline, Guideline bottomGuideline,
      Guideline sideGuideline, TextView subtitleText, TextView titleText,
      ImageView cardBackImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.descriptionText = descriptionText;
    this.referenceText = referenceText;
    this.nameText = nameText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.countText = countText;
    this.noteText = noteText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.extraText = extraText;
    this.extraText2 = extraText2;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.middleGuideline = middleGuideline;
    this.badgeText = badgeText;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.leftText = leftText;
    this.centerText = centerText;
    this.rightText = rightText;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.sideGuideline = sideGuideline;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.cardBackImage = cardBackImage;
  }

  /**
   * Implemented by the concrete subclass, so callers can set the model through this abstract type.
   */
  public abstract void setViewModel(@Nullable CardDetails viewModel);

  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns null when no default component has been
    // registered, and that null is passed on unchanged.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root comes back unattached and without layout params
    // from a parent; the cast relies on this layout producing a CardDetailsBinding.
    return ((CardDetailsBinding)ViewDataBinding.<CardDetailsBinding>inflateInternal(inflater, R.layout.view_card_details, null, false, component));
  }
}
