/*
 * Refreshes a parallax view once an animation ends: from the animated view it climbs two parents,
 * looks up the parallax view by id below the grandparent, and asks it to schedule a scroll update.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import au.gov.welsarix.elvinor.common.views.ParallaxLayoutBindable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ParallaxAnimationListener extends AnimatorListenerBase {

    public final View findParallaxView(View host) {
        // The parallax view is looked up below the host's grandparent.
        ViewGroup scrollView = (ViewGroup)host.getParent();
        // Returns null when the host has no parent, and likewise on the next check when that
        // parent has none, so callers must accept null.
        if (scrollView == null) return null;
        ViewGroup contentView = (ViewGroup)scrollView.getParent();
        if ( contentView == null) return null;
        View parallaxView = contentView.findViewById(R.id.inmParallaxView);
        return parallaxView;
    }

    public void updateParallax() {
        View parallaxView = findParallaxView(getTargetView());

        if (parallaxView != null) {
            // The cast assumes whatever view holds this id implements ParallaxLayoutBindable; any
            // other view type would throw ClassCastException.
            ParallaxLayoutBindable parallaxLayoutBindable = (ParallaxLayoutBindable)parallaxView;
            parallaxLayoutBindable.scheduleScrollUpdate();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
       updateParallax();
    }
}
