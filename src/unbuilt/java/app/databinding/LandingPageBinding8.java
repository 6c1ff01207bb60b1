/*
 * Abstract data binding for a landing page layout. It stores the heading TextView and declares a
 * bindable LandingPageViewObservable, which callers attach through the abstract setViewObservable
 * that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewobservables.LandingPageViewObservable;

public abstract class LandingPageBinding8 extends ViewDataBinding {
    public final TextView headingText;

    @Bindable
    public LandingPageViewObservable mViewObservable;

    public LandingPageBinding8(Object _bindingComponent, View _root, int _localFieldCount,
        TextView headingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headingText = headingText;
    }

    public abstract void setViewObservable(LandingPageViewObservable viewObservable);

}
