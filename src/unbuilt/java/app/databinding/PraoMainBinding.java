/*
 * Holds typed references to the views of the activity_prao_main layout. inflate builds the layout
 * and passes its root to bind. bind looks up seven required child views by id and throws as soon
 * as one is absent, naming it. The constructor only stores what bind found, and getRoot returns
 * the root RelativeLayout.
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
import au.gov.welsarix.elvinor.expressplus.services.prao.PraoFrameLayout;
import au.gov.welsarix.elvinor.expressplus.services.prao.views.PraoSlidingLayout;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class PraoMainBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final KeyboardAwareNavigationPager navigationBar;

  @NonNull
  public final PraoFrameLayout praoFrame;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final PraoSlidingLayout slidingLayout;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final IconTextView tvHelpIcon;

  public PraoMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentHolder, @NonNull KeyboardAwareNavigationPager navigationBar,
      @NonNull PraoFrameLayout praoFrame, @NonNull LinearLayout progressBarContainer,
      @NonNull PraoSlidingLayout slidingLayout, @NonNull TextView tvHeading,
      @NonNull IconTextView tvHelpIcon) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
    this.navigationBar = navigationBar;
    this.praoFrame = praoFrame;
    this.progressBarContainer = progressBarContainer;
    this.slidingLayout = slidingLayout;
    this.tvHeading = tvHeading;
    this.tvHelpIcon = tvHelpIcon;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static PraoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards when asked, so the result is bound to
    // the inflated layout itself. A given parent still supplies layout params, and attachToParent
    // true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_prao_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraoMainBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the first view that was not
    // found.
    int id;
    // Leaving the labelled block by break skips the return inside it; only a run where all seven
    // views are found builds a binding.
    missingId: {
      id = R.id.fragmentHolder;
      // findChildViewById searches the root's descendants and returns null when the id is absent;
      // a view of another class fails at the cast with ClassCastException, not on the missing-id
      // path.
      FrameLayout fragmentHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      KeyboardAwareNavigationPager navigationBar = (KeyboardAwareNavigationPager) ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.prao_frame;
      PraoFrameLayout praoFrame = (PraoFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (praoFrame == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.slidingUpLayout;
      PraoSlidingLayout slidingLayout = (PraoSlidingLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_help_icon;
      IconTextView tvHelpIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PraoMainBinding((RelativeLayout) rootView, fragmentHolder, navigationBar,
          praoFrame, progressBarContainer, slidingLayout, tvHeading, tvHelpIcon);
    }
    // For example, if fragmentHolder and navigation_bar are found but prao_frame is not, id holds
    // R.id.prao_frame and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
