/*
 * Holds the views of the main screen layout, with a RelativeLayout root, and builds itself either
 * by inflating that layout or by binding an already inflated view. The inflate methods always
 * inflate without attaching and then call bind. Bind looks up seven required child views by id and
 * fails with a NullPointerException naming the first one it cannot find, so the returned holder
 * never contains null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.erdi.ErdiFrameLayout;
import au.gov.welsarix.elvinor.expressplus.services.erdi.views.ErdiSlidingLayout;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class ErdiMainBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ErdiFrameLayout erdiFrame;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final KeyboardAwareNavigationPager navigationBar;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final ErdiSlidingLayout slidingUpLayout;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final IconTextView tvHelpIcon;

  /**
   * Only stores the references; lookups and null checks happen in bind, which is the usual way to
   * obtain an instance.
   */
  public ErdiMainBinding(@NonNull RelativeLayout rootView, @NonNull ErdiFrameLayout erdiFrame,
      @NonNull FrameLayout fragmentHolder, @NonNull KeyboardAwareNavigationPager navigationBar,
      @NonNull LinearLayout progressBarContainer, @NonNull ErdiSlidingLayout slidingUpLayout,
      @NonNull TextView tvHeading, @NonNull IconTextView tvHelpIcon) {
    this.rootView = rootView;
    this.erdiFrame = erdiFrame;
    this.fragmentHolder = fragmentHolder;
    this.navigationBar = navigationBar;
    this.progressBarContainer = progressBarContainer;
    this.slidingUpLayout = slidingUpLayout;
    this.tvHeading = tvHeading;
    this.tvHelpIcon = tvHelpIcon;
  }

  /**
   * Returns the root that inflate or bind received, cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attaching, so the caller must add the returned root to
   * a view tree itself.
   */
  @NonNull
  public static ErdiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErdiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false, so the root view itself is returned and can be handed to
    // bind; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_erdi_main, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErdiMainBinding bind(@NonNull View rootView) {
    // id tracks the last looked-up view so a missing one can be named in the exception
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id
    // still holding the view that was not found. If every lookup succeeds, the return inside the
    // block skips the throw.
    missingId: {
      id = R.id.erdi_frame;
      // findChildViewById searches below rootView for the id; the lookups run in a fixed order, so
      // only the first missing view is reported.
      ErdiFrameLayout erdiFrame = ViewBindings.findChildViewById(rootView, id);
      if (erdiFrame == null) {
        break missingId;
      }

      id = R.id.fragmentHolder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      KeyboardAwareNavigationPager navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.slidingUpLayout;
      ErdiSlidingLayout slidingUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingUpLayout == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_help_icon;
      IconTextView tvHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ErdiMainBinding((RelativeLayout) rootView, erdiFrame, fragmentHolder, navigationBar,
          progressBarContainer, slidingUpLayout, tvHeading, tvHelpIcon);
    }
    // Turns the numeric id into its resource name, so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
