/*
 * Abstract data-binding base for a landing page layout with two FrameLayouts and a
 * FragmentContainerView, bound to the LandingPageActivity that hosts it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity;

public abstract class LandingPageBinding4 extends ViewDataBinding {
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    /**
     * The container where fragments are placed, kept as a field so callers need no view lookup.
     */
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @Bindable
    public LandingPageActivity landingPage;

    public LandingPageBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout topFrame
        , FrameLayout bottomFrame
        , androidx.fragment.app.FragmentContainerView fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Subclasses implement this to assign landingPage; writing the field directly sends no change
     * notification.
     */
    public abstract void setLandingPage(LandingPageActivity landingPage);

}
