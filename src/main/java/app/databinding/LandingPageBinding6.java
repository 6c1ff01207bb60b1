/*
 * Binds a landing page layout made of a LinearLayout root, a bottom navigation bar and a
 * ViewPager2, and gives typed references to each. inflate builds the view tree and hands it to
 * bind. bind looks up the required children by id and stops with the resource name of the first id
 * it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class LandingPageBinding6 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager2 landingPager;

  public LandingPageBinding6(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout container,
      @NonNull ViewPager2 landingPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.landingPager = landingPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the view is added to the parent only once, below, and
    // only when the caller asked for it.
    View root = inflater.inflate(R.layout.bm_fragment_landing_page_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPageBinding6 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before checking the result, so a break out of this block
    // reports the exact view that was absent; for example, a missing pager leaves
    // R.id.landing_page_pager in id.
    missingId: {
      id = R.id.bm_navbar;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root view itself serves as container, so it needs no lookup and cannot be missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.landing_page_pager;
      ViewPager2 landingPager = ViewBindings.findChildViewById(rootView, id);
      if (landingPager == null) {
        break missingId;
      }

      return new LandingPageBinding6((LinearLayout) rootView, bottomNavigation, container,
          landingPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
