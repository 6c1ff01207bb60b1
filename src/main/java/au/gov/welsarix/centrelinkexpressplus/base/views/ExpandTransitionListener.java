/*
 * Drives the sliding group's background colour from layout transitions: each transition start
 * animates the background in the direction given by the group's expanded flag, then flips that
 * flag so the next transition runs the other way.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/**
 * A transition listener for animating the background correctly when the layout is expanding.
 */
class ExpandTransitionListener implements LayoutTransition.TransitionListener {
    SlidingUpViewGroup slidingUpViewGroup;

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view0, int transitionType) {
        slidingUpViewGroup.animateBackground(slidingUpViewGroup.expanded);
        slidingUpViewGroup.expanded = !slidingUpViewGroup.expanded;
    }
    
    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view0, int transitionType) {
    }
}
