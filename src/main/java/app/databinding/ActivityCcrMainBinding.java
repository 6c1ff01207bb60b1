/*
 * Holds typed references to the views of the activity_ccr_main layout, built either by inflating
 * that layout or by looking up children under an existing root. Both inflate overloads end in
 * bind, which searches the root for seven child IDs in a fixed order. If every view is found, bind
 * casts the root to RelativeLayout and wraps everything in an immutable instance. The first ID
 * that is not found stops the search, so callers get either a fully populated binding or a
 * NullPointerException naming that view.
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
import au.gov.welsarix.elvinor.ccr.CcrFrameLayout;
import au.gov.welsarix.elvinor.ccr.views.CcrSlidingLayout;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class ActivityCcrMainBinding {
  /**
   * bind casts the view it receives to this type, so a root of any other class fails with
   * ClassCastException.
   */
  public final RelativeLayout rootView;

  public final CcrFrameLayout ccrFrame;

  public final FrameLayout fragmentHolder;

  public final KeyboardAwareNavigationPager navigationBar;

  public final LinearLayout progressBarContainer;

  public final CcrSlidingLayout slidingUpLayout;

  public final TextView tvHeading;

  public final IconTextView tvHelpIcon;

  public ActivityCcrMainBinding(RelativeLayout rootView, CcrFrameLayout ccrFrame,
      FrameLayout fragmentHolder, KeyboardAwareNavigationPager navigationBar,
      LinearLayout progressBarContainer, CcrSlidingLayout slidingUpLayout,
      TextView tvHeading, IconTextView tvHelpIcon) {
    this.rootView = rootView;
    this.ccrFrame = ccrFrame;
    this.fragmentHolder = fragmentHolder;
    this.navigationBar = navigationBar;
    this.progressBarContainer = progressBarContainer;
    this.slidingUpLayout = slidingUpLayout;
    this.tvHeading = tvHeading;
    this.tvHelpIcon = tvHelpIcon;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCcrMainBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static ActivityCcrMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The view is added by hand afterwards, so the method returns the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ccr_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCcrMainBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. Breaking out of the labelled block
    // therefore leaves id at the first missing view. For example, if navigation_bar is absent, the
    // later lookups never run and the message names that resource.
    missingId: {
      id = R.id.ccr_frame;
      CcrFrameLayout ccrFrame = ViewBindings.findChildViewById(rootView, id);
      if (ccrFrame == null) {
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
      CcrSlidingLayout slidingUpLayout = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityCcrMainBinding((RelativeLayout) rootView, ccrFrame, fragmentHolder,
          navigationBar, progressBarContainer, slidingUpLayout, tvHeading, tvHelpIcon);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
