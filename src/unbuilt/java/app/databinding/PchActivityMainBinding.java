/*
 * Gives typed access to the views of an activity layout whose root is a RelativeLayout. inflate
 * builds the view tree and passes its root to bind. bind resolves each required child by id in a
 * fixed order and throws on the first one that is absent, so any instance it returns has every
 * field non-null. bind can also be called directly on a view that is already inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager;
import au.gov.welsarix.elvinor.expressplus.services.pch.views.PchFrameLayout;
import au.gov.welsarix.elvinor.expressplus.services.pch.views.PchSlidingLayout;
import au.gov.welsarix.centrelinkexpressplus.R;

public final class PchActivityMainBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final NavigationPager navigationBar;

  @NonNull
  public final PchFrameLayout pchFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarContainer;

  @NonNull
  public final TextView progressBarMessage;

  @NonNull
  public final PchSlidingLayout roadBlockLayout;

  @NonNull
  public final PchSlidingLayout slidingUpLayout;

  public PchActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentHolder, @NonNull NavigationPager navigationBar,
      @NonNull PchFrameLayout pchFrame, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarContainer, @NonNull TextView progressBarMessage,
      @NonNull PchSlidingLayout roadBlockLayout, @NonNull PchSlidingLayout slidingUpLayout) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
    this.navigationBar = navigationBar;
    this.pchFrame = pchFrame;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.progressBarMessage = progressBarMessage;
    this.roadBlockLayout = roadBlockLayout;
    this.slidingUpLayout = slidingUpLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PchActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PchActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply the root's
    // layout params without adding it. Attaching is done explicitly below, so parent must be
    // non-null when attachToParent is true, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.pch_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PchActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      // Lookups run in field order and search below the root; the first null result skips all
      // remaining lookups.
      id = R.id.fragmentHolder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      NavigationPager navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pch_frame;
      PchFrameLayout pchFrame = ViewBindings.findChildViewById(rootView, id);
      if (pchFrame == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      RelativeLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_message;
      TextView progressBarMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMessage == null) {
        break missingId;
      }

      id = R.id.road_block_layout;
      PchSlidingLayout roadBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (roadBlockLayout == null) {
        break missingId;
      }

      id = R.id.sliding_up_layout;
      PchSlidingLayout slidingUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingUpLayout == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new PchActivityMainBinding((RelativeLayout) rootView, fragmentHolder, navigationBar,
          pchFrame, progressBar, progressBarContainer, progressBarMessage, roadBlockLayout,
          slidingUpLayout);
    }
    // Example: if the progress bar lookup fails, id still equals R.id.progress_bar, and the
    // message ends with that id's full resource name in the form package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
