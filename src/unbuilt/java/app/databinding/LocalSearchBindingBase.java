/*
 * Abstract data-binding base for a local search screen. It keeps the header, toolbar and footer
 * included bindings, the results list and frame, and the empty and count text views that a
 * subclass hands up through its constructor. Two bindable slots, searchObservable and searchText,
 * are declared here for the subclass to assign and bind; no update logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.AbstractLocalSearchViewObservable;

public abstract class LocalSearchBindingBase extends ViewDataBinding {

    // region Variables

    public final InputFieldBinding3 toolbarLayout;

    public final FrameLayout resultsFrame;

    public final TextView emptyText;

    // endregion

    // region Binding Ally

    @Bindable
    public AbstractLocalSearchViewObservable searchObservable;

    // endregion

    // region Variables instance

    public final DhsTextBinding4 footerLayout;

    public final TextView countText;

    @Bindable
    public String searchText;

    public final DhsTextBinding2 headerLayout;

    public final RecyclerView resultsList;

    // endregion

    // region Lifecycle

    public LocalSearchBindingBase(final Object bindingContext,
                                  final View root,
                                  final int localFieldCount,
                                  final DhsTextBinding2 headerLayout,
                                  final InputFieldBinding3 toolbarLayout,
                                  final DhsTextBinding4 footerLayout,
                                  final RecyclerView resultsList,
                                  final FrameLayout resultsFrame,
                                  final TextView emptyText,
                                  final TextView countText) {
        // localFieldCount goes to ViewDataBinding, which sizes its observer table from it; the
        // view fields are then assigned once and, being final, cannot be swapped later.
        super(bindingContext,
              root,
              localFieldCount);
        this.headerLayout = headerLayout;
        this.toolbarLayout = toolbarLayout;
        this.footerLayout = footerLayout;
        this.resultsList = resultsList;
        this.resultsFrame = resultsFrame;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    // endregion
}
