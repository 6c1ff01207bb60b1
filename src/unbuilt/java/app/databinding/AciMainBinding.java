/*
 * View binding for the activity_aci_main layout. It holds the RelativeLayout root and seven
 * children found by id: the frame, fragment holder, navigation pager, progress bar container,
 * sliding layout, heading and help icon. The one-argument inflate yields a detached root. bind
 * checks the ids in a fixed order and throws with the first missing id rather than build a binding
 * with null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.navigation.KeyboardAwareNavigationPager;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.expressplus.services.aci.AciFrameLayout;
import au.gov.welsarix.elvinor.expressplus.services.aci.views.AciSlidingLayout;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class AciMainBinding {
  public final RelativeLayout rootView;

  public final AciFrameLayout aciFrame;

  public final FrameLayout fragmentHolder;

  public final KeyboardAwareNavigationPager navigationBar;

  public final LinearLayout progressBarContainer;

  public final AciSlidingLayout slidingLayout;

  public final TextView headingView;

  public final IconTextView helpIcon;

  /**
   * The constructor only stores references and does no null checks of its own. All lookups and
   * checks happen in bind.
   */
  public AciMainBinding(RelativeLayout rootView, AciFrameLayout aciFrame,
      FrameLayout fragmentHolder, KeyboardAwareNavigationPager navigationBar,
      LinearLayout progressBarContainer, AciSlidingLayout slidingLayout,
      TextView headingView, IconTextView helpIcon) {
    this.rootView = rootView;
    this.aciFrame = aciFrame;
    this.fragmentHolder = fragmentHolder;
    this.navigationBar = navigationBar;
    this.progressBarContainer = progressBarContainer;
    this.slidingLayout = slidingLayout;
    this.headingView = headingView;
    this.helpIcon = helpIcon;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AciMainBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent and must be placed in a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  public static AciMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_aci_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AciMainBinding bind(View rootView) {
    // The id of the first missing view is reported in the exception below.
    int id;
    // Labeled block: id is set before each lookup, so break leaves it at the first missing view.
    // For example, if aci_frame and fragmentHolder exist but navigation_bar does not, the
    // exception names the navigation_bar resource and the later ids are never checked.
    missingId: {
      id = R.id.aci_frame;
      // Each cast assumes the layout declares that class. A view that has the id but a different
      // class throws ClassCastException instead of the missing-view error.
      AciFrameLayout aciFrame = (AciFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (aciFrame == null) {
        break missingId;
      }

      id = R.id.fragmentHolder;
      FrameLayout fragmentHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      KeyboardAwareNavigationPager navigationBar = (KeyboardAwareNavigationPager) ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      LinearLayout progressBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.slidingUpLayout;
      AciSlidingLayout slidingLayout = (AciSlidingLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView headingView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingView == null) {
        break missingId;
      }

      id = R.id.tv_help_icon;
      IconTextView helpIcon = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      // rootView itself must be a RelativeLayout, or this cast throws.
      return new AciMainBinding((RelativeLayout) rootView, aciFrame, fragmentHolder,
          navigationBar, progressBarContainer, slidingLayout, headingView, helpIcon);
    }
    // Runs only after a failed lookup. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
