/*
 * Abstract data-binding base for a period-selection screen. It holds the NestedScrollView root, a
 * header binding, a footer binding and the RecyclerView of periods, all supplied by a subclass
 * through its constructor. The bindable selectPeriodsObservable is declared here for the subclass
 * to set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.studentstartuploan.SelectPeriodsViewObservable;

public abstract class SelectPeriodsBindingBase extends ViewDataBinding {

    // region Variables

    public final DhsButtonSecondaryBinding headerLayout;

    // endregion

    // region Binding Ally

    @Bindable
    public SelectPeriodsViewObservable selectPeriodsObservable;

    // endregion

    // region Variables instance

    public final DhsTextBinding4 footerLayout;

    @NonNull
    public final NestedScrollView scrollRoot;

    public final RecyclerView periodsList;

    // endregion

    // region Lifecycle

    public SelectPeriodsBindingBase(final Object bindingContext,
                                    final View root,
                                    final int localFieldCount,
                                    final NestedScrollView scrollRoot,
                                    final DhsButtonSecondaryBinding headerLayout,
                                    final DhsTextBinding4 footerLayout,
                                    final RecyclerView periodsList) {
        // The slot count passes unchanged to ViewDataBinding; the four view references are final
        // and set only here.
        super(bindingContext,
              root,
              localFieldCount);
        this.scrollRoot = scrollRoot;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.periodsList = periodsList;
    }

    // endregion
}
