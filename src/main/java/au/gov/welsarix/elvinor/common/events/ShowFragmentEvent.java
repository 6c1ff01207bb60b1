/*
 * Adds to FragmentEvent the Fragment instance itself and the id of the container it goes into. Its
 * two constructors mirror the parent's first two, so scrollTo is always null here.
 */
package au.gov.welsarix.elvinor.common.events;

import androidx.fragment.app.Fragment;

public class ShowFragmentEvent extends FragmentEvent {
    private int containerId;
    private Fragment fragment;

    public ShowFragmentEvent(Fragment fragment, int containerId, String tag, boolean add, boolean replace, boolean addToBackStack) {
        super(tag, add, replace, addToBackStack);
        this.fragment = fragment;
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Use this form to pass animation ids; the shorter one leaves all four at 0.
     */
    public ShowFragmentEvent(Fragment fragment, int containerId, String tag, boolean add, boolean replace, boolean addToBackStack, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        super(tag, add, replace, addToBackStack, enterAnim, exitAnim, popEnterAnim, popExitAnim);
        this.fragment = fragment;
        this.containerId = containerId;
    }
}
