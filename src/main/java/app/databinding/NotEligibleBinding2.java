/*
 * Abstract data-binding base for a scrollable not-eligible screen. It keeps references to the
 * scroll view and to a container, and exposes one NotEligibleViewObservable variable for a
 * concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.noteligible.NotEligibleViewObservable;

public abstract class NotEligibleBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NestedScrollView scrollView;

    @Bindable
    public NotEligibleViewObservable viewObservable;

    /**
     * Arguments arrive scroll view first and container second, the reverse of the field order;
     * both are stored unchanged.
     */
    public NotEligibleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  NestedScrollView scrollView, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.container = container;
    }

}
