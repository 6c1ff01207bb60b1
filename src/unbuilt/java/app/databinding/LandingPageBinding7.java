/*
 * Declares the fields of a landing-page layout binding: a LinearLayout container and a bindable
 * LandingPageViewObservable, which subclasses fill in through the abstract setViewObservable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewobservables.LandingPageViewObservable;

public abstract class LandingPageBinding7 extends ViewDataBinding {

    @NonNull
    public final LinearLayout containerLayout;

    @Bindable
    public LandingPageViewObservable mViewObservable;

    /**
     * Passes the first three arguments to ViewDataBinding and keeps only the container view.
     */
    public LandingPageBinding7(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
    }

    public abstract void setViewObservable(LandingPageViewObservable viewObservable);
}
