/*
 * Abstract data-binding base that holds references to a layout's frame container, text label and
 * NavigationPager, and exposes an ActivityTestViewModel as its bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.NavigationPager;
import au.gov.welsarix.activitytest.viewmodels.ActivityTestViewModel;

public abstract class ActivityTestBinding extends ViewDataBinding {

    @Bindable
    public ActivityTestViewModel mViewModel;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final NavigationPager pager;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding, then
     * stores the three views it is given; none of them are looked up here.
     */
    public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextView label, NavigationPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
        this.pager = pager;
    }

}
