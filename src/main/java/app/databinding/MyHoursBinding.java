/*
 * Abstract data-binding base for a screen with a scroll view, three DhsTextView labels and two
 * nested bindings for header and footer button layouts, all bound to one MyHoursViewObservable.
 * The constructor stores each view once after ViewDataBinding is initialised; the fields are
 * final, so they can't be swapped later.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.myhours.MyHoursViewObservable;

public abstract class MyHoursBinding extends ViewDataBinding {

    @NonNull
    public final ScrollView scrollView;
    /**
     * A nested binding object rather than a view, so the header's own views are reached through
     * it, and the same holds for footerBinding.
     */
    @NonNull
    public final ButtonBinding headerBinding;
    @NonNull
    public final ButtonPrimaryBinding footerBinding;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView hoursLabel;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView totalLabel;
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView noteLabel;

    @Bindable
    public MyHoursViewObservable mViewObservable;

    public MyHoursBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollView scrollView, ButtonBinding headerBinding, ButtonPrimaryBinding footerBinding, DhsTextView hoursLabel, DhsTextView totalLabel, DhsTextView noteLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.hoursLabel = hoursLabel;
        this.totalLabel = totalLabel;
        this.noteLabel = noteLabel;
    }
}
