/*
 * Holds typed references to the views of a layout (a frame, a label, a navigation pager and a
 * nested scroll view) plus a bindable view model field, for a concrete data-binding subclass to
 * fill and keep updated. The constructor hands the binding component, root and index to
 * ViewDataBinding before storing the four views.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;

import au.gov.welsarix.widget.NavigationPager;

abstract public class CcsEnrolmentBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frame;

    public final TextView label;

    public final NavigationPager pager;

    public final NestedScrollView scrollView;

    @Bindable
    public au.gov.welsarix.lib.sellanor.enrolment.viewmodels.CcsEnrolmentViewModel viewModel;

    public CcsEnrolmentBinding(final Object bindingComponent, android.view.View root, int index
        , FrameLayout frame
        , TextView label
        , NavigationPager pager
        , NestedScrollView scrollView
    ) {
        super(bindingComponent, root, index);
        this.frame = frame;
        this.label = label;
        this.pager = pager;
        this.scrollView = scrollView;
    }
}
