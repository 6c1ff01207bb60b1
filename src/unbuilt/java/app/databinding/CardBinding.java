/*
 * Holds typed references to the views of the fragment_card layout. inflate creates the layout,
 * optionally attaches it, then passes the root to bind. bind looks up each required child by id
 * and builds the binding only when all nine are found. If a child is missing, bind throws
 * NullPointerException naming that id's resource. So a layout change that drops or renames one of
 * these ids fails at bind time, not later when a field is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class CardBinding {
  /**
   * The layout root, returned by getRoot. Because bind casts the passed root to ConstraintLayout,
   * the layout root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final MaterialButtonToggleGroup cardButtons;

  @NonNull
  public final ViewSwitcher cardSwitcher;

  @NonNull
  public final CardView detailsBackground;

  @NonNull
  public final AppCompatImageView detailsImage;

  @NonNull
  public final MaterialButton front;

  @NonNull
  public final CardView signatureBackground;

  @NonNull
  public final AppCompatImageView signatureImage;

  @NonNull
  public final AppCompatImageView watermark;

  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton back,
      @NonNull MaterialButtonToggleGroup cardButtons, @NonNull ViewSwitcher cardSwitcher,
      @NonNull CardView detailsBackground, @NonNull AppCompatImageView detailsImage,
      @NonNull MaterialButton front, @NonNull CardView signatureBackground,
      @NonNull AppCompatImageView signatureImage, @NonNull AppCompatImageView watermark) {
    this.rootView = rootView;
    this.back = back;
    this.cardButtons = cardButtons;
    this.cardSwitcher = cardSwitcher;
    this.detailsBackground = detailsBackground;
    this.detailsImage = detailsImage;
    this.front = front;
    this.signatureBackground = signatureBackground;
    this.signatureImage = signatureImage;
    this.watermark = watermark;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root itself, while parent still
    // supplies its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card_buttons;
      MaterialButtonToggleGroup cardButtons = ViewBindings.findChildViewById(rootView, id);
      if (cardButtons == null) {
        break missingId;
      }

      id = R.id.card_switcher;
      ViewSwitcher cardSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (cardSwitcher == null) {
        break missingId;
      }

      id = R.id.details_background;
      CardView detailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (detailsBackground == null) {
        break missingId;
      }

      id = R.id.details_image;
      AppCompatImageView detailsImage = ViewBindings.findChildViewById(rootView, id);
      if (detailsImage == null) {
        break missingId;
      }

      id = R.id.front;
      MaterialButton front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.signature_background;
      CardView signatureBackground = ViewBindings.findChildViewById(rootView, id);
      if (signatureBackground == null) {
        break missingId;
      }

      id = R.id.signature_image;
      AppCompatImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.watermark;
      AppCompatImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new CardBinding((ConstraintLayout) rootView, back, cardButtons, cardSwitcher,
          detailsBackground, detailsImage, front, signatureBackground, signatureImage, watermark);
    }
    // getResourceName gives the package-qualified name of the id, so the message shows a readable
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
