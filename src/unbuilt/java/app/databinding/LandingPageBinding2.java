/*
 * Abstract data-binding base that stores the views of a landing page layout, a nested
 * LandingPageBinding8 for the toolbar and a bindable viewObservable. A subclass supplies the views
 * from its mapped bindings. _localFieldCount is passed on to ViewDataBinding and sets how many
 * observed fields the subclass can register.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewobservables.LandingPageViewObservable;

public abstract class LandingPageBinding2 extends ViewDataBinding {

    public final FrameLayout container;

    public final RelativeLayout headerLayout;

    public final LinearLayout contentLayout;

    public final ScrollView scrollView;

    @Bindable
    public LandingPageViewObservable viewObservable;

    public LandingPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LandingPageBinding8 toolbarBinding, FrameLayout container,
            RelativeLayout headerLayout, LinearLayout contentLayout, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.container = container;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    /**
     * Declared after the constructor but still assigned exactly once in it, as a final field must
     * be.
     */
    public final LandingPageBinding8 toolbarBinding;
}
